/*
 * Lets the user set the print order of each fee type and save it to the server. initMemberData
 * builds a bottom wheel dialog and loads the clinic's fee templates, falling back to the reference
 * templates when none come back. initListView then fills the wheel with serial numbers 4 to 15 and
 * attaches the list adapter. Tapping an editable fee records its index in mCurrentClickIndex and
 * opens the dialog, and when the wheel stops the chosen number is written into that fee and its
 * row. Treatment and examination fees are shown in gray, cannot be edited, and are left out of the
 * duplicate check that runs before SaveFeeTemplateList is sent.
 */
package com.torvodex.yizhida.activity.management;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetFeeTemplateList;
import com.torvodex.yizhida.api.server.clinic.SaveFeeTemplateList;
import com.torvodex.yizhida.api.server.global.GetFeeTemplateReferenceList;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.view.TitleBar;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;

import org.apache.http.Header;

public class PrintSettingActivity extends TitleBarActivity implements View.OnClickListener {

    private ListView lv_setting;
    /**
     * Starts as an empty list so the size check after loading works when the server returns no
     * content. Each load with content replaces it with the parsed list.
     */
    private ArrayList<Fee> mFees = new ArrayList<>();
    private ArrayList<String> mSerials;
    private PricePolicyAdapter mAdapter;
    private ImageView iv_close;
    private Dialog dialog_wheelView;
    private WheelView wheelView;
    /**
     * Index of the fee last tapped, shared between the list click handler that opens the wheel and
     * the wheel listener that writes the chosen number back.
     */
    private int mCurrentClickIndex;

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_print_setting;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView iv_back = titleBar.inflateView(1, ImageView.class);
        iv_back.setImageResource(R.drawable.back);

        titleBar.setTitle(getResources().getString(R.string.print_setting));

        titleBar.setBackgroundColor(R.color.colorMain);

