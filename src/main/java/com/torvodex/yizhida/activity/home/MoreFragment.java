/*
 * Shows the more-menu items as a two-column grid. The item list comes in through the list
 * constructor and is kept in the arguments bundle. onCreate reads the list back into the field,
 * and onCreateView finds the RecyclerView and hands it the list through a MoreAdapter.
 */
package com.torvodex.yizhida.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.adapter.MoreAdapter;
import com.torvodex.yizhida.adapter.MoreFragmentGridItemDecoration;
import com.torvodex.yizhida.adapter.bean.MoreItemBean;
import com.torvodex.yizhida.util.DisplayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseFragment {

  private final static String TAG = "MoreFragment";
  private List<MoreItemBean> mMoreItemBeanList;
  RecyclerView mRvFragmentList;

  public MoreFragment() {}

  /**
   * The list also goes in the arguments, so a fragment re-created through the no-argument
   * constructor reads it back in onCreate.
   */
  public MoreFragment(List<MoreItemBean> moreItemBeanList) {
    mMoreItemBeanList = moreItemBeanList;
    Bundle bundle = new Bundle();
    // The cast requires the given list to be Serializable at runtime, such as an ArrayList. Any
    // other list type throws ClassCastException here.
    bundle.putSerializable("more_item_list", (Serializable) moreItemBeanList);
    setArguments(bundle);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // This is an unchecked cast, so the element type is not verified when the list is read back.
      mMoreItemBeanList = (List<MoreItemBean>) getArguments().getSerializable("more_item_list");
    }
    DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Log.d(TAG, "onCreateView: 创建视图");
    final View view = inflater.inflate(R.layout.fragment_more, null);

    findView(view);

    initView();

    return view;
  }

  private void findView(View view) {
    mRvFragmentList = view.findViewById(R.id.rv_fragment_list);
    // findView runs once for each freshly inflated view, so decorations do not pile up on the same
    // RecyclerView.
    mRvFragmentList.addItemDecoration(new MoreFragmentGridItemDecoration(getContext()));
  }

  private void initView() {
    // A fragment built with the no-argument constructor and no arguments arrives here with null.
    // It gets an empty list, so the adapter shows an empty grid instead of receiving null.
    if (mMoreItemBeanList == null) {
      mMoreItemBeanList = new ArrayList<>();
    }
    // Two columns: a list of five items fills three rows, and the last row has one cell.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
    MoreAdapter adapter = new MoreAdapter(getContext(), mMoreItemBeanList);
    mRvFragmentList.setLayoutManager(gridLayoutManager);
    mRvFragmentList.setAdapter(adapter);
  }
}
