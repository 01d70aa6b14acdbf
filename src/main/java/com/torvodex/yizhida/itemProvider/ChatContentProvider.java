/*
 * Binds each PatientMessage to one chat row. The row shows a time header when enough time has
 * passed since an earlier message. getToPatient picks the left or right column, and the message
 * type picks what is shown: JSON text, a voice clip, a single image, rich text with a thumbnail
 * strip, or (left side only) a rating. onCreateViewHolder sets the inflater, context, AUDIO_DIR
 * and loginEmployee fields, and onBindViewHolder and setTextMsg read them, so a holder must be
 * created before any bind. For voice, setTextMsg finds or downloads the clip into AUDIO_DIR and
 * reads its duration. A tap then runs through textViewUpdate and the static TimeCount countdown,
 * which animates the label of the one row currently playing and posts a PlayAudioEvent.
 */
package com.torvodex.yizhida.itemProvider;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.Spanned;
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
 * Fields of this binder are shared by every holder it creates, so each one keeps whatever the
 * latest create or bind wrote into it.
 */
public class ChatContentProvider extends ItemViewBinder<PatientMessage, ChatContentProvider.ViewHolder> {
    private static final String TAG = "ChatContentProvider";
    private LayoutInflater inflater;
    private Employee loginEmployee;

    /**
     * Recorder directory with a trailing slash; setTextMsg appends a voice file name to it, so it
     * must be set before the first voice message is bound.
     */
    private String AUDIO_DIR;

