/*
 * Connects ChatActivity's view fields and click handling to a layout. The constructor looks up
 * each view by resource id under a root view, stores most of them in the activity's fields, and
 * attaches click listeners to seven of them, all forwarding to target.onViewClicked. Three of the
 * clickable views (tvAlbum, tvTakePhoto, tvComplain) are kept only here, not on the activity.
 * unbind reverses the constructor: it clears the activity fields and detaches every listener, and
 * it can succeed only once per instance.
 */
package com.torvodex.yizhida.activity.chat;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lqr.emoji.EmotionLayout;
import com.torvodex.yizhida.R;
import com.wenld.sasukeRecyclerview.RefreshLoadRecyclerView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private ChatActivity target;

  /**
   * The seven clickable views are kept here so unbind can remove their listeners, including the
   * three that the activity does not store.
   */
  private View btnSendView;
  private View lltAddCommonUseMsgView;
  private View lltManageCommonUseMsgView;
  private View tvCommonUseMsgTipsView;
  private View tvAlbumView;
  private View tvTakePhotoView;
  private View tvComplainView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups fail.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous click listeners below can capture it.
   */
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted description names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // The resource ids do not always match the field names: rv_list fills refreshLoadRecyclerView,
    // and etContent fills etInputContent below.
    target.refreshLoadRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'refreshLoadRecyclerView'", RefreshLoadRecyclerView.class);
    target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
    target.ivSwitchToVoice = Utils.findRequiredViewAsType(source, R.id.ivSwitchToVoice, "field 'ivSwitchToVoice'", ImageView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etInputContent'", EditText.class);
    target.ivCommonUseMsg = Utils.findRequiredViewAsType(source, R.id.ivCommonUseMsg, "field 'ivCommonUseMsg'", ImageView.class);
    target.ivFunctionMore = Utils.findRequiredViewAsType(source, R.id.ivFunctionMore, "field 'ivFunctionMore'", ImageView.class);
    // Clickable views that are also fields are found first and cast second, because the same view
    // is both stored on the target and given a listener.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on send does
    // not trigger twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked, which must tell the
        // views apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.lvCommonUseMsg = Utils.findRequiredViewAsType(source, R.id.lvCommonUseMsg, "field 'lvCommonUseMsg'", ListView.class);
    view = Utils.findRequiredView(source, R.id.lltAddCommonUseMsg, "field 'lltAddCommonUseMsg' and method 'onViewClicked'");
    target.lltAddCommonUseMsg = Utils.castView(view, R.id.lltAddCommonUseMsg, "field 'lltAddCommonUseMsg'", LinearLayout.class);
    lltAddCommonUseMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lltManageCommonUseMsg, "field 'lltManageCommonUseMsg' and method 'onViewClicked'");
    target.lltManageCommonUseMsg = Utils.castView(view, R.id.lltManageCommonUseMsg, "field 'lltManageCommonUseMsg'", LinearLayout.class);
    lltManageCommonUseMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lltCommonUseContainer = Utils.findRequiredViewAsType(source, R.id.lltCommonUseContainer, "field 'lltCommonUseContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCommonUseMsgTips, "field 'tvCommonUseMsgTips' and method 'onViewClicked'");
    target.tvCommonUseMsgTips = Utils.castView(view, R.id.tvCommonUseMsgTips, "field 'tvCommonUseMsgTips'", TextView.class);
    tvCommonUseMsgTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lltCommonUseMsgTips = Utils.findRequiredViewAsType(source, R.id.lltCommonUseMsgTips, "field 'lltCommonUseMsgTips'", LinearLayout.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotionLayout, "field 'emotionLayout'", EmotionLayout.class);
    target.fltBottomView = Utils.findRequiredViewAsType(source, R.id.fltBottomView, "field 'fltBottomView'", FrameLayout.class);
    target.rltCommonUseMsgRoot = Utils.findRequiredViewAsType(source, R.id.rltCommonUseMsgRoot, "field 'rltCommonUseMsgRoot'", RelativeLayout.class);
    target.cltFunctionMoreRoot = Utils.findRequiredViewAsType(source, R.id.cltFunctionMoreRoot, "field 'cltFunctionMoreRoot'", ConstraintLayout.class);
    target.btnPressToSay = Utils.findRequiredViewAsType(source, R.id.btnPressToSay, "field 'btnPressToSay'", Button.class);
    target.lltNoMsgTips = Utils.findRequiredViewAsType(source, R.id.lltNoMsgTips, "field 'lltNoMsgTips'", LinearLayout.class);
    target.rltError = Utils.findRequiredViewAsType(source, R.id.rltError, "field 'rltError'", RelativeLayout.class);
    target.ivVoiceVolume = Utils.findRequiredViewAsType(source, R.id.ivVoiceVolume, "field 'ivVoiceVolume'", ImageView.class);
    target.rltVolume = Utils.findRequiredViewAsType(source, R.id.rltVolume, "field 'rltVolume'", RelativeLayout.class);
    target.tvVoiceTips = Utils.findRequiredViewAsType(source, R.id.tvVoiceTips, "field 'tvVoiceTips'", TextView.class);
    // tvAlbum is bound only for its click handler and is not stored on the target, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tvAlbum, "method 'onViewClicked'");
    tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTakePhoto, "method 'onViewClicked'");
    tvTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComplain, "method 'onViewClicked'");
    tvComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fails with IllegalStateException on a second call, because target is cleared before anything
   * else.
   */
  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; after this, ChatActivity
    // code that reads these fields gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.refreshLoadRecyclerView = null;
    target.lltContent = null;
    target.ivSwitchToVoice = null;
    target.etInputContent = null;
    target.ivCommonUseMsg = null;
    target.ivFunctionMore = null;
    target.btnSend = null;
    target.lvCommonUseMsg = null;
    target.lltAddCommonUseMsg = null;
    target.lltManageCommonUseMsg = null;
    target.lltCommonUseContainer = null;
    target.tvCommonUseMsgTips = null;
    target.lltCommonUseMsgTips = null;
    target.emotionLayout = null;
    target.fltBottomView = null;
    target.rltCommonUseMsgRoot = null;
    target.cltFunctionMoreRoot = null;
    target.btnPressToSay = null;
    target.lltNoMsgTips = null;
    target.rltError = null;
    target.ivVoiceVolume = null;
    target.rltVolume = null;
    target.tvVoiceTips = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes that captured target.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    lltAddCommonUseMsgView.setOnClickListener(null);
    lltAddCommonUseMsgView = null;
    lltManageCommonUseMsgView.setOnClickListener(null);
    lltManageCommonUseMsgView = null;
    tvCommonUseMsgTipsView.setOnClickListener(null);
    tvCommonUseMsgTipsView = null;
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
    tvComplainView.setOnClickListener(null);
    tvComplainView = null;
  }
}
