/*
 * Shows the entries queued for warehousing, which are held in the application's sWarehousingMap,
 * grouped by drug in a sticky-header list, and submits the checked ones. refreshInventoryData
 * flattens the map into mInventoryList and records where each drug's group starts in
 * mSectionIndices; the section helpers, the adapter and the counters all read these two lists, so
 * they must be rebuilt together whenever the map changes. Each header and each row fetches its
 * drug's details by ID before filling in its views and wiring its listeners. Checking, editing,
 * changing the unit and deleting all change the Inventory objects or the shared map directly, and
 * then the list is redrawn or rebuilt.
 */
package com.torvodex.yizhida.activity.warehousing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.WarehouseDrug;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.torvodex.yizhida.view.TitleBar;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.Header;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WareHousingListActivity extends TitleBarActivity implements OnClickListener{

    private StickyListHeadersListView lv_select_inventory;
    private RelativeLayout rlt_footer;
    private LinearLayout llt_empty;
    /**
     * Flattened entries in the map's iteration order: all batches of the first drug, then all
     * batches of the next drug, and so on; adapter positions index into this list.
     */
    private ArrayList<Inventory> mInventoryList = new ArrayList<Inventory>();
    /**
     * Start position of each drug's group in mInventoryList; for groups of 2 and 3 entries it
     * holds [0, 2].
     */
    private ArrayList<Integer> mSectionIndices = new ArrayList<Integer>();
    private CheckBox cb_select_all;
    private TextView tv_account;
    private InventoryListAdapter mAdapter;
    /**
     * The application's map itself, not a copy: the outer key is the drug ID as a string, and the
     * inner key is the production batch followed directly by the expiry date formatted with
     * mDateFormat, so removals here change the shared data.
     */
    private LinkedHashMap<String,LinkedHashMap<String,Inventory>>  mInventoryMap;
    /**
     * Number of checked entries, recomputed only by refreshInventoryListCount; the confirm click
     * reads it to refuse an empty submission.
     */
    private int mCheckedInventoryCount = 0;
    /**
     * Used both to display expiry dates and to build inner map keys for removal, so changing the
     * pattern changes which keys are looked up.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Bottom sheet holding the unit wheel; it is built once and reused for every row.
     */
    private Dialog dialog_wheelView;
    private ImageView iv_close;
    private WheelView wheelView;
    /**
     * Position of the row whose unit label was last tapped, -1 until one is tapped; the wheel's
     * scroll listener uses it to find the entry to update.
     */
    private int mCurrentClickIndex = -1;

    @Override
    public int getContentLayout() {
        return R.layout.activity_ware_housing_list;
    }

    @Override
    public void initMemberData() {

    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        ImageView iv_back = titleBar.inflateView(1,ImageView.class);
        iv_back.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.warehousing_list));
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    @Override
    public void findView() {
        lv_select_inventory = findViewById(R.id.lv_select_inventory);
        rlt_footer = findViewById(R.id.rlt_footer);
        llt_empty = findViewById(R.id.llt_empty);
        cb_select_all = findViewById(R.id.cb_select_all);
        tv_account = findViewById(R.id.tv_account);
    }

    @Override
    public void initView() {
        dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
        dialog_wheelView.setContentView(R.layout.dialog_wheel_view);
        Window window = dialog_wheelView.getWindow();
        // 设置布局
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置显示动画
        window.setWindowAnimations(R.style.action_sheet_animation);
        // The window's attribute object only takes effect when it is passed back through
        // setAttributes, so gravity must be set before that call.
        WindowManager.LayoutParams wl = window.getAttributes();

        // 设置显示位置
        wl.gravity = Gravity.BOTTOM;
        // 设置生效
        window.setAttributes(wl);
        iv_close = dialog_wheelView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_wheelView.dismiss();
            }
        });
        wheelView = dialog_wheelView.findViewById(R.id.wheelview1);
    }

    @Override
    public void setListener() {
        cb_select_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when the click arrives, so its new state is applied
                // to every entry; refreshInventoryListCount then recounts and syncs the box back.
                boolean isSelectAll = ((CheckBox)v).isChecked();
                for(int i=0;i<mInventoryList.size();i++){
                    mInventoryList.get(i).setIsChecked(isSelectAll);
                }
                mAdapter.notifyDataSetChanged();
                refreshInventoryListCount();
            }
        });

        // A row tap fetches the drug, then opens the warehousing screen with the drug, this entry
        // and a local-edit flag. Progress is shown from onStart until onFinish or onFailure, and
        // nothing opens unless the response code is Normal.
        lv_select_inventory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Inventory inventory = mInventoryList.get(position);
                GetDrugInfoByID mGetDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
                mGetDrugInfoByID.getDrugInfoByID(inventory.getDrugID(), new RequestCallBack() {
                    @Override
                    public void onSuccess(ResponseData data) {
                        if (data.getCode() == ResponseCode.Normal.getValue()) {
                            Drug drug = data.getContent(Drug.class);
                            Intent intent = new Intent(WareHousingListActivity.this, WareHousingActivity.class);
                            intent.putExtra("warehousing_drug_detail", drug);
                            intent.putExtra("warehousing_inventory", inventory);
                            intent.putExtra("warehousing_is_local_edit", true);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }
                });

            }
        });

        wheelView.addScrollingListener(new OnWheelScrollListener() {


            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            // When the wheel stops, its label is compared with the drug's unit names: a match with
            // the generic unit sets unit type 1, and a match with the small unit sets 2. If both
            // names are equal, the generic one wins because it is tested first; if neither
            // matches, the type is left as it was.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                AbstractWheelTextAdapter adapter = (AbstractWheelTextAdapter) wheel.getViewAdapter();
                final String text = adapter.getItemText(wheel.getCurrentItem()).toString();
                // Depends on mCurrentClickIndex having been set by the unit label's click handler,
                // which is the only place in this class that shows the dialog.
                final Inventory inventory = mInventoryList.get(mCurrentClickIndex);
                final GetDrugInfoByID mGetDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
                mGetDrugInfoByID.getDrugInfoByID(inventory.getDrugID(), new RequestCallBack() {
                    @Override
                    public void onSuccess(ResponseData data) {
                        if (data.getCode() == ResponseCode.Normal.getValue()) {
                            Drug drug = data.getContent(Drug.class);
                            String unitSmall = drug.getUnitSmall();
                            String unitGeneric = drug.getUnitGeneric();
                            if(text.equals(unitGeneric)){
                                inventory.setWarehouseUnitType(1);
                            }else if(text.equals(unitSmall)){
                                inventory.setWarehouseUnitType(2);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        int btn_id = v.getId();
        if(btn_id == R.id.btn_confirm_warehouse){
            // With nothing checked, only a toast is shown and no request is made.
            if(mCheckedInventoryCount == 0){
                Toast.makeText(getApplicationContext(),R.string.choose_drug_first,Toast.LENGTH_SHORT).show();
            }else{
                // Collects the checked entries in list order; this same list is used after success
                // to remove them locally.
                final ArrayList<Inventory> list = new ArrayList<Inventory>();
                for(int i=0;i<mInventoryList.size();i++){
                    if(mInventoryList.get(i).isChecked()){
                        list.add(mInventoryList.get(i));
                    }
                }
                WarehouseDrug mWarehouseDrug = new WarehouseDrug(getApplicationContext());
                mWarehouseDrug.WarehouseDrug(list, new RequestCallBack() {
                    @Override
                    public void onSuccess(ResponseData data) {
                        // Only after the server accepts is each submitted entry removed from the
                        // shared map, using the drug ID string and the batch-plus-date key.
                        // Entries whose drug has no inner map are skipped, and an inner map left
                        // empty stays in the outer map.
                        if (data.getCode() == ResponseCode.Normal.getValue()) {
                            //本地数据也需要修改
                            for(Inventory inventory : list){
                                LinkedHashMap<String,Inventory> batchInventoryMap = mInventoryMap.get(String.valueOf(inventory.getDrugID()));
                                if(batchInventoryMap != null){
                                    String key = inventory.getProductionBatch()
                                            +
                                            DateUtils.getDateStringBySpecificFormat(inventory.getExpiredDate(),mDateFormat);
                                    batchInventoryMap.remove(key);
                                }
                            }
                            //刷新药品列表数据
                            refreshInventoryData();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds from the application's map every time the screen returns to the foreground, so
        // the list matches the shared data.
        refreshInventoryData();
    }

    /**
     * Flattens the shared map. For {"12": {a, b}, "30": {c, d, e}} it gives the list [a, b, c, d,
     * e] and the starts [0, 2]. A drug whose inner map is empty adds a start equal to the next
     * one, so it owns no rows. A new adapter is set on each rebuild, and the count is refreshed in
     * both branches.
     */
    private void refreshInventoryData() {
        MedicalApplication application = (MedicalApplication)getApplication();
        mInventoryMap = application.sWarehousingMap;
        mInventoryList.clear();
        mSectionIndices.clear();
        int sectionIndex = 0;
        for(Map.Entry<String,LinkedHashMap<String,Inventory>> entry : mInventoryMap.entrySet()) {
            for(Map.Entry<String,Inventory> entry1 : entry.getValue().entrySet()){
                mInventoryList.add(entry1.getValue());
            }
            mSectionIndices.add(sectionIndex);
            sectionIndex+= entry.getValue().size();
        }
        // With no entries, the empty view replaces the list and footer.
        if(mInventoryList.size() == 0){
            llt_empty.setVisibility(View.VISIBLE);
            lv_select_inventory.setVisibility(View.GONE);
            rlt_footer.setVisibility(View.GONE);
        }else{
            llt_empty.setVisibility(View.GONE);
            mAdapter = new InventoryListAdapter();
            lv_select_inventory.setAdapter(mAdapter);
            lv_select_inventory.setAreHeadersSticky(false);
        }
        refreshInventoryListCount();
    }

    /**
     * A section spans from its start up to one before the next start, or to the end of the list
     * for the last section. With starts [0, 2] and 5 entries, section 0 is 0..1 and section 1 is
     * 2..4; every row in that span is set to the given checked state.
     */
    private void setCheckStatusInSection(int sectionIndex,boolean isSelectAll){
        int start_index = mSectionIndices.get(sectionIndex);
        int end_index = (sectionIndex+1 >= mSectionIndices.size() ? mInventoryList.size() : mSectionIndices.get(sectionIndex+1)) - 1;
        for(int i=start_index;i<= end_index;i++){
            Inventory inventory = mInventoryList.get(i);
            inventory.setIsChecked(isSelectAll);
        }
    }

    /**
     * Returns false at the first unchecked row in the section, otherwise true; a section with no
     * rows also gives true.
     */
    private boolean getSectionHeaderCheckStatus(int sectionIndex){
        int start_index = mSectionIndices.get(sectionIndex);
        int end_index = (sectionIndex+1 >= mSectionIndices.size() ? mInventoryList.size() : mSectionIndices.get(sectionIndex+1)) - 1;
        for(int i=start_index;i<=end_index;i++){
            Inventory inventory = mInventoryList.get(i);
            if(inventory.isChecked()){
                continue;
            }else{
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same span rule as setCheckStatusInSection and sets the edit flag on every row in
     * the section.
     */
    private void setEditStatusInSection(int sectionIndex,boolean isEdit){
        int start_index = mSectionIndices.get(sectionIndex);
        int end_index = (sectionIndex+1 >= mSectionIndices.size() ? mInventoryList.size() : mSectionIndices.get(sectionIndex+1)) - 1;
        for(int i=start_index;i<= end_index;i++){
            Inventory inventory = mInventoryList.get(i);
            inventory.setIsEdit(isEdit);
        }
    }

    /**
     * True only if every row in the section is in edit mode; this decides both the header button's
     * label and which way a press flips the section.
     */
    private boolean getSectionHeaderEditStatus(int sectionIndex){
        int start_index = mSectionIndices.get(sectionIndex);
        int end_index = (sectionIndex+1 >= mSectionIndices.size() ? mInventoryList.size() : mSectionIndices.get(sectionIndex+1)) - 1;
        for(int i=start_index;i<=end_index;i++){
            Inventory inventory = mInventoryList.get(i);
            if(inventory.isEdit()){
                continue;
            }else{
                return false;
            }
        }
        return  true;
    }

    /**
     * Counts checked entries; the select-all box ends up checked only if no entry is unchecked,
     * which includes an empty list. The label is the count followed by the batch string, for
     * example 3 and then that text.
     */
    private void refreshInventoryListCount(){
        mCheckedInventoryCount = 0;
        boolean checkAll = true;
        for(int i=0;i<mInventoryList.size();i++){
            if(mInventoryList.get(i).isChecked()){
                mCheckedInventoryCount ++;
            }else{
                checkAll = false;
            }
        }
        cb_select_all.setChecked(checkAll);
        tv_account.setText(mCheckedInventoryCount +getResources().getString(R.string.batch));
    }


    /**
     * Rows are entries; headers group rows by section index, so all batches of one drug share one
     * header.
     */
    private class InventoryListAdapter extends BaseAdapter implements StickyListHeadersAdapter ,SectionIndexer
    {
        /**
         * boundInventory records which entry the recycled row currently shows, so a late drug
         * response for an earlier position is dropped. quantityWatcher is kept so it can be
         * detached before the text is reset.
         */
        class ViewHolder{
            CheckBox cb_check;
            TextView tv_batch_number;
            TextView tv_expiration_date;
            TextView tv_purchase_price;
            TextView tv_quantity;
            LinearLayout llt_edit;
            ImageView iv_minus;
            EditText et_quantity;
            TextView tv_unit;
            ImageView iv_add;
            Button  btn_delete;
            Inventory boundInventory;
            TextWatcher quantityWatcher;
        }

        class HeaderViewHolder{
            CheckBox cb_check_all;
            Button btn_edit;
            ImageView iv_drug_image;
            TextView tv_drug_name;
            TextView tv_specification;
            TextView tv_drug_type;

        }

        @Override
        public View getHeaderView(final int position, View convertView, ViewGroup parent) {
            HeaderViewHolder headerViewHolder;
            if(convertView == null){
                headerViewHolder = new HeaderViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.header_warehousing_list,null);
                headerViewHolder.cb_check_all = convertView.findViewById(R.id.cb_check_all);
                headerViewHolder.btn_edit = convertView.findViewById(R.id.btn_edit);
                headerViewHolder.iv_drug_image = convertView.findViewById(R.id.iv_drug_image);
                headerViewHolder.tv_drug_name = convertView.findViewById(R.id.tv_drug_name);
                headerViewHolder.tv_specification = convertView.findViewById(R.id.tv_specification);
                headerViewHolder.tv_drug_type = convertView.findViewById(R.id.tv_drug_type);
                convertView.setTag(headerViewHolder);
            }else{
                headerViewHolder = (HeaderViewHolder) convertView.getTag();
            }
            Inventory inventory = mInventoryList.get(position);
            int drugID = inventory.getDrugID();
            final HeaderViewHolder finalHolder = headerViewHolder;
            GetDrugInfoByID mGetDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
            mGetDrugInfoByID.getDrugInfoByID(drugID, new RequestCallBack() {
                @Override
                public void onSuccess(ResponseData data) {
                    if (data.getCode() == ResponseCode.Normal.getValue()) {
                        Drug drug = data.getContent(Drug.class);
                        if (drug != null) {
                            YizhidaUtils.loadDrugImage(drug, finalHolder.iv_drug_image);
                            finalHolder.tv_drug_name.setText(drug.getDrugName());
                            finalHolder.tv_specification.setText(drug.getSpecification());
                            finalHolder.tv_drug_type.setText(drug.getDosageForm());
                        }

                        // The header box shows checked only when every row of its section is
                        // checked.
                        finalHolder.cb_check_all.setChecked(getSectionHeaderCheckStatus(getSectionForPosition(position)));
                        finalHolder.cb_check_all.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Applies the box's new state to the whole section, then redraws
                                // and recounts so the footer and select-all box agree.
                                int index = getSectionForPosition(position);
                                boolean isSelectAll = ((CheckBox) v).isChecked();
                                setCheckStatusInSection(index, isSelectAll);
                                notifyDataSetChanged();
                                refreshInventoryListCount();
                            }
                        });

                        // The label reads finish while the whole section is in edit mode, and edit
                        // otherwise.
                        if (getSectionHeaderEditStatus(getSectionForPosition(position))) {
                            finalHolder.btn_edit.setText(R.string.finish);
                        } else {
                            finalHolder.btn_edit.setText(R.string.edit);
                        }
                        finalHolder.btn_edit.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If every row is editing, the press turns editing off for all of
                                // them; otherwise it turns it on for all. The soft keyboard is
                                // hidden before the redraw.
                                int index = getSectionForPosition(position);
                                boolean isEdit = getSectionHeaderEditStatus(index);
                                setEditStatusInSection(index, !isEdit);
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }
            });
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            return getSectionForPosition(position);
        }

        @Override
        public int getCount() {
            return mInventoryList.size();
        }

        @Override
        public Object getItem(int position) {
            return mInventoryList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_warehousing_list,null);
                viewHolder.cb_check = convertView.findViewById(R.id.cb_check);
                viewHolder.tv_batch_number = convertView.findViewById(R.id.tv_batch_number);
                viewHolder.tv_expiration_date = convertView.findViewById(R.id.tv_expiration_date);
                viewHolder.tv_purchase_price = convertView.findViewById(R.id.tv_purchase_price);
                viewHolder.tv_quantity = convertView.findViewById(R.id.tv_quantity);
                viewHolder.llt_edit = convertView.findViewById(R.id.llt_edit);
                viewHolder.iv_minus = convertView.findViewById(R.id.iv_minus);
                viewHolder.et_quantity = convertView.findViewById(R.id.et_quantity);
                viewHolder.tv_unit = (TextView)convertView.findViewById(R.id.tv_unit);
                viewHolder.iv_add = convertView.findViewById(R.id.iv_add);
                viewHolder.btn_delete = convertView.findViewById(R.id.btn_delete);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final Inventory inventory = mInventoryList.get(position);
            viewHolder.boundInventory = inventory;
            final GetDrugInfoByID mGetDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
            mGetDrugInfoByID.getDrugInfoByID(inventory.getDrugID(), new RequestCallBack() {
                @Override
                public void onSuccess(ResponseData data) {
                    // Identity check against boundInventory: if the view was rebound to another
                    // entry while the request was pending, this response is ignored.
                    if (data.getCode() == ResponseCode.Normal.getValue() && viewHolder.boundInventory == inventory) {
                        final Drug drug = data.getContent(Drug.class);
                        String unitSmall = drug.getUnitSmall();
                        String unitGeneric = drug.getUnitGeneric();
                        //根据数据中的单位类型选择
                        String currUnit = "";
                        // Unit type 1 shows the generic unit; any other value, including the 2 set
                        // by the wheel, shows the small unit.
                        if(inventory.getWarehouseUnitType() == 1){
                            currUnit = unitGeneric;
                        }else {
                            currUnit = unitSmall;
                        }

                        viewHolder.tv_batch_number.setText(inventory.getProductionBatch());
                        viewHolder.tv_expiration_date.setText(getResources().getString(R.string.expiration_date)+":  "+ DateUtils.getDateStringBySpecificFormat(inventory.getExpiredDate(), mDateFormat));
                        viewHolder.tv_purchase_price.setText(getResources().getString(R.string.purchase_price)+":  "+ StringUtils.centToYuan(inventory.getPurchasePrice())+getResources().getString(R.string.yuan));
                        viewHolder.tv_quantity.setText(inventory.getQuantityWarehouse() + currUnit);
                        // The old watcher still refers to the previously bound entry, so it is
                        // detached before setText; otherwise the new quantity would be written
                        // into that entry.
                        viewHolder.et_quantity.removeTextChangedListener(viewHolder.quantityWatcher);
                        viewHolder.et_quantity.setText(String.valueOf(inventory.getQuantityWarehouse()));
                        viewHolder.tv_unit.setText(currUnit);

                        //设置不同颜色
                        SpannableStringBuilder builder = new SpannableStringBuilder(viewHolder.tv_purchase_price.getText().toString());
                        ForegroundColorSpan span_yellow = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
                        builder.setSpan(span_yellow, 4, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.tv_purchase_price.setText(builder);

                        viewHolder.cb_check.setChecked(inventory.isChecked());
                        viewHolder.cb_check.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boolean isChecked = ((CheckBox)v).isChecked();
                                inventory.setIsChecked(isChecked);
                                notifyDataSetChanged();
                                refreshInventoryListCount();
                            }
                        });

                        // In edit mode, price and expiry turn invisible but keep their space,
                        // while the quantity editor and delete button appear. Out of edit mode the
                        // editor is invisible and delete is removed from the layout.
                        if(inventory.isEdit()){
                            viewHolder.tv_purchase_price.setVisibility(View.INVISIBLE);
                            viewHolder.tv_expiration_date.setVisibility(View.INVISIBLE);
                            viewHolder.llt_edit.setVisibility(View.VISIBLE);
                            viewHolder.btn_delete.setVisibility(View.VISIBLE);
                        }else{
                            viewHolder.tv_purchase_price.setVisibility(View.VISIBLE);
                            viewHolder.tv_expiration_date.setVisibility(View.VISIBLE);
                            viewHolder.llt_edit.setVisibility(View.INVISIBLE);
                            viewHolder.btn_delete.setVisibility(View.GONE);
                        }

                        final EditText et_quantity = viewHolder.et_quantity;
                        ViewUtil.setLoseFocusWhenDoneButtonPress(et_quantity);
                        // Attached after setText, so the programmatic text above does not trigger
                        // it; it is stored in the holder for the next rebind to remove.
                        et_quantity.addTextChangedListener(viewHolder.quantityWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                int curr_quantity;
                                try {
                                    curr_quantity = StringUtils.isEmpty(et_quantity.getText().toString()) ? 0 : Integer.valueOf(et_quantity.getText().toString());
                                } catch (NumberFormatException e) {
                                    curr_quantity = 0;
                                }
                                inventory.setQuantityWarehouse(curr_quantity);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        et_quantity.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                // On losing focus, 0 is replaced by 1 in both the field and the
                                // entry; for example, clearing the field and leaving it gives a
                                // quantity of 1.
                                if (!hasFocus) {
                                    //失去焦点时，数量至少为1
                                    int curr_quantity;
                                    try {
                                        curr_quantity = StringUtils.isEmpty(et_quantity.getText().toString()) ? 0 : Integer.valueOf(et_quantity.getText().toString());
                                    } catch (NumberFormatException e) {
                                        curr_quantity = 0;
                                    }
                                    if (curr_quantity == 0) {
                                        et_quantity.setText(String.valueOf(1));
                                        curr_quantity = 1;
                                    }
                                    inventory.setQuantityWarehouse(curr_quantity);
                                }
                            }
                        });

                        //加减号的点击监听
                        viewHolder.iv_minus.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Does nothing when the quantity is exactly 1. Otherwise setText
                                // fires the watcher, which stores the same decremented value that
                                // the next line stores again.
                                int curr_quantity = inventory.getQuantityWarehouse();
                                if (curr_quantity == 1) {
                                    return;
                                } else {
                                    curr_quantity = curr_quantity - 1;
                                    et_quantity.setText(String.valueOf(curr_quantity));
                                    inventory.setQuantityWarehouse(curr_quantity);
                                }
                            }
                        });
                        viewHolder.iv_add.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the entry rather than the field, so it starts from the
                                // last value the watcher stored.
                                int curr_quantity = inventory.getQuantityWarehouse();
                                curr_quantity = curr_quantity + 1;
                                et_quantity.setText(String.valueOf(curr_quantity));
                                inventory.setQuantityWarehouse(curr_quantity);
                            }
                        });

                        //单位控件点击
                        viewHolder.tv_unit.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The wheel's items are [generic, small], so index 1 is selected
                                // when the label shows the small unit and index 0 otherwise.
                                // Position is recorded for the scroll listener, which maps the
                                // chosen label back to a unit type.
                                wheelView.setViewAdapter(new ArrayWheelAdapter<String>(getApplicationContext(), new String[]{drug.getUnitGeneric(),drug.getUnitSmall()}, wheelView));
                                String tv_unit = ((TextView) v).getText().toString();
                                if(tv_unit.equals(drug.getUnitSmall())){
                                    wheelView.setCurrentItem(1);
                                }else{
                                    wheelView.setCurrentItem(0);
                                }
                                dialog_wheelView.show();
                                mCurrentClickIndex = position;
                            }
                        });

                        //删除的点击监听
                        viewHolder.btn_delete.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Re-reads the entry by position and builds the same drug ID and
                                // batch-plus-date key used on confirm. After removal the whole
                                // list is rebuilt, so section starts and counts shift to match.
                                Inventory inventory = mInventoryList.get(position);
                                LinkedHashMap<String,Inventory> batchInventoryMap = mInventoryMap.get(String.valueOf(inventory.getDrugID()));
                                if(batchInventoryMap != null){
                                    String key = inventory.getProductionBatch()
                                            +
                                            DateUtils.getDateStringBySpecificFormat(inventory.getExpiredDate(),mDateFormat);
                                    batchInventoryMap.remove(key);
                                }
                                refreshInventoryData();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }
            });

            return convertView;
        }

        @Override
        public Object[] getSections() {
            return mSectionIndices.toArray();
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            if(mSectionIndices.size() == 0){
                return 0;
            }
            if(sectionIndex >= mSectionIndices.size()){
                sectionIndex = mSectionIndices.size()-1;
            }else if(sectionIndex < 0){
                sectionIndex = 0;
            }
            return mSectionIndices.get(sectionIndex);
        }

        @Override
        public int getSectionForPosition(int position) {
            for(int i=0;i<mSectionIndices.size();i++){
                int sectionPosition = mSectionIndices.get(i);
                if(position < sectionPosition){
                    return i-1;
                }
            }
            return mSectionIndices.size()-1;
        }
    }
}
