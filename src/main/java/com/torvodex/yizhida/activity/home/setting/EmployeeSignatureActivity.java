/*
 * Lets the logged-in employee view and replace their electronic signature. On creation it loads
 * the employee from the server and, if a signature is stored, decodes its Base64 data-URI string
 * into the preview image. The user draws on a portrait pad, or switches to a landscape full-screen
 * pad whose drawing is copied back to the portrait pad on confirm. Confirming uploads the portrait
 * pad's bitmap as an image/jpg data-URI string and finishes the activity once the server accepts
 * it. Confirm does nothing until the employee fetch has filled mLoginEmployee.
 */
package com.torvodex.yizhida.activity.home.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetEmployee;
import com.torvodex.yizhida.api.server.global.SaveEmployeeESignature;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.PhotoCompressUtil;

import org.apache.http.Header;

public class EmployeeSignatureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The portrait and full-screen drawing surfaces; only signaturePad's content is uploaded, and
     * the full-screen drawing reaches it by being copied over on confirm.
     */
    SignaturePad signaturePad,signaturePadFullScreen;
    private ImageView ivSignature;
    private Uri mUploadImageURI;
    private ConstraintLayout cltPortrait,cltFullScreen;

    private int signatureFileId = 0;

    /**
     * True from the first stroke on the portrait pad until that pad is cleared.
     */
    private boolean isSigned;

    /**
     * Filled from the server in initMemberData and null until that request succeeds; the confirm
     * handler returns early while it is null.
     */
    private Employee mLoginEmployee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.setStatusBarColor(this, R.color.colorMain);
        setContentView(R.layout.activity_employee_signature);

        cltPortrait = findViewById(R.id.cltPortrait);
        cltFullScreen = findViewById(R.id.cltFullScreen);

        ivSignature = findViewById(R.id.ivSignature);

        signaturePad = findViewById(R.id.signaturePad);
        signaturePadFullScreen = findViewById(R.id.signaturePadFullScreen);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.electronic_signature);
        // The views must be bound before these calls, since the network callback writes to
        // ivSignature and setListener uses signaturePad.
        initMemberData();
        setListener();
    }

    @Override
    public void findView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
        mUploadImageURI = getIntent().getParcelableExtra("key_upload_image_url");
        GetEmployee getEmployee = new GetEmployee(getApplicationContext());
        // Fetches a fresh copy of the logged-in employee by ID, so the preview shows the signature
        // currently stored on the server.
        getEmployee.getEmployee(MedicalApplication.sInstance.getLoginEmployee().getEmployeeID(), new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    mLoginEmployee = responseData.getContent(Employee.class);
                    String signatureBase64Stream =  mLoginEmployee.getESignature();
                    if (!TextUtils.isEmpty(signatureBase64Stream)) {
                        // Keeps everything after the first comma, so a value like
                        // data:image/jpg;base64,XYZ becomes XYZ; with no comma indexOf gives -1,
                        // and the +1 keeps the whole string.
                        String string = signatureBase64Stream.substring(signatureBase64Stream.indexOf(",") + 1);
                        byte[] decodedString = Base64.decode(string, Base64.DEFAULT);
                        // decodeByteArray returns null for bytes that are not an image, in which
                        // case the preview shows no image.
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        ivSignature.setImageBitmap(decodedByte);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }
        });

    }

    @Override
    public void setListener() {
        // Only the portrait pad is watched, so drawing on the full-screen pad does not change
        // isSigned.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                isSigned = true;
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
                isSigned = false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnConfirm:
                if (mLoginEmployee == null) {
                    break;
                }
                // Asks before saving only when the pad is blank and a signature already exists,
                // since saving would replace it with the blank pad's bitmap. A blank pad with
                // nothing stored, or any drawn pad, saves at once.
                if (signaturePad.isEmpty()&&!TextUtils.isEmpty(mLoginEmployee.getESignature())) {
                    new android.app.AlertDialog.Builder(EmployeeSignatureActivity.this)
                            .setMessage("签名空白，是否覆盖原签名")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    saveSignaturePhoto();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                } else {
                    saveSignaturePhoto();

                }


                break;
            case R.id.ivFullScreen:

                // Turns the screen to landscape and swaps the portrait layout for the full-screen
                // one, so the larger pad fills the window.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                WindowManager.LayoutParams winParams = getWindow().getAttributes();
                // Sets a raw window flag bit, which the full-screen confirm case clears again with
                // the same mask.
                winParams.flags |= 0x00000400;
                getWindow().setAttributes(winParams);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                cltPortrait.setVisibility(View.GONE);
                cltFullScreen.setVisibility(View.VISIBLE);

                break;
            case R.id.btnFullScreenConfirm:
                // The full-screen drawing replaces the portrait pad's content; if no bitmap comes
                // back, the portrait pad keeps what it had.
                Bitmap bitmap = signaturePadFullScreen.getTransparentSignatureBitmap();
                if (null != bitmap) {

                    signaturePad.setSignatureBitmap(bitmap);
                }
                // Clearing here makes the next full-screen session start blank.
                signaturePadFullScreen.clear();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


                WindowManager.LayoutParams winParams2 = getWindow().getAttributes();
                // Clears the bit set on entering full screen and drops the no-limits layout,
                // restoring the normal portrait window.
                winParams2.flags &= (~0x00000400);
                getWindow().setAttributes(winParams2);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                cltPortrait.setVisibility(View.VISIBLE);
                cltFullScreen.setVisibility(View.GONE);
                break;

            case R.id.ivClear:
                signaturePad.clear();
                break;
            case R.id.ivFullScreenClear:
                signaturePadFullScreen.clear();
                break;
        }
    }

    private void saveSignaturePhoto(){
        // Uploads the portrait pad's bitmap even when the pad is blank, which is the case the
        // confirmation dialog asks about.
        String base64Str = PhotoCompressUtil.bitmapToBase64String(signaturePad.getSignatureBitmap());
        // Adds the data-URI prefix that initMemberData strips on load at the first comma, so a
        // saved value decodes the same way when it is read back.
        String finalBase64Str = "data:image/jpg;base64," + base64Str;
        SaveEmployeeESignature saveEmployeeESignature = new SaveEmployeeESignature(getApplicationContext());
        saveEmployeeESignature.request(finalBase64Str, mLoginEmployee.getEmployeeID(), new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The in-memory copy is updated only after the server accepts the upload; any
                    // other code leaves the activity open with the old signature.
                    mLoginEmployee.setESignature(finalBase64Str);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every requestCode is handled the same way. A RESULT_OK result must carry data; a missing
        // signature file clears the pad.
        if (resultCode == RESULT_OK) {
            Bitmap selectImageBitmap = BitmapFactory.decodeFile(data.getStringExtra("key_signature_path"));
            if (selectImageBitmap == null) {
                signaturePad.clear();
            } else {

                // The returned image replaces whatever was drawn on the portrait pad, and confirm
                // uploads it from there.
                signaturePad.setSignatureBitmap(selectImageBitmap);
            }
        }
    }
}
