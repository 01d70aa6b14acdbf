/*
 * Lets the user pick which clinic modules are on and saves the choice to the server. The
 * is_display_module extra selects whether the display set or the required set is edited.
 * initMemberData splits the clinic's stored integer into one bit per list row, row clicks toggle
 * those per-row values, and onRightClick ORs them back into one integer for the save request. The
 * application's clinic is updated and the screen closed only after the server returns a Normal
 * code.
 */
package com.torvodex.yizhida.activity.management;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.SaveClinic;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.view.TitleBar;

import org.apache.http.Header;

public class ModuleSettingActivity extends TitleBarActivity implements View.OnClickListener {

    private ListView lv_setting;

    /**
     * Per row, either that row's bit or 0; this is the editable selection that is ORed together on
     * save.
     */
    private int[] mSaveModuleValueArray;
    /**
     * Per row, the bit that row stands for, used to restore the row's value when it is switched
     * back on.
     */
    private int[] mOriginalModuleValueArray;
    private String[] mModuleStringArray;
    private boolean mIsDisplayModule;

    @Override
    public void initView() {
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        // 1 = left slot, 2 = right slot of the title bar
        ImageView iv_back_button = titleBar.inflateView(1, ImageView.class);
        iv_back_button.setImageResource(R.drawable.back);

        // mIsDisplayModule is set in initMemberData from the intent extra, so this title matches
        // that extra only if initMemberData has already run.
        if (mIsDisplayModule) {
            titleBar.setTitle(getResources().getString(R.string.display_module));
        } else {
            titleBar.setTitle(getResources().getString(R.string.required_module));
        }

        titleBar.setBackgroundColor(R.color.colorMain);

        TextView tv_save_button = titleBar.inflateView(2, TextView.class);
        tv_save_button.setText(getResources().getString(R.string.save));
    }

    @Override
    public void findView() {
        lv_setting = findViewById(R.id.lv_setting);
    }

    @Override
    public void initMemberData() {
        // Defaults to editing the required set when the extra is missing.
        mIsDisplayModule = getIntent().getBooleanExtra("is_display_module", false);
        mModuleStringArray = getResources().getStringArray(R.array.module_arrays);
        mOriginalModuleValueArray = new int[mModuleStringArray.length];
        mSaveModuleValueArray = new int[mModuleStringArray.length];

        int selectedModules;
        if (mIsDisplayModule) {
            selectedModules = MedicalApplication.sInstance.getClinic().getModuleDisplay();
        } else {
            selectedModules = MedicalApplication.sInstance.getClinic().getModuleRequired();
        }

        // Each masked value keeps its bit in place instead of shifting it to 1, e.g.
        // selectedModules 0x05 gives rows 0 to 6 the values 1, 0, 4, 0, 0, 0, 0. Seven rows are
        // filled here, so module_arrays must hold at least seven entries.
        mSaveModuleValueArray[0] = selectedModules & 0x01;
        mSaveModuleValueArray[1] = selectedModules & 0x02;
        mSaveModuleValueArray[2] = selectedModules & 0x04;
        mSaveModuleValueArray[3] = selectedModules & 0x08;
        mSaveModuleValueArray[4] = selectedModules & 0x10;
        mSaveModuleValueArray[5] = selectedModules & 0x20;
        mSaveModuleValueArray[6] = selectedModules & 0x40;

        // Row i stands for bit 1 << i, the same bits read from the clinic above.
        mOriginalModuleValueArray[0] = 0x01;
        mOriginalModuleValueArray[1] = 0x02;
        mOriginalModuleValueArray[2] = 0x04;
        mOriginalModuleValueArray[3] = 0x08;
        mOriginalModuleValueArray[4] = 0x10;
        mOriginalModuleValueArray[5] = 0x20;
        mOriginalModuleValueArray[6] = 0x40;

        // The adapter reads mModuleStringArray and mSaveModuleValueArray, so both are filled
        // before it is attached.
        PricePolicyAdapter adapter = new PricePolicyAdapter();
        lv_setting.setAdapter(adapter);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);

        // The request is built on the result of clone(), and the application's clinic is changed
        // only in onSuccess after a Normal response; a failed save leaves the screen open.
        Clinic requestClinic = MedicalApplication.sInstance.getClinic().clone();

        int selectedModules = 0;
        // Each entry is either its own bit or 0, so ORing them rebuilds the packed value, e.g. 1,
        // 0, 4 and zeros give 0x05.
        for (int i = 0; i < mSaveModuleValueArray.length; i++) {
            selectedModules |= mSaveModuleValueArray[i];
        }

        if (mIsDisplayModule) {
            requestClinic.setModuleDisplay(selectedModules);
        } else {
            requestClinic.setModuleRequired(selectedModules);
        }

        // Copied to a final local so the callback can store the exact value that was sent.
        final int saveModulesValue = selectedModules;

        new SaveClinic(getApplicationContext()).saveClinic(requestClinic, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseObj) {
                if (responseObj.getCode() == ResponseCode.Normal.getValue()) {
                    if (mIsDisplayModule) {
                        MedicalApplication.sInstance.getClinic().setModuleDisplay(saveModulesValue);
                    } else {
                        MedicalApplication.sInstance.getClinic().setModuleRequired(saveModulesValue);
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void setListener() {
        lv_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates the clicked row's icon directly instead of calling notifyDataSetChanged;
                // getView reads the same array, so rows drawn later match.
                ImageView iv_selected = view.findViewById(R.id.iv_selected);

                // A 0 entry means off: switching on copies the row's bit from
                // mOriginalModuleValueArray, and switching off stores 0.
                if (mSaveModuleValueArray[position] == 0) {
                    mSaveModuleValueArray[position] = mOriginalModuleValueArray[position];
                    iv_selected.setImageResource(R.drawable.sel_icon2);
                } else {
                    mSaveModuleValueArray[position] = 0;
                    iv_selected.setImageResource(R.drawable.sel_nor);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_module_setting;
    }

    /**
     * One row per module name; the check icon shows whether the row's value in
     * mSaveModuleValueArray is nonzero.
     */
    class PricePolicyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mModuleStringArray.length;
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
            ViewHolder viewHolder;
            // New rows cache their child views in a ViewHolder tag and recycled rows read it back;
            // both paths then set text and icon again, so no state carries over.
            if(convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.item_module_setting, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_left_1 = convertView.findViewById(R.id.tv_left_1);
                viewHolder.iv_selected = convertView.findViewById(R.id.iv_selected);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv_left_1.setText(mModuleStringArray[position]);

            if (mSaveModuleValueArray[position] != 0) {
                viewHolder.iv_selected.setImageResource(R.drawable.sel_icon2);
            } else {
                viewHolder.iv_selected.setImageResource(R.drawable.sel_nor);
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_left_1;
            ImageView iv_selected;
        }
    }
}
