/*
 * Shows one medicine provider's shop page: a header with photo, name, drug count and score, a
 * bottom bar of four tab fragments, a search box with a persisted history, and a cart badge.
 * onCreate binds views, reads the provider id and requests the provider; only a successful reply
 * builds the header and tabs. Each radio button's id equals its fragment's index in
 * mFragmentArrayList, so a checked id maps straight to a fragment. A search stores the keyword,
 * hands it to the product fragment and checks tab 1. The cart count reloads on every resume and on
 * each RefreshCartCountEvent.
 */
package com.torvodex.yizhida.activity.medicinemall.provider;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.labels.LabelsView;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.medicinemall.cart.MallShoppingCartActivity;
import com.torvodex.yizhida.activity.medicinemall.detail.MedicineDetailActivity;
import com.torvodex.yizhida.activity.prescription.LabelsBean;
import com.torvodex.yizhida.adapter.bean.MoreItemBean;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.GetDrugListByShopCart;
import com.torvodex.yizhida.api.server.global.GetProviderByDrug;
import com.torvodex.yizhida.bean.DrugInfo;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.MedicineProvider;
import com.torvodex.yizhida.bean.ShopCartDrugInfo;
import com.torvodex.yizhida.eventbus.RefreshCartCountEvent;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.OldPersistUtils;
import com.torvodex.yizhida.util.PurchaseOrderUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicineProviderActivity extends FragmentActivity implements View.OnClickListener {

    private static final String TAG = MedicineProviderActivity.class.getSimpleName();
    public Date mDate = new Date(System.currentTimeMillis());
    /**
     * Fragment now on screen. It stays null until the first tab switch, which lets switchContent
     * add the first fragment without hiding anything.
     */
    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;
    /**
     * Tab fragments in bottom-bar order; index i belongs to the radio button with id i.
     */
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
    private List<MoreItemBean> moreItemBeanList = new ArrayList<>();
    private Employee mLoginEmployee;
    private int mRole;
    private RadioGroup rg_navigation;
    /**
     * tvCart and tvCartCount are both looked up by R.id.tvCartCount, so they refer to the same
     * badge view.
     */
    TextView tvCart;
    private static final int TAB_NUMBER = 10;

    ImageView ivProvider;
    TextView tvProvider;
    TextView tvProviderInfo;
    TextView tvCartCount;
    private Group groupSearchHistory;
    private EditText etSearch;
    private ImageView ivBack;
    private ImageView ivService;
    private ImageView ivShoppingCart;
    private ImageView ivClearHistory;
    private LabelsView historyLabels;
    private ImageView ivClear;
    private TextView tvBack;
    private boolean isSearchMode;
    /**
     * Search keywords, newest first and without repeats, persisted under "key_search_history".
     */
    private ArrayList<String> searchHistoryList;
    private MedicineProvider medicineProvider;
    /**
     * Set to -1 when the intent carries no provider id, and in that case no provider request is
     * made.
     */
    private int mProviderId;
    /**
     * Kept in its own field so refreshData can pass the search keyword to it. It stays null until
     * the provider has loaded.
     */
    private ProviderProductFragment providerProductFragment;
    /**
     * Number of cart entries from the last successful cart request. Zero keeps the badge hidden
     * when the search layout closes.
     */
    private int mCartCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册EventBus
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_medicine_provider);

        DisplayUtils.setStatusBarColor(this, R.color.colorMain);

        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 查询系统分配给app的内存
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryClass();
            am.getLargeMemoryClass();
        }

        // Order matters: views must be bound before initMemberData, whose provider reply writes
        // into them, and before setListener attaches listeners to them.
        findView();
        initMemberData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including the first, refreshes the badge when the user
        // returns from another screen.
        getDrugListByShopCart();
    }

    @Override
    protected void onDestroy() {
        // This unregister pairs with the register in onCreate. Without it, EventBus would keep a
        // reference to the finished activity and keep delivering RefreshCartCountEvent to it.
        super.onDestroy();

        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    private void findView() {
        tvCart = findViewById(R.id.tvCartCount);

        rg_navigation = findViewById(R.id.rg_navigation);

        ivProvider = findViewById(R.id.ivProvider);
        tvProvider = findViewById(R.id.tvProvider);
        tvProviderInfo = findViewById(R.id.tvProviderInfo);
        tvCartCount = findViewById(R.id.tvCartCount);
        etSearch = findViewById(R.id.etSearch);
        ivBack = findViewById(R.id.iv_back);
        ivService = findViewById(R.id.ivService);
        ivShoppingCart = findViewById(R.id.ivShoppingCart);
        ivClearHistory = findViewById(R.id.ivClearHistory);
        ivClear = findViewById(R.id.ivClear);
        tvBack = findViewById(R.id.tvBack);
        historyLabels = findViewById(R.id.historyLabels);
        groupSearchHistory = findViewById(R.id.groupSearchHistory);
    }

    private void initMemberData() {
        Intent intent = getIntent();
        mFragmentManager = getSupportFragmentManager();

        //获取当前用户的级别
        MedicalApplication application = (MedicalApplication) this.getApplication();
        // The login employee must already be set on the application, because its role is read
        // right away.
        mLoginEmployee = application.getLoginEmployee();
        mRole = mLoginEmployee.getEmployeeRole();

        mProviderId = intent.getIntExtra("key_provider_id", -1);

        // The stored object is cast to ArrayList<String>. A missing entry gives null, and the
        // history then starts empty.
        searchHistoryList = (ArrayList<String>) OldPersistUtils.getObject("key_search_history");
        if (searchHistoryList == null) {
            searchHistoryList = new ArrayList<>();
        }

        // The request is asynchronous, so the header and tabs appear only once the reply reaches
        // getProvider's callback.
        getProvider();
    }

    private void getProvider() {
        if (mProviderId != -1) {
            new GetProviderByDrug(this).request(mProviderId, new RequestCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    // On a non-success reply or a failure nothing is built, so the header stays
                    // empty and the bar has no tabs.
                    if (responseData.isSuccessfully()) {
                        medicineProvider = responseData.getContent(MedicineProvider.class);
                        // This must run only once per page, because each call appends four more
                        // buttons and four more fragments.
                        initModuleByRole(mRole);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        }
    }

    //切换fragment
    private void switchTab(int id) {
        // Ids outside the tab list are ignored, for example any id checked before the provider has
        // loaded.
        if (id < 0 || id >= mFragmentArrayList.size()) {
            return;
        }

        Fragment to = mFragmentArrayList.get(id);
        // switchContent needs the old mCurrentFragment, so the field is updated only after the
        // switch.
        switchContent(mCurrentFragment, to);
        mCurrentFragment = to;
    }

    /**
     * 处理EventBus收到的事件
     *
     * @param activateEvent 事件类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshCartCountEvent activateEvent) {
        // Nothing in the event is read here; it only triggers a fresh cart request.
        getDrugListByShopCart();
    }

    /**
     * 添加底部图标
     *
     * @param title     标题
     * @param imageIcon 图标id
     */
    private void addRadioButton(String title, int imageIcon) {

        // The button is inflated without a parent, so the RadioGroup params below decide its size.
        RadioButton rb =
                (RadioButton) LayoutInflater.from(this).inflate(R.layout.radiobutton_main, null, false);

        // A width of 0 with weight 1.0 shares the bar's width equally, so four tabs each get a
        // quarter.
        RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        // The id is the index the matching fragment will get, so callers must add the button
        // before adding its fragment. For example, the first call sees size 0 and gives the button
        // id 0, and the home fragment then lands at index 0.
        int id = mFragmentArrayList.size();

        rb.setId(id);
        rb.setText(title);
        rb.setCompoundDrawablesRelativeWithIntrinsicBounds(0, imageIcon, 0, 0);

        // Inserting at position id keeps the order of the bar's views the same as the order of the
        // fragment list.
        rg_navigation.addView(rb, id, param);
    }

    // 初始化界面 //
    private void initModuleByRole(int role) {

        Glide.with(this)
                .load(medicineProvider.getHeaderPhotoURL())
                .placeholder(R.drawable.defaul_medicine_img_grey)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.defaul_medicine_img_grey)
                .into(ivProvider);

        tvProvider.setText(medicineProvider.getProviderName());
        String score = String.valueOf(medicineProvider.getAvgScore());
        String countDrug = String.valueOf(medicineProvider.getCountDrug());
        String info = getString(R.string.provider_info, countDrug, score);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(info);
        // Both spans depend on the formatted text placing the drug count from index 2 and ending
        // with the score. With count "15" and score "4.8", characters 2 to 4 and the last three
        // characters are colored.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)), 2, countDrug.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)), info.length() - score.length(), info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProviderInfo.setText(spannableString);

        //首页
        addRadioButton(getString(R.string.index), R.drawable.selector_rb_bg_provider_home);
        ProviderHomeFragment providerHomeFragment = new ProviderHomeFragment(medicineProvider);
        mFragmentArrayList.add(providerHomeFragment);

        //全部商品
        addRadioButton(getString(R.string.all_product), R.drawable.selector_rb_bg_provider_product);
        providerProductFragment = new ProviderProductFragment(medicineProvider);
        mFragmentArrayList.add(providerProductFragment);

        //全部资质
        addRadioButton(getString(R.string.qualification), R.drawable.selector_rb_bg_provider_qualification);
        ProviderQualificationsFragment providerQualificationsFragment = new ProviderQualificationsFragment(medicineProvider);
        mFragmentArrayList.add(providerQualificationsFragment);

        //全部评价
        addRadioButton(getString(R.string.evaluate), R.drawable.selector_rb_bg_provider_evaluation);
        ProviderEvaluationsFragment providerEvaluationsFragment = new ProviderEvaluationsFragment(medicineProvider);
        mFragmentArrayList.add(providerEvaluationsFragment);

        //默认选中首页
        rg_navigation.check(0);
    }

    /**
     * Fragments are hidden rather than removed, so each tab keeps its view and state once added.
     * With no previous fragment the target is simply added, and a switch to the fragment already
     * shown, or to null, does nothing.
     */
    private void switchContent(Fragment from, Fragment to) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (to == null) return;
        if (from == to) return;
        if (from != null && from.isAdded()) {
            if (!to.isAdded()) {
                ft.hide(from).add(R.id.layout_content, to).commit();
            } else {
                ft.hide(from).show(to).commit();
            }
        } else {
            if (!to.isAdded()) {
                ft.add(R.id.layout_content, to).commit();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
            case R.id.ivClearHistory:
                // Clearing the history empties the list in memory, overwrites the stored copy and
                // empties the labels view.
                if (searchHistoryList != null) {
                    searchHistoryList.clear();
                    OldPersistUtils.persistObject("key_search_history", searchHistoryList);
                    historyLabels.setLabels(new ArrayList<>());
                }
                break;
            case R.id.tvBack:
                // Closes search: hides the history, keyboard and clear button, restores the normal
                // toolbar, then empties the box.
                showSearchLayout(false, true);
                etSearch.setText("");
                break;
            case R.id.ivService:
                PurchaseOrderUtils.toWechatService(this);
                break;
            case R.id.ivShoppingCart:
                Intent intent = new Intent(this, MallShoppingCartActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the detail page for one drug, passing it under "medicine_mall_drug_info".
     */
    public void onItemClick(DrugInfo drugInfo) {
        Intent intent = new Intent(this, MedicineDetailActivity.class);
        intent.putExtra("medicine_mall_drug_info", drugInfo);
        startActivity(intent);
    }

    // 设置监听器 //
    private void setListener() {
        ivClear.setOnClickListener(this);
        rg_navigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // -1 arrives when the group's selection is cleared, and no tab matches it.
                if (checkedId == -1) {
                    return;
                }

                View radioButton = findViewById(checkedId);
                if (radioButton != null && radioButton instanceof RadioButton) {
                    // Only a button that is now checked causes a switch. Its id is also the
                    // fragment index, as set in addRadioButton.
                    boolean isChecked = ((RadioButton) radioButton).isChecked();
                    if (!isChecked) {
                        return;
                    }

                }
                // 切换界面
                switchTab(checkedId);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning false leaves every other
                // action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        // An existing keyword is moved to the front instead of being added twice,
                        // and breaking right after the remove stops the for-each before it touches
                        // the changed list. For example, history [a, b] becomes [b, a] after
                        // searching b.
                        for (String s : searchHistoryList) {
                            if (s.equals(keyword)) {
                                searchHistoryList.remove(s);
                                break;
                            }
                        }
                        searchHistoryList.add(0, keyword);
                        OldPersistUtils.persistObject("key_search_history", searchHistoryList);
                    }
                    // An empty keyword is not stored, but it still closes search and refreshes,
                    // which passes an empty keyword to the product fragment.
                    showSearchLayout(false, true);
                    refreshData();
                    return true;
                }
                return false;
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus opens the keyboard and the history. Losing focus closes the search
                // layout, which also hides the keyboard.
                if (hasFocus) {
                    showKeyboard();
                }
                showSearchLayout(hasFocus, true);
            }
        });
    }

    private void refreshData() {
        // Before the provider loads there is no product fragment, so a search has nothing to pass
        // its keyword to.
        if (providerProductFragment == null) {
            return;
        }
        providerProductFragment.setKeyword(etSearch.getText().toString());
        // Checking tab 1 shows the product fragment through the change listener.
        rg_navigation.check(1);
    }

    private void showSearchLayout(boolean isShow, boolean isBack) {
        isSearchMode = !isBack;
        if (isShow) {
            List<LabelsBean> list = new ArrayList<>();
            if (searchHistoryList == null) {
                searchHistoryList = new ArrayList<>();
            }
            for (String s : searchHistoryList) {
                list.add(new LabelsBean(s, false));
            }
            // Detaching the listener first means any selection change raised while the labels are
            // replaced reaches no listener.
            historyLabels.setOnLabelSelectChangeListener(null);
            historyLabels.setLabels(searchHistoryList);
            historyLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    KLog.e("isSelect:" + isSelect);
                    // The labels are built from the String list, so the data object is the keyword
                    // itself.
                    String s = (String) data;
                    etSearch.setText(s);

                    // A label tap works like pressing search, except that it does not reorder or
                    // store the history.
                    showSearchLayout(false, true);
                    refreshData();
                }
            });

        } else {
            // If the box still has focus, clearFocus triggers onFocusChange(false), which runs
            // this method once more with the same arguments. The second clearFocus finds no focus,
            // so it stops there.
            etSearch.clearFocus();
            hideKeyboard(etSearch);
        }

        // Opening with (true, true) hides back, service, cart and badge and shows tvBack, the
        // clear button and the history. Closing with (false, true) reverses that, and shows the
        // badge only when mCartCount is above zero.
        ivBack.setVisibility(isShow ? View.GONE : View.VISIBLE);
        ivService.setVisibility(isShow || !isBack ? View.GONE : View.VISIBLE);
        ivShoppingCart.setVisibility(isShow || !isBack ? View.GONE : View.VISIBLE);
        tvCartCount.setVisibility(isShow || !isBack || mCartCount == 0 ? View.GONE : View.VISIBLE);
        tvBack.setVisibility(isShow || !isBack ? View.VISIBLE : View.GONE);

        ivClear.setVisibility(isShow ? View.VISIBLE : View.GONE);
        groupSearchHistory.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取购物车列表
     */
    private void getDrugListByShopCart() {
        new GetDrugListByShopCart(this).request(new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData data) {
                // Only a Normal response code updates the badge. Other codes and failures leave
                // the last count in place.
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    List<ShopCartDrugInfo> list = data.getContent(new TypeToken<List<ShopCartDrugInfo>>() {
                    });
                    // The count is the number of entries in the list, so an empty cart gives 0 and
                    // hides the badge.
                    int size = list.size();
                    mCartCount = size;
                    tvCart.setText(String.valueOf(size));
                    tvCart.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's current state rather than only opening it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // The view must be attached to this window, because its token tells the input method which
        // window to close the keyboard for.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
