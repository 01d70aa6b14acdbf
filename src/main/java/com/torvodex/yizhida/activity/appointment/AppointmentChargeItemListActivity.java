/*
 * Shows the charge items of an appointment visit and lets the user add, edit or delete them and
 * then save. The list is the application-wide MedicalApplication.sInspectionItemList, so this
 * screen, the search and edit screens it starts, and the deletion code all work on the same shared
 * data. The total is recomputed from the shared fee data whenever the screen resumes or an item is
 * deleted. Saving runs three requests in a chain: load the fee templates (cached after the first
 * success), save the charge items for the visit, then gather every drug use and save them with the
 * visit fee list, closing the screen on success. Going back compares the total with the value
 * captured in onCreate and asks whether to save if it has changed.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.chargeitem.SearchChargeItemActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetFeeTemplateList;
import com.torvodex.yizhida.api.server.clinic.SaveChargeItemForOV;
import com.torvodex.yizhida.api.server.clinic.SaveDrugUseForOV;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.FeeHelper;
import com.torvodex.yizhida.util.FeeUtil;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.YuanTextView;
import com.socks.library.KLog;
import com.yongchun.library.utils.ScreenUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class AppointmentChargeItemListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AppointmentChargeItemListActivity.class.getSimpleName();
    /**
     * This empty list is replaced in initMemberData by the shared global list, so rows read, and
     * deletes remove from, the application-wide list rather than a private copy.
     */
    private ArrayList<ChargeItem> mChargeItemList = new ArrayList<>();
    /**
     * Stays null until the first successful template request; after that,
     * getFeeTemplateListRequest skips the network call and goes straight to saving.
     */
    private ArrayList<Fee> mFeeArrayList;
    /**
     * Holds -1 when the starting intent did not supply the visit id extra.
     */
    private int mVisitId;
    private TextView tv_title;
    private TextView tv_top_right;
    private RelativeLayout rlt_add_inspection_item;
    private ListView lv_inspection_item;

    /**
     * Request codes for startActivityForResult. onActivityResult only reacts to
     * SEARCH_ITEM_ACTION; changes made on the edit screen show up through the refresh in onResume.
     */
    private final int SEARCH_ITEM_ACTION = 17;
    private final int EDIT_ITEM_ACTION = 18;
    private InspectionItemAdapter mAdapter;

    private YuanTextView ytvAmount;

    /**
     * The total captured when the screen opens, compared with the current total on back to decide
     * whether to offer saving.
     */
    private float mBeforeEditFeeListAmount = 0;
    Map<OfficeVisitFee, List<DrugUse>> recalculateMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_charge_item_list);
        // Taken before the user can change anything, so it reflects the data as it was on entry.
        mBeforeEditFeeListAmount = FeeUtil.calculateFeeListAmount();
        findView();
        initMemberData();
        setListener();
        // Runs after initMemberData has pointed mChargeItemList at the global list. A null or
        // empty list sends the user straight to the search screen to add the first item.
        if (mChargeItemList == null || mChargeItemList.size() == 0) {
            addInspectionItem();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after returning from the search or edit screens, which change the shared
        // lists, so rows and total are redrawn from the current data.
        refreshAdapterAndAmount();
    }

    @Override
    public void findView() {
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        ytvAmount = findViewById(R.id.ytvAmount);
        rlt_add_inspection_item = findViewById(R.id.rlt_add_inspection_item);
        lv_inspection_item = findViewById(R.id.lv_inspection_item);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
        tv_title.setText(R.string.select_charge_item);
        tv_top_right.setText(R.string.save);
      // The same extra key is forwarded to the search and edit screens in addInspectionItem and
      // toEditActivity.
      mVisitId = getIntent().getIntExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", -1);
        // An alias, not a copy: later changes to MedicalApplication.sInspectionItemList by other
        // screens appear here on the next notifyDataSetChanged.
        mChargeItemList = MedicalApplication.sInspectionItemList;
        mAdapter = new InspectionItemAdapter();
        lv_inspection_item.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        lv_inspection_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                toEditActivity(i);
            }
        });
    }

    /**
     * 更新 适配器数据 并 显示总费用金额
     */
    private void refreshAdapterAndAmount() {
        mAdapter.notifyDataSetChanged();
        // The total is computed by FeeUtil from the shared fee data, not from the rows of this
        // adapter.
        FeeUtil.calculateFeeListAmountAndShowInTextView(ytvAmount);
    }

    private void getFeeTemplateListRequest() {
        // Only the first save fetches templates; the CLF lookup in saveChargeItemForOVRequest
        // needs them to be loaded.
        if (mFeeArrayList == null) {
            new GetFeeTemplateList(getApplicationContext()).getFeeTemplateList(new RequestCallBack() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onFinish() {
                    hideProgress();
                }

                @Override
                public void onSuccess(ResponseData data) {
                    // If the content is empty, nothing is saved, the chain stops here and onFinish
                    // hides the progress indicator.
                    if (!StringUtils.isEmpty(data.getContent())) {
                        Type type = new TypeToken<List<Fee>>() {
                        }.getType();
                        mFeeArrayList = GsonUtils.getGson().fromJson(data.getContent(), type);
                        // A null parse result becomes an empty list, so the CLF loop later runs
                        // zero times instead of failing.
                        if (mFeeArrayList == null) {
                            mFeeArrayList = new ArrayList<>();
                        }
                        saveChargeItemForOVRequest();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    hideProgress();
                }
            });
        } else {
            saveChargeItemForOVRequest();
        }
    }

    /**
     * 保存已出检查项目并返回
     */
    private void saveChargeItemForOVRequest() {
        // The progress shown in onStart is left up after success, because the chained drug-use
        // save hides it in its own onFinish. Error responses and failures hide it here instead.
        new SaveChargeItemForOV(getApplicationContext()).saveChargeItemForOV(mVisitId, mChargeItemList, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    // Drug uses are combined in this order: Chinese, then Western, then consumable
                    // items, all read from the global maps.
                    List<DrugUse> drugUses = new ArrayList<>();
                    for (DrugUse item : MedicalApplication.sChineseDrugUseMap.values()) {
                        drugUses.add(item);
                    }
                    for (DrugUse item : MedicalApplication.sWesternDrugUseMap.values()) {
                        drugUses.add(item);
                    }
                    for (DrugUse item : MedicalApplication.sConsumableItemDrugUseMap.values()) {
                        drugUses.add(item);
                    }

                    // CLF 费用的绑定项目处理
                    for (Fee fee : mFeeArrayList) {
                        if (fee.getFeeCode().equals("CLF")) {
                            // Receives the combined drug-use list and the global visit fee list,
                            // so any change it makes affects what saveDrugUseForOVRequest sends
                            // next.
                            FeeHelper.INSTANCE.handlerBindItem(fee, drugUses, MedicalApplication.sOfficeVisitFeeList);
                            break;
                        }
                    }

                    saveDrugUseForOVRequest(drugUses);
                } else {
                    hideProgress();
                    ToastUtil.show(data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }
        });
    }

    /**
     * 更新费用明细并返回
     */
    private void saveDrugUseForOVRequest(List<DrugUse> drugUses) {
        // The visit id comes from MedicalApplication.sDrugUseAddTemplate rather than mVisitId, and
        // the fee list and Chinese group list are the global ones.
        new SaveDrugUseForOV(getApplicationContext()).saveDrugUseForOV(MedicalApplication.sDrugUseAddTemplate.getVisitID(), drugUses, MedicalApplication.sOfficeVisitFeeList, MedicalApplication.sChineseGroupDrugUseList, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                // The screen only closes when the server returns the normal code; otherwise it
                // stays open and onFinish removes the progress indicator.
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }
        });
    }

    /**
     * 点击事件监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The total is recomputed now and compared with the snapshot from onCreate; any
                // difference, including from deletions, brings up the save prompt.
                if (mBeforeEditFeeListAmount != FeeUtil.calculateFeeListAmount()) {
                    new AlertDialog.Builder(AppointmentChargeItemListActivity.this)
                        .setMessage(R.string.str_save_content)
                        .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Starts the same save chain as the top-right button; the screen
                                // closes only if the last request succeeds.
                                getFeeTemplateListRequest();
                            }
                        }).setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).create().show();
                } else {
                    finish();
                }
                break;
            case R.id.rlt_add_inspection_item:
                addInspectionItem();
                break;
            case R.id.tv_top_right://保存并返回
                getFeeTemplateListRequest();
                break;
        }
    }

    /**
     * 添加项目
     */
    private void addInspectionItem() {
        // The search screen adds chosen items straight into the shared global list;
        // onActivityResult and onResume handle what comes back.
        Intent intent = new Intent(AppointmentChargeItemListActivity.this, SearchChargeItemActivity.class);
      intent.putExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", mVisitId);
        // Passes the patient parcelable from this screen's own intent on to the search screen.
        intent.putExtra("key_patient", (Parcelable) getIntent().getParcelableExtra("key_patient"));
        startActivityForResult(intent, SEARCH_ITEM_ACTION);
    }

    /**
     * 跳转到编辑界面
     *
     * @param index
     */
    private void toEditActivity(int index) {
        Intent intent = new Intent(AppointmentChargeItemListActivity.this, AppointmentChargeItemEditActivity.class);
      intent.putExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", mVisitId);
        // The edit screen gets both the tapped position and the whole list, so the index must
        // match the order of mChargeItemList.
        intent.putExtra("charge_item_index", index);
      intent.putExtra("charge_item_list", mChargeItemList);
        intent.putExtra("key_patient", (Parcelable) getIntent().getParcelableExtra("key_patient"));
        startActivityForResult(intent, EDIT_ITEM_ACTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and the edit request code are ignored here; onResume refreshes the
        // rows anyway.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SEARCH_ITEM_ACTION:
                    KLog.e("项目添加：回来了");
                    // After a search, the screen stays open only if the shared list has at least
                    // one item; an empty or null list closes it, as when the user opened the
                    // search from onCreate and added nothing.
                    if (MedicalApplication.sInspectionItemList != null && MedicalApplication.sInspectionItemList.size() > 0) {
                        KLog.e("项目添加：有东西");

                    } else {
                        KLog.e("项目添加：没有东西");
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * 检查项目列表适配器
     */
    class InspectionItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Read live from the shared list, so removals made by the delete dialog change the
            // count on the next refresh.
            return mChargeItemList.size();
        }

        @Override
        public Object getItem(int i) {
            // Rows have no item object or id; the list click listener and the delete dialog use
            // only the position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A final copy of the position for the delete listener. The listener is attached again
            // on every getView, so a recycled row always deletes the item it now shows.
            final int position = i;
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_appointment_charge_item, null);
                viewHolder.iv_delete = view.findViewById(R.id.iv_delete);
                viewHolder.tv_item_name = view.findViewById(R.id.tv_item_name);
                viewHolder.tv_part = view.findViewById(R.id.tv_part);
                viewHolder.tv_remark = view.findViewById(R.id.tv_remark);
                viewHolder.tv_fee = view.findViewById(R.id.tv_fee);
                viewHolder.tvTimes = view.findViewById(R.id.tvTimes);
                viewHolder.llSpecimen = view.findViewById(R.id.llSpecimen);
                viewHolder.tvCategory = view.findViewById(R.id.tvCategory);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            ChargeItem chargeItem = mChargeItemList.get(i);
            KLog.e("chargeItem:" + chargeItem);
            // Recycled rows may still hold specimen views from an earlier item, so the container
            // is cleared and hidden before it is filled again.
            viewHolder.llSpecimen.removeAllViews();
            viewHolder.llSpecimen.setVisibility(View.GONE);
            // Order of precedence: a non-empty sample list shows one line per specimen, otherwise
            // a non-empty sample detail text shows in tv_part, otherwise neither is shown.
            if (chargeItem.getSampleList() != null && chargeItem.getSampleList().size() > 0) {
                viewHolder.tv_part.setVisibility(View.GONE);
                viewHolder.llSpecimen.setVisibility(View.VISIBLE);
                for (int k = 0; k < chargeItem.getSampleList().size(); k++) {
                    SampleDetail sampleDetail = chargeItem.getSampleList().get(k);
                    // Each specimen line is container type, capacity, sample type and storage
                    // condition joined by "/".
                    String specimenStr = sampleDetail.getContainerType() + "/" + sampleDetail.getSampleCapacity() + "/" + sampleDetail.getSampleType() + "/" + sampleDetail.getStorageCondition();
                    TextView specimenTV = new TextView(viewHolder.llSpecimen.getContext());
                    specimenTV.setText(specimenStr);
                    specimenTV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // A shape in the container color, 12dp in size, drawn to the left of the text.
                    Drawable dr = ColorUtils.setShapeColor(getContext(), sampleDetail.getContainerColor(),PxUtil.dip2px(getContext(),12));
                    specimenTV.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
                    specimenTV.setCompoundDrawablePadding(PxUtil.dip2px(getApplicationContext(), 2));
                    viewHolder.llSpecimen.addView(specimenTV);
                }
            } else if (!StringUtils.isEmpty(chargeItem.getSampleDetail())) {
                viewHolder.tv_part.setVisibility(View.VISIBLE);
                viewHolder.tv_part.setText(chargeItem.getSampleDetail());
            } else {
                viewHolder.tv_part.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(chargeItem.getRemark())) {
                viewHolder.tv_remark.setVisibility(View.GONE);
            } else {
                viewHolder.tv_remark.setVisibility(View.VISIBLE);
                viewHolder.tv_remark.setText(chargeItem.getRemark());
            }
            // Items with a non-zero lab id get a rounded outline label drawn in their LabelColor,
            // using the type name if there is one and the category name if not. Other items get a
            // fixed grey background resource with the category name.
            if (chargeItem.getLabID()!=0){
                if (TextUtils.isEmpty(chargeItem.ChargeTypeName)){
                    viewHolder.tvCategory.setText(chargeItem.ChargeCategoryName);
                }else {
                    viewHolder.tvCategory.setText(chargeItem.ChargeTypeName);
                }
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, null);
                // LabelColor must be a string Color.parseColor accepts, because it is parsed for
                // both the stroke and the text color. An empty value uses the fixed fallback
                // color.
                gradientDrawable.setStroke(ScreenUtils.dip2px(getContext(), 1.5f), TextUtils.isEmpty(chargeItem.LabelColor)?Color.parseColor("#808080"):Color.parseColor(chargeItem.LabelColor));
                gradientDrawable.setCornerRadius(ScreenUtils.dip2px(getContext(), 12));
                viewHolder.tvCategory.setTextColor(Color.parseColor(TextUtils.isEmpty(chargeItem.LabelColor)?"#808080":chargeItem.LabelColor));
                viewHolder.tvCategory.setBackground(gradientDrawable);
            }else{
                viewHolder.tvCategory.setText(chargeItem.ChargeCategoryName);
                viewHolder.tvCategory.setTextColor(Color.parseColor("#808080"));
                viewHolder.tvCategory.setBackgroundResource(R.drawable.shape_808080_radius_9_6);
            }
            viewHolder.tvCategory.setVisibility(View.VISIBLE);
            // The total fee is formatted by StringUtils.centToYuan, and the charge unit, if
            // present, is appended after the currency text.
            viewHolder.tv_fee.setText(StringUtils.centToYuan(chargeItem.getTotalFee()) + "元");
            if (!TextUtils.isEmpty(chargeItem.ChargeUnit)){
                viewHolder.tv_fee.append(chargeItem.ChargeUnit);
            }
            // For example, with name "CBC", 2 times and unit "次", name is "CBCx" (length 4) and
            // the text is "CBCx2次". The span below runs from index 3 to 7, so "x2次" is grey and
            // "CBC" keeps the default color.
            String name=chargeItem.getChargeName()+"x";
            String value=chargeItem.getTimes()+(TextUtils.isEmpty(chargeItem.ChargeUnit)?"":chargeItem.ChargeUnit);
            SpannableStringBuilder style=new SpannableStringBuilder(name+value);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),name.length()-1,style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_item_name.setText(style);
            viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(AppointmentChargeItemListActivity.this).setMessage(R.string.confirm_to_delete).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Checks the position again, since another delete may have shortened
                            // the list after this row was drawn.
                            if (mChargeItemList.size() > position) {
                                ChargeItem deleteChargeItem = mChargeItemList.get(position);
                                mChargeItemList.remove(position);
                                // Keys are collected first and removed after the loop, so the map
                                // is not changed while its entry set is being iterated.
                                List<String> deleteKeyList = new ArrayList<>();

                                for (Map.Entry<String, DrugUse> entry : MedicalApplication.sConsumableItemDrugUseMap.entrySet()) {
                                    String key = entry.getKey();
                                    DrugUse drugUse = entry.getValue();
                                    // Matches by charge id, so every consumable drug use with the
                                    // deleted item's charge id is removed, whatever its key.
                                    if (drugUse.getChargeID() == deleteChargeItem.getChargeID()) {
                                        deleteKeyList.add(key);
                                    }
                                }

                                if (!deleteKeyList.isEmpty()) {
                                    for (String key : deleteKeyList) {
                                        MedicalApplication.sConsumableItemDrugUseMap.remove(key);
                                    }
                                }

                                // Iterator.remove is used so fee entries can be dropped during the
                                // loop. Every visit fee with the same charge id is removed.
                                Iterator<OfficeVisitFee> iterator = MedicalApplication.sOfficeVisitFeeList.iterator();

                                while (iterator.hasNext()) {
                                    OfficeVisitFee feeObj = iterator.next();
                                    if (feeObj.getChargeID() == deleteChargeItem.getChargeID()) {
                                        iterator.remove();
                                    }
                                }

                                // The total is recalculated from the trimmed shared data, so it
                                // will differ from the onCreate snapshot and back will offer to
                                // save.
                                refreshAdapterAndAmount();
                            }
                        }
                    }).setNegativeButton(R.string.cancel, null).create().show();
                }
            });
            return view;
        }

        /**
         * Caches the row's child views in the view's tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            ImageView iv_delete;
            TextView tv_item_name, tv_part, tv_remark, tv_fee, tvTimes,tvCategory;
            LinearLayout llSpecimen;
        }
    }

}
