/*
 * Runs the chat with one patient. onCreate records the patient ID in PatientChatID and starts a
 * GetPatient request that fills mPatient for the row binder. Each onResume marks the patient's
 * messages read, reloads the conversation once that request ends, and reloads the clinic's
 * common-use replies. Typed text and template replies go straight to sendMessage; photos and voice
 * notes are uploaded first, and the attachment the upload returns becomes the message content.
 * EventBus events reload the list, expand a template, play a voice note or show an image full
 * screen.
 */
package com.torvodex.yizhida.activity.chat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lqr.emoji.EmotionLayout;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.adapter.TemplateMessageAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeTemplateMessageList;
import com.torvodex.yizhida.api.server.clinic.GetPatient;
import com.torvodex.yizhida.api.server.clinic.GetPatientMessageList;
import com.torvodex.yizhida.api.server.clinic.SendPatientMessage;
import com.torvodex.yizhida.api.server.clinic.UpdateMessageByDoctorUnreadProcessor;
import com.torvodex.yizhida.api.server.fileserver.SaveFileOnOSS;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.EmployeeTemplateMessageModify;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.RefreshMsg;
import com.torvodex.yizhida.constant.Consts;
import com.torvodex.yizhida.databinding.DialogShowChatBigImageBinding;
import com.torvodex.yizhida.db.AttachmentList;
import com.torvodex.yizhida.db.Data;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.enumobject.MessageDataType;
import com.torvodex.yizhida.eventbus.OpenMore;
import com.torvodex.yizhida.eventbus.PlayAudioEvent;
import com.torvodex.yizhida.eventbus.ShowChatImgEvent;
import com.torvodex.yizhida.itemViewBinder.ChatContentViewBinder;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.wenld.sasukeRecyclerview.RefreshLoadRecyclerView;
import com.yongchun.library.view.ImageSelectorActivity;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Online consultation with one patient: the message history, text, common-use replies, photos and
 * voice notes. The row binder reads the open patient from mPatient, and the message service skips
 * its alert for PatientChatID.
 */
public class ChatActivity extends BaseActivity {

    /** The patient of the open chat; null until GetPatient answers. */
    public static Patient mPatient;
    /** ID of the patient whose chat is open; 0 when none is. */
    public static int PatientChatID;

    /**
     * Request codes that onActivityResult checks to tell the album result from the camera result.
     */
    private static final int REQUEST_ALBUM = 61;
    private static final int REQUEST_TAKE_PHOTO = 62;
    /**
     * Sent with a start of 0. No other page of messages is ever requested.
     */
    private static final int PAGE_SIZE = 100;

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivMore;
    RefreshLoadRecyclerView refreshLoadRecyclerView;
    LinearLayout lltContent;
    ImageView ivSwitchToVoice;
    EditText etInputContent;
    ImageView ivCommonUseMsg;
    ImageView ivFunctionMore;
    Button btnSend;
    ListView lvCommonUseMsg;
    LinearLayout lltAddCommonUseMsg;
    LinearLayout lltManageCommonUseMsg;
    LinearLayout lltCommonUseContainer;
    TextView tvCommonUseMsgTips;
    LinearLayout lltCommonUseMsgTips;
    EmotionLayout emotionLayout;
    FrameLayout fltBottomView;
    RelativeLayout rltCommonUseMsgRoot;
    ConstraintLayout cltFunctionMoreRoot;
    Button btnPressToSay;
    LinearLayout lltNoMsgTips;
    RelativeLayout rltError;
    ImageView ivVoiceVolume;
    RelativeLayout rltVolume;
    TextView tvVoiceTips;

