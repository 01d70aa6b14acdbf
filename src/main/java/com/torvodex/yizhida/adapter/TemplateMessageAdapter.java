/*
 * Shows template messages, each row a content text plus an open button that appears only when the
 * item reports more content. Rows are recycled through a ViewHolder kept as the view tag, and each
 * bind resets visibility, line limit, text and click listener, so nothing from the previous item
 * remains. Tapping the open button posts OpenMore with the row position on the default EventBus,
 * leaving the expanding to whichever subscriber handles it.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.EmployeeTemplateMessageModify;
import com.torvodex.yizhida.eventbus.OpenMore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TemplateMessageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<EmployeeTemplateMessageModify> employeeTemplateMessages;
    private Context context;

    public TemplateMessageAdapter(ArrayList<EmployeeTemplateMessageModify> employeeTemplateMessages,Context context) {
        this.context = context;
        this.employeeTemplateMessages = employeeTemplateMessages;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return employeeTemplateMessages.size();
    }

    @Override
    public EmployeeTemplateMessageModify getItem(int position) {
        return employeeTemplateMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            // On the reuse path, the holder was attached by the branch below when this view was
            // first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.layout_template_message, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.tvContent = convertView.findViewById(R.id.tv_content);
            viewHolder.tvOpen = convertView.findViewById(R.id.tv_open);
            viewHolder.tvOpen.setTag(position);
            viewHolder.tvContent.setTag(position);
        }
        EmployeeTemplateMessageModify item = employeeTemplateMessages.get(position);
        // Items with more content are collapsed to one line with the open button shown, others
        // show every line; both branches set both values because a recycled row may still be in
        // the other state.
        if (item.isHasMore()){
            viewHolder.tvOpen.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setMaxLines(1);
        }else {
            viewHolder.tvOpen.setVisibility(View.GONE);
            viewHolder.tvContent.setMaxLines(Integer.MAX_VALUE);
        }

        viewHolder.tvContent.setText(item.getContent());
        // The listener is replaced on every bind, so the posted position is this call's position,
        // not the one the recycled view was created for.
        viewHolder.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OpenMore(position));
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvContent;
        TextView tvOpen;
    }
}
