/*
 * Renders each PatientMessage as one chat row for a MultiType RecyclerView. When getToPatient() is
 * true the row uses the right-hand bubble with the login employee's avatar; otherwise it uses the
 * left-hand bubble with the avatar of ChatActivity.mPatient. On each side the message type chooses
 * text, a single image, voice, rich text with an image strip, or (left only) a rating. Voice
 * messages are mapped to a local AMR file, which is downloaded first if it is missing. The file's
 * duration sets the label, and a tap starts or stops one static CountDownTimer that animates the
 * row and posts PlayAudioEvent. Image taps post ShowChatImgEvent, and binding left-side text
 * cancels status-bar notifications whose text matches it.
 */
package com.torvodex.yizhida.itemViewBinder;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.service.notification.StatusBarNotification;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.chat.ChatActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.constant.Consts;
import com.torvodex.yizhida.db.AttachmentList;
import com.torvodex.yizhida.db.Data;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.enumobject.MessageDataType;
import com.torvodex.yizhida.eventbus.PlayAudioEvent;
import com.torvodex.yizhida.eventbus.ShowChatImgEvent;
import com.torvodex.yizhida.util.FileUtil;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.Rutil;
import com.torvodex.yizhida.util.XutilsHttp;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.RatingBar;
import com.socks.library.KLog;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type parameters tie this binder to PatientMessage items. All rows share the
 * item_content_list layout, and each bind hides the variants it does not need and shows the one it
 * does.
 */
public class ChatContentViewBinder extends ItemViewBinder<PatientMessage, ChatContentViewBinder.ViewHolder> {

    private static final String TAG = "ChatContentProvider";