    private Unbinder unbinder;
    /**
     * The message that opened this screen. Its patient ID, name, GUID and push ID address every
     * request and every message sent.
     */
    private PatientMessage mPatientMessage;
    private Employee mLoginEmployee;
    private final Items mItems = new Items();
    private MultiTypeAdapter mAdapter;
    private final ArrayList<EmployeeTemplateMessageModify> mTemplateMessages = new ArrayList<>();
    private TemplateMessageAdapter mTemplateMessageAdapter;
    /**
     * At most one voice note plays at a time; releasePlayer frees the player and sets this back to
     * null.
     */
    private MediaPlayer mMediaPlayer;
    private MediaRecorder mMediaRecorder;
    /**
     * File of the current or latest recording, which stopRecord may send.
     */
    private File mVoiceFile;
    /**
     * This screen's own copy of the patient. It lets onResume put mPatient back after another chat
     * screen replaced it, and lets onDestroy clear mPatient only when it still belongs to this
     * screen.
     */
    private Patient mOwnPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        unbinder = ButterKnife.bind(this);
        // Undone in onDestroy. The @Subscribe methods below all run on the main thread.
        EventBus.getDefault().register(this);
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
    }

    @Override
    public void initMemberData() {
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        mPatientMessage = (PatientMessage) getIntent().getSerializableExtra("PatientMessage");
        // Set here and again in onResume, because the field is static and another chat screen may
        // take it in between.
        PatientChatID = mPatientMessage.getPatientID();
    }

    @Override
    public void initView() {
        tvTitle.setText(mPatientMessage.getPatientName());
        ivMore.setVisibility(View.GONE);
        btnPressToSay.setText(R.string.scrb_press_to_say);
        mAdapter = new MultiTypeAdapter(mItems);
        mAdapter.register(PatientMessage.class, new ChatContentViewBinder());
        refreshLoadRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLoadRecyclerView.setAdapter(mAdapter);
        mTemplateMessageAdapter = new TemplateMessageAdapter(mTemplateMessages, this);
        lvCommonUseMsg.setAdapter(mTemplateMessageAdapter);
        // The bottom panel area starts hidden; showBottomView opens it.
        fltBottomView.setVisibility(View.GONE);
        // Only the patient is fetched here. Messages and templates load in onResume, which always
        // follows onCreate.
        getPatient();
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(v -> finish());
        ivCommonUseMsg.setOnClickListener(v -> showBottomView(rltCommonUseMsgRoot));
        ivFunctionMore.setOnClickListener(v -> showBottomView(cltFunctionMoreRoot));
        ivSwitchToVoice.setOnClickListener(v -> {
            // Whichever of the talk button and the text field is visible, the other takes its
            // place.
            boolean toVoice = btnPressToSay.getVisibility() != View.VISIBLE;
            btnPressToSay.setVisibility(toVoice ? View.VISIBLE : View.GONE);
            etInputContent.setVisibility(toVoice ? View.GONE : View.VISIBLE);
        });
        lvCommonUseMsg.setOnItemClickListener((parent, view, position, id) -> {
            // A tapped template fills the input with the cursor at its end and closes the panel.
            // Nothing is sent until the send button is pressed.
            etInputContent.setText(mTemplateMessages.get(position).getContent());
            etInputContent.setSelection(etInputContent.length());
            fltBottomView.setVisibility(View.GONE);
        });
        // Pressing down starts a recording. Releasing the press sends it, and ACTION_CANCEL stops
        // it without sending. Returning true keeps the rest of the gesture coming to this button.
        btnPressToSay.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecord();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecord(event.getAction() == MotionEvent.ACTION_UP);
            }
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both statics are restored on every resume, because another ChatActivity may have
        // overwritten them while this one was in the background.
        PatientChatID = mPatientMessage.getPatientID();
        if (mOwnPatient != null) {
            mPatient = mOwnPatient;
        }
        // The request's onFinish reloads the messages, so this one call also refreshes the
        // conversation.
        markRead();
        getTemplateMessageList();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if the ID still belongs to this screen, so closing an older chat does not
        // clear the ID of a chat opened after it.
        if (PatientChatID == mPatientMessage.getPatientID()) {
            PatientChatID = 0;
        }
        // Compared by reference, for the same reason as the ID above.
        if (mPatient == mOwnPatient) {
            mPatient = null;
        }
        EventBus.getDefault().unregister(this);
        // Stops any voice note still playing before the screen goes away.
        releasePlayer();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * ButterKnife routes the send button, the common-use entries and the function panel here.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnSend) {
            String text = etInputContent.getText().toString().trim();
            // Blank or whitespace-only input sends nothing and leaves the field as it is.
            if (!TextUtils.isEmpty(text)) {
                JSONObject content = new JSONObject();
                try {
                    // For example, typing "hello" sends the content {"Text":"hello"}.
                    content.put("Text", text);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendMessage(MessageDataType.Text.getMessageType(), content.toString());
                etInputContent.setText("");
            }
        } else if (id == R.id.lltAddCommonUseMsg || id == R.id.tvCommonUseMsgTips) {
            Intent intent = new Intent(this, AddUsuallyMsgActivity.class);
            // SortID passes the current template count; with three templates loaded it is 3.
            intent.putExtra("SortID", mTemplateMessages.size());
            startActivity(intent);
        } else if (id == R.id.lltManageCommonUseMsg) {
            Intent intent = new Intent(this, ManagerUsuallyMsgActivity.class);
            // The list travels as JSON text inside the intent.
            intent.putExtra("TemplateMessageArrayList", GsonUtils.getGson().toJson(mTemplateMessages));
            startActivity(intent);
        } else if (id == R.id.tvAlbum) {
            // The chosen paths come back in onActivityResult under outputList.
            ImageSelectorActivity.start(this, REQUEST_ALBUM, 1);
        } else if (id == R.id.tvTakePhoto) {
            // With no output URI given, the camera returns a small bitmap in the result's extras,
            // and onActivityResult saves that bitmap as a JPEG.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        }
    }

    private void showBottomView(View panel) {
        // A tap on the icon of the panel already showing hides the whole area; any other tap shows
        // the area with only the requested panel. For example, with templates open, tapping
        // templates hides the area, and tapping the more icon switches to the function panel.
        boolean show = fltBottomView.getVisibility() != View.VISIBLE || panel.getVisibility() != View.VISIBLE;
        fltBottomView.setVisibility(show ? View.VISIBLE : View.GONE);
        rltCommonUseMsgRoot.setVisibility(panel == rltCommonUseMsgRoot ? View.VISIBLE : View.GONE);
        cltFunctionMoreRoot.setVisibility(panel == cltFunctionMoreRoot ? View.VISIBLE : View.GONE);
        // The emoji layout is hidden whichever panel is chosen.
        emotionLayout.setVisibility(View.GONE);
    }

    private void getPatient() {
        new GetPatient(this).getPatient(mPatientMessage.getPatientID(), new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(ResponseData response) {
                // Only a Normal reply sets the patient; any other reply leaves mPatient as it was.
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    mOwnPatient = response.getContent(Patient.class);
                    mPatient = mOwnPatient;
                    // Rows are redrawn because the row binder reads mPatient.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getMessageList() {
        new GetPatientMessageList(this).getPatientMessageList(mLoginEmployee.getEmployeeID(), mPatientMessage.getPatientID(), 0, PAGE_SIZE, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                rltError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() != ResponseCode.Normal.getValue()) {
                    rltError.setVisibility(View.VISIBLE);
                    return;
                }
                rltError.setVisibility(View.GONE);
                List<PatientMessage> messages = response.getContent(new TypeToken<List<PatientMessage>>() {
                });
                // Each load replaces the list rather than merging into it. An empty or null reply
                // leaves the list empty and shows the no-message tip.
                mItems.clear();
                if (messages != null) {
                    // PatientMessage sorts the newest first; the conversation reads from the oldest down.
                    messages.sort(Collections.reverseOrder());
                    mItems.addAll(messages);
                    // Kept in the local store as the message poll keeps them, so the chat list shows
                    // the last message and what is still unread.
                    for (PatientMessage message : messages) {
                        // The where clause matches patient, clinic, doctor and AutoID, so a
                        // reloaded message updates its stored row instead of adding a second one.
                        message.saveOrUpdate("PatientID = ? and ClinicID = ? and DoctorID = ? and AutoID=?",
                                String.valueOf(message.getPatientID()), String.valueOf(message.getClinicID()),
                                String.valueOf(message.getDoctorID()), String.valueOf(message.getAutoID()));
                    }
                }
                showMessages();
            }
        });
    }

    /** The patient's messages are marked read, then the conversation is read back. */
    private void markRead() {
        new UpdateMessageByDoctorUnreadProcessor(this).UpdateMessageByDoctorUnreadProcessor(
                mLoginEmployee.getEmployeeID(), mPatientMessage.getPatientID(), new RequestCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        // Reloading in onFinish instead of onSuccess means the conversation loads
                        // whether or not marking read succeeded.
                        getMessageList();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                    }
                });
    }

    private void showMessages() {
        lltNoMsgTips.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
        if (!mItems.isEmpty()) {
            // Scrolls so the newest message, which is now last, comes into view.
            refreshLoadRecyclerView.scrollToPosition(mAdapter.getItemCount());
        }
    }

    private void getTemplateMessageList() {
        new GetEmployeeTemplateMessageList(this).getEmployeeTemplateMessageList(mLoginEmployee.getClinicID(), new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() != ResponseCode.Normal.getValue()) {
                    return;
                }
                List<EmployeeTemplateMessageModify> list = response.getContent(new TypeToken<List<EmployeeTemplateMessageModify>>() {
                });
                mTemplateMessages.clear();
                if (list != null) {
                    mTemplateMessages.addAll(list);
                }
                for (EmployeeTemplateMessageModify message : mTemplateMessages) {
                    // Only templates that contain a line break get the show-more state, which
                    // onOpenMore clears. For example, "a\nb" has more and "ab" does not.
                    message.setHasMore(message.getContent() != null && message.getContent().contains("\n"));
                }
                // With no templates, only the tip for adding one is shown.
                lltCommonUseMsgTips.setVisibility(mTemplateMessages.isEmpty() ? View.VISIBLE : View.GONE);
                lltCommonUseContainer.setVisibility(mTemplateMessages.isEmpty() ? View.GONE : View.VISIBLE);
                mTemplateMessageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void sendMessage(int messageType, String content) {
        final PatientMessage message = new PatientMessage();
        message.setClinicID(mLoginEmployee.getClinicID());
        message.setDoctorID(mLoginEmployee.getEmployeeID());
        message.setDoctorName(mLoginEmployee.getEmployeeName());
        message.setPatientID(mPatientMessage.getPatientID());
        message.setPatientGUID(mPatientMessage.getPatientGUID());
        message.setPatientName(mPatientMessage.getPatientName());
        message.setPushID(mPatientMessage.getPushID());
        // Written by the doctor, so the message is addressed to the patient and already counts as
        // read on this side.
        message.setToPatient(true);
        message.setHasRead(true);
        message.setMessageType(messageType);
        message.setContent(content);
        // Stamped with the device's local time, year-month-day then hour:minute:second on a
        // 24-hour clock.
        message.setCreatedTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        new SendPatientMessage(this).sendPatientMessage(message, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(R.string.request_error);
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    // The sent message is not added locally. The list is reloaded from the server,
                    // so it shows the message as stored.
                    getMessageList();
                } else {
                    ToastUtil.show(response.getMessage());
                }
            }
        });
    }

    /**
     * Uploads a photo or voice file, then sends it as a message whose content carries the file's
     * address, as the row binder reads it.
     */
    private void sendFile(File file, final int messageType) {
        RequestCallBack callBack = new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Every UI step in this callback goes through runOnUiThread, so it works on
                // whichever thread the upload answers.
                runOnUiThread(() -> showToast(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() != ResponseCode.Normal.getValue()) {
                    runOnUiThread(() -> ToastUtil.show(response.getMessage()));
                    return;
                }
                // The single uploaded file becomes a one-element attachment list inside Data, and
                // Data serialized to JSON is the message content.
                AttachmentList attachment = response.getContent(AttachmentList.class);
                List<AttachmentList> attachments = new ArrayList<>();
                attachments.add(attachment);
                Data data = new Data();
                data.setAttachmentList(attachments);
                String content = GsonUtils.getGson().toJson(data);
                runOnUiThread(() -> sendMessage(messageType, content));
            }
        };
        // Images are uploaded as files. Anything else, here the voice note, is read fully into
        // memory and sent as one Base64 string without line breaks.
        if (messageType == MessageDataType.Image.getMessageType()) {
            new SaveFileOnOSS(this).request2(file, callBack);
        } else {
            try {
                new SaveFileOnOSS(this).request3(Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP), callBack);
            } catch (IOException e) {
                // A file that cannot be read sends nothing and shows the request-error toast.
                showToast(R.string.request_error);
            }
        }
    }

    private void startRecord() {
        File dir = new File(Consts.getRecorders_file_path(this));
        // Creates the recordings folder the first time it is needed.
        dir.mkdirs();
        // Named after the current time in milliseconds, with an .amr suffix that matches the AMR
        // narrow-band format set below.
        mVoiceFile = new File(dir, System.currentTimeMillis() + ".amr");
        mMediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order (source, then format, then encoder, then file)
            // before prepare and start.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mVoiceFile.getPath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            rltVolume.setVisibility(View.VISIBLE);
            tvVoiceTips.setText(R.string.scrb_release_to_send);
        } catch (IOException | RuntimeException e) {
            // On any failure the recorder is released and set to null, so the volume view never
            // appears and the later stopRecord only hides the view.
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void stopRecord(boolean send) {
        // The volume view is hidden first, even when no recording is running.
        rltVolume.setVisibility(View.GONE);
        if (mMediaRecorder == null) {
            return;
        }
        try {
            // MediaRecorder throws here when it captured no usable audio, as with a very short
            // press; such a recording is dropped.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
        // A recording is sent only after a real release and only when its file is not empty; a
        // cancelled gesture just ends it.
        if (send && mVoiceFile.length() > 0) {
            sendFile(mVoiceFile, MessageDataType.Voice.getMessageType());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data does nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ALBUM) {
            // Only the first selected path is sent.
            ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("outputList");
            if (paths != null && !paths.isEmpty()) {
                sendFile(new File(paths.get(0)), MessageDataType.Image.getMessageType());
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO && data.getExtras() != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap == null) {
                return;
            }
            // The bitmap is written to the cache directory as a JPEG at quality 90, then uploaded
            // like an album image.
            File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // If writing fails, nothing is sent.
                return;
            }
            sendFile(file, MessageDataType.Image.getMessageType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsg(RefreshMsg msg) {
        // Posted from elsewhere when the conversation should be read again from the server.
        getMessageList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMore(OpenMore openMore) {
        // The event's position indexes mTemplateMessages; that entry loses its show-more state and
        // the list is redrawn.
        mTemplateMessages.get(openMore.getPosition()).setHasMore(false);
        mTemplateMessageAdapter.notifyDataSetChanged();
    }

    /**
     * The row binder posts isPlaying true when a tap stops the voice note that is playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayAudio(PlayAudioEvent event) {
        // Playback is released before the check, so a tap on the playing note only stops it, and a
        // tap on another note switches to that one.
        releasePlayer();
        if (event.isPlaying()) {
            return;
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(event.getFile().getPath());
            // When a note ends, the player frees itself and mMediaPlayer goes back to null.
            mMediaPlayer.setOnCompletionListener(mp -> releasePlayer());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            // A file that cannot be played leaves no player behind.
            releasePlayer();
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowChatImg(ShowChatImgEvent event) {
        String[] urls = event.getUrls();
        // The index arrives as text and is parsed to pick one URL. The full-screen dialog closes
        // on any tap.
        int index = Integer.parseInt(event.getIndex());
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        DialogShowChatBigImageBinding binding = DialogShowChatBigImageBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> dialog.dismiss());
        Glide.with(this).load(urls[index]).into(binding.pvBigHeadPic);
        dialog.show();
    }
}
