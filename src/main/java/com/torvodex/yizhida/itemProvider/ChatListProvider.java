package com.torvodex.yizhida.itemProvider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.chat.ChatActivity;
import com.torvodex.yizhida.db.Data;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.enumobject.MessageDataType;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.Rutil;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class ChatListProvider extends ItemViewBinder<PatientMessage, ChatListProvider.ViewHolder> {
    private static final String TAG = "ChatListProvider";
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;


    @Override
    protected ChatListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_chat_list, null);
        context = view.getContext();
        return new ChatListProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ChatListProvider.ViewHolder holder, @NonNull final PatientMessage bean) {
        Log.d(TAG, "onBindViewHolder: bean=" + bean);
        holder.itemView.setOnClickListener(view ->{
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("PatientMessage", bean);
            context.startActivity(intent);
        });
        holder.tvLastContent.setTextColor(Color.parseColor("#999999"));

        String pre_key = String.format("%d%dsend_message", bean.getClinicID(), bean.getPatientID());
        String message = PreferenceUtils.getPrefString(context, pre_key, "");
        if (message.length() > 0) {
            holder.tvLastContent.setText(Html.fromHtml("<font color='red'>[草稿]</font>" + message));
        } else if (bean.getMessageType() == MessageDataType.Text.getMessageType()) {
            String text = "";
            try {
                JSONObject jsonText = new JSONObject(bean.getContent());
                if (jsonText.has("Text")) {
                    text = jsonText.getString("Text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.tvLastContent.setText(text);
        } else if (bean.getMessageType() == MessageDataType.Voice.getMessageType()) {
            holder.tvLastContent.setText("[语音]");
        } else if (bean.getMessageType() == MessageDataType.Image.getMessageType()) {
            holder.tvLastContent.setText("[图片]");
        } else if (bean.getMessageType() == MessageDataType.Video.getMessageType()) {
            holder.tvLastContent.setText("[视频]");
        } else if (bean.getMessageType() == MessageDataType.RichText.getMessageType()) {
            Log.d(TAG, "onBindViewHolder:[咨询消息]= " + bean);

            Data data = bean.getData();
            if (data == null) {
                data = GsonUtils.getGson().fromJson(bean.getContent(), new TypeToken<Data>() {
                }
                        .getType());
            }
            if (data.getText() != null && data.getText().length() > 0) {
                holder.tvLastContent.setText(data.getText());
            } else if (data.getAttachmentList().size() > 0) {
                holder.tvLastContent.setText("[图片]");
            } else {
                holder.tvLastContent.setText("[咨询消息]");
            }

        } else if (bean.getMessageType() == MessageDataType.Link.getMessageType()) {
            holder.tvLastContent.setText("[链接]");
        } else if (bean.getMessageType() == MessageDataType.Prescription.getMessageType()) {
            holder.tvLastContent.setText("[处方]");
        } else if (bean.getMessageType() == MessageDataType.EMR.getMessageType()) {
            holder.tvLastContent.setText("[病历消息]");
        } else if (bean.getMessageType() == MessageDataType.Followup.getMessageType()) {
            holder.tvLastContent.setText("[随访信息]");
        }

        Date parse = null;
        try {
            parse = df.parse(bean.getCreatedTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String date = Rutil.getNewChatTime2(parse.getTime());
        holder.tvLastTime.setText(date);
        holder.tvNickName.setText(bean.getPatientName());
        Integer count = LitePal.where("hasread =? and DoctorID=? and PatientID = ? and ClinicID=?  and ToPatient=?",
                String.valueOf(0), String.valueOf(bean.getDoctorID()), String.valueOf(bean.getPatientID()), String.valueOf(bean.getClinicID()), String.valueOf(0))
                .count(PatientMessage.class);
        if (count > 0) {

            String num = String.valueOf(count);
            if (count > 0) {
                holder.tvNoRead.setVisibility(View.VISIBLE);
                if (count >= 100) {
                    num = "\u2026";
                }
            } else {
                holder.tvNoRead.setVisibility(View.GONE);
            }
            holder.tvNoRead.setText(num);

        } else {
            holder.tvNoRead.setVisibility(View.GONE);
        }

        String patientMsg = bean.getPatientMsg();
        if (!StringUtils.isEmpty(patientMsg)) {
            String[] split = patientMsg.split(",");
            int sex = Integer.parseInt(split[0]);
            String url = split[1];
            Log.d(TAG, "onBindViewHolder: 信息=" + bean.getPatientName() + "  " + bean.getPatientMsg());
            if (url != null) {
                holder.civHead.loadUrl(url);
            } else {
                if (sex == 2) {
                    holder.civHead.setImageResource(R.drawable.head_lady);
                } else {
                    holder.civHead.setImageResource(R.drawable.head_man);
                }
            }
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvNickName, tvLastContent, tvLastTime;
        ImageView ivNoRead;
        AppCompatTextView tvNoRead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            civHead = itemView.findViewById(R.id.civ_head);
            tvNickName = itemView.findViewById(R.id.tv_nickName);
            tvLastTime = itemView.findViewById(R.id.tv_lastTime);
            tvLastContent = itemView.findViewById(R.id.tv_lastContent);
            tvNoRead = itemView.findViewById(R.id.tv_noRead);
        }
    }
}