    /**
     * Holds every view of both bubble sides: text, image, voice, rich-text strip, time/system line
     * and rating. A recycled holder may still show views from its previous message, so
     * onBindViewHolder resets visibility before it fills anything.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivFrImg;
        TextView tvTextLeft;
        RoundedImageView ivContentImg;
        PercentRelativeLayout llLeft;
        RoundedImageView ivMineContentImg;
        TextView tvMineText;
        CircleImageView ivMineImg;
        PercentLinearLayout llRight;

        ImageView ivVLeft;
        TextView tvVoiceMsgLeft;
        PercentRelativeLayout rlLeft;
        ImageView ivVRight;
        TextView tvVoiceMsgRight;
        RelativeLayout rlRight;

        LinearLayout ll_consult;
        TextView tv_text_consult;
        LinearLayout ll_images_consult;
        LinearLayout ll_mine_consult;
        TextView tv_mine_text_consult;
        LinearLayout ll_mine_images_consult;
        HorizontalScrollView hs_mine_image_consult;
        HorizontalScrollView hs_images_consult;
        TextView tvTimeOrMsg;
        TextView tvSysMsg;
        ImageView iv_bg;

        PercentRelativeLayout rltEvaluate;
        RatingBar ratingBar;
        TextView tvEvaluateContent;

        public ViewHolder(View view) {
            super(view);
            ivFrImg = view.findViewById(R.id.iv_fr_img);
            tvTextLeft = view.findViewById(R.id.tv_text);
            ivContentImg = view.findViewById(R.id.iv_content_img);
            llLeft = view.findViewById(R.id.ll_left);

            ivMineContentImg = view.findViewById(R.id.iv_mine_content_img);
            tvMineText = view.findViewById(R.id.tv_mine_text);
            ivMineImg = view.findViewById(R.id.iv_mine_img);
            llRight = view.findViewById(R.id.ll_right);

            tvTimeOrMsg = view.findViewById(R.id.tv_timeOrMsg);
            tvSysMsg = view.findViewById(R.id.tv_sysMsg);

            ivVLeft = view.findViewById(R.id.iv_V_left);
            tvVoiceMsgLeft = view.findViewById(R.id.tv_voice_msg_left);
            rlLeft = view.findViewById(R.id.rl_left);
            ivVRight = view.findViewById(R.id.iv_V_right);
            tvVoiceMsgRight = view.findViewById(R.id.tv_voice_msg_right);
            rlRight=view.findViewById(R.id.rl_right);

            ll_consult=view.findViewById(R.id.ll_consult);
            tv_text_consult=view.findViewById(R.id.tv_text_consult);
            ll_images_consult=view.findViewById(R.id.ll_images_consult);
            ll_mine_consult=view.findViewById(R.id.ll_mine_consult);
            tv_mine_text_consult=view.findViewById(R.id.tv_mine_text_consult);
            ll_mine_images_consult=view.findViewById(R.id.ll_mine_images_consult);
            hs_mine_image_consult=view.findViewById(R.id.hs_mine_image_consult);
            hs_images_consult=view.findViewById(R.id.hs_images_consult);
            iv_bg=view.findViewById(R.id.iv_bg);

            rltEvaluate = view.findViewById(R.id.rltEvaluate);
            ratingBar = view.findViewById(R.id.ratingBar);
            tvEvaluateContent = view.findViewById(R.id.tvEvaluateContent);
        }
    }

    /**
     * The Context, inflater, audio directory and login employee are overwritten each time a holder
     * is created. onBindViewHolder and setTextMsg read these fields, so they rely on at least one
     * onCreateViewHolder call having happened first.
     */
    private Context context;
    /**
     * ivV, tvS, textView, durationText and spannableString hold the views and label of the row that is
     * currently playing. TimeCount reads them on every tick, so they must be assigned before
     * timeCount.start().
     */
    private ImageView ivV;
    private TextView tvS;
    /**
     * This is the directory for cached voice files and ends with a slash. setTextMsg appends the
     * last path segment of the voice URL to it, so "a/b/x.amr" maps to AUDIO_DIR + "x.amr".
     */
    private String AUDIO_DIR;
    private LayoutInflater inflater;
    private TextView textView;
    private String durationText;
    private SpannableString spannableString;
    /**
     * This field is static, so one countdown is shared by every binder instance. textViewUpdate
     * cancels it and replaces it, which means at most one row animates through it at a time.
     */
    public static TimeCount timeCount;
    /**
     * Parses getCreatedTime() strings in the form "yyyy-MM-dd HH:mm:ss". The same instance is used
     * both for the row's own label and for the neighbour comparison.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    private Employee loginEmployee;

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Both the inflater and the context are kept for later use. The rich-text branches inflate
        // one image view per attachment, and Glide and cancelNotification need the context.
        this.inflater = inflater;
        // The layout is inflated with a null parent, so it is not attached at this point;
        // RecyclerView adds the returned view itself.
        View view = inflater.inflate(R.layout.item_content_list, null);
        context = view.getContext();
        // The file name is added later in setTextMsg.
        AUDIO_DIR = Consts.getRecorders_file_path(context) + "/";
        // This is read once per created holder; right-side rows load their avatar from
        // getPhotoUrl().
        loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        KLog.e("loginEmployee:" + loginEmployee.toString());
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, PatientMessage chatContent) {
        // The tag marks which message this holder currently shows. The download callbacks in
        // setTextMsg compare it with their own message and skip the update if the holder has since
        // been rebound to a different item.
        holder.itemView.setTag(chatContent);
        Date date1 = null;
        try {
            date1 = df.parse(chatContent.getCreatedTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Rutil.getNewChatTime formats the parsed epoch milliseconds into the label. The label is
        // made visible first and may be hidden by the neighbour check below.
        String newChatTime = Rutil.getNewChatTime(date1.getTime());
        holder.tvTimeOrMsg.setText(newChatTime);
        holder.tvTimeOrMsg.setVisibility(View.VISIBLE);

        //--------------------------加时间戳------------------------------
        int adapterPosition = holder.getAdapterPosition();
        // The row at adapter position 1 always keeps its time label.
        if (adapterPosition == 1) {
            holder.tvTimeOrMsg.setVisibility(View.VISIBLE);
        } else {
            try {
                long time1 = df.parse(chatContent.getCreatedTime()).getTime();
                // Picks the earlier item to compare with. Position 2 gives index 1, position 5
                // gives index 3 (pos - 2), and positions up to 2 other than 1 use pos - 1.
                int index = adapterPosition > 2 ? adapterPosition - 2 : adapterPosition - 1;
                PatientMessage msg = (PatientMessage) getAdapter().getItems().get(index);
                long time2 = df.parse(msg.getCreatedTime()).getTime();
                long mis = (time1 - time2);
                // Gaps of more than 2 * 60 * 1000 = 120000 ms show the label. For example, 150000
                // ms shows it and 90000 ms hides it.
                if (mis > 2 * 60 * 1000) {
                    holder.tvTimeOrMsg.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTimeOrMsg.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //--------------------------加时间戳------------------------------
        if (chatContent.getToPatient()) {        //医生发送给病人的信息,显示在右侧
            // Only one side is shown. Its children are reset to GONE next so that a recycled
            // holder does not keep the content view of its previous message type.
            holder.llRight.setVisibility(View.VISIBLE);
            holder.llLeft.setVisibility(View.GONE);

            //设置不可见：医生发送给病人的消息，其中包含图片，文字，语音，评价
            holder.ivMineContentImg.setVisibility(View.GONE);
            holder.tvMineText.setVisibility(View.GONE);
            holder.ll_mine_consult.setVisibility(View.GONE);
            holder.rlRight.setVisibility(View.GONE);
            holder.rltEvaluate.setVisibility(View.GONE);

            // 设置医生的头像
            String photoUrl = loginEmployee.getPhotoUrl();
            // The right-hand avatar always comes from the login employee, never from the message
            // itself.
            holder.ivMineImg.loadImage(photoUrl);
            if (chatContent.getMessageType() == MessageDataType.Text.getMessageType()) {
                String str = "";
                try {
                    // Text content is JSON. Only the "Text" key is read; if the key is missing or
                    // the JSON is malformed, the bubble is shown empty.
                    JSONObject json = new JSONObject(chatContent.getContent());
                    if (json.has("Text")) {
                        str = json.getString("Text");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                holder.tvMineText.setText(str);
                holder.tvMineText.setVisibility(View.VISIBLE);
            } else if (chatContent.getMessageType() == MessageDataType.Voice.getMessageType()) {
                // Type 1 tells setTextMsg to fill the right-side voice views and to set the width
                // of iv_bg.
                setTextMsg(holder, chatContent, 1);
                holder.ivMineContentImg.setVisibility(View.GONE);
                holder.rlRight.setVisibility(View.VISIBLE);
            } else if (chatContent.getMessageType() == MessageDataType.Image.getMessageType()) {
                holder.ivMineContentImg.setVisibility(View.VISIBLE);
                // Content is parsed as Data. When there are no attachments the method returns
                // before the image is loaded, which leaves the image view visible but not filled
                // for this bind.
                List<AttachmentList> attachmentLists = GsonUtils.getGson().fromJson(chatContent.getContent(), Data.class).getAttachmentList();
                if (attachmentLists == null) {
                    return;
                }
                final String[] urls = new String[attachmentLists.size()];
                for (int i = 0; i < attachmentLists.size(); i++) {
                    urls[i] = attachmentLists.get(i).getFilePath();
                }
                // Only the first attachment is shown, even if several URLs were collected.
                Glide.with(context)
                        .load(urls[0])
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.color.colorGray_).into(holder.ivMineContentImg);
                holder.ivMineContentImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event carries the position read at click time, the index "0" and a
                        // one-element array with the first URL.
                        EventBus.getDefault().post(new ShowChatImgEvent(holder.getAdapterPosition(), "0", new String[]{urls[0]}));
                    }
                });
            } else if (chatContent.getMessageType() == MessageDataType.Video.getMessageType()) {

            } else if (chatContent.getMessageType() == MessageDataType.RichText.getMessageType()) {
                holder.ll_mine_consult.setVisibility(View.VISIBLE);
                // Rich text mixes optional text with an optional attachment list. A null text is
                // shown as an empty string.
                Data data = GsonUtils.getGson().fromJson(chatContent.getContent(), Data.class);
                List<AttachmentList> attachmentLists = data.getAttachmentList();
                String text = data.getText();
                text = text == null ? "" : text;
                holder.tv_mine_text_consult.setText(text);
                // Thumbnails from the previous bind are removed before new ones are added; without
                // this, a recycled row would keep adding images.
                holder.ll_mine_images_consult.removeAllViews();
                final int width = Rutil.measureView(holder.hs_mine_image_consult)[0] / 4;
                // With no attachments only the text part is shown and the horizontal strip is
                // hidden.
                if (attachmentLists == null) {
                    holder.hs_mine_image_consult.setVisibility(View.GONE);
                    return;
                }
                final String[] urls = new String[attachmentLists.size()];
                for (int i = 0; i < attachmentLists.size(); i++) {
                    final String filePath = attachmentLists.get(i).getFilePath();
                    urls[i] = filePath;
                    LayoutInflater inflate = inflater;
                    // A fresh thumbnail view is created for each attachment. Its ImageView is
                    // added to ll_mine_images_consult with its own layout parameters.
                    View view = inflate.inflate(R.layout.layout_imageview, null);
                    ImageView imageView = view.findViewById(R.id.imageView);
                    // The index is copied into a final local so the click listener can report
                    // which thumbnail was tapped.
                    final int finalI = i;
                    Glide.with(context)
                            .load(filePath)
                            .centerCrop()
                            .placeholder(R.drawable.nophoto)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.nophoto).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index is sent as a string together with the full URL array, so
                            // the receiver gets every image of the message.
                            EventBus.getDefault().post(new ShowChatImgEvent(holder.getAdapterPosition(), "" + finalI, urls));
                        }
                    });
                    holder.ll_mine_images_consult.addView(imageView);
                }
                // The strip is shown only after all thumbnails are in place.
                holder.hs_mine_image_consult.setVisibility(View.VISIBLE);

            } else if (chatContent.getMessageType() == MessageDataType.Link.getMessageType()) {

            } else if (chatContent.getMessageType() == MessageDataType.Prescription.getMessageType()) {

            } else if (chatContent.getMessageType() == MessageDataType.EMR.getMessageType()) {

            } else if (chatContent.getMessageType() == MessageDataType.Followup.getMessageType()) {

            }
        } else {     //病人发送给医生的信息,显示在左侧
            // This mirrors the right side. Every left-side content view is hidden first, and the
            // matching one is shown below.
            holder.llLeft.setVisibility(View.VISIBLE);
            holder.llRight.setVisibility(View.GONE);

            //设置不可见：
            holder.ll_consult.setVisibility(View.GONE);
            holder.ivContentImg.setVisibility(View.GONE);
            holder.tvTextLeft.setVisibility(View.GONE);
            holder.rlLeft.setVisibility(View.GONE);//病人发送给医生的消息，语音等是隐藏的
            holder.rltEvaluate.setVisibility(View.GONE);//评价布局，默认是隐藏的,特殊情况在判断里处理

            //显示病人头像
            int sex = ChatActivity.mPatient.getGender();
            if (ChatActivity.mPatient.getPhotoSID() != 0) {
                holder.ivFrImg.loadUrl(ChatActivity.mPatient.getJointPhotoUrl());
            } else {
                //设置默认头像，1是男，2是女
                if (sex == 1) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.head_man);
                    holder.ivFrImg.setImageDrawable(drawable);
                } else if (sex == 2) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.head_lady);
                    holder.ivFrImg.setImageDrawable(drawable);
                }
            }
            if (chatContent.getMessageType() == MessageDataType.Text.getMessageType()) {
                String str = "";
                try {
                    JSONObject json = new JSONObject(chatContent.getContent());
                    if (json.has("Text")) {
                        str = json.getString("Text");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                holder.tvTextLeft.setText(str);
                holder.tvTextLeft.setVisibility(View.VISIBLE);
                // Once the text is on screen, any active notification with exactly this text is
                // cancelled.
                cancelNotification(str);
            } else if (chatContent.getMessageType() == MessageDataType.Voice.getMessageType()) {
                // Type 0 tells setTextMsg to fill the left-side voice views.
                setTextMsg(holder, chatContent, 0);
                holder.rlLeft.setVisibility(View.VISIBLE);
            } else if (chatContent.getMessageType() == MessageDataType.Image.getMessageType()) {
                holder.ivContentImg.setVisibility(View.VISIBLE);
                List<AttachmentList> attachmentLists = GsonUtils.getGson().fromJson(chatContent.getContent(), Data.class).getAttachmentList();
                if (attachmentLists == null) {
                    return;
                }
                final String[] urls = new String[attachmentLists.size()];
                for (int i = 0; i < attachmentLists.size(); i++) {
                    urls[i] = attachmentLists.get(i).getFilePath();
                }

                // Only the first image is loaded, center-cropped, and the nophoto drawable is used
                // if loading fails.
                Glide.with(context)
                        .load(urls[0])
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.nophoto).into(holder.ivContentImg);
                holder.ivContentImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ShowChatImgEvent(holder.getAdapterPosition(), "0", new String[]{urls[0]}));
                    }
                });
            } else if (chatContent.getMessageType() == MessageDataType.Video.getMessageType()) {

            } else if (chatContent.getMessageType() == MessageDataType.RichText.getMessageType()) {
                holder.ll_consult.setVisibility(View.VISIBLE);
                Data data = GsonUtils.getGson().fromJson(chatContent.getContent(), Data.class);
                List<AttachmentList> attachmentLists = data.getAttachmentList();
                String text = data.getText();
                // This runs before the null check on purpose; cancelNotification returns early by
                // itself when the text is null or empty.
                cancelNotification(text);
                text = text == null ? "" : text;
                holder.tv_text_consult.setText(text);
                holder.ll_images_consult.removeAllViews();
                final int width = Rutil.measureView(holder.hs_images_consult)[0] / 4;
                if (attachmentLists == null) {
                    holder.hs_images_consult.setVisibility(View.GONE);
                    return;
                }
                final String[] urls = new String[attachmentLists.size()];
                for (int i = 0; i < attachmentLists.size(); i++) {
                    final String filePath = attachmentLists.get(i).getFilePath();
                    urls[i] = filePath;
                    // Each thumbnail is added as the whole inflated view with fixed 160 by 160
                    // layout parameters. The chosen size does not depend on the attachment count.
                    View view = inflater.inflate(R.layout.layout_imageview, null);
                    ImageView imageView = view.findViewById(R.id.imageView);
                    final int finalI = i;
                    Glide.with(context)
                            .load(filePath)
                            .placeholder(R.drawable.nophoto)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.nophoto).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new ShowChatImgEvent(holder.getAdapterPosition(), "" + finalI, urls));
                        }
                    });
                    if (attachmentLists.size() > 3) {
                        holder.ll_images_consult.addView(view, new LinearLayout.LayoutParams(160, 160));
                    } else {
                        holder.ll_images_consult.addView(view, new LinearLayout.LayoutParams(160, 160));
                    }
                }
                holder.hs_images_consult.setVisibility(View.VISIBLE);
            } else if (chatContent.getMessageType() == MessageDataType.Link.getMessageType()) {

            } else if (chatContent.getMessageType() == MessageDataType.Prescription.getMessageType()) {

            } else if (chatContent.getMessageType() == MessageDataType.EMR.getMessageType()) {

            } else if (chatContent.getMessageType() == MessageDataType.Followup.getMessageType()) {

            } else if (chatContent.getMessageType() == MessageDataType.Evaluate.getMessageType()) {
                // The rating row exists only on the left side. It shows getScore() as stars and
                // getComment() as text.
                holder.rltEvaluate.setVisibility(View.VISIBLE);
                holder.ratingBar.setStar(chatContent.getScore());
                holder.tvEvaluateContent.setText(chatContent.getComment());
            }
        }
    }


    /**
     * Removes active notifications whose text extra ("android.text", the key
     * Notification.EXTRA_TEXT) equals msg exactly. Null or empty msg is ignored.
     */
    private void cancelNotification(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        //取消内容与已显示消息相同的通知
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // getActiveNotifications needs API 23 (M); on older versions nothing is cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            if (activeNotifications.length != 0) {
                for (StatusBarNotification activeNotification : activeNotifications) {
                    Bundle extras = activeNotification.getNotification().extras;
                    if (extras != null) {
                        CharSequence charSequence = extras.getString("android.text");
                        if (charSequence != null) {
                            String s = charSequence.toString();
                            if (s.equals(msg)) {
                                KLog.w("找到对应的notification, 并cancel, msg : " + msg);
                                // Cancels by id only. Any notification whose text matches is
                                // cancelled, so several may be removed by one call.
                                notificationManager.cancel(activeNotification.getId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills one voice bubble; type 0 is the left side and any other value the right side. The
     * first attachment URL chooses the local file. If the file is cached, the duration is read at
     * once; otherwise the file is downloaded and the same filling happens in onSuccess, or a retry
     * label is shown in onFail.
     */
    private void setTextMsg(final ViewHolder holder, final PatientMessage chatContent, final int type) {
        List<AttachmentList> attachmentLists = GsonUtils.getGson().fromJson(chatContent.getContent(), Data.class).getAttachmentList();
        // A null attachment list hides the right-side image strip and returns, whatever the type;
        // the voice views keep their previous text.
        if (attachmentLists == null) {
            holder.hs_mine_image_consult.setVisibility(View.GONE);
            return;
        }
        final String[] urls = new String[attachmentLists.size()];
        for (int i = 0; i < attachmentLists.size(); i++) {
            urls[i] = attachmentLists.get(i).getFilePath();
        }
        // Only the last path segment of the first URL is used, so two URLs that end in the same
        // file name share one cached file.
        String[] split = urls[0].split("/");
        String fileName = split[split.length - 1];
        final String filePath = AUDIO_DIR + fileName;
        final File file = new File(filePath);
        if (!file.exists()) {
            final String bathSting = urls[0];
            KLog.e(bathSting);
            KLog.e(filePath);
            // Downloads the first URL straight to filePath, so the next bind finds the file and
            // takes the cached branch below.
            XutilsHttp.getInstance().downFile(bathSting, filePath, new XutilsHttp.XDownLoadCallBack() {
                @Override
                public void onFinished() {
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // The callback may arrive after the holder has been rebound to a different
                    // message. The tag check keeps this result from being written into someone
                    // else's row.
                    if (holder.itemView.getTag() != chatContent) {
                        return;
                    }
                    try {
                        // The duration in seconds is used in three places: the label, the width of
                        // the right bubble, and the countdown length in textViewUpdate.
                        final int amrDuration = FileUtil.getAmrDuration(file);

                        String durationStr = "[语音]" + " " + amrDuration + "s";
                        final SpannableString ss = new SpannableString(durationStr);
                        // Only the bracketed prefix is colored; the number of seconds after it
                        // keeps the default text color.
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#9900ff")), 0, "[语音]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (type == 0) {
                            holder.tvVoiceMsgLeft.setText(amrDuration + "″");
                            holder.tvTextLeft.setText(ss);
                            // Cancels a notification whose text equals the bare bracketed prefix,
                            // which is the text a voice notification would need to match.
                            cancelNotification("[语音]");
                            holder.rlLeft.setOnClickListener(view -> {
                                // textViewUpdate returns true when this tap stopped the row that
                                // was animating and false when it started a new countdown. The
                                // event posted next carries that result.
                                boolean playing = textViewUpdate(ss, holder.tvTextLeft, amrDuration, holder.ivVLeft, holder.tvVoiceMsgLeft);
                                if (!playing) {
                                    EventBus.getDefault().post(new PlayAudioEvent(false, file));
                                } else {
                                    EventBus.getDefault().post(new PlayAudioEvent(true, file));
                                }
                            });
                        } else {
                            Log.d(TAG, "onSuccess: ----------------");
                            holder.tvVoiceMsgRight.setText(amrDuration + "″");
                            holder.tvMineText.setText(ss);
                            ViewGroup.LayoutParams layoutParams1 = holder.iv_bg.getLayoutParams();
                            // The width grows linearly with duration; setLength(10) gives 120 + 70
                            // = 190.
                            layoutParams1.width = setLength(amrDuration);
                            holder.iv_bg.setLayoutParams(layoutParams1);
                            // postInvalidate requests a redraw and may be called from any thread.
                            holder.rlRight.postInvalidate();

                            holder.rlRight.setOnClickListener((View view) -> {
                                boolean playing = textViewUpdate(ss, holder.tvMineText, amrDuration, holder.ivVRight, holder.tvVoiceMsgRight);
                                if (!playing) {
                                    EventBus.getDefault().post(new PlayAudioEvent(false, file));
                                } else {
                                    EventBus.getDefault().post(new PlayAudioEvent(true, file));
                                }
                            });
                        }
                    } catch (IOException e) {
                        KLog.e("无法获取文件长度");
                    }
                }

                @Override
                public void onFail(String error) {
                    if (holder.itemView.getTag() != chatContent) {
                        return;
                    }
                    try {
                        // On failure the whole label turns red, and tapping the bubble calls
                        // setTextMsg again. The file is still missing at that point, so the
                        // download is retried.
                        String retryStr = "[语音]" + ".重试";
                        final SpannableString ss = new SpannableString(retryStr);
                        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, retryStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (type == 0) {
                            holder.tvTextLeft.setText(ss);
                            holder.rlLeft.setOnClickListener(view -> setTextMsg(holder, chatContent, type));
                        } else {
                            holder.tvMineText.setText(ss);
                            holder.rlRight.setOnClickListener(view -> setTextMsg(holder, chatContent, type));
                        }
                    } catch (Exception e) {
                        KLog.e("错误：读取语音文件");
                    }
                }
            });
        } else {
            try {
                // This reads the duration from the cached AMR file. If it cannot be read, the
                // bubble's duration, label and click handler are cleared.
                final int amrDuration = FileUtil.getAmrDuration(file);
                // The label has the same form as in onSuccess: the prefix, a space, the duration
                // and "s".
                String durationStr = "[语音] " + amrDuration + "s";
                final SpannableString ss = new SpannableString(durationStr);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#9900ff")), 0, "[语音]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (type == 0) {
                    holder.tvVoiceMsgLeft.setText(amrDuration + "″");
                    holder.tvTextLeft.setText(ss);
                    cancelNotification("[语音]");
                    holder.rlLeft.setOnClickListener(view -> {
                        boolean playing = textViewUpdate(ss, holder.tvTextLeft, amrDuration, holder.ivVLeft, holder.tvVoiceMsgLeft);
                        if (!playing) {
                            EventBus.getDefault().post(new PlayAudioEvent(false, file));
                        } else {
                            EventBus.getDefault().post(new PlayAudioEvent(true, file));
                        }
                    });
                } else {
                    holder.tvVoiceMsgRight.setText(amrDuration + "″");
                    holder.tvMineText.setText(ss);
                    ViewGroup.LayoutParams layoutParams = holder.iv_bg.getLayoutParams();
                    layoutParams.width = setLength(amrDuration);
                    holder.iv_bg.setLayoutParams(layoutParams);
                    holder.rlRight.setOnClickListener((View view) -> {
                        boolean playing = textViewUpdate(ss, holder.tvMineText, amrDuration, holder.ivVRight, holder.tvVoiceMsgRight);
                        if (!playing) {
                            EventBus.getDefault().post(new PlayAudioEvent(false, file));
                        } else {
                            EventBus.getDefault().post(new PlayAudioEvent(true, file));
                        }
                    });
                }
            } catch (IOException e) {
                KLog.e("无法获取文件长度");
                // Clears only the views of the given side so the bubble shows no stale duration
                // and cannot be tapped.
                if (type == 0) {
                    holder.tvVoiceMsgLeft.setText("");
                    holder.tvTextLeft.setText("");
                    holder.rlLeft.setOnClickListener(null);
                } else {
                    holder.tvVoiceMsgRight.setText("");
                    holder.tvMineText.setText("");
                    holder.rlRight.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Converts a duration in seconds to the bubble width as 120 + 7 per second; for example 5 s
     * gives 155 and 30 s gives 330.
     */
    private int setLength(int amrDuration) {
        int length = 120 + amrDuration * 7;
        Log.d(TAG, "setLength: =+=1");
        return length;
    }

    /**
     * Toggles playback for the tapped row and uses the shared fields to restore whichever row was
     * animating before. If the tapped label currently contains the marker word that onTick writes,
     * the row is playing, so it is stopped and true is returned. Otherwise any earlier countdown
     * is stopped, the fields are pointed at this row, a new countdown is started, and false is
     * returned.
     */
    private boolean textViewUpdate(SpannableString ss, TextView textView, int amrDuration, ImageView ivV, TextView view) {
        KLog.e(TAG + ":" + textView.getText().toString());
        if (textView.getText().toString().contains("播放")) {
            // CountDownTimer.cancel does not call onFinish. It is called here by hand so that the
            // stored row gets its label, duration and icon back.
            timeCount.cancel();
            // onFinish restores from the fields, which still point at this row because it is the
            // one playing.
            timeCount.onFinish();
            textView.setTextColor(Color.parseColor("#333333"));
            KLog.e(TAG + ":" + textView.getText().toString());
            textView.setText(ss);
            // These go through the fields, not the parameters, and match the tapped row only while
            // it is the row that was stored when playback started.
            this.tvS.setText(amrDuration + "″");
            this.ivV.setImageResource(R.drawable.v3_img);
            return true;
        } else {
            // timeCount is null until the first playback. Later it may still point at a countdown
            // that has already finished, and stopping it again only restores the stored row once
            // more.
            if (timeCount != null) {
                timeCount.cancel();
                // This has to run before the fields are reassigned below; otherwise onFinish would
                // reset the new row instead of the previous one.
                timeCount.onFinish();
                if (this.textView != null) {
                    this.textView.setTextColor(Color.parseColor("#333333"));
                    this.ivV.setImageResource(R.drawable.v3_img);
                }
            }
            this.textView = textView;
            this.tvS = view;
            this.ivV = ivV;
            this.spannableString = ss;
            this.durationText = amrDuration + "″";
            // The countdown lasts the full clip and ticks every 200 ms; a 5 s clip gives 5000 ms
            // and roughly 25 ticks.
            timeCount = new TimeCount(amrDuration * 1000, 200);
            timeCount.start();
            return false;
        }
    }

    /**
     * Drives the playback animation for the row held in the outer fields. It must not start before
     * textView, ivV, tvS, spannableString and durationText have been assigned.
     */
    public class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            KLog.e("onTick:" + millisUntilFinished);
            // The remainder of the milliseconds left picks one of three label and icon frames. For
            // example, 4800 % 3 = 0 gives the first frame and 4799 % 3 = 2 gives the third.
            int flag = (int) (millisUntilFinished % 3);
            textView.setTextColor(Color.parseColor("#0099ff"));
            if (flag == 0) {
                // The three labels are padded to the same length so the text width does not change
                // between frames.
                textView.setText("播放中...");
                ivV.setImageResource(R.drawable.v3_img);
            } else if (flag == 1) {
                textView.setText("播放中.. ");
                ivV.setImageResource(R.drawable.v2_img);
            }
            if (flag == 2) {
                textView.setText("播放中.  ");
                ivV.setImageResource(R.drawable.v1_img);
            }
        }

        @Override
        public void onFinish() {
            // Puts back the color, colored label, duration text and icon that were saved when
            // playback started. This runs both on natural expiry and when textViewUpdate calls it
            // by hand.
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(spannableString);
            tvS.setText(durationText);
            ivV.setImageResource(R.drawable.v3_img);
        }
    }

}
