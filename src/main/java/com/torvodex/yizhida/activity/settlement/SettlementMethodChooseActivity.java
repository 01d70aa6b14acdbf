/*
 * Payment-method picker. It reads the current method code from the "settlement_method" extra and
 * checks the matching radio button. As soon as the selection changes, it returns the chosen code
 * with RESULT_OK and finishes. The codes map to buttons in both directions: 1 for cash, and -1,
 * -2, -3 and -4 for the WeChat, Ali, Union and medical-insurance buttons.
 */
package com.torvodex.yizhida.activity.settlement;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.view.TitleBar;

public class SettlementMethodChooseActivity extends TitleBarActivity{
    private RadioGroup rg_payment;
    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1,ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.payment_method));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void findView() {
        rg_payment = findViewById(R.id.rg_payment);
    }

    @Override
    public void initMemberData() {
        // A missing extra defaults to 1, so cash is checked. A code outside the five known values
        // leaves every button unchecked.
        int settlementMethod = getIntent().getIntExtra("settlement_method",1);
        // check() fires any OnCheckedChangeListener already attached, which would return a result
        // and finish at once. This preselection therefore has to run before setListener attaches
        // one.
        switch (settlementMethod){
            case -1:
                rg_payment.check(R.id.rb_wechat_pay);
                break;
            case -2:
                rg_payment.check(R.id.rb_ali_pay);
                break;
            case -3:
                rg_payment.check(R.id.rb_union_pay);
                break;
            case -4:
                rg_payment.check(R.id.rb_medical_insurance_pay);
                break;
            case 1:
                rg_payment.check(R.id.rb_cash_pay);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // Returns on the first change. Tapping the button that is already checked does not fire
        // onCheckedChanged, so no result is returned that way.
        rg_payment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int settlementMethod ;
                switch (checkedId){
                    case R.id.rb_cash_pay:
                        settlementMethod = 1;
                        break;
                    case R.id.rb_wechat_pay:
                        settlementMethod = -1;
                        break;
                    case R.id.rb_ali_pay:
                        settlementMethod = -2;
                        break;
                    case R.id.rb_union_pay:
                        settlementMethod = -3;
                        break;
                    case R.id.rb_medical_insurance_pay:
                        settlementMethod = -4;
                        break;
                    // An unrecognized button id falls back to the cash code 1.
                    default:
                        settlementMethod = 1;
                        break;
                }
                Intent intent = new Intent();
                intent.putExtra("settlement_method",settlementMethod);
                // The caller reads the chosen code from the same "settlement_method" key used for
                // the input.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_settlement_method_choose;
    }
}