    /**
     * Runs for every new holder and rewrites the shared inflater, context, AUDIO_DIR and
     * loginEmployee fields from that holder's inflater and root view.
     */
    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                            ViewGroup parent) {
        this.inflater = inflater;
        // Inflated with a null parent, so the root gets no layout params from the RecyclerView.
        View root = inflater.inflate(R.layout.item_content_list, null);
        context = root.getContext();
        //录音存储
        AUDIO_DIR  = Consts.getRecorders_file_path(context)+"/";
        // A logged-in employee is expected here; the toString call on the next line needs it to be
        // non-null, and its photo URL is later used for every right-side avatar.
        loginEmployee = MedicalApplication.sInstance.getLoginEmployee();

        KLog.e("loginEmployee:"+ loginEmployee.toString());
        return new ViewHolder(root);
    }

    /**
     * Sets the time header, records the bound message, then hides every view of the chosen column
     * and re-shows only the ones that this message type uses.
     */
    @Override
    protected void onBindViewHolder(final ViewHolder holder, PatientMessage patientMessage) {
        // createdTime must match the df pattern "yyyy-MM-dd HH:mm:ss"; if parsing fails, date
        // stays null and the getTime call below throws.
        Date date = null;
        try {
            date = df.parse(patientMessage.getCreatedTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timeStamp = date.getTime();
        String showCount = Rutil.getNewChatTime(timeStamp);
        holder.tvTimeOrMsg.setText(showCount);
        holder.tvTimeOrMsg.setVisibility(View.VISIBLE);
        // Voice download callbacks compare against this field, so a holder recycled for another
        // message ignores a download that was started for the earlier one.
        holder.boundMessage = patientMessage;

        int position = holder.getAdapterPosition();
        if(position == 1){
            holder.tvTimeOrMsg.setVisibility(View.VISIBLE);
        }else {
            try {
                long time = df.parse(patientMessage.getCreatedTime()).getTime();
                PatientMessage previousMessage = null;
                // Above position 2 the comparison uses the item two places back; at 2 or below it
                // uses the item just before.
                if(position > 2){
                    previousMessage = (PatientMessage) getAdapter().getItems().get(position-2);
                }else {
                    previousMessage = (PatientMessage) getAdapter().getItems().get(position-1);
                }
                long defTime = time - df.parse(previousMessage.getCreatedTime()).getTime();
                if(defTime > 2 * 60 * 1000){
                    holder.tvTimeOrMsg.setVisibility(View.VISIBLE);
                }else {
                    holder.tvTimeOrMsg.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // true selects the right-hand column, which carries the login employee's photo; false
        // selects the left-hand column, which carries the patient's avatar.
        if (patientMessage.getToPatient()) {
            // 我发的
            holder.llRight.setVisibility(View.VISIBLE);
            holder.llLeft.setVisibility(View.GONE);
            // 右
            holder.ll_mine_consult.setVisibility(View.GONE);
            holder.ivMineContentImg.setVisibility(View.GONE);
            holder.tvMineText.setVisibility(View.GONE);
            holder.rlRight.setVisibility(View.GONE);
            holder.rltEvaluate.setVisibility(View.GONE);

            holder.ivMineImg.loadImage(loginEmployee.getPhotoUrl());
            // Text content is a JSON object. The "Text" key gives the message, and a missing key
            // gives an empty string. Malformed JSON leaves msg null, which the TextView shows as
            // empty.
            if (patientMessage.getMessageType() == (MessageDataType.Text.getMessageType())) {
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(patientMessage.getContent());
                    if (jsonObject.has("Text")) {
                        msg = jsonObject.getString("Text");
                    } else {
                        msg = "";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                holder.tvMineText.setText(msg);
                holder.tvMineText.setVisibility(View.VISIBLE);
            }else if (patientMessage.getMessageType() == (MessageDataType.Voice.getMessageType())) {
                //语音
                setTextMsg(holder, patientMessage,1);
                holder.ivMineContentImg.setVisibility(View.GONE);
                holder.rlRight.setVisibility(View.VISIBLE);
            } else if (patientMessage.getMessageType() == (MessageDataType.Image.getMessageType())) {
                //图片
                holder.ivMineContentImg.setVisibility(View.VISIBLE);
                // The content is parsed with Gson into Data; a null attachment list returns from
                // the whole bind before anything is loaded.
                String msg = patientMessage.getContent();
                Data data = GsonUtils.getGson().fromJson(msg, Data.class);
                List<AttachmentList> attachmentList = data.getAttachmentList();
                if (attachmentList == null) {
                    return;
                }
                final String[] urls = new String[attachmentList.size()];
                for (int i = 0; i < attachmentList.size(); i++) {
                    AttachmentList al = attachmentList.get(i);
                    String filePath = al.getFilePath();
                    urls[i] = filePath;
                }
                // Only the first attachment is loaded. DiskCacheStrategy.ALL caches both the
                // source and the transformed image.
                Glide.with(context)
                        .load(urls[0])
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.color.colorGray_)
                        .into(holder.ivMineContentImg);
                holder.ivMineContentImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping posts index "0" with a one-element URL array; getAdapterPosition
                        // is read at tap time, so it reflects where the row is then.
                        EventBus.getDefault().post(new ShowChatImgEvent(holder.getAdapterPosition(), "0", new String[]{urls[0]}));
                    }
                });
            } else if (patientMessage.getMessageType() == (MessageDataType.Video.getMessageType())) {
                //视频
            } else if (patientMessage.getMessageType() == (MessageDataType.RichText.getMessageType())) {
                //图文
                holder.ll_mine_consult.setVisibility(View.VISIBLE);
                String msg = patientMessage.getContent();
                Data data = GsonUtils.getGson().fromJson(msg, Data.class);
                List<AttachmentList> attachmentList = data.getAttachmentList();
                String text = data.getText();
                holder.tv_mine_text_consult.setText(text == null ? "" : text);

                // The strip is cleared first, because a recycled holder would otherwise keep
                // thumbnails from the previous message.
                holder.ll_mine_images_consult.removeAllViews();

                int relWidth = Rutil.measureView(holder.hs_mine_image_consult)[0];
                int width = relWidth / 4;
                // With no attachment list the strip is hidden and the bind returns early; the text
                // set above stays.
                if (attachmentList == null) {
                    holder.hs_mine_image_consult.setVisibility(View.GONE);
                    return;
                }
                final String[] urls = new String[attachmentList.size()];
                for (int i = 0; i < attachmentList.size(); i++) {
                    AttachmentList al = attachmentList.get(i);
                    String filePath = al.getFilePath();
                    urls[i] = filePath;
                    View view = inflater.inflate(R.layout.layout_imageview, null);
                    ImageView imageView = view.findViewById(R.id.imageView);
                    Glide.with(context)
                            .load(filePath)
                            .centerCrop()
                            .placeholder(R.drawable.nophoto)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.nophoto)
                            .into(imageView);
                    // Each listener captures its own index, so it posts that index as a string
                    // together with the full URL array; tapping the third thumbnail posts "2".
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new ShowChatImgEvent(holder.getAdapterPosition(), finalI + "", urls));
                        }
                    });
                    holder.ll_mine_images_consult.addView(imageView);
                }
                holder.hs_mine_image_consult.setVisibility(View.VISIBLE);

            } else if (patientMessage.getMessageType() == (MessageDataType.Link.getMessageType())) {
                //图文
            } else if (patientMessage.getMessageType() == (MessageDataType.Prescription.getMessageType())) {
                //处方单
            } else if (patientMessage.getMessageType() == (MessageDataType.EMR.getMessageType())) {
                //病历
            } else if (patientMessage.getMessageType() == (MessageDataType.Followup.getMessageType())) {
                //随访单
            }
        } else {
            //患者发的
            holder.llLeft.setVisibility(View.VISIBLE);
            holder.llRight.setVisibility(View.GONE);
            //chat_left
            holder.ll_consult.setVisibility(View.GONE);
            holder.ivContentImg.setVisibility(View.GONE);
            holder.tvTextLeft.setVisibility(View.GONE);
            holder.rlLeft.setVisibility(View.GONE);
            holder.rltEvaluate.setVisibility(View.GONE);
            // The avatar comes from the static ChatActivity.mPatient. A non-zero photo SID loads
            // its heading URL. Otherwise gender 1 and gender 2 pick a built-in drawable, and any
            // other value leaves whatever image the holder already had.
            int gender = ChatActivity.mPatient.getGender();
            if (ChatActivity.mPatient.getPhotoSID() != 0) {
                holder.ivFrImg.loadUrl(ChatActivity.mPatient.getHeadingURL());
            } else if (gender == 1) {
                holder.ivFrImg.setImageDrawable(context.getResources().getDrawable(R.drawable.head_man));
            } else if (gender == 2) {
                holder.ivFrImg.setImageDrawable(context.getResources().getDrawable(R.drawable.head_lady));
            }

            // Parsed in the same way as the right-side text.
            if (patientMessage.getMessageType() == (MessageDataType.Text.getMessageType())) {
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(patientMessage.getContent());
                    if (jsonObject.has("Text")) {
                        msg = jsonObject.getString("Text");
                    } else {
                        msg = "";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                holder.tvTextLeft.setText(msg);
                holder.tvTextLeft.setVisibility(View.VISIBLE);
                // The text is now on screen, so any status-bar notification showing exactly this
                // text is removed.
                cancelNotification(msg);
            }else if (patientMessage.getMessageType() == (MessageDataType.Voice.getMessageType())) {
                //语音
                setTextMsg(holder, patientMessage,0);
                holder.rlLeft.setVisibility(View.VISIBLE);
            } else if (patientMessage.getMessageType() == (MessageDataType.Image.getMessageType())) {
                //图片
                holder.ivContentImg.setVisibility(View.VISIBLE);
                String msg = patientMessage.getContent();
                Data data = GsonUtils.getGson().fromJson(msg, Data.class);
                List<AttachmentList> attachmentList = data.getAttachmentList();
                if (attachmentList == null) {
                    return;
                }
                final String[] urls = new String[attachmentList.size()];
                for (int i = 0; i < attachmentList.size(); i++) {
                    AttachmentList al = attachmentList.get(i);
                    String filePath = al.getFilePath();
                    urls[i] = filePath;
                }
                // Incoming images are center-cropped, and a failed load shows the nophoto
                // drawable.
                Glide.with(context)
                        .load(urls[0])
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.nophoto)
                        .into(holder.ivContentImg);
                holder.ivContentImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ShowChatImgEvent(holder.getAdapterPosition(), "0", new String[]{urls[0]}));
                    }
                });
            } else if (patientMessage.getMessageType() == (MessageDataType.Video.getMessageType())) {
                //视频
            } else if (patientMessage.getMessageType() == (MessageDataType.RichText.getMessageType())) {
                //图文
                holder.ll_consult.setVisibility(View.VISIBLE);

                String msg = patientMessage.getContent();
                final Data data = GsonUtils.getGson().fromJson(msg, Data.class);
                List<AttachmentList> attachmentList = data.getAttachmentList();
                String text = data.getText();
                // Rich text also clears any notification whose text equals this message's text; a
                // null text is ignored there.
                cancelNotification(text);
                holder.tv_text_consult.setText(text == null ? "" : text);

                holder.ll_images_consult.removeAllViews();

                int relWidth = Rutil.measureView(holder.hs_images_consult)[0];
                int width = relWidth / 4;
                if (attachmentList == null) {
                    holder.hs_images_consult.setVisibility(View.GONE);
                    return;
                }
                final String[] urls = new String[attachmentList.size()];
                for (int i = 0; i < attachmentList.size(); i++) {
                    AttachmentList al = attachmentList.get(i);
                    String filePath = al.getFilePath();
                    urls[i] = filePath;
                    View view = inflater.inflate(R.layout.layout_imageview, null);
                    ImageView imageView = view.findViewById(R.id.imageView);
                    Glide.with(context)
                            .load(filePath)
                            .placeholder(R.drawable.nophoto)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.nophoto)
                            .into(imageView);
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new ShowChatImgEvent(holder.getAdapterPosition(), finalI + "", urls));
                        }
                    });

                    if (attachmentList.size() > 3) {
                        // Each thumbnail is added at a fixed 160 by 160 pixels.
                        holder.ll_images_consult.addView(view, new LinearLayout.LayoutParams(160, 160));
                    } else {
                        holder.ll_images_consult.addView(view, new LinearLayout.LayoutParams(160, 160));
                    }
                }
                holder.hs_images_consult.setVisibility(View.VISIBLE);
            } else if (patientMessage.getMessageType() == (MessageDataType.Link.getMessageType())) {
                //图文
            } else if (patientMessage.getMessageType() == (MessageDataType.Prescription.getMessageType())) {
                //处方单
            } else if (patientMessage.getMessageType() == (MessageDataType.EMR.getMessageType())) {
                //病历
            } else if (patientMessage.getMessageType() == (MessageDataType.Followup.getMessageType())) {
                //随访单
            } else if (patientMessage.getMessageType() == MessageDataType.Evaluate.getMessageType()) {
                //评价
                holder.rltEvaluate.setVisibility(View.VISIBLE);
                holder.ratingBar.setStar(patientMessage.getScore());
                holder.tvEvaluateContent.setText(patientMessage.getComment());
            }


        }
    }

    /**
     * 去掉相同notification
     * @param msg
     */
    private void cancelNotification(String msg){
        if(TextUtils.isEmpty(msg)){
            return;
        }
        NotificationManager notificationManager =  (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
            if( notifications.length == 0 ) {
                return;
            }
            // Compares the standard "android.text" extra with msg by exact equality and cancels
            // every notification that matches, by its id.
            for ( StatusBarNotification notification : notifications ) {
                Bundle extras = notification.getNotification().extras;
                if (extras != null) {
                    String msgCur = extras.getString("android.text");
                    if(null != msgCur && msgCur.equals(msg)){
                        KLog.w("找到对应的notification, 并cancel, msg : " + msg );
                        notificationManager.cancel( notification.getId() );
                    }
                }
            }
        }
    }

    /**
     * Fills the voice views of one side: type 0 is left, and any other value is right. The clip's
     * local path is AUDIO_DIR plus the last segment of the first attachment URL; for example, a
     * URL ending in "a.amr" maps to AUDIO_DIR + "a.amr". A missing file is downloaded first, and
     * an existing one is read at once.
     */
    private void setTextMsg(final ViewHolder holder, final PatientMessage patientMessage, final int type){
        String msg = patientMessage.getContent();
        Data data = GsonUtils.getGson().fromJson(msg, Data.class);
        List<AttachmentList> attachmentList = data.getAttachmentList();
        // With no attachment list, the right-side image strip is hidden whatever the type, and
        // nothing else is set.
        if (attachmentList == null) {
            holder.hs_mine_image_consult.setVisibility(View.GONE);
            return;
        }
        final String[] urls = new String[attachmentList.size()];
        for (int i = 0; i < attachmentList.size(); i++) {
            AttachmentList al = attachmentList.get(i);
            String filePath = al.getFilePath();
            urls[i] = filePath;
        }
        String[] ss = urls[0].split("/");
        String fileName = ss[ss.length-1];
        String file = AUDIO_DIR+fileName;
        File audioFile = new File(file);

        // The file is checked before downloading, so a clip fetched once is read from disk on
        // later binds.
        if(!audioFile.exists()){
            String url = urls[0];
            KLog.e(url);
            KLog.e(file);
            XutilsHttp.getInstance().downFile(url, file,new XutilsHttp.XDownLoadCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(final File downloadedFile) {
                    // The download may finish after the holder has been rebound to another
                    // message; in that case nothing is touched.
                    if (holder.boundMessage != patientMessage) {
                        return;
                    }
                    try {
                        // Any IOException while reading the duration is handled below.
                        int duration = FileUtil.getAmrDuration(downloadedFile);
                        String durationStr = "[语音]" + " " + duration + "s";
                        final  SpannableString word = new SpannableString(durationStr);
                        //设置文字的前景色
                        word.setSpan(new ForegroundColorSpan(Color.parseColor("#9900ff")), 0, "[语音]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if(type == 0){
                            holder.tvVoiceMsgLeft.setText(duration + "″");
                            holder.tvTextLeft.setText(word);
                            // A status-bar notification whose text is exactly "[语音]" is cleared
                            // once the clip is shown.
                            cancelNotification("[语音]");
                            holder.rlLeft.setOnClickListener(view -> {
                                // textViewUpdate returns true when this row was already playing
                                // and has just been stopped, and false when it has just started
                                // its countdown; the boolean is passed on in PlayAudioEvent.
                                if (!textViewUpdate(word, holder.tvTextLeft, duration, holder.ivVLeft,holder.tvVoiceMsgLeft)) {
                                    EventBus.getDefault().post(new PlayAudioEvent(false, downloadedFile));
                                } else {
                                    EventBus.getDefault().post(new PlayAudioEvent(true, downloadedFile));
                                }
                            });

                        }else {
                            Log.d(TAG, "onSuccess: ----------------");
                            holder.tvVoiceMsgRight.setText( duration + "″");
                            holder.tvMineText.setText(word);
                            // The bubble background width grows with the clip length through
                            // setLength.
                            ViewGroup.LayoutParams params = holder.iv_bg.getLayoutParams(); //取控件iv_bg当前的布局参数
                            params.width = setLength(duration);
                            holder.iv_bg.setLayoutParams(params);
                            holder.rlRight.postInvalidate();
                            holder.rlRight.setOnClickListener(view -> {
                                if (!textViewUpdate(word, holder.tvMineText, duration, holder.ivVRight, holder.tvVoiceMsgRight)) {
                                    EventBus.getDefault().post(new PlayAudioEvent(false, downloadedFile));
                                } else {
                                    EventBus.getDefault().post(new PlayAudioEvent(true, downloadedFile));
                                }
                            });
                        }

                    } catch (IOException e) {
                        KLog.e("无法获取文件长度");
                        downloadedFile.delete();
                        onFail(e.getMessage());
                    }
                }

                @Override
                public void onFail(String s) {
                    if (holder.boundMessage != patientMessage) {
                        return;
                    }
                    try {
                        String retryStr = "[语音]" + "." + "重试";
                        final  SpannableString word = new SpannableString(retryStr);
                        //设置文字的前景色
                        word.setSpan(new ForegroundColorSpan(Color.RED), 0, retryStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if(type == 0){
                            holder.tvTextLeft.setText(word);
                            holder.rlLeft.setOnClickListener(view -> {
                                setTextMsg(holder,patientMessage,type);
                            });
                        }else {
                            holder.tvMineText.setText(word);
                            holder.rlRight.setOnClickListener(view -> {
                                setTextMsg(holder,patientMessage,type);
                            });
                        }
                    } catch (Exception e) {
                        KLog.e("错误：读取语音文件");
                    }


                }

                @Override
                public void onFinished() {

                }
            });
        }else {
            // The cached-file path builds the same label, duration and tap handling as a
            // successful download, using the file on disk.
            try {
                int duration = FileUtil.getAmrDuration(audioFile);
                String durationStr = "[语音] " + duration + "s";
                SpannableString word = new SpannableString(durationStr);
                word.setSpan(new ForegroundColorSpan(Color.parseColor("#9900ff")), 0,4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(type == 0){
                    holder.tvVoiceMsgLeft.setText(duration + "″");
                    holder.tvTextLeft.setText(word);
                    cancelNotification("[语音]");
                    holder.rlLeft.setOnClickListener(view -> {
                        if (!textViewUpdate(word, holder.tvTextLeft, duration, holder.ivVLeft,holder.tvVoiceMsgLeft)) {
                            EventBus.getDefault().post(new PlayAudioEvent(false, audioFile));
                        } else {
                            EventBus.getDefault().post(new PlayAudioEvent(true, audioFile));
                        }
                    });

                }else {
                    holder.tvVoiceMsgRight.setText( duration + "″");
                    holder.tvMineText.setText(word);
                    // Same width rule as after a download.
                    ViewGroup.LayoutParams params = holder.iv_bg.getLayoutParams(); //取控件iv_bg当前的布局参数
                    params.width = setLength(duration);
                    holder.iv_bg.setLayoutParams(params);
                    holder.rlRight.setOnClickListener(view -> {
                        if (!textViewUpdate(word, holder.tvMineText, duration, holder.ivVRight, holder.tvVoiceMsgRight)) {
                            EventBus.getDefault().post(new PlayAudioEvent(false, audioFile));
                        } else {
                            EventBus.getDefault().post(new PlayAudioEvent(true, audioFile));
                        }
                    });
                }

            } catch (IOException e) {
                KLog.e("无法获取文件长度");
            }
        }
    }
    /**
     * Returns 120 plus 7 for each second of audio, used as a pixel width; for example, 10 s gives
     * 120 + 70 = 190.
     */
    private int setLength(int i){
        Log.d(TAG, "setLength: =+=1");
        int wid = 120;
        wid += i*7;
        return wid;
    }

   /**
    * Toggles playback animation for one row. If its label holds "播放" (only onTick writes that), it
    * stops the countdown, restores the label and returns true. Otherwise it stops any other
    * running countdown, restores that row, stores this row's views in the fields, starts a new
    * countdown and returns false.
    */
   private  boolean textViewUpdate(SpannableString spannableString, TextView textView, int length, ImageView ivV,TextView tvS) {
       KLog.e("ChatContentProvider:"+textView.getText().toString());
       if ((textView.getText()+"").contains("播放")) {
           // cancel does not call onFinish, so onFinish is called by hand to restore the stored
           // views.
           timeCount.cancel();
           timeCount.onFinish();
           textView.setTextColor(Color.parseColor("#333333"));
           KLog.e("ChatContentProvider:"+textView.getText().toString());
           textView.setText(spannableString);
           this.tvS.setText(length + "″");
           this.ivV.setImageResource(R.drawable.v3_img);
           return true;
       }
       // timeCount is static, so a countdown started from any binder instance is stopped here
       // before a new one begins.
       if (timeCount != null) {
           timeCount.cancel();
           timeCount.onFinish();
           if (this.textView != null) {
               this.textView.setTextColor(Color.parseColor("#333333"));
               this.ivV.setImageResource(R.drawable.v3_img);
           }
       }
       this.textView = textView;
       this.tvS = tvS;
       this.ivV = ivV;
       this.spannableString = spannableString;
       this.durationText = length + "″";
       // The countdown lasts the clip length and ticks every 200 ms; for example, a 5 s clip gives
       // 5000 ms, about 25 ticks.
       timeCount = new TimeCount(length * 1000, 200);
       timeCount.start();
       return false;
   }
    /**
     * Static so that only one countdown runs at a time; the instance fields below point at the
     * views of the row it animates.
     */
    public static TimeCount timeCount;
    private TextView textView ,tvS;
    private String durationText;
    private ImageView ivV;
    private SpannableString spannableString;

    /**
     * Reads the enclosing binder's fields on every tick, so reassigning them in textViewUpdate
     * redirects the animation to another row.
     */
    public class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            KLog.e("onTick:" + millisUntilFinished);
            // millisUntilFinished % 3 picks one of three frames; for example, 4800 gives 0, 4600
            // gives 1 and 4400 gives 2.
            int i = (int) (millisUntilFinished % 3);
            textView.setTextColor(Color.parseColor("#0099ff"));
            if (i == 0) {
                textView.setText("播放中...");
                ivV.setImageResource(R.drawable.v3_img);

            } else if (i == 1) {
                textView.setText("播放中.. ");
                ivV.setImageResource(R.drawable.v2_img);
            }
            if (i == 2) {
                textView.setText("播放中.  ");
                ivV.setImageResource(R.drawable.v1_img);

            }
        }

        @Override
        public void onFinish() {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(spannableString);
            tvS.setText(durationText);
            ivV.setImageResource(R.drawable.v3_img);
        }
    }




    /**
     * The pattern must match every createdTime string, both for the message being bound and for
     * the earlier one it is compared with.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;

    /**
     * Holds both columns' views for one row, plus the message currently bound to it; the bind
     * toggles which column and which views are visible.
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
        TextView tvTimeOrMsg;
        TextView tvSysMsg;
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
        ImageView iv_bg;
        PercentRelativeLayout rltEvaluate;
        RatingBar ratingBar;
        TextView tvEvaluateContent;
        /**
         * Written on every bind and compared by reference in the download callbacks.
         */
        PatientMessage boundMessage;


        /**
         * Looks up every view once by id, so that binds only change contents and visibility.
         */
        public ViewHolder(View root) {
            super(root);
            ivFrImg = root.findViewById(R.id.iv_fr_img);
            tvTextLeft = root.findViewById(R.id.tv_text);
            ivContentImg = root.findViewById(R.id.iv_content_img);
            llLeft = root.findViewById(R.id.ll_left);
            ivMineContentImg = root.findViewById(R.id.iv_mine_content_img);
            tvMineText = root.findViewById(R.id.tv_mine_text);
            ivMineImg = root.findViewById(R.id.iv_mine_img);
            llRight = root.findViewById(R.id.ll_right);
            tvTimeOrMsg = root.findViewById(R.id.tv_timeOrMsg);
            tvSysMsg = root.findViewById(R.id.tv_sysMsg);
            ivVLeft = root.findViewById(R.id.iv_V_left);
            tvVoiceMsgLeft = root.findViewById(R.id.tv_voice_msg_left);
            rlLeft = root.findViewById(R.id.rl_left);
            ivVRight = root.findViewById(R.id.iv_V_right);
            tvVoiceMsgRight = root.findViewById(R.id.tv_voice_msg_right);
            rlRight = root.findViewById(R.id.rl_right);
            ll_consult = root.findViewById(R.id.ll_consult);
            tv_text_consult = root.findViewById(R.id.tv_text_consult);

            ll_images_consult = root.findViewById(R.id.ll_images_consult);
            ll_mine_consult = root.findViewById(R.id.ll_mine_consult);
            tv_mine_text_consult = root.findViewById(R.id.tv_mine_text_consult);
            ll_mine_images_consult = root.findViewById(R.id.ll_mine_images_consult);

            hs_mine_image_consult = root.findViewById(R.id.hs_mine_image_consult);
            hs_images_consult = root.findViewById(R.id.hs_images_consult);

            iv_bg = root.findViewById(R.id.iv_bg);
            rltEvaluate = root.findViewById(R.id.rltEvaluate);

            ratingBar = root.findViewById(R.id.ratingBar);
            tvEvaluateContent = root.findViewById(R.id.tvEvaluateContent);
        }
    }

}
