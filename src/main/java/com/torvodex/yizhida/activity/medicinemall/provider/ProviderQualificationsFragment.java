/*
 * Shows a provider's business scope text and its certification photos in a four-column grid. The
 * provider is read from the fragment arguments and handed to ProviderQualificationAdapter, and
 * this fragment acts as that adapter's ViewContract. Tapping a photo opens a preview of all
 * photos, starting at the tapped one.
 */
package com.torvodex.yizhida.activity.medicinemall.provider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.bean.MedicineProvider;
import com.torvodex.yizhida.util.DisplayUtils;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImagePreviewActivity;

import java.util.ArrayList;

public class ProviderQualificationsFragment extends BaseFragment implements View.OnClickListener, ProviderQualificationAdapter.ViewContract {
    private static final String TAG = "ProviderQualificationsFragment";
    private View mMainView;
    //声明RecyclerView的连接
    private RecyclerView mRecyclerView;
    //声明数据适配器
    private ProviderQualificationAdapter mAdapter;
    MedicineProvider medicineProvider;

    private TextView tvBusinessScope;

    public ProviderQualificationsFragment() {
    }

    /**
     * The provider goes into the arguments so onCreateView reads it from one place. That also
     * works after the framework recreates the fragment through the no-arg constructor.
     */
    public ProviderQualificationsFragment(MedicineProvider medicineProvider) {
        this.medicineProvider = medicineProvider;
        Bundle bundle = new Bundle();
        bundle.putSerializable("medicine_provider", medicineProvider);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold a MedicineProvider under "medicine_provider". initMemberData and
        // initView both read it and must run after this line.
        medicineProvider = (MedicineProvider) getArguments().getSerializable("medicine_provider");
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);//设置状态栏颜色
        mMainView = inflater.inflate(R.layout.fragment_medicine_provider_qualification, container, false);
        findView();
        initMemberData();
        initView();
        setListener();
        super.back(mMainView);
        return mMainView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void findView() {
        tvBusinessScope = mMainView.findViewById(R.id.tvBusinessScope);
        mRecyclerView = mMainView.findViewById(R.id.recyclerView);
    }

    public void initMemberData() {
        // The two-argument constructor leaves the parent position at 0. onItemClick here uses only
        // the child index.
        mAdapter = new ProviderQualificationAdapter(this, medicineProvider.getCertificationPhotoURLList());
    }

    public void initView() {
        tvBusinessScope.setText(medicineProvider.getBusinessScope());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setListener() {

    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void onItemClick(int parentPosition, int childPosition) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        // Builds one preview entry per photo URL, in adapter order, so that childPosition points
        // at the tapped photo.
        for (int i = 0; i < medicineProvider.getCertificationPhotoURLList().size(); i++) {
            String photoUrl = medicineProvider.getCertificationPhotoURLList().get(i);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPhotoURL(photoUrl);
            // Each entry gets a distinct placeholder local path ending in its index, such as
            // "image_just_for_show0" for the first photo, next to its remote URL.
            localMedia.setImageLocalPath("image_just_for_show" + i);
            list.add(localMedia);
        }
        // The preview starts at the tapped photo.
        ImagePreviewActivity.startOnlyPreview(getActivity(), list, childPosition);
    }

    @Override
    public void onClick(View view) {

    }
}
