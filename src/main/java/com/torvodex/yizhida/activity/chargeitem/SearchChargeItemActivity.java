/*
 * Lets the user search and page through clinic charge items by name, top-level category tab and
 * sub-category, then hands a tapped item to one of three flows chosen by intent extras. The query
 * is built from shared fields (search text, charge type, tab, categoryID, page index), and every
 * handler that changes one of them calls getChargeItemListRequest, which either replaces or
 * appends the adapter data. A ViewModel loads the category list, and handlerTypeList groups it
 * into typeMap for getTypeList and the drop-down popup. In treatment-room mode picks go into the
 * static TreatmentRoomCart, which onDestroy clears. In sale mode a detail fetch opens an
 * AddItemDialog; otherwise the detail fetch opens the edit screen, and an OK result from it, or a
 * CreateLabBillingSuccessEvent, closes this screen.
 */
package com.torvodex.yizhida.activity.chargeitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.AppointmentChargeItemEditActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.chargeitem.model.ChargeItemCategory;
import com.torvodex.yizhida.activity.chargeitem.model.ChargeViewModel;
import com.torvodex.yizhida.activity.chargeitem.model.SearchChargeAdapter;
import com.torvodex.yizhida.activity.searchpatient.SearchPatientActivity;
import com.torvodex.yizhida.activity.treatmentroom.TreatmentChargeItemCartActivity;
import com.torvodex.yizhida.activity.treatmentroom.TreatmentRoomCart;
import com.torvodex.yizhida.adapter.ChargeTypeListAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetChargeItem;
import com.torvodex.yizhida.api.server.clinic.GetChargeItemList;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.dialog.AddItemDialog;
import com.torvodex.yizhida.eventbus.CreateLabBillingSuccessEvent;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.ResizeLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for its own views, dispatching in onClick by view ID.
 */
public class SearchChargeItemActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener, View.OnClickListener {
    private static final String TAG = "SearchChargeItemActivity";
    private LRecyclerView lr;
    private TextView TvCancelSearch, tvCount;
    private ImageView IvClearSearchKey; // 清空搜索关键字
    private Button btnNextStep;
    /**
     * Starts as None and becomes LabDelivery in treatment-room mode; it is sent with every list
     * request.
     */
    private ChargeTypeEnum mChargeTypeEnum = ChargeTypeEnum.None;
    /**
     * The selected top tab; each tab handler compares against it, so tapping the tab that is
     * already selected does not reload.
     */
    private ChargeCategoryEnum mChargeCategoryEnum = ChargeCategoryEnum.ALL;
    private EditText EtSearchKey;
    private SearchChargeAdapter searchChargeAdapter;
    private ResizeLinearLayout searchRootLayout;

    /**
     * Filled from the application's template only when neither the treatment-room nor the sale
     * flag is set, and stays 0 otherwise.
     */
    private int mDoctorID;
    private int mVisitId;
    private LinearLayout llt_empty_prompt;
    /**
     * Items passed in through the charge_item_list extra, keyed by charge ID so a repeated ID
     * keeps the last item; the cancel button returns its values.
     */
    private HashMap<Integer, ChargeItem> mChargeItemMap = new HashMap<>();
    private LinearLayout ll_item;

    private TextView tvAllItem, tvTreatment, tvCheck, tvLab, tvSetMealItem;
    private ConstraintLayout lltBtns, clType;

    private boolean mIsFromTreatmentRoom;
    private String mSearchItemName;
    /**
     * Zero-based page of the list request; refresh, typing, tab and sub-category changes reset it
     * to 0, and load-more increments it.
     */
    private int mPageIndex = 0;
    private boolean mIsFromSale;
    private Employee mLoginEmployee;
    private ConstraintLayout tagScrollView;
    private int mDefaultGroup = 0;

    private TextView tvType;
    /**
     * Category list from the ViewModel; handlerTypeList removes the grouped entries from it.
     */
    List<ChargeItemCategory> typeList;
    /**
     * Sub-category list shown in the popup for the current tab, refreshed from typeMap through
     * getTypeList.
     */
    List<ChargeItemCategory> curCategoryList;
    /**
     * Maps each tab's label key to its sub-category list, filled once the category list arrives.
     */
    Map<String, List<ChargeItemCategory>> typeMap = new ArrayMap<>();
    private ChargeViewModel chargeViewModel;
    /**
     * Sub-category filter passed as the last argument of the list request; every tab change resets
     * it to 0.
     */
    int categoryID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered in onDestroy, so the finish-on-billing
        // event can arrive for the whole life of the screen.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_charge_item);

