/*
 * Edits an employee's certification bitmask and qualification number and hands both back to the
 * caller. The mask and "ZiGeNo" arrive as intent extras. Two switches set or flip the appointment
 * and inquiry bits, and the title bar's back action returns both values with RESULT_OK before
 * finishing.
 */
package com.torvodex.yizhida.activity.management;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.enumobject.CertificationTypeEnum;
import com.torvodex.yizhida.util.BitUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.view.switchbtn.SwitchButton;
import com.socks.library.KLog;

public class ExamineAndVerifySettingActivity extends TitleBarActivity
    implements View.OnClickListener{

    /**
     * Read once from the incoming mask and logged; the result sent back is recomputed when
     * leaving.
     */
    private boolean isPass=false;
    /**
     * Shared by both switch listeners and rewritten in onLeftClick just before it is returned.
     */
    private int certificationValue;
    private String ziGeNo;
    private EditText et_no;
    private SwitchButton switchAppointment;
    private SwitchButton switchCounsel;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.examine_verify));
        titleBar.setBackgroundColor(R.color.colorMain);
        TextView tv = titleBar.inflateView(2, TextView.class);
        tv.setText(getResources().getString(R.string.save));
        // The save view is created but kept invisible, so results go back only through the back
        // action.
        tv.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_examine_setting;
    }

    @Override
    public void findView() {
        et_no = findViewById(R.id.et_no);
        switchAppointment = findViewById(R.id.switchAppointment);
        switchCounsel = findViewById(R.id.switchCounsel);
        switchAppointment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int tempCertifica = CertificationTypeEnum.CertificationTypeAppointment.getValue();
                // Checking ORs the appointment bit in; unchecking applies XOR with that bit, which
                // removes it when present.
                certificationValue = b?(certificationValue|tempCertifica):(certificationValue^tempCertifica);
            }
        });
        switchCounsel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int certificationTypeInquiry = CertificationTypeEnum.CertificationTypeInquiry.getValue();
                // Works the same way as the appointment switch, but for the inquiry bit.
                certificationValue = b?(certificationValue|certificationTypeInquiry):(certificationValue^certificationTypeInquiry);
            }
        });
    }

    @Override
    public void initMemberData() {
        // Defaults to 0 when the caller passes no mask.
        certificationValue = getIntent().getIntExtra("HasCertification", 0);
        isPass = Employee.isCertificationPass(certificationValue);
        ziGeNo = getIntent().getStringExtra("ZiGeNo");
        KLog.e("REQUEST_CODE_EXAMINE:" + ziGeNo + "," + isPass);

        //互联网预约
        switchAppointment.setChecked(BitUtils.hasBit(
                certificationValue,CertificationTypeEnum.CertificationTypeAppointment.getValue()));
        //图文咨询
        switchCounsel.setChecked(BitUtils.hasBit(
                certificationValue,CertificationTypeEnum.CertificationTypeInquiry.getValue()));
    }

    @Override
    public void initView() {
        // A null or empty number shows as empty text.
        et_no.setText(StringUtils.isEmpty(ziGeNo)?"":ziGeNo);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLeftClick(View v) {
        // If the edited mask passes Employee.isCertificationPass, the pass bit is added; otherwise
        // the whole mask, switch bits included, is reset to the None value.
        if(Employee.isCertificationPass(certificationValue)){
            certificationValue = certificationValue | CertificationTypeEnum.CertificationTypePass.getValue();
        }else{
            certificationValue = CertificationTypeEnum.CertificationTypeNone.getValue();
        }
        // The text is taken as typed, so an empty field returns an empty string.
        ziGeNo = et_no.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("ZiGeNo",ziGeNo);
        intent.putExtra("HasCertification",certificationValue);
        // The result is set before finish so the caller receives it; super.onLeftClick runs only
        // after finish.
        setResult(Activity.RESULT_OK,intent);
        finish();

        super.onLeftClick(v);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
    }
}
