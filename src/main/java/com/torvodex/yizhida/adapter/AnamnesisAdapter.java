/*
 * Binds a list of Anamnesis records to list rows, one row per record, and reuses row views through
 * a ViewHolder kept as the view's tag. For a new row, getView inflates item_anamnesis and looks up
 * its views once. On every call it fills in the doctor name, the visit date as yyyy-MM-dd, and the
 * diagnosis. It also shows or hides the follow-up marker and the photo, lab and check icons. Which
 * of the two diagnosis views is visible depends on whether the record has any attachments.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.bean.Anamnesis;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AnamnesisAdapter extends BaseAdapter {
    /**
     * The constructor stores this list itself, so getCount and getView read whatever it holds when
     * they are called.
     */
    private List<Anamnesis> anamnesisList;
    private Context mContext;


    public AnamnesisAdapter(List<Anamnesis> anamnesisList, Context context) {
        this.anamnesisList = anamnesisList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return anamnesisList.size();
    }

    @Override
    public Object getItem(int position) {
        return anamnesisList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order rather than the record.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row needs inflating and lookup. The code below resets every text and
        // visibility on each call, because a reused row still shows the previous record's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_anamnesis, null);
            holder = new ViewHolder();
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_symptom = convertView.findViewById(R.id.tv_symptom); // 诊断
            holder.tv_symptom1 = convertView.findViewById(R.id.tv_symptom1);
            holder.iv_subsequent_visit = convertView.findViewById(R.id.iv_subsequent_visit); // 初复诊 标示
            holder.iv_md_pic = convertView.findViewById(R.id.iv_md_pic); // 照片及处方
            holder.iv_md_lab = convertView.findViewById(R.id.iv_md_lab); // 化验单
            holder.iv_md_check = convertView.findViewById(R.id.iv_md_check); // 检查单
            holder.tvDoctorName = convertView.findViewById(R.id.tvDoctorName);//医生名称
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows at or past the list size are returned with their current contents unchanged.
        if (position < anamnesisList.size()) {
            Anamnesis anamnesis = anamnesisList.get(position);
            holder.tvDoctorName.setText(anamnesis.getDoctorName());
            holder.tv_date.setText(DateUtils.getDateStringBySpecificFormat(anamnesis.getVisitTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
            holder.tv_symptom.setText(anamnesis.getDiagnosisName());
            holder.tv_symptom1.setText(anamnesis.getDiagnosisName());
            // A first visit hides the follow-up marker, and any other visit shows it.
            if (anamnesis.isFirstVisit()) {
                holder.iv_subsequent_visit.setVisibility(View.GONE);
            } else {
                holder.iv_subsequent_visit.setVisibility(View.VISIBLE);
            }
            // Each icon shows only when its count is above zero, so a count of zero or less hides
            // it.
            if (anamnesis.getPhotoCount() > 0) {
                holder.iv_md_pic.setVisibility(View.VISIBLE);
            } else {
                holder.iv_md_pic.setVisibility(View.GONE);
            }
            if (anamnesis.getReportLabCount() > 0) {
                holder.iv_md_lab.setVisibility(View.VISIBLE);
            } else {
                holder.iv_md_lab.setVisibility(View.GONE);
            }
            if (anamnesis.getReportCheckCount() > 0) {
                holder.iv_md_check.setVisibility(View.VISIBLE);
            } else {
                holder.iv_md_check.setVisibility(View.GONE);
            }
            // For example, 2 photos, 0 labs and 0 checks show tv_symptom and hide tv_symptom1, and
            // an empty diagnosis then hides both. With all three counts at zero, tv_symptom1 shows
            // even if the diagnosis is empty.
            if (anamnesis.getPhotoCount() > 0 || anamnesis.getReportLabCount() > 0
                    || anamnesis.getReportCheckCount() > 0) {
                holder.tv_symptom.setVisibility(View.VISIBLE);
                holder.tv_symptom1.setVisibility(View.GONE);
                if (StringUtils.isEmpty(anamnesis.getDiagnosisName())) {
                    holder.tv_symptom.setVisibility(View.GONE);
                }
            } else {
                holder.tv_symptom1.setVisibility(View.VISIBLE);
                holder.tv_symptom.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_date, tv_symptom, tv_symptom1;
        ImageView iv_subsequent_visit, iv_md_pic, iv_md_lab, iv_md_check;
        TextView tvDoctorName;
    }
}
