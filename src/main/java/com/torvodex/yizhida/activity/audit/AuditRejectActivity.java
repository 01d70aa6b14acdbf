/*
 * Collects a rejection reason and completes the audit records listed in the starting Intent as not
 * passed. The operation type and the comma-separated log IDs are read once from the extras
 * audit_function and audit_log_id_list. Tapping the title bar's confirm text checks the reason and
 * then sends the IDs, the reason, the type and false to CompleteDrugOperateList. The screen closes
 * with RESULT_OK only when the reply code is Normal; any other reply keeps it open.
 */
package com.torvodex.yizhida.activity.audit;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CompleteDrugOperateList;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.TitleBar;

import org.apache.http.Header;

/**
 * @作用 审核拒绝: 填写拒绝原因后, 把 audit_log_id_list 里的记录 (逗号分隔的 LogID) 以不通过完成审核
 */
public class AuditRejectActivity extends TitleBarActivity {
    private EditText et_description;//拒绝原因

    private DrugOperateTypeEnum mOperateType;
    private String mLogIDList;

    @Override
    public int getContentLayout() {
        return R.layout.activity_audit_reject;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.reject));
        titleBar.setBackgroundColor(R.color.colorMain);
        // The confirm text is the only way to submit, since setListener adds no other handlers.
        TextView tvRight = titleBar.inflateView(2, TextView.class);
        tvRight.setText(R.string.confirm);
    }

    @Override
    public void findView() {
        et_description = findViewById(R.id.et_description);
    }

    @Override
    public void initMemberData() {
        // The extra must be a DrugOperateTypeEnum or be absent, which gives null; any other
        // Serializable makes the cast throw when the screen starts.
        mOperateType = (DrugOperateTypeEnum) getIntent().getSerializableExtra("audit_function");
        mLogIDList = getIntent().getStringExtra("audit_log_id_list");
    }

    @Override
    public void initView() {
        et_description.setHint(R.string.input_reject_reason);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onRightClick(View view) {
        // Trimming first means a reason of only spaces counts as empty, so no request is sent for
        // it.
        String remark = et_description.getText().toString().trim();
        if (StringUtils.isEmpty(remark)) {
            Toast.makeText(getApplicationContext(), R.string.input_reject_reason, Toast.LENGTH_SHORT).show();
            return;
        }
        new CompleteDrugOperateList(getApplicationContext()).completeDrugOperateList(mLogIDList, remark, mOperateType, false, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a transport failure no message is shown and the screen stays open with the
                // reason kept, so confirm can be tapped again.
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // The lists that started this screen reload and drop the rejected records on
                // RESULT_OK.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // The server's own message is shown and nothing is returned to the caller, so
                    // the user can edit the reason and retry.
                    Toast.makeText(getApplicationContext(), responseData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }
}
