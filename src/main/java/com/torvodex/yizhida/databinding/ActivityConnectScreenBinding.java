/*
 * Binds the activity_connect_screen layout, rooted in a LinearLayout, to four typed fields: a
 * Button, an EditText, an ImageView and a TextView. inflate builds the tree and passes its root to
 * bind, which finds the children in field order and throws a NullPointerException naming the first
 * id it cannot find. A binding exists only when all four were found.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityConnectScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  /**
   * Only the EditText is held; no input type, filter or check on the entered text is applied here.
   */
  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final ImageView imgConnectedIcon;

  @NonNull
  public final TextView tvWifiName;

  private ActivityConnectScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull EditText etIpAddress, @NonNull ImageView imgConnectedIcon,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.etIpAddress = etIpAddress;
    this.imgConnectedIcon = imgConnectedIcon;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind searches the layout root rather than the
    // parent LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.activity_connect_screen, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.et_ip_address;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.img_connected_icon;
      ImageView imgConnectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, so every field of the new binding
      // is set.
      return new ActivityConnectScreenBinding((LinearLayout) rootView, btnConnect, etIpAddress,
          imgConnectedIcon, tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
