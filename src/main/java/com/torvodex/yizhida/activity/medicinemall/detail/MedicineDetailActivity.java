/*
 * Shows one mall drug's details and lets the user put it into the cart. Startup reads the drug
 * from the intent and chains requests: the drug itself, its price history by approval number
 * (drawn in a local WebView chart), the providers of that approval number, and the specifications
 * offered by the selected provider. A bottom sheet shows providers and specifications as tags;
 * picking one swaps the drug on the page and in the sheet and makes it the cart target held in
 * mAddToCartDrugInfo. The sheet's quantity controls share purchaseCount with saveDrugShopCart,
 * which checks it against the start count, limit and stock before saving one cart line and
 * refreshing the cart badge, as onResume also does.
 */
package com.torvodex.yizhida.activity.medicinemall.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.medicinemall.cart.MallShoppingCartActivity;
import com.torvodex.yizhida.activity.medicinemall.provider.MedicineProviderActivity;
import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetDrugInfoByProvider;
import com.torvodex.yizhida.api.server.global.GetDrugInventoryListByApprovalNo;
import com.torvodex.yizhida.api.server.global.GetDrugListByApprovalNo;
import com.torvodex.yizhida.api.server.global.GetDrugListByShopCart;
import com.torvodex.yizhida.api.server.global.GetDrugProviderListByApprovalNo;
import com.torvodex.yizhida.api.server.global.SaveDrugShopCart;
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.bean.DrugProvider;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.bean.ShopCartDrugInfo;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.PurchaseOrderUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.TimeUtil;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.BadgeTextView;
import com.torvodex.yizhida.view.flowtag.FlowTagAdapter;
import com.torvodex.yizhida.view.flowtag.FlowTagLayout;
import com.torvodex.yizhida.view.flowtag.OnTagSelectListener;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImagePreviewActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

import org.apache.http.Header;
import org.joda.time.DateTime;

/**
 * The activity is its own click listener, and initChartView also exposes it to the chart page
 * under the bridge name App.
 */
