/*
 * Displays the treatment-room cart of charge items, shows their total, lets the user delete items
 * and moves on to patient search. mChargeItemList is the same list object as
 * TreatmentRoomCart.sChargeItems, so a deletion here also changes the shared cart that other
 * screens read. Each onResume redraws the rows, sets whether the next step is enabled and
 * recomputes the total from that list. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and between those calls a CreateLabBillingSuccessEvent closes the
 * screen.
 */
package com.torvodex.yizhida.activity.treatmentroom;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.AppointmentChargeItemEditActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.searchpatient.SearchPatientActivity;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.eventbus.CreateLabBillingSuccessEvent;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.FeeUtil;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.YuanTextView;
import com.socks.library.KLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class TreatmentChargeItemCartActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "TreatmentChargeItemCartActivity";
    /**
     * Request code that onActivityResult checks to handle the return from an item search.
     */
    private final int SEARCH_ITEM_ACTION = 0x11;
    /**
     * Request code used by toEditActivity when it opens the item edit screen.
     */
    private final int EDIT_ITEM_ACTION = 0x12;
    private TextView tv_title;
    private TextView tv_top_right;
    private InspectionItemAdapter mAdapter;
    private ListView lv_inspection_item;
    private RelativeLayout rlt_add_inspection_item;
    /**
     * Next-step row. refreshAdapterAndAmount enables it only while the cart holds at least one
     * item.
     */
    private RelativeLayout rltNextStep;
    /**
     * 当前选择的检查项目的list
     */
    private ArrayList<ChargeItem> mChargeItemList;
    /**
     * Shows the cart total, as written by FeeUtil.
     */
    private YuanTextView ytvAmount;
    /**
     * Visit id taken from the launching intent, or -1 when the extra is absent. It is forwarded to
     * the edit screen.
     */
    private int mVisitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can arrive and paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_treatment_charge_item_cart);
        // This copies the reference, not the items, so both fields name the same list.
        mChargeItemList = TreatmentRoomCart.sChargeItems;
        // mAmount is declared further down, but its 0F initializer runs when the object is
        // constructed, before onCreate. So this assignment is not overwritten.
        mAmount = FeeUtil.calculateChargeItemAmount(mChargeItemList);
        // findView must run before initMemberData, because initMemberData writes to the views it
        // looks up.
        findView();
        initMemberData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume shows any changes that other screens made to the shared cart
        // while this one was in the background.
        refreshAdapterAndAmount();
    }

    @Override
    public void findView() {
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        ytvAmount = findViewById(R.id.ytvAmount);
        rlt_add_inspection_item = findViewById(R.id.rlt_add_inspection_item);
        rltNextStep = findViewById(R.id.rltNextStep);
        lv_inspection_item = findViewById(R.id.lv_inspection_item);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
        tv_title.setText(R.string.shopping_cart);
        tv_top_right.setVisibility(View.GONE);
        mVisitId = getIntent().getIntExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", -1);
        // The adapter reads mChargeItemList directly, so it only works after onCreate has assigned
        // that list.
        mAdapter = new InspectionItemAdapter();
        lv_inspection_item.setAdapter(mAdapter);
    }


    /**
     * Redraws the rows, enables the next step only for a non-empty list and recomputes the total
     * into ytvAmount. With an empty list, the next-step row is disabled and FeeUtil still writes
     * the total.
     */
    private void refreshAdapterAndAmount() {
        mAdapter.notifyDataSetChanged();
        rltNextStep.setEnabled(mChargeItemList.size() > 0);
        FeeUtil.calculateChargeItemListAmountAndShowInTextView(ytvAmount, mChargeItemList);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Adding an item just closes the cart and returns to the previous screen.
            case R.id.rlt_add_inspection_item: {
                finish();
                break;
            }
            // Opens patient search in treatment-room mode and forwards the doctor received by this
            // activity, using request code 34.
            case R.id.rltNextStep: {
                Intent intent = new Intent(TreatmentChargeItemCartActivity.this, SearchPatientActivity.class);
                intent.putExtra("key_is_from_treatment_room", true);
                // The cast to Doctor picks the Parcelable overload of putExtra.
                intent.putExtra("doctor", (Doctor) getIntent().getParcelableExtra("doctor"));
                startActivityForResult(intent, 34);
                break;
            }
        }
    }

    /**
     * Opens the edit screen with the row index, the whole list, the visit id and the patient taken
     * from the launching intent.
     */
    private void toEditActivity(int adapterPosition) {
        Intent editIntent = new Intent(TreatmentChargeItemCartActivity.this, AppointmentChargeItemEditActivity.class);
        editIntent.putExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", mVisitId);
        editIntent.putExtra("charge_item_index", adapterPosition);
        editIntent.putExtra("charge_item_list", mChargeItemList);
        // The Parcelable cast selects the matching putExtra overload.
        editIntent.putExtra("key_patient", (Parcelable) getIntent().getParcelableExtra("key_patient"));
        startActivityForResult(editIntent, EDIT_ITEM_ACTION);
    }

    /**
     * Cart total at creation time. It starts at 0 and is set once in onCreate.
     */
    private float mAmount = 0F;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that came back with RESULT_OK are handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == SEARCH_ITEM_ACTION) {
                KLog.e("项目添加：" + "回来了");
                // When the global inspection list is null or empty after an item search, the cart
                // closes itself.
                if (MedicalApplication.sInspectionItemList != null && MedicalApplication.sInspectionItemList.size() > 0) {
                    KLog.e("项目添加：" + "有东西");
                } else {
                    KLog.e("项目添加：" + "没有东西");
                    finish();
                }
            }
        }
    }

    /**
     * Builds each row straight from mChargeItemList by position. getItem and getItemId return
     * fixed values, so no row lookup depends on them.
     */
    class InspectionItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mChargeItemList.size();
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
            // Inflates a row layout only when there is no recycled view, and keeps its child views
            // in a ViewHolder stored as the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_appointment_charge_item, null);
                holder.iv_delete = convertView.findViewById(R.id.iv_delete);
                holder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
                holder.tv_part = convertView.findViewById(R.id.tv_part);
                holder.tv_remark = convertView.findViewById(R.id.tv_remark);
                holder.tv_fee = convertView.findViewById(R.id.tv_fee);
                holder.tvTimes = convertView.findViewById(R.id.tvTimes);
                holder.llSpecimen = convertView.findViewById(R.id.llSpecimen);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ChargeItem chargeItem = mChargeItemList.get(position);
            KLog.e("chargeItem:" + chargeItem);
            // A recycled row can still hold specimen lines from the item it showed before. Without
            // this clear, the lines from several items would pile up.
            holder.llSpecimen.removeAllViews();
            holder.llSpecimen.setVisibility(View.GONE);
            // Picks one of three cases: a non-empty sample list gives one line per sample,
            // otherwise a non-empty sample detail string is shown in tv_part, otherwise both are
            // hidden.
            if (chargeItem.getSampleList() != null && chargeItem.getSampleList().size() > 0) {
                holder.tv_part.setVisibility(View.GONE);
                holder.llSpecimen.setVisibility(View.VISIBLE);
                for (int i = 0; i < chargeItem.getSampleList().size(); i++) {
                    SampleDetail sampleDetail = chargeItem.getSampleList().get(i);
                    // The line reads container type, capacity, sample type and storage condition,
                    // joined by slashes.
                    String sampleString = sampleDetail.getContainerType() + "/"
                            + sampleDetail.getSampleCapacity() + "/"
                            + sampleDetail.getSampleType() + "/"
                            + sampleDetail.getStorageCondition();
                    TextView itemTextView = new TextView(holder.llSpecimen.getContext());
                    itemTextView.setText(sampleString);
                    itemTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // Places a shape tinted with the container colour, sized 12dp, to the left of
                    // each specimen line.
                    itemTextView.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.setShapeColor(
                            TreatmentChargeItemCartActivity.this.getContext(), sampleDetail.getContainerColor(), PxUtil.dip2px(TreatmentChargeItemCartActivity.this.getContext(), 12)),
                            null,
                            null,
                            null);
                    itemTextView.setCompoundDrawablePadding(PxUtil.dip2px(TreatmentChargeItemCartActivity.this.getApplicationContext(), 2));
                    holder.llSpecimen.addView(itemTextView);
                }
            } else if (!StringUtils.isEmpty(chargeItem.getSampleDetail())) {
                holder.tv_part.setVisibility(View.VISIBLE);
                holder.tv_part.setText(chargeItem.getSampleDetail());
            } else {
                holder.tv_part.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(chargeItem.getRemark())) {
                holder.tv_remark.setVisibility(View.GONE);
            } else {
                holder.tv_remark.setVisibility(View.VISIBLE);
                holder.tv_remark.setText(chargeItem.getRemark());
            }
            // Formats the item total through StringUtils.centToYuan and appends the yuan unit.
            holder.tv_fee.setText(StringUtils.centToYuan(chargeItem.getTotalFee()) + "元 ");

            String foreString = chargeItem.getChargeName() + "x";
            String behandString = chargeItem.getTimes() + "次";
            SpannableStringBuilder ssb = new SpannableStringBuilder(foreString + behandString);
            // Colours only the count part. For example, name "Dressing" with times 2 gives
            // foreString "Dressingx" of length 9 and full text "Dressingx2次" of length 11, so the
            // span covers indices 9 to 11, which is "2次".
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)), foreString.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_item_name.setText(ssb);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(TreatmentChargeItemCartActivity.this).setMessage(R.string.confirm_to_delete)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // position is the value captured when this row was bound. If
                                    // the list has since shrunk below it, the removal is skipped,
                                    // but the refresh still runs.
                                    if (mChargeItemList.size() > position) {
                                        ChargeItem item = mChargeItemList.get(position);
                                        // Removing by index changes the shared static cart as
                                        // well.
                                        mChargeItemList.remove(position);
                                    }
                                    refreshAdapterAndAmount();
                                }
                            }).setNegativeButton(R.string.cancel, null).create().show();
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView iv_delete;
            TextView tv_item_name;
            TextView tv_part;
            TextView tv_remark;
            TextView tv_fee;
            TextView tvTimes;
            LinearLayout llSpecimen;
        }
    }

    /**
     * Runs on the main thread after a bill is created successfully and closes the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(CreateLabBillingSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
