package com.torvodex.yizhida.activity.treatmentroom.report;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.databinding.ActivityReportBinding;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.XutilsHttp;

import java.io.File;

/**
 * Shows a lab or examination report from its address: a report page, or the report image scaled
 * to the screen. Save keeps a copy in the app's download folder.
 */
public class ReportActivity extends BaseActivity {

    private ActivityReportBinding binding;
    private String mReportUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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
        mReportUrl = getIntent().getStringExtra("key_report_url");
    }

    @Override
    public void initView() {
        // The image viewer needs an image loader that the app does not set up, so an image report
        // is shown in the web view as well, fitted to its width.
        binding.ivContent.setVisibility(View.GONE);
        WebSettings settings = binding.wvProtocol.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(getIntent().getBooleanExtra("key_url_is_image", false));
        binding.wvProtocol.setWebViewClient(new WebViewClient());
        if (TextUtils.isEmpty(mReportUrl)) {
            ToastUtil.show(getApplicationContext(), R.string.report_no_exist);
            return;
        }
        binding.wvProtocol.loadUrl(mReportUrl);
    }

    @Override
    public void setListener() {
        binding.back.setOnClickListener(v -> finish());
        binding.save.setOnClickListener(v -> saveReport(this, mReportUrl));
    }

    /**
     * Downloads the report into the app's download folder under its own file name.
     */
    static void saveReport(BaseActivity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String[] parts = url.split("/");
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), parts[parts.length - 1]);
        XutilsHttp.getInstance().downFile(url, file.getPath(), new XutilsHttp.XDownLoadCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(File result) {
                ToastUtil.show(activity.getString(R.string.scrb_report_saved, result.getPath()));
            }

            @Override
            public void onFail(String error) {
                ToastUtil.show(error);
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