public class MedicineDetailActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivDiscounts;
    ImageView ivPurchasePrice;
    ImageView ivStoreStorage;
    ImageView ivPurchaseLimit;

    ImageView ivSelectChart;
    TextView tvSelectChart;

    Spinner spinner;

    Banner banner;
    TextView tvPrice;
    TextView tvPurchaseLowestLimit;
    TextView tvCategory;
    TextView tvMedicineName;
    TextView tvTableMedicineName;
    TextView tvApprovalNumber;
    TextView tvSpecification;
    TextView tvProvider;
    TextView tvExpireDate;
    TextView tvPurchasePrice;
    TextView tvPurchasePriceDetail;
    TextView tvStoreStorage;
    TextView tvStoreStorageDetail;
    TextView tvPurchaseLimit;
    TextView tvPurchaseLimitDetail;
    TextView tvTipsTitle;
    TextView tvTips;
    TextView tvPurchaseHistory;
    WebView webView;

    BadgeTextView tvCart;
    LinearLayout lltDetails;

    /**
     * Both tag layouts belong to the bottom sheet's layout and stay null until the
     * MedicineBottomSheet constructor assigns them.
     */
    FlowTagLayout suppliersFlowTag;
    FlowTagLayout specificationFlowTag;

    DrugInfo mDrugInfo;//外部传进来的引用。
    DrugInfo mAddToCartDrugInfo;//当前的引用。给加入购物车用

    /**
     * Built in initMemberData before any response, so request callbacks can fill them and the
     * sheet later binds the same instances.
     */
    FlowTagAdapter specificationFlowTagAdapter;
    FlowTagAdapter suppliersFlowTagAdapter;

    MedicineBottomSheet medicineBottomSheet;

    int clinicId;

    int selectedProviderIndex = 0;//已选中的index
    /**
     * Filled with addAll by getDrugProviderList, in the same order as the supplier tags;
     * selectedProviderIndex indexes into it.
     */
    ArrayList<DrugProvider> mProviderList = new ArrayList<>();
    /**
     * Drugs of the selected provider, in the same order as the specification tags, so a tag
     * position maps straight to one DrugInfo.
     */
    ArrayList<DrugInfo> mDrugInfoArrayList = new ArrayList<>();

    /**
     * Quantity shared by the sheet's minus and plus buttons, its text watcher and
     * saveDrugShopCart; each refreshBottomSheetInfo resets it to that drug's start count.
     */
    int purchaseCount = 0;

    /**
     * Price history keyed by specification; as a TreeMap its keys iterate sorted, which fixes the
     * order of the other specifications in the spinner.
     */
    TreeMap<String, ArrayList<Inventory>> trendChartMap;
    /**
     * Last chart payload built by updateCharViewBySpecification, kept so getChartViewSize can send
     * it again when the page asks.
     */
    String totalJson = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_detail);
        // Views are found first because initMemberData adds detail images to lltDetails and
        // initView fills the banner.
        findView();
        // Besides reading the intent, this starts the request chain through getDrug, whose
        // callbacks write into the views found above.
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
        ivDiscounts = findViewById(R.id.ivDiscounts);
        ivPurchasePrice = findViewById(R.id.ivPurchasePrice);
        ivStoreStorage = findViewById(R.id.ivStoreStorage);
        ivPurchaseLimit = findViewById(R.id.ivPurchaseLimit);
        ivSelectChart = findViewById(R.id.ivSelectChart);
        tvSelectChart = findViewById(R.id.tvSelectChart);
        spinner = findViewById(R.id.spinner);
        banner = findViewById(R.id.banner);
        tvPrice = findViewById(R.id.tvPrice);
        tvPurchaseLowestLimit = findViewById(R.id.tvPurchaseLowestLimit);
        tvCategory = findViewById(R.id.tvCategory);
        tvMedicineName = findViewById(R.id.tvMedicineName);
        tvTableMedicineName = findViewById(R.id.tvTableMedicineName);
        tvApprovalNumber = findViewById(R.id.tvApprovalNumber);
        tvSpecification = findViewById(R.id.tvSpecification);
        tvProvider = findViewById(R.id.tvProvider);
        tvExpireDate = findViewById(R.id.tvExpireDate);
        tvPurchasePrice = findViewById(R.id.tvPurchasePrice);
        tvPurchasePriceDetail = findViewById(R.id.tvPurchasePriceDetail);
        tvStoreStorage = findViewById(R.id.tvStoreStorage);
        tvStoreStorageDetail = findViewById(R.id.tvStoreStorageDetail);
        tvPurchaseLimit = findViewById(R.id.tvPurchaseLimit);
        tvPurchaseLimitDetail = findViewById(R.id.tvPurchaseLimitDetail);
        tvTipsTitle = findViewById(R.id.tvTipsTitle);
        tvTips = findViewById(R.id.tvTips);
        tvPurchaseHistory = findViewById(R.id.tvPurchaseHistory);
        tvCart = findViewById(R.id.tvCart);
        lltDetails = findViewById(R.id.lltDetails);
        webView = findViewById(R.id.webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initChartView() {
        webView.setWebChromeClient(new WebChromeClient());

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Transparent so the layout behind the chart shows through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setAllowFileAccess(true);
        webView.setScrollContainer(true);  //设置WebView可滚动

        webView.getSettings().setJavaScriptEnabled(true);

        // The bridge is added before loadUrl because an added interface is only visible to page
        // script after the next page load; the page can then call App.getChartViewSize().
        webView.addJavascriptInterface(this, "App");

        // Each call reloads the local chart page; data reaches it either from the delayed push in
        // updateCharViewBySpecification or when the page calls getChartViewSize.
        webView.loadUrl("file:///android_asset/index.html");//加载本地图表页面
    }

    /**
     * Called from the chart page's script through the App bridge. Bridge calls arrive on a WebView
     * background thread, so the work is posted to the view's UI thread, where updateDataSet is run
     * with whatever totalJson holds at that moment.
     */
    @JavascriptInterface
    public void getChartViewSize() {

        webView.post(new Runnable() {
            @Override
            public void run() {
                int realWidth = webView.getWidth();
                int realHeight = webView.getHeight();

                webView.loadUrl("javascript:" + "updateDataSet(" + totalJson  + ")");
            }
        });
    }

    @Override
    public void initMemberData() {
        clinicId = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
        // The intent must carry a DrugInfo under this key; everything after this reads mDrugInfo
        // without a null check.
        mDrugInfo = getIntent().getParcelableExtra("medicine_mall_drug_info");

        // Until getDrug returns or a tag is picked, the cart target is the intent's object itself.
        mAddToCartDrugInfo = mDrugInfo;

        // Detail images come from the intent copy and are built once here; later refreshes replace
        // the banner but leave these views alone.
        ArrayList<String> detailPhotoURLList = mDrugInfo.getDetailPhotoURLList();
        if (detailPhotoURLList != null && detailPhotoURLList.size() > 0) {
            for (int i = 0; i < detailPhotoURLList.size(); i++) {
                String url = detailPhotoURLList.get(i);
                // Each detail image becomes a full-width view whose height follows the loaded
                // image, appended to lltDetails in list order.
                ImageView ivNew = new ImageView(lltDetails.getContext());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ivNew.setLayoutParams(lp);
                ivNew.setScaleType(ImageView.ScaleType.CENTER_CROP);
                lltDetails.addView(ivNew);
                // Glide loads and disk-caches the image, showing the gray color resource when
                // loading fails.
                Glide.with(this).load(url).fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.color.colorGray_)
                        .into(ivNew);

                // A copy of i lets the listener capture it; tapping the n-th image opens the
                // preview at index n.
                int finalI = i;
                ivNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDetailClick(finalI);
                    }
                });
            }
        }

        suppliersFlowTagAdapter = new FlowTagAdapter<String>(getContext());
        specificationFlowTagAdapter = new FlowTagAdapter<String>(getContext());

        // Starts the chain getDrug, then getDrugInventoryListByApprovalNo, then
        // getDrugProviderList, then getSpecificationData.
        getDrug();
    }

    /**
     * Fetches the drug by clinic, provider, drug and product ids and on a normal code moves on to
     * the price history. The progress shown in onStart is hidden here only on failure or an
     * abnormal code; on success it stays up until getDrugProviderList or getSpecificationData
     * hides it.
     */
    private void getDrug() {
        int clinicID = ((MdgAppliction) getApplicationContext()).getLoginEmployee().getClinicID();

        new GetDrugInfoByProvider(this).request(clinicID, mDrugInfo.getProviderID(), mDrugInfo.getDrugID(), mDrugInfo.getProductID(), new RequestCallBack() {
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

            }

            @Override
            public void onSuccess(ResponseData response) {

                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    // The server copy replaces the intent's object and is the cart target until a
                    // provider or specification is picked.
                    mDrugInfo = response.getContent(DrugInfo.class);
                    mAddToCartDrugInfo = mDrugInfo;

                    refreshDrugInfo(mDrugInfo);

                    // The history request waits for the server copy because it reads mDrugInfo's
                    // approval number and specification.
                    getDrugInventoryListByApprovalNo();
                } else {
                    hideProgress();
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, so the badge follows cart changes made elsewhere, such
        // as on the cart screen.
        getDrugListByShopCart();
    }

    @Override
    public void initView() {
        // A drug without photos gets a one-entry list written back into mDrugInfo, so the banner
        // still has one page.
        if (mDrugInfo.getDrugPhotoURLList() == null || mDrugInfo.getDrugPhotoURLList().size() == 0) {
            ArrayList<String> list = new ArrayList<>();
            list.add("sdf");

            mDrugInfo.setDrugPhotoURLList(list);
        }

        // The banner is registered with the activity as lifecycle owner and gets a circle
        // indicator; refreshDrugInfo later swaps its adapter.
        banner.addBannerLifecycleObserver(this).setAdapter(new ImageAdapter(this, mDrugInfo.getDrugPhotoURLList()))
                .setIndicator(new CircleIndicator(this));

    }

    /**
     * Opens a read-only preview of all banner photos starting at the tapped position. Each
     * LocalMedia holds the remote URL and a local path made from its index, image_just_for_show0,
     * image_just_for_show1 and so on.
     */
    public void onBannerClick(int position) {
        ArrayList<LocalMedia> selectImages = new ArrayList<>();
        for (int k = 0; k < mDrugInfo.getDrugPhotoURLList().size(); k++) {
            String item = mDrugInfo.getDrugPhotoURLList().get(k);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPhotoURL(item);
            localMedia.setImageLocalPath("image_just_for_show" + k);
            selectImages.add(localMedia);
        }

        ImagePreviewActivity.startOnlyPreview(this, selectImages, position);
    }

    /**
     * Same as onBannerClick but over the detail photos of the current mDrugInfo, using the index
     * captured when the detail views were built.
     */
    public void onDetailClick(int position) {
        ArrayList<LocalMedia> selectImages = new ArrayList<>();
        for (int k = 0; k < mDrugInfo.getDetailPhotoURLList().size(); k++) {
            String item = mDrugInfo.getDetailPhotoURLList().get(k);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPhotoURL(item);
            localMedia.setImageLocalPath("image_just_for_show" + k);
            selectImages.add(localMedia);
        }

        ImagePreviewActivity.startOnlyPreview(this, selectImages, position);
    }

    @Override
    public void setListener() {

    }

    /**
     * Writes one drug into the page header and table; called with the server copy from getDrug and
     * with each drug chosen in the sheet. A null drug leaves the page unchanged.
     */
    private void refreshDrugInfo(DrugInfo info) {
        if (info == null) return;

        // Same empty-photo handling as initView, applied to the given drug so the new banner
        // adapter has at least one page.
        if (info.getDrugPhotoURLList() == null || info.getDrugPhotoURLList().size() == 0) {
            ArrayList<String> list = new ArrayList<>();
            list.add("sdf");

            info.setDrugPhotoURLList(list);
        }

        banner.setAdapter(new ImageAdapter(this, info.getDrugPhotoURLList()))
                .setIndicator(new CircleIndicator(this));

        // The discount badge shows while TimeUtil.isExpired reports that the special price has not
        // expired.
        boolean isExpired = TimeUtil.isExpired(info.getExpiredTimePrice());
        float price = info.getPurchasePrice();
        // The price is held in cents and shown in yuan through centToYuan.
        String priceStr = StringUtils.centToYuan(price);
        String priceText = "¥" + priceStr;
        Spannable sp = new SpannableString(priceText);

        // The spans cover only the amount after the ¥ sign: for priceStr "12.50" priceText is
        // "¥12.50" and the spans run from index 1 to 6, so the symbol keeps the normal size while
        // the amount is 20dp and bold.
        sp.setSpan(new AbsoluteSizeSpan(20, true), 1, priceStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 1, priceStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrice.setText(sp);
        ivDiscounts.setVisibility(isExpired ? View.GONE : View.VISIBLE);


        // A start count of exactly 1 hides the minimum line; any other value, including 0, shows
        // it.
        if (info.getSaleCountStart() == 1) {
            tvPurchaseLowestLimit.setVisibility(View.GONE);
        } else {
            tvPurchaseLowestLimit.setVisibility(View.VISIBLE);
            tvPurchaseLowestLimit.setText(getString(R.string.purchase_lowest_limit_no_unit, info.getSaleCountStart()));
        }

        tvCategory.setText(info.getSimpleName());
        tvMedicineName.setText(info.getDrugName());
        tvTableMedicineName.setText(info.getDrugName());
        tvApprovalNumber.setText(info.getApprovalNo());
        tvSpecification.setText(info.getSpecification());
        tvProvider.setText(info.getManufacturer());
        tvExpireDate.setText(info.getExpiredTimeString(getContext()));

        String purchaseUnit = "";
        purchaseUnit = " / " + (TextUtils.isEmpty(info.getUnitGeneric()) ? "" : info.getUnitGeneric());
        String priceRecord = info.getPurchasePriceLast();

        // With no last purchase price a dash is shown and the info icon appears; onClick answers a
        // tap on that icon with a toast.
        boolean emptyLastPrice = TextUtils.isEmpty(priceRecord);
        tvPurchasePriceDetail.setText(emptyLastPrice ? "-" : priceRecord);
        ivPurchasePrice.setVisibility(emptyLastPrice ? View.VISIBLE : View.GONE);
        String inventory = info.getInventoryQuantityString();

        // Inventory follows the same rule: dash plus info icon when the text is empty.
        boolean emptyInventory = TextUtils.isEmpty(inventory);
        tvStoreStorageDetail.setText(emptyInventory ? "-" : inventory);
        ivStoreStorage.setVisibility(emptyInventory ? View.VISIBLE : View.GONE);
        // A sale limit of 0 is shown as a dash rather than a number.
        String showPurchaseLimit = info.getSaleCountLimit() == 0 ? "-" : String.valueOf(info.getSaleCountLimit());
        tvPurchaseLimitDetail.setText(showPurchaseLimit);

        // Tips title and body are hidden or shown together, depending on whether a tip note
        // exists.
        if (TextUtils.isEmpty(info.getTipNote())) {
            tvTipsTitle.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
        } else {
            tvTipsTitle.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(info.getTipNote());
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids not listed below are ignored.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.tvService:
                PurchaseOrderUtils.toWechatService(getApplicationContext());
                break;

            case R.id.tvProviderEntrance:
                Intent intent = new Intent(this, MedicineProviderActivity.class);
                // Uses mDrugInfo's provider, the drug loaded by getDrug, not a provider picked
                // later in the sheet.
                intent.putExtra("key_provider_id", mDrugInfo.getProviderID());
                startActivity(intent);
                break;

            case R.id.tvSelectChart:
                if (trendChartMap.size() == 1) {

                } else {

                }

                break;

            case R.id.tvCart:
                startActivity(new Intent(this, MallShoppingCartActivity.class));
                break;

            // Both icons are visible only when their value is missing and show the same
            // no_relate_approve_no toast.
            case R.id.ivPurchasePrice:
            case R.id.ivStoreStorage:
                ToastUtil.show(R.string.no_relate_approve_no);
                break;

            case R.id.tvPurchase:
                // The sheet exists only after the provider list has returned with a normal code,
                // so a tap before then does nothing.
                if (medicineBottomSheet != null)
                    medicineBottomSheet.show();
                break;
        }
    }

    /**
     * Sets the badge to the number of cart entries returned, which counts lines, not quantities;
     * failures and abnormal codes leave the badge as it was.
     */
    private void getDrugListByShopCart() {
        new GetDrugListByShopCart(getContext()).request(new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    List<ShopCartDrugInfo> list = response.getContent(new TypeToken<List<ShopCartDrugInfo>>() {
                    });

                    tvCart.setCount(list.size());
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Loads the providers of this approval number, records which one matches the current drug and
     * requests that provider's specifications. Provider names go into the supplier tags in
     * response order.
     */
    private void getDrugProviderList() {
        new GetDrugProviderListByApprovalNo(this).request(mDrugInfo.getApprovalNo(), new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<DrugProvider> list = response.getContent(new TypeToken<ArrayList<DrugProvider>>() {
                    });

                    //初始化供货商选项的View
                    if (list != null && list.size() > 0) {
                        // Appended rather than replaced; within the startup chain this request
                        // runs once, on either outcome of the history request.
                        mProviderList.addAll(list);

                        List<String> providerNames = new ArrayList<>();

                        for (int k = 0; k < list.size(); k++) {
                            DrugProvider item = list.get(k);
                            providerNames.add(item.getProviderName());
                            // Example: providers with ids 7 and 9 and a drug from provider 9 give
                            // selectedProviderIndex 1; with no match it stays 0.
                            if (item.getProviderID() == mDrugInfo.getProviderID()) {
                                selectedProviderIndex = k;
                            }
                        }

                        suppliersFlowTagAdapter.onlyAddAll(providerNames);
                        // true marks the initial load, so the response preselects the current
                        // drug's specification instead of switching the page to the first one.
                        getSpecificationData(true);

                    } else {
                        hideProgress();
                    }

                    // The sheet is created once, right after the specification request starts; its
                    // constructor assigns specificationFlowTag, which the initial branch of that
                    // request's callback uses, and preselects the index found above.
                    if (medicineBottomSheet == null)
                        medicineBottomSheet = new MedicineBottomSheet(MedicineDetailActivity.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the drugs the selected provider offers under this approval number and refills the
     * specification tags. Returns early when there are no providers or the index is past the list.
     */
    private void getSpecificationData(boolean isFromInit) {
        if (mProviderList.size() == 0) return;

        if (selectedProviderIndex >= mProviderList.size()) {
            return;
        }

        // Cleared before the request, so until the response arrives taps on old specification tags
        // fail the position check in the sheet and change nothing.
        mDrugInfoArrayList.clear();

        DrugProvider provider = mProviderList.get(selectedProviderIndex);
        int clinicID = MedicalApplication.sInstance.getLoginEmployee().getClinicID();
        int providerID = provider.getProviderID();
        String approvalNo = mDrugInfo.getApprovalNo();

        new GetDrugListByApprovalNo(this).request(clinicID, providerID, approvalNo, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // Hides the progress started by getDrug or getDrugProviderList, whatever the
                // outcome.
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    List<DrugInfo> list = response.getContent(new TypeToken<List<DrugInfo>>() {
                    });
                    mDrugInfoArrayList.clear();
                    mDrugInfoArrayList.addAll(list);

                    List<String> specificationNames = new ArrayList<>();

                    int initSelectIndex = 0;

                    for (int k = 0; k < list.size(); k++) {
                        DrugInfo item = list.get(k);

                        // Specifications whose special price has not expired get the special_offer
                        // text appended to their tag label.
                        boolean isExpired = TimeUtil.isExpired(item.getExpiredTimePrice());
                        String specificationName = item.getSpecification();
                        if (!isExpired)
                            specificationName += getString(R.string.special_offer);

                        specificationNames.add(specificationName);
                        // The tag matching the current drugID is kept for the initial selection;
                        // it stays 0 when none match.
                        if (item.getDrugID() == mDrugInfo.getDrugID()) {
                            initSelectIndex = k;
                        }
                    }

                    specificationFlowTagAdapter.clearAndAddAll(specificationNames);

                    //非初始化
                    if (!isFromInit) {
                        // After a provider change the first drug becomes the cart target and fills
                        // both page and sheet; switching to a provider whose list is [A, B] shows
                        // A even if the old drug matched B.
                        if (list != null && list.size() > 0) {
                            mAddToCartDrugInfo = list.get(0);

                            refreshDrugInfo(mAddToCartDrugInfo);
                            medicineBottomSheet.refreshBottomSheetInfo(mAddToCartDrugInfo);
                        }
                    } else {
                        // On the first load only the tag is selected, because the page already
                        // shows mDrugInfo from getDrug.
                        specificationFlowTag.setSelectPosition(initSelectIndex);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }
        });
    }


    /**
     * Fetches price history for every specification of this approval number, draws the current
     * one, sets up the chart switcher and then continues to getDrugProviderList, which also runs
     * after a network failure. The content is parsed into a map from specification to Inventory
     * list.
     */
    private void getDrugInventoryListByApprovalNo() {
        new GetDrugInventoryListByApprovalNo(this).request(mDrugInfo.getApprovalNo(), new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    if (!TextUtils.isEmpty(response.getContent())) {
                        trendChartMap = StringUtils.jsonToMap(response.getContent(), new TypeToken<ArrayList<Inventory>>() {
                        });

                    }

                    // With empty content the field is still null here, so an empty map is made
                    // before any lookup.
                    if (trendChartMap == null) {
                        trendChartMap = new TreeMap<>();
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd", Locale.CHINA);
                    String key = mDrugInfo.getSpecification();

                    //当前规格没有数据时，填充一段空数据。
                    if (trendChartMap.get(key) == null) {
                        trendChartMap.put(key, createRecentData());
                    }

                    // The put above guarantees the current specification is a key, so size 1 means
                    // no other specification has data; then the switch arrow is hidden and a fixed
                    // label replaces the spinner.
                    ivSelectChart.setVisibility(trendChartMap.size() == 1 ? View.GONE : View.VISIBLE);

                    if (trendChartMap.size() > 1) {

                        // The spinner lists the current specification first, so its automatic
                        // first selection keeps it charted, followed by the other specifications.
                        final List<String> list = new LinkedList<>();
                        list.add(mDrugInfo.getSpecification());
                        Set<String> set = trendChartMap.keySet();
                        for (String specification : set) {
                            if (!specification.equals(mDrugInfo.getSpecification()))
                                list.add(specification);
                        }


                        // The dropdown uses the module's spinner layouts, a 15dp offset and a
                        // 100dp width converted to pixels.
                        ArrayAdapter detailAdapter = new ArrayAdapter<>(MedicineDetailActivity.this, R.layout.layout_spinner, list);
                        detailAdapter.setDropDownViewResource(R.layout.item_spinner);
                        spinner.setPopupBackgroundResource(R.drawable.shape_medicine_chart_bg);
                        spinner.setDropDownVerticalOffset(DisplayUtils.dp2Px(getApplicationContext(), 15));
                        spinner.setDropDownWidth(DisplayUtils.dp2Px(getApplicationContext(), 100));
                        spinner.setAdapter(detailAdapter);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Positions map back through the same list, so position 0 redraws
                                // the current specification.
                                String item = list.get(i);
                                updateCharViewBySpecification(item);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        tvSelectChart.setText(mDrugInfo.getSpecification());
                        tvSelectChart.setVisibility(View.VISIBLE);
                    }

                    // The page is loaded before the first push, which
                    // updateCharViewBySpecification delays by 300 ms.
                    initChartView();
                    updateCharViewBySpecification(key);

                    // On a normal code the provider request starts only after the chart setup
                    // above, keeping the chain sequential.
                    getDrugProviderList();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed history request still loads the providers, so the cart sheet can be
                // built without a chart.
                getDrugProviderList();
            }
        });
    }

    /**
     * Builds five chart-empty entries dated today and each of the four days before, newest first
     * and without prices, giving the chart a date axis with no price points.
     */
    private ArrayList<Inventory> createRecentData() {
        ArrayList<Inventory> list = new ArrayList<>();
        DateTime dateTime = new DateTime();

        Inventory inventory1 = new Inventory();
        inventory1.setWarehouseDate(dateTime.toDate());
        inventory1.setChartEmpty(true);
        list.add(inventory1);

        Inventory inventory2 = new Inventory();
        inventory2.setWarehouseDate(dateTime.minusDays(1).toDate());
        inventory2.setChartEmpty(true);
        list.add(inventory2);

        Inventory inventory3 = new Inventory();
        inventory3.setWarehouseDate(dateTime.minusDays(2).toDate());
        inventory3.setChartEmpty(true);
        list.add(inventory3);

        Inventory inventory4 = new Inventory();
        inventory4.setWarehouseDate(dateTime.minusDays(3).toDate());
        inventory4.setChartEmpty(true);
        list.add(inventory4);

        Inventory inventory5 = new Inventory();
        inventory5.setWarehouseDate(dateTime.minusDays(4).toDate());
        inventory5.setChartEmpty(true);
        list.add(inventory5);
        return list;
    }

    /**
     * Turns one specification's history into the JSON that the page's updateDataSet takes and
     * pushes it after 300 ms. A specification missing from the map is drawn with the five blank
     * days.
     */
    private void updateCharViewBySpecification(String specification) {
        ArrayList<Inventory> list = trendChartMap.get(specification);

        if (list == null)
            list = createRecentData();

        final ArrayList<String> dateList = new ArrayList<>();
        final ArrayList<String> priceList = new ArrayList<>();

        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd", Locale.CHINA);
        int size = list.size();

        boolean isShowHistory = true;
        // Walking backwards turns newest-first entries into oldest-first dates: blank data dated
        // D, D-1 down to D-4 gives dates D-4 up to D.
        for (int i = size - 1; i >= 0; i--) {
            Inventory inventory = list.get(i);
            String time = sdf.format(inventory.getWarehouseDate());
            String price = StringUtils.centToYuan(inventory.getPurchasePrice());

            // The history label stays visible only when no entry has a positive price.
            if (inventory.getPurchasePrice() > 0) {
                isShowHistory = false;
            }

            dateList.add(time);

            // Chart-empty entries add a date but no price, so priceList can be shorter than
            // dateList; blank data gives five dates and no prices.
            if (!inventory.isChartEmpty()) {
                priceList.add(price);
            }
        }

        HashMap<String, String> totalMap = new HashMap<>();
        totalMap.put("Price", StringUtils.centToYuan(mDrugInfo.getPurchasePrice()));
        // List is a string holding [[dates],[prices]], so Gson writes it into totalJson as an
        // escaped string next to Price, the yuan price of mDrugInfo rather than of the selected
        // specification.
        totalMap.put("List", "[" + GsonUtils.getGson().toJson(dateList) + "," + GsonUtils.getGson().toJson(priceList) + "]");

        totalJson = GsonUtils.getGson().toJson(totalMap);

        final boolean finalIsShowHistory = isShowHistory;
        // Data and the history label are applied together after 300 ms, once initChartView has
        // started loading the page.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:" + "updateDataSet(" + totalJson  + ")");

                tvPurchaseHistory.setVisibility(finalIsShowHistory ? View.VISIBLE : View.GONE);
            }
        }, 300);
    }

    /**
     * Bottom sheet for choosing provider, specification and quantity. As an inner class it reads
     * and writes the activity's tag layouts and adapters, selectedProviderIndex,
     * mAddToCartDrugInfo and purchaseCount.
     */
    public class MedicineBottomSheet extends BottomSheetDialog {
        private View rootView;
        TextView tvConfirm;
        EditText etNum;
        boolean isManuallyChange;

        public MedicineBottomSheet(Context context) {
            super(context);
            rootView = LinearLayout.inflate(context, R.layout.layout_medicine_bottom_sheet, null);

            etNum = rootView.findViewById(R.id.etNum);
            tvConfirm = rootView.findViewById(R.id.tvConfirm);

            rootView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveDrugShopCart();
                }
            });


            // Fills the sheet from mDrugInfo before the tags are bound; this also sets
            // purchaseCount to the start count and installs the first text watcher.
            refreshBottomSheetInfo(mDrugInfo);

            suppliersFlowTag = rootView.findViewById(R.id.suppliersFlowTag);
            suppliersFlowTag.setTagCheckedMode(1);
            suppliersFlowTag.setAdapter(suppliersFlowTagAdapter);
            // Provider names were added before this layout existed; notifying after setAdapter
            // lets the layout build its tags, and the saved index is then preselected.
            suppliersFlowTagAdapter.notifyDataSetChanged();
            suppliersFlowTag.setSelectPosition(selectedProviderIndex);
            suppliersFlowTag.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                    // Picking a provider stores its index and reloads specifications as a
                    // non-initial load, which switches page and sheet to that provider's first
                    // drug.
                    selectedProviderIndex = selectedList.get(0);
                    getSpecificationData(false);
                }
            });

            specificationFlowTag = rootView.findViewById(R.id.specificationFlowTag);
            specificationFlowTag.setTagCheckedMode(1);
            specificationFlowTag.setAdapter(specificationFlowTagAdapter);
            specificationFlowTag.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                    // Empty selections and positions beyond the loaded list are ignored; the
                    // latter happens while a provider's specifications are being reloaded.
                    if (selectedList.size() > 0) {
                        int position = selectedList.get(0);

                        if (position < mDrugInfoArrayList.size()) {
                            // The chosen specification becomes the cart target and refreshes both
                            // the page and the sheet.
                            mAddToCartDrugInfo = mDrugInfoArrayList.get(position);

                            refreshDrugInfo(mAddToCartDrugInfo);
                            refreshBottomSheetInfo(mAddToCartDrugInfo);
                        }
                    }
                }
            });

            setContentView(rootView);
        }

        /**
         * Shows one drug in the sheet and rebinds the quantity controls to it. Each call resets
         * purchaseCount to the drug's start count and replaces the minus and plus listeners and
         * the text watcher, all of which capture this drugInfo.
         */
        private void refreshBottomSheetInfo(final DrugInfo drugInfo) {

            ImageView ivMedicine = rootView.findViewById(R.id.ivMedicine);
            Glide.with(rootView.getContext().getApplicationContext()).load(drugInfo.getDrugPhotoURL()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.colorGray_)
                    .into(ivMedicine);

            boolean isExpired = TimeUtil.isExpired(drugInfo.getExpiredTimePrice());
            float price = drugInfo.getPurchasePrice();

            ImageView ivDiscounts = rootView.findViewById(R.id.ivDiscounts);
            ivDiscounts.setVisibility(isExpired ? View.GONE : View.VISIBLE);
            TextView tvPrice = rootView.findViewById(R.id.tvPrice);
            String priceStr = StringUtils.centToYuan(price);
            String priceText = "¥" + priceStr;
            Spannable sp = new SpannableString(priceText);

            sp.setSpan(new AbsoluteSizeSpan(20, true), 1, priceStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.BOLD), 1, priceStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPrice.setText(sp);

            TextView tvCategory = rootView.findViewById(R.id.tvCategory);
            tvCategory.setText(drugInfo.getSimpleName());
            TextView tvMedicineName = rootView.findViewById(R.id.tvMedicineName);
            tvMedicineName.setText(drugInfo.getDrugName());

            ((TextView) rootView.findViewById(R.id.tvPurchaseLimit)).setText(drugInfo.getSaleCountLimitText(getContext()));
            ((TextView) rootView.findViewById(R.id.tvApprovalNo)).setText(drugInfo.getApprovalNo());
            ((TextView) rootView.findViewById(R.id.tvExpireDate)).setText(drugInfo.getExpiredTimeString(getContext()));

            purchaseCount = drugInfo.getSaleCountStart();
            // The watcher bound to the previous drug is detached before the count is written, and
            // the new one is added at the end, so one watcher stays on etNum.
            etNum.removeTextChangedListener(textWatcher);
            setPurchaseCount(purchaseCount);

            rootView.findViewById(R.id.ivMinus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus stops at the start count: with start 2 and a count of 3 one tap gives
                    // 2, and the next only shows the minimum toast.
                    int start = drugInfo.getSaleCountStart();

                    if (purchaseCount <= start) {
                        ToastUtil.show(getString(R.string.purchase_lowest_limit_no_unit, start));
                    } else {
                        purchaseCount = purchaseCount - 1;
                        setPurchaseCount(purchaseCount);
                    }

                }
            });

            rootView.findViewById(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int saleCountLimit = drugInfo.getSaleCountLimit();
                    // The candidate count is the field plus one, held in a local that hides the
                    // field; the field only grows when both checks pass.
                    int purchaseCount = MedicineDetailActivity.this.purchaseCount + 1;

                    // The limit check runs before the stock check: with stock 5 and a count of 5
                    // the candidate 6 shows the stock toast and the count stays 5.
                    if (PurchaseOrderUtils.isExceedSaleCountLimit(purchaseCount, drugInfo.getSaleCountLimit())) {
                        //设置超过限购
                        ToastUtil.show(getString(R.string.upper_limit, String.valueOf(saleCountLimit)));
                    } else if (purchaseCount > drugInfo.getInventoryQuantity()) {
                        //库存不足
                        ToastUtil.show(getString(R.string.inventory_left_limit, String.valueOf(drugInfo.getInventoryQuantity()), drugInfo.getUnitGeneric()));
                    } else {
                        MedicineDetailActivity.this.purchaseCount++;
                        setPurchaseCount(MedicineDetailActivity.this.purchaseCount);
                    }
                }
            });

            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Typing sets purchaseCount directly, without range checks, which are left to
                    // saveDrugShopCart. Empty text means the start count, numeric text is parsed
                    // after trimUnit, and any other text sets 0.
                    if (!isManuallyChange) {
                        String str = etNum.getText().toString();

                        int num = 0;

                        if (StringUtils.isEmpty(str)) {
                            num = drugInfo.getSaleCountStart();
                        } else if (StringUtils.isNumeric(str)) {
                            String trimStr = StringUtils.trimUnit(str);
                            num = Integer.valueOf(trimStr);
                        }

                        MedicineDetailActivity.this.purchaseCount = num;
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };

            etNum.addTextChangedListener(textWatcher);
        }

        /**
         * Current watcher on etNum, kept so the next refreshBottomSheetInfo can detach it.
         */
        TextWatcher textWatcher;

        /**
         * Writes the count with the cursor at the end; the text change runs the attached watcher,
         * which for numeric text sets purchaseCount to the same value.
         */
        public void setPurchaseCount(int purchaseCount) {
            String purchaseCountStr = String.valueOf(purchaseCount);
            etNum.setText(purchaseCountStr);
            etNum.setSelection(purchaseCountStr.length());
        }
    }

    /**
     * Checks purchaseCount against mAddToCartDrugInfo in order: sale limit, start count, sold out,
     * stock. A failed check only corrects the field and toasts, so the user must confirm again;
     * passing all saves one cart line.
     */
    private void saveDrugShopCart() {

        int saleCountLimit = mAddToCartDrugInfo.getSaleCountLimit();
        int saleCountStart = mAddToCartDrugInfo.getSaleCountStart();

        if (PurchaseOrderUtils.isExceedSaleCountLimit(purchaseCount,  mAddToCartDrugInfo.getSaleCountLimit())) {
            //设置超过限购
            medicineBottomSheet.setPurchaseCount(saleCountLimit);
            ToastUtil.show(getString(R.string.upper_limit, String.valueOf(saleCountLimit)));
        } else if (purchaseCount < saleCountStart) {
            //低于起购
            medicineBottomSheet.setPurchaseCount(saleCountStart);
            // Example: with start 10 and a typed 3 the field becomes 10 and nothing is saved yet.
            ToastUtil.show(getString(R.string.purchase_lowest_limit_no_unit, saleCountStart));
        } else if (mAddToCartDrugInfo.getInventoryQuantity() == 0) {
            // Sold out is reported only after the limit and start checks pass, and the field is
            // left unchanged.
            ToastUtil.show(R.string.sold_out);
        } else if (purchaseCount > mAddToCartDrugInfo.getInventoryQuantity()) {
            //剩余较少的情况
            medicineBottomSheet.setPurchaseCount(mAddToCartDrugInfo.getInventoryQuantity());
            // Example: with stock 4 and a count of 6 the field becomes 4.
            ToastUtil.show(getString(R.string.inventory_left_limit, String.valueOf(mAddToCartDrugInfo.getInventoryQuantity()), mAddToCartDrugInfo.getUnitGeneric()));
        } else {
            // The quantity is written into the shared DrugInfo, which is then converted into the
            // single cart entry sent.
            mAddToCartDrugInfo.setSaleQuantity(purchaseCount);

            SaveDrugShopCart.DrugShowCart drugShowCart = SaveDrugShopCart.DrugShowCart.fromDrugInfo(mAddToCartDrugInfo);
            ArrayList<SaveDrugShopCart.DrugShowCart> list = new ArrayList<>();
            list.add(drugShowCart);

            new SaveDrugShopCart(this).request(list, true, new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData response) {
                    if (response.getCode() == ResponseCode.Normal.getValue()) {
                        // On a normal code the sheet closes and the badge is reloaded from the
                        // server; other codes show the server's message and keep the sheet open.
                        medicineBottomSheet.dismiss();
                        ToastUtil.show(R.string.already_add_to_cart);

                        getDrugListByShopCart();

                    } else {
                        ToastUtil.show(response.getMessage());
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Network failures show a fixed failure toast and leave the sheet open.
                    ToastUtil.show("添加至购物车失败");
                }
            });
        }
    }
}
