/*
 * Edits the clinic's drug providers as one list. The list is filled from the intent or from the
 * server, sorted, and shown by ProviderAdapter, which calls removeProvider once a delete is
 * confirmed. The title bar's right-hand button starts a chain of save requests, each started from
 * the previous one's success. mSavedProviders records which rows have already gone through, and
 * the list is fetched again from the server when the chain completes.
 */
package com.torvodex.yizhida.activity.warehousing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugProviderList;
import com.torvodex.yizhida.api.server.clinic.SaveDrugProvider;
import com.torvodex.yizhida.bean.Provider;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.apache.http.Header;

/**
 * @作用 供应商管理: 已保存的供应商 (新的在前) 只能查看, 新增的一行行填写名称后一起保存
 */
public class AddProviderActivity extends TitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private final ArrayList<Provider> mProviderList = new ArrayList<>();
    /**
     * Membership is by object identity, not equals. A row counts as saved only if that very object
     * was sent successfully. Saved rows keep provider ID 0 until the reload, so after a failed
     * chain a second save skips the rows already sent.
     */
    private final Set<Provider> mSavedProviders = Collections.newSetFromMap(new IdentityHashMap<Provider, Boolean>());
    private ProviderAdapter mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_provider;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.suppliers));
        titleBar.setBackgroundColor(R.color.colorMain);
        TextView tvRight = titleBar.inflateView(2, TextView.class);
        tvRight.setText(R.string.save);
    }

    @Override
    public void findView() {
        // Binds recyclerView, which initView uses next.
        ButterKnife.bind(this);
    }

    @Override
    public void initMemberData() {
        // ClinicSettingActivity hands over the list it loaded; the other starters pass nothing.
        ArrayList<Provider> providers = getIntent().getParcelableArrayListExtra("warehousing_add_provider");
        if (providers != null) {
            // Runs before initView has created the adapter, which is why setProviders checks
            // mAdapter for null. initView then builds the adapter on the already filled list.
            setProviders(providers);
        } else {
            loadProviders();
        }
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProviderAdapter(this, mProviderList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
    }

    private void setProviders(ArrayList<Provider> providers) {
        mProviderList.clear();
        mProviderList.addAll(providers);
        // Sorted by Provider's own ordering, both for the intent's list and for a list from the
        // server.
        Collections.sort(mProviderList);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void loadProviders() {
        new GetDrugProviderList(getApplicationContext()).getDrugProviderList(new RequestCallBack() {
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
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<Provider> list = responseData.getContent(new TypeToken<ArrayList<Provider>>() {
                    });
                    // Null content becomes an empty list, so the screen is cleared rather than
                    // left showing old rows.
                    setProviders(list == null ? new ArrayList<Provider>() : list);
                }
            }
        });
    }

    /**
     * Called by the adapter once the delete is confirmed; only unsaved rows offer it.
     */
    public void removeProvider(int position) {
        // A position outside the list is ignored, for example a position left over from a row that
        // was already removed.
        if (position < 0 || position >= mProviderList.size()) {
            return;
        }
        mProviderList.remove(position);
        // notifyItemRemoved lets the rows below move up; the positions of those rows shift down by
        // one.
        mAdapter.notifyItemRemoved(position);
    }

    /**
     * Saves the new rows one after another; rows left without a name are dropped. The list is
     * loaded again afterwards, so the saved rows come back with their IDs.
     */
    @Override
    public void onRightClick(View view) {
        ArrayList<Provider> newProviders = new ArrayList<>();
        // Every new provider is stamped with the logged-in employee's clinic ID.
        int clinicID = ((MedicalApplication) getApplication()).getLoginEmployee().getClinicID();
        for (Provider provider : mProviderList) {
            // For example, a row with ID 5 is skipped; a row with ID 0 named "  Acme " is kept and
            // trimmed to "Acme"; a row with ID 0 and a blank name is dropped.
            if (provider.getProviderID() == 0 && !mSavedProviders.contains(provider)
                    && !StringUtils.isEmpty(StringUtils.trimString(provider.getProviderName()))) {
                provider.setProviderName(provider.getProviderName().trim());
                provider.setClinicID(clinicID);
                newProviders.add(provider);
            }
        }
        if (newProviders.isEmpty()) {
            // With nothing new to save, the button just closes the screen.
            finish();
            return;
        }
        showProgress();
        // Progress is shown once for the whole chain. It is hidden only at the end of the chain or
        // when a request fails.
        saveProvider(newProviders, 0);
    }

    private void saveProvider(ArrayList<Provider> newProviders, int index) {
        // The chain ends when the index reaches the size. With three new providers, requests go
        // out for index 0, 1 and 2, and the call with index 3 ends the chain.
        if (index == newProviders.size()) {
            hideProgress();
            Toast.makeText(getApplicationContext(), R.string.provider_saved, Toast.LENGTH_SHORT).show();
            loadProviders();
            return;
        }
        new SaveDrugProvider(getApplicationContext()).request(newProviders.get(index), new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // Recorded before the next request, so if a later request fails, this row is
                    // not sent again on the next save.
                    mSavedProviders.add(newProviders.get(index));
                    saveProvider(newProviders, index + 1);
                } else {
                    // A rejected provider stops the chain, and the providers after it are not
                    // sent.
                    hideProgress();
                    Toast.makeText(getApplicationContext(), responseData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
