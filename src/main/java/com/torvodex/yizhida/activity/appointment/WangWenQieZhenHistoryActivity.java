/*
 * Edits the Palpation text of an office-visit record taken from the appointment_office_visit_emr
 * extra and saves it with SaveOfficeVisitEMR. Seven grids of ready-made tags sit below the editor,
 * and tapping a tag appends it to the text. String arrays custom_wan1 to custom_wan7 are paired by
 * index with the seven RecyclerViews, each getting its own PastHistoryAdapter. onCreate fills
 * itemsList, and then findViewById() fills recyclerViewList, before init() reads both by index.
 * Back prompts to save when the editor differs from mSavedText, and a save closes the screen only
 * on a Normal response code.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.view.decorators.SpacesItemDecoration;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;

/**
 * 望闻切诊
 */
public class WangWenQieZhenHistoryActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    private EditText et_description;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    private RecyclerView recyclerView3;
    private RecyclerView recyclerView4;
    private RecyclerView recyclerView5;
    private RecyclerView recyclerView6;
    private RecyclerView recyclerView7;
    /**
     * Kept in the same order as itemsList; entry i here shows the tags of itemsList entry i.
     */
    List<RecyclerView> recyclerViewList = new ArrayList<>();
    List<String[]> itemsList = new ArrayList<>();
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangwenqiezhen);
        // Loaded before init(), because initRecyclerView() looks up each array by the same index
        // it uses for recyclerViewList.
        itemsList.add(getResources().getStringArray(R.array.custom_wan1));
        itemsList.add(getResources().getStringArray(R.array.custom_wan2));
        itemsList.add(getResources().getStringArray(R.array.custom_wan3));
        itemsList.add(getResources().getStringArray(R.array.custom_wan4));
        itemsList.add(getResources().getStringArray(R.array.custom_wan5));
        itemsList.add(getResources().getStringArray(R.array.custom_wan6));
        itemsList.add(getResources().getStringArray(R.array.custom_wan7));
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化布局
     */
    private void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        et_description = findViewById(R.id.et_description);
        // MaxTextWatch gets the limit 1000 here. The max height waits for layout through post(),
        // since llRoot has no height before then; e.g. a 1400 px root gives a 700 px cap.
        et_description.addTextChangedListener(new MaxTextWatch(et_description,1000,(TextView) findViewById(R.id.tvCurrLength)));
        et_description.post(()->et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight() / 2));
        recyclerView = this.findViewById(R.id.recyclerView1);
        recyclerView2 = this.findViewById(R.id.recyclerView2);
        recyclerView3 = this.findViewById(R.id.recyclerView3);
        recyclerView4 = this.findViewById(R.id.recyclerView4);
        recyclerView5 = this.findViewById(R.id.recyclerView5);
        recyclerView6 = this.findViewById(R.id.recyclerView6);
        recyclerView7 = this.findViewById(R.id.recyclerView7);
        recyclerViewList.add(recyclerView);
        recyclerViewList.add(recyclerView2);
        recyclerViewList.add(recyclerView3);
        recyclerViewList.add(recyclerView4);
        recyclerViewList.add(recyclerView5);
        recyclerViewList.add(recyclerView6);
        recyclerViewList.add(recyclerView7);

    }

    /**
     * 初始化数据
     */
    private void init() {
        tv_title.setText("望闻切诊");
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // Without the extra, mSavedText stays null and the record is first created in save().
        mOfficeVisitEMR = (OfficeVisitEMR) getIntent().getParcelableExtra("appointment_office_visit_emr");
        if (mOfficeVisitEMR != null) {
            String Palpation = mOfficeVisitEMR.Palpation;
            mSavedText = Palpation;
            if (!TextUtils.isEmpty(Palpation)) {
                et_description.setText(Palpation);
                int currLength = et_description.length();
                Selection.setSelection(et_description.getText(), currLength);
            }
        }
        // Seven is the size of both lists. Adding an array or a grid means changing this bound and
        // both lists together, or get(i) throws.
        for (int i = 0; i < 7; i++){
            initRecyclerView(i);
        }
    }

    /**
     * Replaces the whole text with the old text, a space and the tag, then moves the cursor to the
     * end. For example "abc" plus tag "xy" gives "abc xy", and an empty editor gives " xy" with a
     * leading space.
     */
    private void addTagToEdittext(String tag) {
        et_description.setText( et_description.getText() +" "+ tag);
        int currLength = et_description.length();
        Selection.setSelection(et_description.getText(), currLength);
    }

    private void initRecyclerView(int gvSet) {
        //recyclerview布局管理器：设置三列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getApplicationContext(), 3);
        RecyclerView recyclerview = recyclerViewList.get(gvSet);
        //不需要回弹
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);

        recyclerview.setLayoutManager(gridLayoutManager);
        //创建adapter对象
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(itemsList.get(gvSet)));
        PastHistoryAdapter pastHistoryAdapter = new PastHistoryAdapter(arrayList);

        //设置adapter
        recyclerview.setAdapter(pastHistoryAdapter);
        //设置布局之间的间隙为10dp
        recyclerview.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dip2px(getApplicationContext(),10)));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_back:
                // Any difference from mSavedText brings up the prompt. Save goes through save(),
                // which closes only on a Normal reply, while Don't save closes at once.
                if (!et_description.getText().toString().equals(mSavedText)) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.str_save_content)
                            .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    save();
                                }
                            }).setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create().show();
                } else {
                    finish();
                }

                break;
            case R.id.tv_top_right:
                save();
                break;
        }
    }


    /**
     * Copies the editor text into Palpation and then sends the whole record; the spinner shown
     * here is hidden again in onFinish.
     */
    private void save() {
        String Palpation = et_description.getText().toString();
        if (mOfficeVisitEMR == null) {
            mOfficeVisitEMR = new OfficeVisitEMR();
        }
        mOfficeVisitEMR.Palpation = Palpation;
        showProgress();
        new SaveOfficeVisitEMR(getApplicationContext()).saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Any other code keeps the screen open with the typed text, so it can be saved
                // again.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * A non-static inner class, so a tag tap can call the activity's addTagToEdittext. There is
     * one instance per grid, each over its own tag list.
     */
    class PastHistoryAdapter extends RecyclerView.Adapter<PastHistoryAdapter.PastHistoryViewHolder> {

        ArrayList<String> historyArrayList;

        //外部传入数据过来
        public PastHistoryAdapter(ArrayList<String> historyArrayList) {
            this.historyArrayList = historyArrayList;
        }

        //初始化自定义的viewholder
        @NonNull
        @Override
        public PastHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_past_history, parent, false);
            return new PastHistoryViewHolder(itemView);
        }

        //绑定holder
        @Override
        public void onBindViewHolder(@NonNull PastHistoryViewHolder holder, int position) {
            String s = historyArrayList.get(position);
            holder.tvTag.setText(s);


        }

        //数据源的个数
        @Override
        public int getItemCount() {

            return historyArrayList.size();
        }
        //自定义Viewholder
        public class PastHistoryViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTag;

            /**
             * The listener is attached once per holder and reads the tag at tap time through
             * getLayoutPosition, so a recycled holder appends the tag it currently shows.
             */
            public PastHistoryViewHolder(View view) {
                super(view);
                tvTag = view.findViewById(R.id.tvTag);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //取出点击的标签文字
                        String key = historyArrayList.get(getLayoutPosition());
                        //追加到输入框末尾
                        addTagToEdittext(key);
                    }
                });
            }


        }
    }

    /**
     * The BaseActivity hooks stay empty; setup runs through the private findViewById() and init()
     * called from onCreate.
     */
    @Override
    public void initMemberData() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {

    }
}
