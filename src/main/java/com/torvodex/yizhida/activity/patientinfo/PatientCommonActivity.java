package com.torvodex.yizhida.activity.patientinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.bean.Patient;

import java.text.DecimalFormat;

/**
 * Base of the screens that show one patient: the common patient header (layout_common_patient_info)
 * and, where the layout has it, the tab strip and pager of layout_common_patient_detail.
 * Pages in the pager: other info 0, records 1, report 2, VIP 3, family 4, sets 5, follow-up 6,
 * drug store 7. Views a layout lacks stay null.
 */
public class PatientCommonActivity extends BaseActivity {

    protected TextView TvTabOne, TvTabTwo, TvTabThree, TvTabFour;
    protected TextView tvTabFive, tvTabSix, tvTabSeven, tvMySets;
    protected ImageView ivTabOne, ivTabTwo, ivTabThree, ivTabFour, ivTabFive, ivTabSix, ivTabSeven, ivMySets;
    protected ViewPager mViewpager;

    protected TextView tvVip, tvAddTag;
    protected ImageView ivVIPHome, ivLevel;
    protected View clVIP;

    private TextView tvPatientName, tvPatientSex, tvPatientAge, tvPatientPhone, tvPatientNo;
    private ImageView ivWeChat;

    /** Tab views by page index, and the indicator under each. */
    private TextView[] mTabTexts;
    private ImageView[] mTabIcons;
    private View[] mTabIndicators;

    @Override
    public void findView() {
        tvPatientName = findViewById(R.id.patient_name);
        tvPatientSex = findViewById(R.id.patient_sex);
        tvPatientAge = findViewById(R.id.patient_age);
        tvPatientPhone = findViewById(R.id.patient_phone);
        tvPatientNo = findViewById(R.id.patient_no);
        ivWeChat = findViewById(R.id.ivWeChat);
        tvVip = findViewById(R.id.tv_vip);
        tvAddTag = findViewById(R.id.tvAddTag);
        ivVIPHome = findViewById(R.id.ivVIPHome);
        ivLevel = findViewById(R.id.ivLevel);
        clVIP = findViewById(R.id.cl_vip);

        mViewpager = findViewById(R.id.viewpager_personal);
        TvTabOne = findViewById(R.id.tv_tab_one);
        TvTabTwo = findViewById(R.id.tv_tab_two);
        TvTabThree = findViewById(R.id.tv_tab_three);
        TvTabFour = findViewById(R.id.tv_tab_four);
        tvTabFive = findViewById(R.id.tv_tab_five);
        tvMySets = findViewById(R.id.tvMySets);
        tvTabSix = findViewById(R.id.tv_tab_six);
        tvTabSeven = findViewById(R.id.tv_tab_seven);
        ivTabOne = findViewById(R.id.iv_tag_one);
        ivTabTwo = findViewById(R.id.iv_tag_two);
        ivTabThree = findViewById(R.id.iv_tag_three);
        ivTabFour = findViewById(R.id.iv_tag_four);
        ivTabFive = findViewById(R.id.iv_tag_five);
        ivMySets = findViewById(R.id.ivMySets);
        ivTabSix = findViewById(R.id.iv_tag_six);
        ivTabSeven = findViewById(R.id.iv_tag_seven);
        mTabTexts = new TextView[]{TvTabOne, TvTabTwo, TvTabThree, TvTabFour, tvTabFive, tvMySets, tvTabSix, tvTabSeven};
        mTabIcons = new ImageView[]{ivTabOne, ivTabTwo, ivTabThree, ivTabFour, ivTabFive, ivMySets, ivTabSix, ivTabSeven};
        mTabIndicators = new View[]{findViewById(R.id.view_tab_one), findViewById(R.id.view_tab_two),
                findViewById(R.id.view_tab_three), findViewById(R.id.view_tab_four), findViewById(R.id.view_tab_five),
                findViewById(R.id.viewMySetsTab), findViewById(R.id.view_tab_six), findViewById(R.id.view_tab_seven)};
    }

    @Override
    public void initMemberData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        if (mViewpager == null) {
            return;
        }
        // The sets tab is opened through performClick, so it gets its listener here. A swipe
        // moves the highlighted tab along with the page.
        View.OnClickListener setsClick = v -> {
            handleTab(5);
            mViewpager.setCurrentItem(5);
        };
        if (tvMySets != null) {
            tvMySets.setOnClickListener(setsClick);
        }
        if (ivMySets != null) {
            ivMySets.setOnClickListener(setsClick);
        }
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                handleTab(position);
            }
        });
    }

    /**
     * Highlights the tab of the given page index and clears the others.
     */
    protected void handleTab(int index) {
        for (int i = 0; i < mTabTexts.length; i++) {
            boolean selected = i == index;
            if (mTabTexts[i] != null) {
                mTabTexts[i].setSelected(selected);
            }
            if (mTabIcons[i] != null) {
                mTabIcons[i].setSelected(selected);
            }
            if (mTabIndicators[i] != null) {
                mTabIndicators[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Fills the common patient header. opNo is the visit's outpatient number, shown as the waiting
     * room shows it ("0007."); 0 hides it.
     */
    protected void updateView(Patient patient, long opNo) {
        if (patient == null) {
            return;
        }
        if (tvPatientName != null) {
            tvPatientName.setText(patient.getPatientName());
        }
        if (tvPatientSex != null) {
            tvPatientSex.setText(patient.getGenderStr());
        }
        if (tvPatientAge != null) {
            tvPatientAge.setText(String.valueOf(patient.getAge()));
        }
        if (tvPatientPhone != null) {
            tvPatientPhone.setText(patient.getPhone());
        }
        if (tvPatientNo != null) {
            tvPatientNo.setVisibility(opNo > 0 ? View.VISIBLE : View.GONE);
            tvPatientNo.setText(new DecimalFormat("0000.").format(opNo));
        }
        if (ivWeChat != null) {
            ivWeChat.setVisibility(TextUtils.isEmpty(patient.getPushID()) ? View.GONE : View.VISIBLE);
        }
    }
}
