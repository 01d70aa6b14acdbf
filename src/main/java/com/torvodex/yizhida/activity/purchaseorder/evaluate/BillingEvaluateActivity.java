/*
 * Screen for rating a purchase bill with three star ratings, a text comment, an anonymity checkbox
 * and up to four photos. initMemberData reads the BillingDrug from the intent, loads thumbnails
 * for up to three lines and shows the line and unit counts. Photos picked in the image selector,
 * or kept after the preview screen, arrive through onActivityResult into mSelectedPhotos, the list
 * the photo adapter displays. Submitting uploads new photos one at a time and stores each returned
 * photo and thumbnail ID on its LocalMedia. When every photo counts as done, it sends
 * SaveEvaluation with those IDs and closes on a normal response.
 */
package com.torvodex.yizhida.activity.purchaseorder.evaluate;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.fileserver.SavePhotoForClinic;
import com.torvodex.yizhida.api.server.global.SaveEvaluation;
import com.torvodex.yizhida.bean.BillingDrug;
import com.torvodex.yizhida.bean.BillingDrugDetail;
import com.torvodex.yizhida.bean.BillingDrugEvaluation;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.RatingBar;
import com.torvodex.yizhida.view.TitleBar;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImagePreviewActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

public class BillingEvaluateActivity extends TitleBarActivity implements View.OnClickListener {

    private TextView tvConfirm;
    private RatingBar rbEvaluate;
    private RatingBar rbLogistics;
    private RatingBar rbServiceAttitude;
    private EditText etDescription;
    private CheckBox cbAnonymous;

    private ImageView ivMedicine1;
    private ImageView ivMedicine2;
    private ImageView ivMedicine3;
    private RecyclerView recyclerView;

    private TextView tvCategory;
    private TextView tvCount;

    private EvaluatePhotoAdapter mAdapter;

    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Handed to the adapter and to the preview screen. onActivityResult changes this one list in
     * place and then calls notifyDataSetChanged so the grid matches it.
     */
    private ArrayList<LocalMedia> mSelectedPhotos = new ArrayList<>();

    private BillingDrug billingDrug;
    /**
     * Counts photos finished during the current submit, whether uploaded or skipped. submit resets
     * it to 0, and savePhotos compares it with mSelectedPhotos.size() to decide when to send the
     * evaluation.
     */
    private int mUploadImageFinishCount;


