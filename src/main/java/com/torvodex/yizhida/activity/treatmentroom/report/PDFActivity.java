/*
 * Shows a PDF from a URL. initMemberData reads the URL from the intent. initView downloads the
 * file into the cache, and the download callback passes the finished file to the PDF view. The
 * save button calls ReportActivity.saveReport with the same URL, which starts a separate download
 * rather than copying the cached file. onCreate runs initMemberData before initView, so the URL is
 * set before the download starts.
 */
package com.torvodex.yizhida.activity.treatmentroom.report;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.databinding.ActivityPdfBinding;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.XutilsHttp;

import java.io.File;

/**
 * Shows a PDF document, such as an invoice, from its address. The file is fetched into the cache
 * first; save keeps a copy in the app's download folder.
 */
public class PDFActivity extends BaseActivity {

    private ActivityPdfBinding binding;
    private String mReportUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        // Must run before initView, because initView reads mReportUrl.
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
        // With no URL the screen stays blank apart from the toast. Listeners are still set, and
        // save then does nothing, because saveReport returns early on an empty URL.
        if (TextUtils.isEmpty(mReportUrl)) {
            ToastUtil.show(getApplicationContext(), R.string.report_no_exist);
            return;
        }
        // The file is named from the current time in milliseconds, so each download gets its own
        // name in the cache folder.
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".pdf");
        XutilsHttp.getInstance().downFile(mReportUrl, file.getPath(), new XutilsHttp.XDownLoadCallBack() {
            @Override
            public void onStart() {
                // The progress shown here is hidden again in onFinished, not in onSuccess or
                // onFail.
                showProgress();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(File result) {
                // Loads from the file the callback hands back, not from the path built above.
                binding.pdfView.fromFile(result).load();
            }

            @Override
            public void onFail(String error) {
                ToastUtil.show(error);
            }

            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }

    @Override
    public void setListener() {
        binding.back.setOnClickListener(v -> finish());
        binding.save.setOnClickListener(v -> ReportActivity.saveReport(this, mReportUrl));
    }
}