        titleBar.inflateView(2, TextView.class).setText(R.string.save);
    }

    @Override
    public void findView() {
        lv_setting = findViewById(R.id.lv_setting);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {

        // The dialog, iv_close and wheelView are created here, so setListener, which attaches
        // listeners to them, depends on this having run first.
        dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
        dialog_wheelView.setContentView(R.layout.dialog_wheel_view);
        Window window = dialog_wheelView.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // Bottom gravity with full width and wrapped height places the dialog as a sheet along the
        // screen's bottom edge.
        windowLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowLayoutParams);
        iv_close = dialog_wheelView.findViewById(R.id.iv_close);
        wheelView = dialog_wheelView.findViewById(R.id.wheelview1);

        getFeeTemplateListAction();
    }

    @Override
    public void onRightClick(View titleBarRight) {
        super.onRightClick(titleBarRight);

        // Compares every pair of editable fees and stops the save at the first shared print order.
        // For example, two fees both at 5 show the conflict toast and no request is sent.
        // Treatment and examination fees are skipped on both sides, so they may share numbers with
        // any fee.
        for (int i = 0; i < mFees.size(); i++) {
            if (!mFees.get(i).getFeeType().equals(getString(R.string.treatment_fee))
                    && !mFees.get(i).getFeeType().equals(getString(R.string.examination_fee))) {
                for (int j = 0; j < mFees.size(); j++) {
                    if (!mFees.get(j).getFeeType().equals(getString(R.string.treatment_fee))
                            && !mFees.get(j).getFeeType().equals(getString(R.string.examination_fee))) {
                        if (i != j) {
                            if (mFees.get(i).getPrintOrder() == mFees.get(j)
                                    .getPrintOrder()) {
                                showToast(R.string.serial_conlict);
                                return;
                            }
                        }

                    }

                }
            }

        }

        new SaveFeeTemplateList(getApplicationContext()).saveFeeTemplateList(mFees,
                new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                            Throwable error) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData establishData) {
                        // Only a normal code closes the screen; other codes leave it open without
                        // a message.
                        if (establishData.getCode() == ResponseCode.Normal.getValue()) {
                            finish();
                        }
                    }
                });

    }

    class PricePolicyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mFees.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_print_setting, null);
                holder = new ViewHolder();
                holder.tv_left = convertView.findViewById(R.id.tv_left);
                holder.tv_right = convertView.findViewById(R.id.tv_right);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Fee fee = mFees.get(position);
            holder.tv_left.setText(fee.getFeeType());
            holder.tv_right.setText(getString(R.string.serial) + fee.getPrintOrder());
            // Treatment and examination fees get a gray serial, matching the click handler, which
            // ignores them.
            if (fee.getFeeType().equals(getString(R.string.treatment_fee))
                    || fee.getFeeType().equals(getString(R.string.examination_fee))) {
                holder.tv_right.setTextColor(getResources().getColor(R.color.color_a9a9a9));
            }
            else {
                holder.tv_right.setTextColor(getResources().getColor(R.color.color_374043));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_left;
            TextView tv_right;
        }

    }

    @Override
    public void setListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_wheelView.dismiss();
            }
        });
        lv_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Recorded before the type check, so it changes even when a treatment or
                // examination fee is tapped and no dialog opens.
                mCurrentClickIndex = position;
                Fee fee = mFees.get(position);
                if (fee.getFeeType().equals(getString(R.string.treatment_fee))
                        || fee.getFeeType().equals(getString(R.string.examination_fee))) {
                    return;
                }
                int serial = fee.getPrintOrder();
                // Wheel item i holds serial i + 4, so a print order maps to item serial - 4. Order
                // 7 selects item 3. Order 20 gives 16 and is clamped to the last item, 11 (serial
                // 15). An order below 4 leaves the wheel where it was.
                int currentIndex = serial - 4;

                if (currentIndex >= 0) {
                    if (currentIndex >= 12) {
                        wheelView.setCurrentItem(11);
                    }
                    else {
                        wheelView.setCurrentItem(currentIndex);
                    }
                }
                dialog_wheelView.show();
            }
        });
        wheelView.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                AbstractWheelTextAdapter adapter = (AbstractWheelTextAdapter) wheel
                        .getViewAdapter();
                // Reads the label of the item the wheel stopped on. The cast relies on the
                // ArrayWheelAdapter set in initListView.
                CharSequence sequence = adapter.getItemText(wheel.getCurrentItem());
                // Strips every non-digit, leaving only the number appended in initListView. For
                // example, a label made from the serial prefix and 9 gives 9.
                int serial = Integer.valueOf(sequence.toString().replaceAll("\\D+", ""));
                mFees.get(mCurrentClickIndex).setPrintOrder(serial);
                // Updates the visible row directly instead of refreshing the adapter. The fee
                // object already holds the new number, so a later getView shows the same text.
                View view = ViewUtil.getViewByPosition(mCurrentClickIndex, lv_setting);
                ((TextView) view.findViewById(R.id.tv_right)).setText(getString(R.string.serial)
                        + serial);
            }
        });
    }

    private void getFeeTemplateListAction() {
        new GetFeeTemplateList(getApplicationContext()).getFeeTemplateList(
                new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                            Throwable error) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData establishData) {
                        // mFees is replaced only when content is present; otherwise it keeps its
                        // previous value, which starts empty.
                        if (!StringUtils.isEmpty(establishData.getContent())) {
                            TypeToken<ArrayList<Fee>> typeToken = new TypeToken<ArrayList<Fee>>() {
                            };

                            mFees = establishData.getContent(typeToken);
                        }
                        // With no templates the reference list is fetched instead, and that
                        // request builds the list. A failed request here never calls initListView,
                        // so no adapter is attached.
                        if (mFees.size() == 0) {
                            getFeeTemplateReferenceListAction();
                        }
                        else {
                            initListView();
                        }

                    }
                });
    }

    private void getFeeTemplateReferenceListAction() {
        new GetFeeTemplateReferenceList(getApplicationContext())
                .getFeeTemplateReferenceList(new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                            Throwable error) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData establishData) {
                        if (!StringUtils.isEmpty(establishData.getContent())) {
                            TypeToken<ArrayList<Fee>> typeToken = new TypeToken<ArrayList<Fee>>() {
                            };
                            mFees = establishData.getContent(typeToken);
                        }
                        // Builds the list even when the reference content is empty, which shows
                        // zero rows.
                        initListView();
                    }
                });
    }

    private void initListView() {
        mSerials = new ArrayList<String>();
        // Twelve labels, serials 4 to 15, matching the clamp to item 11 in the click handler.
        for (int i = 4; i < 16; i++) {
            mSerials.add(getString(R.string.serial) + i);
        }
        wheelView.setViewAdapter(new ArrayWheelAdapter<>(getApplicationContext(), mSerials
                .toArray(), wheelView));
        mAdapter = new PricePolicyAdapter();
        lv_setting.setAdapter(mAdapter);
    }
}
