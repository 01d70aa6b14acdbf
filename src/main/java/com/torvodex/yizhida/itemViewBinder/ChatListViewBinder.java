package com.torvodex.yizhida.itemViewBinder;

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

import com.google.gson.Gson;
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

/**
 *
 * <p>
 * 聊天会话列表
 *
 */
public class ChatListViewBinder extends ItemViewBinder<PatientMessage, ChatListViewBinder.ViewHolder> {

    private static final String TAG = "ChatListProvider";
    private Context context;
    /**
     * Created times must match this pattern. A parse failure is only logged.
     */
    private java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chat_list, null);
        context = root.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PatientMessage bean) {

        Log.d(TAG, "onBindViewHolder: bean=" + bean);

        // 项目点击事件
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("PatientMessage", bean);
            context.startActivity(intent); // 发送意图 跳转到具体的消息界面
        });

        // 显示内容的textView的颜色设置为灰色了
        holder.tvLastContent.setTextColor(Color.parseColor("#999999"));
        // Clinic ID and patient ID are joined with no separator, e.g. clinic 12 and patient 34
        // give "1234send_message".
        String key = String.format("%d%dsend_message", bean.getClinicID(), bean.getPatientID());
        String msgContent = PreferenceUtils.getPrefString(context, key, "");

        // 草稿内容
        if (msgContent.length() > 0) {
            // A non-empty draft wins over every message type and is shown with a red marker.
            holder.tvLastContent.setText(Html.fromHtml("<font color='red'>[草稿]</font>" + msgContent));
        } else if (bean.getMessageType() == MessageDataType.Text.getMessageType()) {  // 纯文本
            String text = "";
            try {
                // Text messages store JSON. Bad JSON or a missing "Text" key shows an empty line.
                JSONObject jsStr = new JSONObject(bean.getContent());
                if (jsStr.has("Text")) {
                    text = jsStr.getString("Text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.tvLastContent.setText(text);
        } else if (bean.getMessageType() == MessageDataType.Voice.getMessageType()) { // 语音
            holder.tvLastContent.setText("[语音]");
        } else if (bean.getMessageType() == MessageDataType.Image.getMessageType()) { // 图片
            holder.tvLastContent.setText("[图片]");
        } else if (bean.getMessageType() == MessageDataType.Video.getMessageType()) { // 视频
            holder.tvLastContent.setText("[视频]");
        } else if (bean.getMessageType() == MessageDataType.RichText.getMessageType()) { // 咨询消息

            Log.d(TAG, "onBindViewHolder:[咨询消息]= " + bean);
            // Uses Data already on the message if present. Otherwise it parses the content JSON.
            Data data = bean.getData();
            if (data == null) {
                Gson gson = GsonUtils.getGson();
                data = gson.fromJson(bean.getContent(), new TypeToken<Data>() {
                }.getType());
            }

            // Order is text first, then "[图片]" when there are attachments, then a generic label.
            if (data.getText() != null && data.getText().length() > 0) {
                holder.tvLastContent.setText(data.getText());
            } else if (data.getAttachmentList().size() > 0) {
                holder.tvLastContent.setText("[图片]");
            } else {
                holder.tvLastContent.setText("[咨询消息]");
            }

        } else if (bean.getMessageType() == MessageDataType.Link.getMessageType()) { //外链
            holder.tvLastContent.setText("[链接]");
        } else if (bean.getMessageType() == MessageDataType.Prescription.getMessageType()) { //处方
            holder.tvLastContent.setText("[处方]");
        } else if (bean.getMessageType() == MessageDataType.EMR.getMessageType()) { // 电子病历
            holder.tvLastContent.setText("[病历消息]");
        } else if (bean.getMessageType() == MessageDataType.Followup.getMessageType()) { // 随访

            holder.tvLastContent.setText("[随访信息]");
        }

        Date date = null;
        try {
            date = df.parse(bean.getCreatedTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        @NonNull
        String re_time = Rutil.getNewChatTime2(date.getTime());
        holder.tvLastTime.setText(re_time);

        holder.tvNickName.setText(bean.getPatientName());

        // Counts unread messages (hasread 0, ToPatient 0) for this doctor, patient and clinic.
        // This runs one database query per bind.
        Integer unread = LitePal.where("hasread =? and DoctorID=? and PatientID = ? and ClinicID=?  and ToPatient=?", String.valueOf(0), String.valueOf(bean.getDoctorID()),
                String.valueOf(bean.getPatientID()), String.valueOf(bean.getClinicID()), String.valueOf(0))
                .count(PatientMessage.class);// 条件查询，查询患者对应的未读数量

        // Zero hides the badge. For example 7 shows "7", and 100 or more shows "…".
        if (unread > 0) {

            String unreadCount = String.valueOf(unread);
            if (unread > 0) {
                holder.tvNoRead.setVisibility(View.VISIBLE);
                if (unread >= 100) {
                    unreadCount = "…";
                }
            } else {
                holder.tvNoRead.setVisibility(View.GONE);
            }

            holder.tvNoRead.setText(unreadCount);
        } else {
            holder.tvNoRead.setVisibility(View.GONE);
        }

        // PatientMsg is read as "<sex>,<picture url>". Sex must parse as int, and 2 selects the
        // female default head.
        String userInfo = bean.getPatientMsg();
        if (!StringUtils.isEmpty(userInfo)) {
            String ps[] = userInfo.split(",");
            int sex = Integer.parseInt(ps[0]);
            String picUrl = ps[1];
            Log.d(TAG, "onBindViewHolder: 信息=" + bean.getPatientName() + "  " + bean.getPatientMsg());
            if (picUrl != null) {
                holder.civHead.loadUrl(picUrl);
            } else {
                if (sex == 2) {
                    holder.civHead.setImageResource(R.drawable.head_lady);
                } else {
                    holder.civHead.setImageResource(R.drawable.head_man);
                }
            }
        }
    }

    /**
     * Views are looked up by id once per holder and reused on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civHead;
        TextView tvNickName;
        TextView tvLastTime;
        TextView tvLastContent;
        AppCompatTextView tvNoRead;
        ImageView ivNoRead;

        public ViewHolder(View itemView) {
            super(itemView);

            civHead = itemView.findViewById(R.id.civ_head);
            tvNickName = itemView.findViewById(R.id.tv_nickName);
            tvLastTime = itemView.findViewById(R.id.tv_lastTime);
            tvLastContent = itemView.findViewById(R.id.tv_lastContent);
            tvNoRead = itemView.findViewById(R.id.tv_noRead);
        }
    }
}
