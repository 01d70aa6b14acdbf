/*
 * Shows the batches queued for an inventory return, grouped under one header per drug, and submits
 * them as a single inventory-return operation. refreshInventoryData reads the application-wide map
 * (drug ID string to inventory ID to batch), flattens it into mInventoryReturnList, records where
 * each drug's group starts in mSectionIndices, and recomputes the batch count and total purchase
 * value. InventoryListAdapter reads those two lists to draw rows and per-drug headers, loading
 * drug details asynchronously for each bind. Deleting a row or a successful submit removes batches
 * from the shared map and then calls refreshInventoryData, so the list and the map must be rebuilt
 * together after any change.
 */
package com.torvodex.yizhida.activity.inventoryreturn;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.SaveDrugOperateList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OperateInventory;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.torvodex.yizhida.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.Header;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class InventoryReturnListActivity extends TitleBarActivity implements View.OnClickListener {
    //退库列表
    private StickyListHeadersListView lv_inventory_return;
    /**
     * The footer holds the totals; refreshInventoryData shows either the list and this footer
     * together or the empty layout alone.
     */
    private RelativeLayout rlt_footer;
    private LinearLayout llt_empty;
    //总数
    private TextView tv_account;
    //总金额
    private TextView tv_total_price;
    //退库药品集合(二级存储：药品ID:库存)
    private LinkedHashMap<String, LinkedHashMap<Integer, OperateInventory>> mInventoryReturnMap;
    //退库药品集合List
    private ArrayList<OperateInventory> mInventoryReturnList = new ArrayList<OperateInventory>();
    //每个药品的起始位置索引
    private ArrayList<Integer> mSectionIndices = new ArrayList<>();
    /**
     * Formats each row's expiration date; the pattern gives dates such as 2020-03-15.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Replaced with a fresh instance on every non-empty refresh, so the header edit button's
     * notifyDataSetChanged targets the adapter currently attached to the list.
     */
    private InventoryListAdapter mAdapter;


    @Override
    public int getContentLayout() {
        return R.layout.activity_inventory_return_list;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView iv_back = titleBar.inflateView(1, ImageView.class);
        iv_back.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.inventory_return_list));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void initMemberData() {

    }

    @Override
    public void findView() {
        lv_inventory_return = this.findViewById(R.id.lv_select_inventory);
        rlt_footer = this.findViewById(R.id.rlt_footer);
        llt_empty = this.findViewById(R.id.llt_empty);
        tv_account = this.findViewById(R.id.tv_account);
        tv_total_price = this.findViewById(R.id.tv_total_price);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled; clicks from any other view are ignored.
        int id = v.getId();
        if (id == R.id.btn_confirm_inventory_return) {
            Employee employee = ((MedicalApplication) getApplication()).getLoginEmployee();
            ArrayList<DrugOperate> inventoryReturns = new ArrayList<DrugOperate>();
            // Builds one DrugOperate per listed batch. The returned quantity is the batch's
            // remaining stock (as the rows and the total show), the status is Done, and LogID is 0.
            // An empty list still sends a request with no entries.
            for (OperateInventory operateInventory : mInventoryReturnList) {
                DrugOperate drugOperate = new DrugOperate();
                drugOperate.setCheckStatus(CheckStatusEnum.Done.getValue());
                drugOperate.setDrugID(operateInventory.getDrugID());
                drugOperate.setInventoryID(operateInventory.getInventoryID());
                drugOperate.setInventoryQuantity(operateInventory.getQuantitySmall() - operateInventory.getQuantityUse());
                // Each entry gets its own timestamp taken while the loop runs, not one shared time
                // for the whole submission.
                drugOperate.setOperateTime(new Date(System.currentTimeMillis()));
                drugOperate.setOperateType(DrugOperateTypeEnum.InventoryReturn.getValue());
                drugOperate.setOVPrice(operateInventory.getOVPrice());
                drugOperate.setOVUnitType(operateInventory.getOVUnitType());
                drugOperate.setSalePrice(operateInventory.getSalePrice());
                drugOperate.setSaleUnitType(operateInventory.getSaleUnitType());

                // Clinic and operator come from the logged-in employee, read once before the loop.
                drugOperate.setClinicID(employee.getClinicID());
                drugOperate.setOperator(employee.getEmployeeID());
                drugOperate.setLogID(0);
                inventoryReturns.add(drugOperate);
            }
            final SaveDrugOperateList saveDrugOperateList = new SaveDrugOperateList(getApplicationContext());
            // The request is sent even when the list is empty, in which case an empty list of
            // operations goes out.
            saveDrugOperateList.saveDrugOperateList(DrugOperateTypeEnum.InventoryReturn, inventoryReturns, new RequestCallBack() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onFailure(int errorNo, Header[] headers, String strMsg, Throwable error) {
                    // Both failure and finish hide the progress indicator, so it is cleared
                    // whichever path the request ends on.
                    hideProgress();
                }

                @Override
                public void onFinish() {
                    hideProgress();
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    // Only a Normal response code removes the submitted batches; any other code
                    // leaves the shared map and the screen unchanged.
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {

                        for (OperateInventory operateInventory : mInventoryReturnList) {
                            // The outer map is keyed by the drug ID as a string, so the int ID is
                            // converted before the lookup; a missing drug entry is skipped.
                            LinkedHashMap<Integer, OperateInventory> valueOfDrugIDMap = mInventoryReturnMap.get(String.valueOf(operateInventory.getDrugID()));
                            if (valueOfDrugIDMap != null) {
                                valueOfDrugIDMap.remove(operateInventory.getInventoryID());
                            }
                        }
                        // 刷新
                        refreshInventoryData();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up batches added to or removed from the shared map
        // while this screen was in the background.
        refreshInventoryData();

    }

    /**
     * Flattens the shared two-level map into the row list and section starts, then updates
     * visibility, the adapter and the totals. For example, drug A with 3 batches and drug B with 2
     * give 5 rows and section starts [0, 3]. Iteration follows LinkedHashMap insertion order, so
     * rows of one drug stay contiguous and in a stable order.
     */
    private void refreshInventoryData() {
        MedicalApplication application = (MedicalApplication) getApplication();
        // This is a reference to the application's map, not a copy, so removals made through
        // mInventoryReturnMap change the application-wide state.
        mInventoryReturnMap = application.sInventoryReturnOperateMap;
        mInventoryReturnList.clear();
        mSectionIndices.clear();
        int sectionCount = 0;
        for (Map.Entry<String, LinkedHashMap<Integer, OperateInventory>> stringLinkedHashMapEntry : mInventoryReturnMap.entrySet()) {
            for (Map.Entry<Integer, OperateInventory> integerOperateInventoryEntry : stringLinkedHashMapEntry.getValue().entrySet()) {
                mInventoryReturnList.add(integerOperateInventoryEntry.getValue());
            }
            // Each drug's start is recorded before adding its size; a drug whose inner map has
            // become empty still gets a start equal to the next drug's start.
            mSectionIndices.add(sectionCount);
            sectionCount += stringLinkedHashMapEntry.getValue().size();
        }
        // The empty state hides the list and the footer. The non-empty branch shows them again.
        if (mInventoryReturnList.size() == 0) {
            llt_empty.setVisibility(View.VISIBLE);
            lv_inventory_return.setVisibility(View.GONE);
            rlt_footer.setVisibility(View.GONE);
        } else {
            llt_empty.setVisibility(View.GONE);
            lv_inventory_return.setVisibility(View.VISIBLE);
            rlt_footer.setVisibility(View.VISIBLE);
            // 设置adapter
            mAdapter = new InventoryListAdapter();
            lv_inventory_return.setAdapter(mAdapter);
            // Headers scroll with the rows instead of staying pinned at the top.
            lv_inventory_return.setAreHeadersSticky(false);
        }

        // The count shown is the number of batches, not the number of drugs or units.
        tv_account.setText(mInventoryReturnList.size() + getResources().getString(R.string.batch));
        float totalPrice = 0;
        for (OperateInventory operateInventoryReturn : mInventoryReturnList) {
            //剩余的零售数量
            int remainQuantity = operateInventoryReturn.getQuantitySmall() - operateInventoryReturn.getQuantityUse();
            //进价
            if (operateInventoryReturn.getPurchaseUnitType() == 1) {
                totalPrice += ((double) remainQuantity * operateInventoryReturn.getPurchasePrice() / operateInventoryReturn.getUnitConvert());
            } else {
                totalPrice += ((double) remainQuantity * operateInventoryReturn.getPurchasePrice());
            }
        }
        // Prices are held in hundredths of a yuan, so the sum is divided by 100 before display;
        // 3600 shows as 36.0.
        tv_total_price.setText(StringUtils.addYuanUnit(String.valueOf(totalPrice / 100f)));
    }

    /**
     * Rows are batches from mInventoryReturnList; headers and the section index are derived from
     * mSectionIndices, so both lists must come from the same refresh.
     */
    private class InventoryListAdapter extends BaseAdapter implements
            StickyListHeadersAdapter, SectionIndexer {

        @Override
        public Object getItem(int i) {
            return mInventoryReturnList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getCount() {
            return mInventoryReturnList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_inventory_return_list, null);
                holder.tv_batch_number = convertView.findViewById(R.id.tv_batch_number);
                holder.tv_expiration_date = convertView.findViewById(R.id.tv_expiration_date);
                holder.tv_purchase_price = convertView.findViewById(R.id.tv_purchase_price);
                holder.tv_quantity = convertView.findViewById(R.id.tv_quantity);
                holder.btn_delete = convertView.findViewById(R.id.btn_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final OperateInventory inventoryReturn = mInventoryReturnList.get(position);
            // Records which batch this row now shows, so that a late response for an earlier
            // binding can be recognised.
            holder.boundItem = inventoryReturn;

            // A new lookup is issued on every bind, including rebinding after scrolling or
            // notifyDataSetChanged.
            GetDrugInfoByID getDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
            getDrugInfoByID.getDrugInfoByID(inventoryReturn.getDrugID(), new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(int errorNo, Header[] headers, String strMsg, Throwable error) {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    // A recycled row may have been bound to another batch before this response
                    // arrived; writing it would show the wrong drug's data.
                    if (holder.boundItem != inventoryReturn) {
                        return;
                    }
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                        Drug drug = responseData.getContent(Drug.class);
                        //计算系数
                        int multiNumber = inventoryReturn.getWarehouseUnitType() == 1 ? inventoryReturn.getQuantityWarehouse() * drug.getUnitConvert() : inventoryReturn.getQuantityWarehouse();
                        holder.tv_batch_number.setText(inventoryReturn.getProductionBatch());
                        holder.tv_expiration_date.setText(getResources().getString(R.string.expiration_date) + ":  " + DateUtils.getDateStringBySpecificFormat(inventoryReturn.getExpiredDate(), mDateFormat));
                        holder.tv_purchase_price.setText(getResources().getString(R.string.purchase_price) + ":  " + String.format("%.2f", inventoryReturn.getPurchasePrice() / 100.0) + getResources().getString(R.string.yuan) + "/" + StringUtils.getUnitByUnitType(inventoryReturn.getPurchaseUnitType(), drug));

                        // The remaining quantity is stated in the drug's small unit, the same
                        // quantity that is submitted and summed in the total.
                        holder.tv_quantity.setText((inventoryReturn.getQuantitySmall() - inventoryReturn.getQuantityUse()) + drug.getUnitSmall());
                        // 单价设置颜色
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_purchase_price.getText().toString());
                        // Colors the text from index 4 to the end, leaving the first four
                        // characters in the default color.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)), 4, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tv_purchase_price.setText(spannableStringBuilder);

                        // The delete button appears only while the batch's edit flag is on, which
                        // the header's edit button toggles for a whole drug.
                        if (inventoryReturn.isEdit()) {
                            holder.btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            holder.btn_delete.setVisibility(View.GONE);
                        }

                        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The batch is looked up by position at click time, after the list
                                // may have been rebuilt, rather than using the batch captured at
                                // bind time.
                                OperateInventory operateInventory = mInventoryReturnList.get(position);
                                //更改mInventoryReturnMap
                                LinkedHashMap<Integer, OperateInventory> valueOfDrugIDMap = mInventoryReturnMap.get(String.valueOf(operateInventory.getDrugID()));
                                if (valueOfDrugIDMap != null) {
                                    valueOfDrugIDMap.remove(operateInventory.getInventoryID());
                                }
                                // The rebuild recreates the adapter and recomputes the totals, so
                                // the row disappears and the footer updates.
                                refreshInventoryData();
                            }
                        });
                    }
                }
            });
            return convertView;
        }

        @Override
        public Object[] getSections() {
            return mSectionIndices.toArray();
        }

        @Override
        public int getPositionForSection(int position) {
            if (mSectionIndices.size() == 0) {
                return 0;
            }

            if (position >= mSectionIndices.size()) {
                position = mSectionIndices.size() - 1;
            } else if (position < 0) {
                position = 0;
            }
            return mSectionIndices.get(position);
        }

        @Override
        public int getSectionForPosition(int position) {
            for (int i = 0; i < mSectionIndices.size(); i++) {
                if (position < mSectionIndices.get(i)) {
                    return i - 1;
                }
            }
            return mSectionIndices.size() - 1;
        }

        @Override
        public View getHeaderView(final int i, View view, ViewGroup viewGroup) {
            HeaderViewHolder headerViewHolder;
            if (view == null) {
                headerViewHolder = new HeaderViewHolder();
                view = getLayoutInflater().inflate(R.layout.header_inventory_return_list, null);
                headerViewHolder.btn_edit = view.findViewById(R.id.btn_edit);
                headerViewHolder.iv_drug_image = view.findViewById(R.id.iv_drug_image);
                headerViewHolder.tv_drug_name = view.findViewById(R.id.tv_drug_name);
                headerViewHolder.tv_specification = view.findViewById(R.id.tv_specification);
                headerViewHolder.tv_drug_type = view.findViewById(R.id.tv_drug_type);
                view.setTag(headerViewHolder);
            } else {
                headerViewHolder = (HeaderViewHolder) view.getTag();
            }
            // 刷新head的dataItem
            final int drugID = mInventoryReturnList.get(i).getDrugID();
            // Records the drug this header now shows, so a late response for a previously bound
            // drug is dropped.
            headerViewHolder.boundDrugID = drugID;
            final HeaderViewHolder finalHeaderViewHolder = headerViewHolder;
            GetDrugInfoByID getDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
            getDrugInfoByID.getDrugInfoByID(drugID, new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(int errorNo, Header[] headers, String strMsg, Throwable error) {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (finalHeaderViewHolder.boundDrugID != drugID) {
                        return;
                    }
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                        Drug drug = responseData.getContent(Drug.class);
                        YizhidaUtils.loadDrugImage(drug, finalHeaderViewHolder.iv_drug_image);
                        finalHeaderViewHolder.tv_drug_name.setText(drug.getDrugName());
                        finalHeaderViewHolder.tv_specification.setText(drug.getSpecification());
                        finalHeaderViewHolder.tv_drug_type.setText(drug.getDosageForm());
                    }
                }
            });

            // The button reads Finish only when every batch of this drug is in edit mode,
            // otherwise Edit.
            if (getSectionHeaderEditStatus(getSectionForPosition(i))) {
                headerViewHolder.btn_edit.setText(R.string.finish);
            } else {
                headerViewHolder.btn_edit.setText(R.string.edit);
            }

            headerViewHolder.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles all batches of the drug together, based on whether they are all
                    // currently in edit mode; a mixed group therefore switches all of them on.
                    boolean editStatusInSection = getSectionHeaderEditStatus(getSectionForPosition(i));
                    //更改editStatus
                    setEditStatusInSection(getSectionForPosition(i), !editStatusInSection);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Redraws rows and headers so the delete buttons and the button text follow
                    // the new edit flags.
                    mAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public long getHeaderId(int position) {
            return getSectionForPosition(position);
        }

        /**
         * Holds a row's views plus the batch last bound to it, which the asynchronous callback
         * compares against.
         */
        class ViewHolder {
            TextView tv_batch_number;
            TextView tv_expiration_date;
            TextView tv_purchase_price;
            TextView tv_quantity;
            Button btn_delete;
            OperateInventory boundItem;
        }

        /**
         * Holds a header's views plus the drug ID last bound to it, used to discard stale lookup
         * results.
         */
        class HeaderViewHolder {
            Button btn_edit;
            ImageView iv_drug_image;
            TextView tv_drug_name;
            TextView tv_specification;
            TextView tv_drug_type;
            int boundDrugID;
        }
    }

    /**
     * Sets the checked flag on every batch in the given section; the section must be a valid index
     * into mSectionIndices.
     */
    private void setCheckStatusInSection(int section, boolean isChecked) {
        int start = mSectionIndices.get(section);
        int end;
        // A section ends where the next one starts; the last section runs to the end of the row
        // list.
        if (section + 1 < mSectionIndices.size()) {
            end = mSectionIndices.get(section + 1);
        } else {
            end = mInventoryReturnList.size();
        }
        for (int i = start; i < end; i++) {
            mInventoryReturnList.get(i).setIsChecked(isChecked);
        }
    }

    /**
     * Reports true only if every batch in the section is checked; an empty range also yields true.
     */
    private boolean getSectionHeaderCheckStatus(int section) {
        int start = mSectionIndices.get(section);
        int end;
        if (section + 1 < mSectionIndices.size()) {
            end = mSectionIndices.get(section + 1);
        } else {
            end = mInventoryReturnList.size();
        }
        boolean isChecked = true;
        for (int i = start; i < end; i++) {
            if (!mInventoryReturnList.get(i).isChecked()) {
                isChecked = false;
                break;
            }
        }
        return isChecked;
    }

    /**
     * Sets the edit flag on every batch of one drug, using the same start/end rule as the other
     * section helpers.
     */
    private void setEditStatusInSection(int section, boolean isEdit) {
        int start = mSectionIndices.get(section);
        int end;
        if (section + 1 < mSectionIndices.size()) {
            end = mSectionIndices.get(section + 1);
        } else {
            end = mInventoryReturnList.size();
        }
        for (int i = start; i < end; i++) {
            mInventoryReturnList.get(i).setIsEdit(isEdit);
        }
    }

    /**
     * Reports true only if every batch in the section is in edit mode; an empty range yields true,
     * so its header reads Finish.
     */
    private boolean getSectionHeaderEditStatus(int section) {
        int start = mSectionIndices.get(section);
        int end;
        if (section + 1 < mSectionIndices.size()) {
            end = mSectionIndices.get(section + 1);
        } else {
            end = mInventoryReturnList.size();
        }
        boolean isEdit = true;
        for (int i = start; i < end; i++) {
            if (!mInventoryReturnList.get(i).isEdit()) {
                isEdit = false;
                break;
            }
        }
        return isEdit;
    }
}