    @Override
    public int getContentLayout() {
        return R.layout.activity_billing_evaluate;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.evaluate));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void initView() {

    }

    @Override
    public void findView() {
        ivMedicine1 = findViewById(R.id.ivMedicine1);
        ivMedicine2 = findViewById(R.id.ivMedicine2);
        ivMedicine3 = findViewById(R.id.ivMedicine3);
        recyclerView = findViewById(R.id.recyclerView);
        tvCategory = findViewById(R.id.tvCategory);
        tvCount = findViewById(R.id.tvCount);
        tvConfirm = findViewById(R.id.tvConfirm);

        rbEvaluate = findViewById(R.id.rbEvaluate);
        rbLogistics = findViewById(R.id.rbLogistics);
        rbServiceAttitude = findViewById(R.id.rbServiceAttitude);
        etDescription = findViewById(R.id.etDescription);
        cbAnonymous = findViewById(R.id.cbAnonymous);
    }


    @Override
    public void initMemberData() {
        // The extra must be present: billingDrug is dereferenced below and in saveEvaluation
        // without a null check.
        billingDrug = getIntent().getParcelableExtra("billing_drug");
        getIntent().getParcelableArrayListExtra("medicine_mall_confirm_order_list");

        // Four-column vertical grid for the picked photos.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new EvaluatePhotoAdapter(this, mSelectedPhotos, true);
        recyclerView.setAdapter(mAdapter);

        ArrayList<BillingDrugDetail> detailList = billingDrug.getDetailList();
        int count = 0;
        // count adds up the sale quantity of every line, including lines past the third that get
        // no image. For example, quantities 2, 1, 5 and 3 give 11, while only three images load.
        for (int i = 0; i < detailList.size(); i++) {
            BillingDrugDetail billingDrugDetail = detailList.get(i);
            count += billingDrugDetail.getSaleQuantity();

            if (i > 2) {
                continue;
            }
            // Entries past i == 2 show no image, so i is always 0, 1 or 2 here and targetView is
            // never null.
            ImageView targetView = null;
            if (i == 0) {
                targetView = ivMedicine1;
            } else if (i == 1) {
                targetView = ivMedicine2;
            } else if (i == 2) {
                targetView = ivMedicine3;
            }

            Glide
                    .with(this)
                    .load(billingDrugDetail.getDrugPhotoURL())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.colorGray_)
                    .into(targetView);
        }

        // The category text shows the number of distinct lines; the count text shows the total
        // units.
        tvCategory.setText(getString(R.string.count_num, detailList.size()));
        tvCount.setText(getString(R.string.count_num, count));
    }

    @Override
    public void setListener() {
        mAdapter.setPhotoAdapterAddPhotoInterface(new EvaluatePhotoAdapter.PhotoAdapterAddPhotoInterface() {
            @Override
            public void onClickPhoto(int position) {
                // The same list is passed as both the full set and the selected set, with the
                // tapped position as the starting page.
                ImagePreviewActivity.startPreview(BillingEvaluateActivity.this, mSelectedPhotos, mSelectedPhotos, mSelectedPhotos.size(), position);
            }

            @Override
            public void onClickAddIcon() {
                // Storage permission is requested on each tap of the add icon. The selector opens
                // only once it is granted; otherwise a toast points the user to the system
                // permission settings.
                AndPermission
                        .with(getApplicationContext())
                        .runtime()
                        .permission(Permission.Group.STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The selection limit is 4 minus the photos already picked, so
                                // with one picked up to three more can be chosen.
                                ImageSelectorActivity.start(BillingEvaluateActivity.this, 17,
                                        4 - mSelectedPhotos.size());
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Toast.makeText(getApplicationContext(), "请去系统权限设置处打开SD读取权限", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tvConfirm:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // With photos, the counter is reset and the upload chain starts at index 0; saveEvaluation
        // runs only when the last photo is done. With no photos, the evaluation is sent at once.
        if (mSelectedPhotos.size() > 0) {
            mUploadImageFinishCount = 0;
            savePhotos(0);
        } else {
            saveEvaluation();
        }
    }

    private void saveEvaluation() {
        MedicalApplication application = (MedicalApplication) getApplication();
        // Clinic and creator fields come from the logged-in employee, so a logged-in employee is
        // required here.
        Employee loginEmployee = application.getLoginEmployee();

        BillingDrugEvaluation evaluation = new BillingDrugEvaluation();
        evaluation.setClinicID(loginEmployee.getClinicID());
        evaluation.setCreatorID(loginEmployee.getEmployeeID());
        evaluation.setCreatorName(loginEmployee.getEmployeeName());
        evaluation.setProviderID(billingDrug.getProviderID());
        evaluation.setBillingID(billingDrug.getBillingID());
        evaluation.setProductScore(rbEvaluate.getSelectedStarCount());
        evaluation.setExpressScore(rbLogistics.getSelectedStarCount());
        evaluation.setServerScore(rbServiceAttitude.getSelectedStarCount());
        evaluation.setComment(etDescription.getText().toString());
        evaluation.setHidden(cbAnonymous.isChecked());
        // The commented time is the device clock at the moment of submit.
        evaluation.setCommentedTime(new Date());

        // IDs are joined with a trailing '|': photo IDs 5 and 9 give "5|9|". The thumbnail IDs go
        // into photoSID in the same order, so the two strings line up position by position.
        if (mSelectedPhotos.size()>0){
            StringBuilder photoId=new StringBuilder();
            StringBuilder photoSid=new StringBuilder();
            for (LocalMedia media:mSelectedPhotos){
                photoId.append(media.getPhotoID()).append("|");
                photoSid.append(media.getThumbnailID()).append("|");
            }

            evaluation.setPhotoID(photoId.toString());
            evaluation.setPhotoSID(photoSid.toString());
        }

        new SaveEvaluation(this).request(evaluation, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Only a Normal response code thanks the user and closes the screen; any other
                // code leaves the screen open with its inputs in place.
                if (responseData.getCode()==ResponseCode.Normal.getValue()){
                    ToastUtil.show(R.string.thinks_for_evaluation);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                hideProgress();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();

            }
        });
    }

    /**
     * Sequential upload of mSelectedPhotos from index onward. Each step finishes one photo, then
     * either recurses to index + 1 or, once the done count equals the list size, sends the
     * evaluation. A call with index at or past the end does nothing.
     */
    private void savePhotos(final int index){
        if (index<mSelectedPhotos.size()){
            final int nextIndex=index+1;
            final LocalMedia media=mSelectedPhotos.get(index);
            // Paths starting with this marker count as done without any upload, so whatever IDs
            // they already carry are sent unchanged.
            if (media.getImageLocalPath().startsWith("image_just_for_show")){
                mUploadImageFinishCount++;
                if(mUploadImageFinishCount==mSelectedPhotos.size()){
                    saveEvaluation();
                }else{
                    savePhotos(nextIndex);
                }
            }else {
                File outputImage = new File(media.getImageLocalPath());
                SavePhotoForClinic savePhotoForClinic = new SavePhotoForClinic(getApplicationContext());
                savePhotoForClinic.savePhotoForClinic(outputImage, 0, 0, 0, new RequestCallBack() {
                    @Override
                    public void onStart() {
                        // Progress shown here is not hidden by this request's empty onFinish. It
                        // stays up across the chain until saveEvaluation's onFinish or a failure
                        // callback hides it.
                        showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            if (!StringUtils.isEmpty(responseData.getContent())) {
                                // The content is split on ',' into photo ID then thumbnail ID, so
                                // "120,121" sets photo ID 120 and thumbnail ID 121 on this entry.
                                String[] idList = responseData.getContent().split(",");
                                mSelectedPhotos.get(index).setPhotoID(Integer.valueOf(idList[0]));
                                mSelectedPhotos.get(index).setThumbnailID(Integer.valueOf(idList[1]));
                                // Counted as done only after both IDs are stored, so
                                // saveEvaluation never reads an entry whose upload has not
                                // returned.
                                mUploadImageFinishCount++;
                                if(mUploadImageFinishCount==mSelectedPhotos.size()){
                                    saveEvaluation();
                                }else{
                                    savePhotos(nextIndex);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }
                });
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled; a cancelled selector or preview leaves the photo
        // list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                // paths picked in the image selector
                ArrayList<String> selectedList = (ArrayList<String>) data.getSerializableExtra("outputList");
                if (selectedList != null) {
                    for (String path:selectedList){
                        // New entries carry only a local path; savePhotos fills in their IDs
                        // during submit.
                        LocalMedia media = new LocalMedia();
                        media.setImageLocalPath(path);
                        mSelectedPhotos.add(media);
                    }
                }
                // Runs even when the selector returned no list, which simply redraws the unchanged
                // grid.
                mAdapter.notifyDataSetChanged();

                if (selectedList != null) {
                    for (String url : selectedList) {
                        KLog.e("返回的image的url是 : " + url);
                    }
                }
            } else if (requestCode == ImagePreviewActivity.REQUEST_PREVIEW) {
                // photos kept after the preview
                mSelectedPhotos.clear();
                // The preview returns the full list of photos to keep, so the current list is
                // cleared and refilled instead of merged, and photos removed in the preview drop
                // out here.
                List<LocalMedia> output = (List<LocalMedia>) data.getSerializableExtra("outputList");
                mSelectedPhotos.addAll(output);

                // The adapter is refreshed after the list is refilled so it shows the kept photos.
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
