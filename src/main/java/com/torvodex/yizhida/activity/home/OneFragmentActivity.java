/*
 * Hosts one fragment, chosen by the MoreItemBean that the launching intent carries under DATA.
 * onCreate sets the layout, reads the bean, then creates an instance of the bean's fragment class.
 * That instance is added to the fragment container with BACK set to true in its arguments.
 */
package com.torvodex.yizhida.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.adapter.bean.MoreItemBean;

public class OneFragmentActivity extends FragmentActivity {

  public static final String TAG = "OneFragmentActivity";

  public static final String DATA = "DATA";

  private FrameLayout fragment;
  private FragmentManager mSupportFragmentManager;
  private FragmentTransaction mTransaction;
  private MoreItemBean moreItemBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_one);
    getData();
    findView();
    showFragment();

  }

  private void findView() {
    fragment = findViewById(R.id.fragment);
  }

  private void getData() {
    // getExtras() is null when the intent carries no extras. The activity therefore has to be
    // started with DATA set, as MedicineMallFragment does.
    moreItemBean = (MoreItemBean) getIntent().getExtras().getSerializable(DATA);
    getSupportFragmentManager();
  }

  private void showFragment() {
    mSupportFragmentManager = getSupportFragmentManager();
    mTransaction = mSupportFragmentManager.beginTransaction();

    try {
      // Reflection needs a public no-argument constructor. Any failure is only logged, and the
      // transaction still commits with nothing added, leaving the container empty.
      Fragment one = (Fragment) moreItemBean.getFragment().newInstance();
      Bundle bundle = new Bundle();
      bundle.putBoolean("BACK", true);
      one.setArguments(bundle);
      mTransaction.add(R.id.fragment, one);
      mTransaction.show(one);
    } catch (Exception e) {
      Log.e(TAG, "showFragment: ", e);
    }
    mTransaction.commit();
  }
}
