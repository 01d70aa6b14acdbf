/*
 * Shows a provider's evaluation summary: the provider is read back from the fragment arguments,
 * its evaluation list is requested from the server by provider ID, and when the reply arrives the
 * three average scores, a review count and a vertical list are filled in. Each score line is built
 * from a string resource, with the score text tinted at the end. onCreateView must look up the
 * views before the request's callback can reach initView, which writes to them. onItemClick opens
 * a preview of the provider's certification photos, starting at the given position.
 */
package com.torvodex.yizhida.activity.medicinemall.provider;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetEvaluationListByProvider;
import com.torvodex.yizhida.bean.MedicineProvider;
import com.torvodex.yizhida.bean.ProviderEvaluationInfo;
import com.torvodex.yizhida.util.DisplayUtils;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImagePreviewActivity;

import java.util.ArrayList;

import org.apache.http.Header;

public class ProviderEvaluationsFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "ProviderQualificationsFragment";
    private View mMainView;

    private TextView tvEvaluationScore;
    private TextView tvExpressScore;
    private TextView tvServiceScore;
    private TextView tvAllEvaluation;
    private RecyclerView mRecyclerView;

    private MedicineProvider medicineProvider;

    private ProviderEvaluationAdapter mAdapter;
    private ProviderEvaluationInfo providerEvaluationInfo;

    public ProviderEvaluationsFragment() {
    }

    /**
     * Stores the provider in the arguments under "medicine_provider", because onCreateView reads
     * it from there and not from the field; a fragment built with the empty constructor must have
     * its arguments set with that key before it is shown.
     */
    public ProviderEvaluationsFragment(MedicineProvider medicineProvider) {
        this.medicineProvider = medicineProvider;
        Bundle bundle = new Bundle();
        bundle.putSerializable("medicine_provider", medicineProvider);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading from the arguments keeps the provider available when the system recreates the
        // fragment through the empty constructor, since arguments are restored but fields are not.
        medicineProvider = (MedicineProvider) getArguments().getSerializable("medicine_provider");
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);

        mMainView = inflater.inflate(R.layout.fragment_medicine_provider_evaluation, null);

        // findView runs first because initMemberData starts the request, and its success callback
        // calls initView, which writes to these views.
        findView();
        initMemberData();
        setListener();
        back(mMainView);

        return mMainView;
    }

    public void onResume() {
        super.onResume();
    }

    public void findView() {
        tvEvaluationScore = mMainView.findViewById(R.id.tvEvaluationScore);
        tvExpressScore = mMainView.findViewById(R.id.tvExpressScore);
        tvServiceScore = mMainView.findViewById(R.id.tvServiceScore);
        tvAllEvaluation = mMainView.findViewById(R.id.tvAllEvaluation);
        mRecyclerView = mMainView.findViewById(R.id.recyclerView);
    }

    public void initMemberData() {
        // Only starts the request; the views are filled later, on the callback.
        getData();
    }

    /**
     * Expects providerEvaluationInfo to be set and its evaluation list to be non-null, since the
     * count line calls size() on it.
     */
    public void initView() {
        String score = String.valueOf(providerEvaluationInfo.getAvgProductScore());
        String text = getString(R.string.evaluation_score, score);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
        // The tint covers the last score.length() characters, so the format string must put the
        // score at its very end. Example: if the formatted text has 10 characters and the score is
        // "4.5", the span runs from index 7 to 10.
        builder.setSpan(colorSpan, text.length() - score.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEvaluationScore.setText(builder);

        score = String.valueOf(providerEvaluationInfo.getAvgExpressScore());
        text = getString(R.string.express_score, score);
        builder = new SpannableStringBuilder(text);
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
        builder.setSpan(colorSpan, text.length() - score.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExpressScore.setText(builder);

        score = String.valueOf(providerEvaluationInfo.getAvgServerScore());
        text = getString(R.string.service_score, score);
        builder = new SpannableStringBuilder(text);
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
        builder.setSpan(colorSpan, text.length() - score.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvServiceScore.setText(builder);

        // The count is the size of the list in this one response, not a separate total from the
        // server.
        tvAllEvaluation.setText(getString(R.string.all_evaluations, String.valueOf(providerEvaluationInfo.getEvaluationList().size())));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the fragment and the response list directly; a new adapter is made each
        // time initView runs.
        mAdapter = new ProviderEvaluationAdapter(this, providerEvaluationInfo.getEvaluationList());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 是否滚动到底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // True once the visible extent plus the scroll offset reaches the full scroll range,
        // meaning no content is left below; a null view gives false.
        if (recyclerView == null)
            return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    public void setListener() {

    }

    public void onItemClick(int index) {
        ArrayList<LocalMedia> images = new ArrayList<>();
        // The preview list is rebuilt from the certification photo URLs on every call, and index
        // picks the image it opens on, so it must lie within that list.
        for (int i = 0; i < medicineProvider.getCertificationPhotoURLList().size(); i++) {
            String photoURL = medicineProvider.getCertificationPhotoURLList().get(i);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPhotoURL(photoURL);
            // Each entry gets a distinct local path built from its position, e.g. the third photo
            // gets suffix 2.
            localMedia.setImageLocalPath("image_just_for_show" + i);
            images.add(localMedia);
        }

        ImagePreviewActivity.startOnlyPreview(getActivity(), images, index);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Fills the views only when the call succeeds and returns content, and the page is still
     * attached. On failure or empty content the score and count views keep their layout defaults.
     */
    private void getData() {
        new GetEvaluationListByProvider(getContext()).request(medicineProvider.getProviderID(), new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccessfully()) {
                    providerEvaluationInfo = responseData.getContent(ProviderEvaluationInfo.class);
                    // isAdded guards initView, which calls getString and getResources; on a
                    // detached fragment those throw IllegalStateException.
                    if (providerEvaluationInfo != null && isAdded()) {
                        initView();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