        // findView must come first, because every later step uses the views it looks up.
        findView();
        initView();
        initMemberData();
        setListener();
        initViewModel();

    }

    private void initViewModel() {

        // Scoped to this activity, so the same ViewModel instance survives configuration changes.
        chargeViewModel = new ViewModelProvider(this).get(ChargeViewModel.class);
        chargeViewModel.getTypeListLiveDate().observe(this, chargeItemCategories -> {
            hideProgress();
            typeList = chargeItemCategories;
            // Rebuilds typeMap from the fresh list; until this runs, getTypeList returns null for
            // every tab.
            handlerTypeList();
        });
        chargeViewModel.errorLiveData.observe(this, s -> {
            hideProgress();
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showCenter(this, s);
            }
        });
        // Starts the category load; results and errors arrive through the two observers above, and
        // both hide the progress indicator.
        chargeViewModel.getChargeItemCategoryList();
    }

    /**
     * 处理类型
     */
    private void handlerTypeList() {
        // The all-categories list is copied before the removal passes below, so it keeps every
        // category behind a synthetic first entry.
        ArrayList<ChargeItemCategory> chargeItemCategories = new ArrayList<>();
        // This synthetic entry has no ChargeCategory set and leaves CategoryID at its field
        // default; choosing it in the popup puts that default into categoryID.
        ChargeItemCategory chargeItemCategory = new ChargeItemCategory();
        chargeItemCategory.CategoryName = "全部";
        chargeItemCategories.add(chargeItemCategory);
        for (ChargeItemCategory category1 : typeList) {
            chargeItemCategories.add(category1);
        }
        typeMap.put("全部", chargeItemCategories);

        ArrayList<ChargeItemCategory> chargeItemCategories2 = new ArrayList<>();
        ChargeItemCategory chargeItemCategory2 = new ChargeItemCategory();
        chargeItemCategory2.CategoryName = "全部";
        // Each tab list starts with its own synthetic all entry tagged with that tab's category
        // value, so choosing it sets curType to that tab.
        chargeItemCategory2.ChargeCategory = ChargeCategoryEnum.Treatment.getCategory();
        chargeItemCategories2.add(chargeItemCategory2);

        // Matching categories are moved out of typeList through the iterator, so the list shrinks
        // with each pass; after all four passes it holds only the categories that belong to none
        // of the four tabs.
        Iterator<ChargeItemCategory> iterator1 = typeList.iterator();
        while (iterator1.hasNext()) {
            ChargeItemCategory category1 = iterator1.next();
            if (category1.ChargeCategory == ChargeCategoryEnum.Treatment.getCategory()) {
                chargeItemCategories2.add(category1);
                iterator1.remove();
            }

        }
        typeMap.put("治疗", chargeItemCategories2);

        ArrayList<ChargeItemCategory> chargeItemCategories3 = new ArrayList<>();
        ChargeItemCategory chargeItemCategory3 = new ChargeItemCategory();
        chargeItemCategory3.CategoryName = "全部";
        chargeItemCategory3.ChargeCategory = ChargeCategoryEnum.Check.getCategory();
        chargeItemCategories3.add(chargeItemCategory3);

        Iterator<ChargeItemCategory> iterator2 = typeList.iterator();

        while (iterator2.hasNext()) {
            ChargeItemCategory category1 = iterator2.next();
            if (category1.ChargeCategory == ChargeCategoryEnum.Check.getCategory()) {
                chargeItemCategories3.add(category1);
                iterator2.remove();
            }
        }
        typeMap.put("检查", chargeItemCategories3);

        ArrayList<ChargeItemCategory> chargeItemCategories4 = new ArrayList<>();
        ChargeItemCategory chargeItemCategory4 = new ChargeItemCategory();
        chargeItemCategory4.CategoryName = "全部";
        chargeItemCategory4.ChargeCategory = ChargeCategoryEnum.Lab.getCategory();
        chargeItemCategories4.add(chargeItemCategory4);

        Iterator<ChargeItemCategory> iterator3 = typeList.iterator();

        while (iterator3.hasNext()) {
            ChargeItemCategory category1 = iterator3.next();
            if (category1.ChargeCategory == ChargeCategoryEnum.Lab.getCategory()) {
                chargeItemCategories4.add(category1);
                iterator3.remove();
            }
        }
        typeMap.put("检验", chargeItemCategories4);

        ArrayList<ChargeItemCategory> chargeItemCategories5 = new ArrayList<>();
        ChargeItemCategory chargeItemCategory5 = new ChargeItemCategory();
        chargeItemCategory5.CategoryName = "全部";
        chargeItemCategory5.ChargeCategory = ChargeCategoryEnum.Set.getCategory();
        chargeItemCategories5.add(chargeItemCategory5);

        Iterator<ChargeItemCategory> iterator4 = typeList.iterator();

        while (iterator4.hasNext()) {
            ChargeItemCategory category1 = iterator4.next();
            if (category1.ChargeCategory == ChargeCategoryEnum.Set.getCategory()) {
                chargeItemCategories5.add(category1);
                iterator4.remove();
            }
        }
        typeMap.put("套餐", chargeItemCategories5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the badge matches the static cart after returning from another
        // screen.
        refreshCartCount();
    }

    private void refreshCartCount() {
        // Only treatment-room mode drives the badge and the next-step button; in other modes they
        // keep their inflated state.
        if (mIsFromTreatmentRoom) {
            if (TreatmentRoomCart.sChargeItems.size() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                btnNextStep.setEnabled(true);
                // For example, with three items in the cart the badge shows 3 and next step is
                // enabled; at zero the badge is hidden and the button disabled.
                tvCount.setText(String.valueOf(TreatmentRoomCart.sChargeItems.size()));
            } else {
                btnNextStep.setEnabled(false);
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void findView() {
        lr = findViewById(R.id.lr);
        tvType = findViewById(R.id.tvType);
        clType = findViewById(R.id.clType);
        TvCancelSearch = findViewById(R.id.cancel);
        ll_item = findViewById(R.id.ll_item);
        lltBtns = findViewById(R.id.lltBtns);
        tvAllItem = findViewById(R.id.tvAllItem);
        tvTreatment = findViewById(R.id.tv_treatment);
        tvCheck = findViewById(R.id.tv_check);
        tvLab = findViewById(R.id.tv_lab);
        tvSetMealItem = findViewById(R.id.tvSetMealItem);
        tvCount = findViewById(R.id.tvCount);
        btnNextStep = findViewById(R.id.btnNextStep);
        IvClearSearchKey = findViewById(R.id.clear_edit);
        EtSearchKey = findViewById(R.id.search_edit);
        llt_empty_prompt = findViewById(R.id.llt_empty_prompt);
        tagScrollView = findViewById(R.id.clTop);
    }

    @Override
    public void initView() {
        // The all tab starts selected to match the ALL default of mChargeCategoryEnum.
        tvAllItem.setSelected(true);
    }

    @Override
    public void initMemberData() {
        mIsFromTreatmentRoom = getIntent().getBooleanExtra("key_is_from_treatment_room", false);
        mIsFromSale = getIntent().getBooleanExtra("KEY_IS_FROM_SALE", false);
        if (!mIsFromTreatmentRoom && !mIsFromSale) {
            mDoctorID = MedicalApplication.sDrugUseAddTemplate.getDoctorID();
        }
        // Holds -1 when the caller sends no visit ID; it is only forwarded to the edit screen.
        mVisitId = getIntent().getIntExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", -1);

        ArrayList<ChargeItem> chargeItems = getIntent().getParcelableArrayListExtra("charge_item_list");
        // A missing extra is treated as an empty selection.
        if (chargeItems == null) {
            chargeItems = new ArrayList<>();
        }

        for (ChargeItem item : chargeItems) {
            mChargeItemMap.put(item.getChargeID(), item);
        }

        EtSearchKey.setHint(R.string.search_item_hint);

        mLoginEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();
        // Treatment-room mode shows the cart buttons, hides the category tag area and narrows
        // requests to LabDelivery items.
        if (mIsFromTreatmentRoom) {
            lltBtns.setVisibility(View.VISIBLE);
            tagScrollView.setVisibility(View.GONE);
            mChargeTypeEnum = ChargeTypeEnum.LabDelivery;
        }
        // First page load; with an empty adapter, appending (false) has the same effect as
        // replacing.
        getChargeItemListRequest(false);

    }

    @Override
    public void setListener() {
        clType.setOnClickListener(this);
        EtSearchKey.setOnEditorActionListener(this);
        TvCancelSearch.setOnClickListener(this);
        IvClearSearchKey.setOnClickListener(this);
        searchChargeAdapter = new SearchChargeAdapter(this);
        lr.setLayoutManager(new LinearLayoutManager(this));
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(searchChargeAdapter);
        // A tap takes one of three paths, checked in order: treatment room, then sale, then the
        // default edit flow.
        adapter.setOnItemClickListener((view, position) -> {
            ChargeItem chargeItem = searchChargeAdapter.getDataList().get(position);
            boolean isExit = false;
            // Duplicates are detected by charge ID against the static cart; a new item enters with
            // a count of 1 and the badge refreshes at once.
            if (mIsFromTreatmentRoom) {
                for (ChargeItem item : TreatmentRoomCart.sChargeItems) {
                    if (item.getChargeID() == chargeItem.getChargeID()) {
                        isExit = true;
                        break;
                    }
                }
                if (!isExit) {
                    // The cart stores the same object the list shows, so the count set here is
                    // visible through both.
                    chargeItem.setTimes(1);
                    TreatmentRoomCart.sChargeItems.add(chargeItem);
                    refreshCartCount();
                } else {
                    ToastUtil.show(getApplicationContext(), R.string.already_add);
                }

                return;
            }

            if (mIsFromSale) {
                // 从列表添加收费项目时,若列表中已存在该项目,则提示列表中已有该项目
                isExit = MedicalApplication.sInstance.findChargeItemByID(chargeItem.getChargeID()) != null;
                if (!isExit) {
                    chargeItem.setTimes(1);
                    // Tags the item with the current tab's category value before the detail fetch;
                    // under the all tab this is ALL's value.
                    chargeItem.setChargeType(mChargeCategoryEnum.getCategory());
                    getChargeItemByClinicServerRequest2(chargeItem);

                } else {
                    ToastUtil.show(getApplicationContext(), R.string.already_add);
                }
            } else {
                // 获取收费项目详情后跳转到编辑页面
                ChargeItem chooseChargeItem = chargeItem;
                chooseChargeItem.setChargeType(mChargeCategoryEnum.getCategory());
                getChargeItemByClinicServerRequest(chooseChargeItem);
            }
        });
        lr.setAdapter(adapter);
        // Load-more advances the page and appends; pull-to-refresh goes back to page 0 and
        // replaces the list.
        lr.setOnLoadMoreListener(this::loadMoreData);
        lr.setOnRefreshListener(() -> {
            mPageIndex = 0;
            getChargeItemListRequest(true);

        });

        EtSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Doubles single and double quotes in the search name, e.g. O'Neil becomes
                // O''Neil. The page reset here matters because onTextChanged runs before
                // afterTextChanged issues the request.
                mSearchItemName = EtSearchKey.getText().toString().replace("'", "''").replace("\"", "\"\"");
                // 每次输入重置页号
                mPageIndex = 0;
                // The clear icon is shown only while there is text to clear.
                if (TextUtils.isEmpty(mSearchItemName)) {
                    IvClearSearchKey.setVisibility(View.INVISIBLE);
                } else {
                    IvClearSearchKey.setVisibility(View.VISIBLE);
                }

            }

            // Each keystroke sends its own request; responses replace the list, so the last one to
            // arrive decides what is shown.
            @Override
            public void afterTextChanged(Editable editable) {
                // 每次输入文字的时候清空刷新列表,不执行load动作
                getChargeItemListRequest(true);
            }

        });

        // A TextView keeps only one editor-action listener, so this replaces the activity set
        // earlier. The search action reloads the current page with replacement and returns false
        // so the keyboard's default handling still runs.
        EtSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getChargeItemListRequest(true);
                }
                return false;
            }
        });

    }

    private void loadMoreData() {
        // Incremented before the request; onFailure steps it back, so a failed page 3 leaves the
        // index at 2 and the next load-more asks for page 3 again.
        mPageIndex++;
        getChargeItemListRequest(false);

    }

    //创建实验室收费成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(CreateLabBillingSuccessEvent event) {
        // Delivered on the main thread; closes this screen once a lab billing is created.
        finish();
    }

    /**
     * 获取收费项目列表,isClear 为 true 时替换当前列表,否则追加
     */
    private void getChargeItemListRequest(final boolean isClear) {
        // Treatment-room lists are not sorted by name, while every other mode asks for name order.
        boolean isSortByName = !mIsFromTreatmentRoom;
        GetChargeItemList getChargeItemList = new GetChargeItemList(getApplicationContext());
        // Search text, charge type, tab, sort flag, page and categoryID together define the query,
        // so handlers that change one of them also reset the page before calling here.
        getChargeItemList.getChargeItemList(0,
                mSearchItemName,
                mChargeTypeEnum, mChargeCategoryEnum, isSortByName, mPageIndex, new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                        // Only an append failure rolls the page back, since only load-more
                        // advanced it.
                        if (!isClear && mPageIndex > 0) {
                            mPageIndex--;
                        }
                        // Stops the refresh or load-more indicator even when the request fails.
                        lr.refreshComplete(20);
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<ChargeItem> chargeItems = responseData.getContent(new TypeToken<List<ChargeItem>>() {
                        });
                        // A replacing load clears the adapter before setting the new rows; an
                        // append keeps the rows already shown.
                        if (isClear) {
                            searchChargeAdapter.clear();
                            searchChargeAdapter.setDataList(chargeItems);
                        } else {
                            searchChargeAdapter.addAll(chargeItems);
                        }

                        // 当列表index不为0时,如果加载进来的数据为空则禁用load没数据
                        if (mPageIndex != 0 && chargeItems.isEmpty()) {
                            lr.setNoMore(true);
                        } else {
                            lr.setNoMore(false);
                        }

                        // The empty prompt appears only when page 0 leaves the adapter empty; an
                        // empty later page keeps the earlier rows visible.
                        if (mPageIndex == 0 && searchChargeAdapter.getDataList().isEmpty()) {
                            llt_empty_prompt.setVisibility(View.VISIBLE);
                        } else {
                            llt_empty_prompt.setVisibility(View.GONE);
                        }

                        // Reports how many rows arrived so the list view can leave its refresh or
                        // load-more state.
                        lr.refreshComplete(chargeItems.size());

                    }
                }, categoryID);
    }

    /**
     * 根据项目配对ID和收费ID获取对应的收费项目
     */
    private void getChargeItemByClinicServerRequest(final ChargeItem chargeItem) {

        // Progress is shown here and again in onStart; only onFailure and onSuccess hide it,
        // because onFinish does nothing.
        showProgress();
        GetChargeItem getChargeItemWrapper = new GetChargeItem(getApplicationContext());
        // Fetches the item's details by its lab ID and charge ID; the tapped row supplies the name
        // and colour copied below.
        getChargeItemWrapper.getChargeItem(chargeItem.getLabID(), chargeItem.getChargeID(), new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                hideProgress();
                ChargeItem item = responseData.getContent(new TypeToken<ChargeItem>() {
                });
                if (item != null) {
                    // 项目名称
                    item.ChargeTypeName = TextUtils.isEmpty(chargeItem.LabSimpleName) ? chargeItem.ChargeCategoryName : chargeItem.LabSimpleName;
                    // 项目颜色值
                    item.LabelColor = chargeItem.LabelColor;
                }

                // Also runs when no item came back, in which case the edit screen receives a null
                // charge_item extra.
                toEditActivity(item);
            }
        });
    }

    /**
     * 根据项目配对ID和收费ID获取对应的收费项目
     */
    private void getChargeItemByClinicServerRequest2(final ChargeItem chargeItem) {

        // Same detail fetch as the edit flow, but on success it opens the add dialog instead of
        // the edit screen.
        showProgress();
        GetChargeItem getChargeItemWrapper = new GetChargeItem(getApplicationContext());
        getChargeItemWrapper.getChargeItem(chargeItem.getLabID(), chargeItem.getChargeID(), new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                hideProgress();
                ChargeItem item = responseData.getContent(new TypeToken<ChargeItem>() {
                });
                if (item != null) {
                    // 项目名称
                    item.ChargeTypeName = TextUtils.isEmpty(chargeItem.LabSimpleName) ? chargeItem.ChargeCategoryName : chargeItem.LabSimpleName;
                    // 项目颜色值
                    item.LabelColor = chargeItem.LabelColor;
                    refreshCartCount();
                    AddItemDialog addItemDialog = new AddItemDialog(getContext());

                    // The Gson round trip yields a separate ChargeItem with the same fields, so
                    // setting the doctor and count for the dialog leaves item unchanged.
                    String itemString = GsonUtils.getGson().toJson(item);
                    ChargeItem item1 = GsonUtils.getGson()
                            .fromJson(itemString, ChargeItem.class);
                    // The doctor on the added item is the logged-in employee, not mDoctorID.
                    int employeeID = MedicalApplication.sInstance.getLoginEmployee().getEmployeeID();
                    item1.setDoctorID(employeeID);

                    item1.setTimes(1);

                    addItemDialog.setItem(item1);
                    // The dialog cannot be closed by tapping outside and is destroyed on dismiss,
                    // so each pick builds a new AddItemDialog. When no item came back, no dialog
                    // appears and only the progress indicator is hidden.
                    new XPopup.Builder(getContext()).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                            .asCustom(addItemDialog).show();
                }
            }
        });
    }

    private void toEditActivity(ChargeItem item) {
        // Forwards the visit ID, patient and sale flag from this screen's own intent; request code
        // 52 lets onActivityResult close this screen when the edit returns OK.
        Intent intent = new Intent(SearchChargeItemActivity.this, AppointmentChargeItemEditActivity.class);
        intent.putExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", mVisitId);
        intent.putExtra("charge_item", item);
        intent.putExtra("key_patient", (Parcelable) getIntent().getParcelableExtra("key_patient"));
        intent.putExtra("KEY_IS_FROM_SALE", getIntent().getBooleanExtra("KEY_IS_FROM_SALE", false));
        startActivityForResult(intent, 52);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onEditorAction(TextView view, int action, KeyEvent event) {
        // Returns true for the search action or an Enter key event, so the keyboard does not
        // handle that event further.
        if (action == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            EtSearchKey.getText().length();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.clear_edit:
                // Clearing the text fires the watcher, which sets the icon back to INVISIBLE and
                // reloads the list with an empty search name.
                v.setVisibility(View.GONE);
                EtSearchKey.setText("");
                break;
            case R.id.cancel:
                // Outside treatment-room mode the caller gets back the items it passed in,
                // deduplicated by charge ID, as an OK result. HashMap iteration may return them in
                // a different order.
                if (!mIsFromTreatmentRoom) {
                    ArrayList<ChargeItem> chargeItems = new ArrayList<>(mChargeItemMap.values());
                    Intent data = new Intent();
                    data.putParcelableArrayListExtra("charge_item_list", chargeItems);
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
                break;

            case R.id.tvAllItem:
                // Each tab handler deselects the other tabs and selects its own; this one does it
                // through resetAllTabs.
                resetAllTabs();
                tvAllItem.setSelected(true);
                // Only a change of tab reloads; tapping the selected tab again just keeps it
                // highlighted.
                if (!ChargeCategoryEnum.ALL.equals(mChargeCategoryEnum)) {
                    mChargeCategoryEnum = ChargeCategoryEnum.ALL;
                    categoryID = 0;
                    mPageIndex = 0;
                    tvType.setText("全部");
                    curCategoryList = getTypeList();
                    // Only this branch clears the no-more flag itself; the other tabs rely on
                    // onSuccess, which clears it when page 0 loads.
                    lr.setNoMore(false);
                    getChargeItemListRequest(true);
                }
                break;
            case R.id.tv_treatment:
                tvTreatment.setSelected(true);
                tvAllItem.setSelected(false);
                tvCheck.setSelected(false);
                tvLab.setSelected(false);
                tvSetMealItem.setSelected(false);

                // Resets the sub-category and its label before loading, so the previous tab's
                // sub-category filter is not carried over.
                if (!ChargeCategoryEnum.Treatment.equals(mChargeCategoryEnum)) {
                    mChargeCategoryEnum = ChargeCategoryEnum.Treatment;
                    mPageIndex = 0;
                    categoryID = 0;
                    tvType.setText("全部");
                    // Refreshed here so the popup shows this tab's sub-categories the next time it
                    // opens.
                    curCategoryList = getTypeList();
                    getChargeItemListRequest(true);
                }
                break;
            case R.id.tv_check:
                tvCheck.setSelected(true);
                tvAllItem.setSelected(false);
                tvTreatment.setSelected(false);
                tvLab.setSelected(false);
                tvSetMealItem.setSelected(false);
                if (!ChargeCategoryEnum.Check.equals(mChargeCategoryEnum)) {
                    mChargeCategoryEnum = ChargeCategoryEnum.Check;
                    categoryID = 0;
                    mPageIndex = 0;
                    tvType.setText("全部");
                    curCategoryList = getTypeList();
                    getChargeItemListRequest(true);
                }
                break;
            case R.id.tv_lab:
                tvLab.setSelected(true);
                tvCheck.setSelected(false);
                tvAllItem.setSelected(false);
                tvTreatment.setSelected(false);
                tvSetMealItem.setSelected(false);

                if (!ChargeCategoryEnum.Lab.equals(mChargeCategoryEnum)) {
                    categoryID = 0;
                    mChargeCategoryEnum = ChargeCategoryEnum.Lab;
                    mPageIndex = 0;
                    tvType.setText("全部");
                    curCategoryList = getTypeList();
                    getChargeItemListRequest(true);
                }

                break;
            case R.id.tvSetMealItem:
                tvTreatment.setSelected(false);
                tvAllItem.setSelected(false);
                tvCheck.setSelected(false);
                tvLab.setSelected(false);
                tvSetMealItem.setSelected(true);

                if (!ChargeCategoryEnum.Set.equals(mChargeCategoryEnum)) {
                    mChargeCategoryEnum = ChargeCategoryEnum.Set;
                    categoryID = 0;
                    tvType.setText("全部");
                    mPageIndex = 0;
                    curCategoryList = getTypeList();
                    getChargeItemListRequest(true);
                }
                break;

            case R.id.btnNextStep:
                // Treatment-room flow continues to patient search with the doctor given to this
                // screen, under request code 34.
                intent = new Intent(this, SearchPatientActivity.class);
                intent.putExtra("key_is_from_treatment_room", true);
                intent.putExtra("doctor", (Doctor) getIntent().getParcelableExtra("doctor"));
                startActivityForResult(intent, 34);
                break;

            case R.id.btnShoppingCart:
                intent = new Intent(this, TreatmentChargeItemCartActivity.class);
                intent.putExtra("doctor", (Doctor) getIntent().getParcelableExtra("doctor"));
                startActivity(intent);
                break;
            case R.id.clType:
                showPop();
                break;
        }
    }

    View popView;
    PopupWindow popupWindow;
    ListView typeListView;
    ChargeTypeListAdapter typeListAdapter;

    private void showPop() {
        // The popup is built once and reused; later opens only move the selection to the entry
        // whose CategoryID matches categoryID.
        if (popupWindow == null) {
            popView = LayoutInflater.from(this).inflate(R.layout.layout_popoupwindow_search_local_drug, null);
            typeListView = popView.findViewById(R.id.doctor_listview);

            typeListAdapter = new ChargeTypeListAdapter(this);
            // getTypeList returns null here if the category list has not arrived yet.
            curCategoryList = getTypeList();
            typeListAdapter.setDataList(curCategoryList);
            typeListView.setAdapter(typeListAdapter);
            typeListView.setSelection(0);
            typeListAdapter.setSelectItem(0);
            typeListView.setOnItemClickListener((parent, view, position, id) -> {
                // Picking a sub-category narrows the next request through categoryID and reloads
                // from scratch. The page index is reset to 0 here.
                categoryID = curCategoryList.get(position).CategoryID;
                mPageIndex = 0;
                curType = curCategoryList.get(position).ChargeCategory;
                typeListView.setSelection(position);
                typeListAdapter.setSelectItem(position);
                popupWindow.dismiss();
                tvType.setText(curCategoryList.get(position).CategoryName);
                getChargeItemListRequest(true);
            });
            // Width is fixed at 100dp with wrapped height; being focusable lets it take touch and
            // key events while open.
            popupWindow = new PopupWindow(popView, DisplayUtils.dp2Px(getContext(), 100), WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The shadow overlay is hidden whenever the popup closes, however it is closed.
            popupWindow.setOnDismissListener(() -> findViewById(R.id.vShadow).setVisibility(View.GONE));
        } else {
            // Picks up the current tab's list if it was never set, e.g. when the category list
            // arrived after the popup was built.
            if (curCategoryList == null) {
                curCategoryList = getTypeList();
            }
            // Every entry whose CategoryID equals categoryID re-applies the list and selection, so
            // with repeated IDs the last match wins. When nothing matches, the adapter keeps its
            // previous list and selection.
            for (ChargeItemCategory category : curCategoryList == null ? new ArrayList<ChargeItemCategory>() : curCategoryList) {
                if (category.CategoryID == categoryID) {
                    if (curCategoryList.contains(category)) {
                        typeListAdapter.setDataList(curCategoryList);
                        typeListView.setSelection(curCategoryList.indexOf(category));
                        typeListAdapter.setSelectItem(curCategoryList.indexOf(category));
                    }
                }
            }
        }
        // Hides the keyboard before showing the drop-down, anchored 12dp below tvType, with the
        // shadow overlay behind it.
        hideKeyboardAndCleanFor(EtSearchKey);
        findViewById(R.id.vShadow).setVisibility(View.VISIBLE);
        popupWindow.showAsDropDown(findViewById(R.id.tvType), DisplayUtils.dp2Px(getContext(), 0), DisplayUtils.dp2Px(getContext(), 12));
    }

    int curType;

    /**
     * Maps the current tab to its typeMap key and records the tab's category value in curType; any
     * other enum value yields null and leaves curType alone.
     */
    private List<ChargeItemCategory> getTypeList() {
        if (mChargeCategoryEnum == ChargeCategoryEnum.ALL) {
            curType = ChargeCategoryEnum.ALL.getCategory();
            return typeMap.get("全部");
        } else if (mChargeCategoryEnum == ChargeCategoryEnum.Treatment) {
            curType = ChargeCategoryEnum.Treatment.getCategory();
            return typeMap.get("治疗");
        } else if (mChargeCategoryEnum == ChargeCategoryEnum.Check) {
            curType = ChargeCategoryEnum.Check.getCategory();
            return typeMap.get("检查");
        } else if (mChargeCategoryEnum == ChargeCategoryEnum.Set) {
            curType = ChargeCategoryEnum.Set.getCategory();
            return typeMap.get("套餐");
        } else if (mChargeCategoryEnum == ChargeCategoryEnum.Lab) {
            curType = ChargeCategoryEnum.Lab.getCategory();
            return typeMap.get("检验");
        } else {
            return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the soft keyboard from staying up while another screen is in front.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(EtSearchKey.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 35 from request 17 is passed straight to this screen's caller with its data, and
        // this screen closes.
        if (requestCode == 17 && resultCode == 35) {
            setResult(resultCode, data);
            finish();
        }
        // An OK result from the edit screen opened by toEditActivity closes this screen as well.
        if (resultCode == Activity.RESULT_OK && requestCode == 52) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // TreatmentRoomCart.sChargeItems is static, so destroying this screen empties the cart for
        // the whole process.
        TreatmentRoomCart.sChargeItems.clear();
    }

    /**
     * Clears selection on all five tabs; the all tab calls it before selecting itself.
     */
    private void resetAllTabs() {
        tvAllItem.setSelected(false);
        tvTreatment.setSelected(false);
        tvCheck.setSelected(false);
        tvLab.setSelected(false);
        tvSetMealItem.setSelected(false);

    }
}
