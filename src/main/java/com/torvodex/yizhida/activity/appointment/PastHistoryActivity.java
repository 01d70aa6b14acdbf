/*
 * Edits the past history text of an office visit record from the intent and offers the patient's
 * history tags as a three-column grid of taps that append to the text. When a record is passed in,
 * init loads its text and requests the tag list for its patient. A Normal reply fills the grid
 * through PastHistoryAdapter, whose items call addTagToEdittext. Back and save behave as on the
 * other history screens: an unchanged field closes, a changed one prompts, and save() sends the
 * whole record and closes on a Normal code.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetPastHistoryTagList;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.bean.PastHistory;
import com.torvodex.yizhida.view.decorators.SpacesItemDecoration;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;

import org.apache.http.Header;

public class PastHistoryActivity extends BaseActivity implements View.OnClickListener 
{
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    private EditText et_description;
    private RecyclerView recyclerView;

    /**
     * Null when the "appointment_office_visit_emr" extra is absent. In that case no tags are
     * requested, and save() creates a new record.
     */
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText = "";

    /**
     * Created in onCreate and cleared in onDestroy.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_history);

        handler = new Handler();

        // Runs before init, which fills these views and needs recyclerView once the tags arrive.
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void findView()
    {

    }

    /**
     * An overload of Activity.findViewById(int) with no parameters. The calls inside it are the
     * framework lookups.
     */
    private void findViewById()
    {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        et_description = findViewById(R.id.et_description);
        // Limits the field to 1000 characters and shows the remaining count. Tags appended later
        // pass through the same watcher.
        et_description.addTextChangedListener(new MaxTextWatch(et_description, 1000, (TextView) findViewById(R.id.tvCurrLength)));
        // Runs after layout so that llRoot has a height, then caps the field at half of it, e.g.
        // 700 px for a 1400 px root.
        et_description.post(()->et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight()/2));
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initView()
    {

    }

    private void init()
    {
        tv_title.setText(R.string.anamnesis);
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        mOfficeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");
        if (mOfficeVisitEMR != null)
        {
            String pastHistory = mOfficeVisitEMR.getPastHistory();
            // Assigned only here, so later edits and appended tags are measured against the text
            // the screen opened with.
            mSavedText = pastHistory;

            if (!TextUtils.isEmpty(pastHistory))
            {
                et_description.setText(pastHistory);
                Editable text = et_description.getText();

                int length = et_description.length();

                Selection.setSelection(text, length);
            }

            // Covers the tag request. It is hidden in onSuccess and onFailure, since onFinish is
            // empty here.
            showProgress();

            GetPastHistoryTagList getPastHistoryTagList = new GetPastHistoryTagList(getApplicationContext());
            // Uses the record's patient ID, so tags are only fetched when a record came in.
            getPastHistoryTagList.getPastHistoryTagList(mOfficeVisitEMR.getPatientID(), 0, new RequestCallBack()
            {
                @Override
                public void onStart()
                {

                }

                @Override
                public void onFinish()
                {

                }

                @Override
                public void onSuccess(ResponseData responseData)
                {
                    hideProgress();

                    // A non-Normal code hides the progress but leaves the grid empty.
                    if (responseData.getCode() == ResponseCode.Normal.getValue())
                    {
                        ArrayList<PastHistory> pastHistoryArrayList = responseData.getContent(new TypeToken<ArrayList<PastHistory>>()
                        {
                        });

                        initRecyclerView(pastHistoryArrayList);
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                {
                    hideProgress();
                }
            });
        }
    }

    /**
     * Appends a space and the tag to the current text, so "cough" plus tag "asthma" gives "cough
     * asthma". An empty field gets a leading space. The cursor then moves to the end.
     */
    private void addTagToEdittext(String tag)
    {
        String history = et_description.getText() + " " + tag;

        et_description.setText(history);

        int length = et_description.length();

        Selection .setSelection(et_description.getText(), length);
    }

    /**
     * Shows the tags three per row with 10 dp spacing, converted to pixels. The decoration is
     * added on each call, and this method runs once per successful tag load.
     */
    private void initRecyclerView(ArrayList<PastHistory> pastHistoryArrayList)
    {
        GridLayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        PastHistoryAdapter adapter = new PastHistoryAdapter(pastHistoryArrayList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dip2px(getApplicationContext(), 10)));
    }


    @Override
    public void setListener()
    {

    }

    class PastHistoryAdapter extends RecyclerView.Adapter<PastHistoryAdapter.PastHistoryViewHolder>
    {
        /**
         * Also read by each view holder's click handler to find the tapped tag.
         */
        ArrayList<PastHistory> historyArrayList;

        public PastHistoryAdapter(ArrayList<PastHistory> historyArrayList)
        {
            this.historyArrayList = historyArrayList;
        }

        @Override
        public PastHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_past_history, parent, false);
            return new PastHistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PastHistoryViewHolder holder, int position)
        {
            PastHistory data = historyArrayList.get(position);
            holder.tvTag.setText(data.getTagName());
        }

        @Override
        public int getItemCount()
        {
            return historyArrayList.size();
        }

        public class PastHistoryViewHolder extends RecyclerView.ViewHolder
        {
            private TextView tvTag;

            public PastHistoryViewHolder(View itemView)
            {
                super(itemView);
                tvTag = itemView.findViewById(R.id.tvTag);
                // Listener set once per holder. getLayoutPosition reads the item's current
                // position at click time, not its position when the listener was attached.
                itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        String tag = historyArrayList.get(getLayoutPosition()).getTagName();
                        addTagToEdittext(tag);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:

                // Without a record, the baseline is empty, so an empty field closes at once. Any
                // appended tag counts as a change and brings up the prompt.
                String history = "";

                if (mOfficeVisitEMR != null)
                {
                    history = mSavedText;
                }

                String description = et_description.getText().toString();

                if (description.equals(history))
                {
                    finish();
                }
                else
                {
                    // Saving closes the screen only after a Normal reply. Declining finishes
                    // immediately and discards the edits and tags.
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.str_save_content)
                            .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    save();
                                }
                            })
                            .setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    finish();
                                }
                            })
                            .create()
                            .show();
                }

                break;
            case R.id.tv_top_right:
                save();
                break;
        }
    }

    /**
     * Writes the field into PastHistory, creating a record if none was passed in, then sends it.
     * onFinish hides the progress. onSuccess closes only for a Normal response code. A failed
     * request keeps the screen open with the text intact.
     */
    private void save()
    {
        String description = et_description.getText().toString();

        // A record created here carries only the past history set below.
        if (mOfficeVisitEMR == null)
        {
            mOfficeVisitEMR = new OfficeVisitEMR();
        }

        mOfficeVisitEMR.setPastHistory(description);
        // Hidden in this callback's onFinish.
        showProgress();

        SaveOfficeVisitEMR saveOfficeVisitEMR = new SaveOfficeVisitEMR(getApplicationContext());
        saveOfficeVisitEMR.saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack()
        {
            @Override
            public void onStart()
            {

            }

            @Override
            public void onFinish()
            {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData)
            {
                // A different code keeps the screen open without a message.
                if (responseData.getCode() == ResponseCode.Normal.getValue())
                {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {

            }
        });
    }

    @Override
    public void initMemberData()
    {

    }

    @Override
    protected void onDestroy() {
        // Drops anything still queued on handler before the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
