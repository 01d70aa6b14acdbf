/*
 * Lets the user view and edit a patient visit's allergy history, pick from tappable suggestion
 * tags, and save the result to the server. onCreate wires the views, then init() reads the
 * OfficeVisitEMR passed in the intent, prefills the text box, remembers that text in mSavedText
 * and requests the patient's allergy tags. The tags fill a three-column grid, and tapping one
 * appends it to the text. Back compares the current text with mSavedText and asks before
 * discarding changes. The save button, or Save in that dialog, writes the text into the record and
 * sends it, and the screen closes only on a Normal response code.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetAllergyHistoryTagList;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.bean.Allergy;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.view.decorators.SpacesItemDecoration;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;

import org.apache.http.Header;

public class AllergyHistoryActivity extends BaseActivity implements View.OnClickListener {
    //title
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    //content
    private EditText et_description;
    private RecyclerView recyclerView;
    /**
     * The visit record being edited. It is null until init() reads it from the intent, and save()
     * creates one if none was passed.
     */
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allergy_history);
        // Calls the private no-argument findViewById() below, not Activity's lookup by ID. It must
        // run before init(), which uses the views it assigns.
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void findViewById() {
        iv_back = findViewById(R.id.iv_back);

        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);

        et_description = findViewById(R.id.et_description);
        // Posted so it runs after layout, when llRoot has a real height. It caps the text box at
        // half that height; for example, a 1400 px root gives a 700 px maximum.
        et_description.post(() -> {
            View llRoot = findViewById(R.id.llRoot);
            int height = llRoot.getHeight();
            et_description.setMaxHeight(height / 2);
        });

        recyclerView = findViewById(R.id.recyclerView);

    }

    private void init() {
        tv_title.setText(R.string.allergic_history);
        iv_back.setOnClickListener(this);

        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);


        Intent intent = getIntent();
        // If the extra is missing, the box stays empty, no tags are requested and mSavedText stays
        // null.
        mOfficeVisitEMR = intent.getParcelableExtra("appointment_office_visit_emr");
        if (mOfficeVisitEMR != null) {
            String AHRemark = mOfficeVisitEMR.getAllergyHistory();//过敏病史
            // Stored even when the text is empty, because onClick compares against it when back is
            // pressed.
            mSavedText = AHRemark;
            if (!TextUtils.isEmpty(AHRemark)) {
                et_description.setText(AHRemark);
                int length = et_description.length();
                //设置光标在最后一个位置
                Selection.setSelection(et_description.getText(), length);
            }

            getAlleryAction();
        }
    }

    //获取过敏病史
    private void getAlleryAction() {
        showProgress();
        GetAllergyHistoryTagList allergyHistoryTagList = new GetAllergyHistoryTagList(getApplicationContext());
        // Requests the tags for this record's patient. The progress indicator shown above is
        // hidden again in the callback.
        allergyHistoryTagList.getAllergyHistoryTagList(mOfficeVisitEMR.getPatientID(), 0, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                hideProgress();
                // Only a Normal code fills the grid; any other code leaves the RecyclerView
                // without an adapter.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<Allergy> allergyArrayList = responseData.getContent(new TypeToken<ArrayList<Allergy>>() {
                    });
                    initRecyclerView(allergyArrayList);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    private void initRecyclerView(ArrayList<Allergy> allergyArrayList) {
        // Three tags per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        AllergyAdapter adapter = new AllergyAdapter(allergyArrayList);
        recyclerView.setAdapter(adapter);
        // Converts a spacing of 10 dp to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dip2px(getApplicationContext(), 10)));
    }

    private void addTagToEdittext(String tagName) {
        // Appends the tag after a space: "Penicillin" plus the tag "Pollen" gives "Penicillin
        // Pollen", and an empty box gives " Pollen". setText replaces the whole text, so the
        // cursor is moved back to the end afterwards.
        et_description.setText(et_description.getText() + " " + tagName);
        int length = et_description.length();
        //设置光标在最后一个位置
        Selection.setSelection(et_description.getText(), length);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_back:
                String originDes = mSavedText;
                // When no record was passed in, originDes is null and equals() returns false, so
                // the dialog appears even when the box is empty.
                if (!et_description.getText().toString().equals(originDes)) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.str_save_content)
                            .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Saves through save(), which closes the screen only on a
                                    // Normal response. If the save does not succeed, the screen
                                    // stays open after the dialog closes.
                                    save();
                                }
                            })
                            .setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .create()
                            .show();
                } else {
                    finish();
                }

                break;
            case R.id.tv_top_right:
                save();
                break;
        }

    }

    private void save() {
        String allergyDes = et_description.getText().toString();
        // Without a passed record, the allergy text is set on a newly created OfficeVisitEMR.
        if (mOfficeVisitEMR == null) {
            mOfficeVisitEMR = new OfficeVisitEMR();
        }
        mOfficeVisitEMR.setAllergyHistory(allergyDes);

        showProgress();
        SaveOfficeVisitEMR saveOfficeVisitEMR = new SaveOfficeVisitEMR(getApplicationContext());
        saveOfficeVisitEMR.saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Only a Normal response code closes the screen; otherwise, as on onFailure, the
                // screen stays open with the typed text kept.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {

            }

            @Override
            public void onFinish() {
                // Hides the progress indicator whether the request succeeded or failed.
                hideProgress();
            }
        });
    }

    /**
     * Shows each Allergy's tag name. It keeps the list reference it is given, and getItemCount()
     * reads its size, so the list must not be null.
     */
    class AllergyAdapter extends RecyclerView.Adapter<AllergyAdapter.AllergyViewHolder> {
        ArrayList<Allergy> allergyArrayList;

        public AllergyAdapter(ArrayList<Allergy> allergyArrayList) {
            this.allergyArrayList = allergyArrayList;
        }

        @NonNull
        @Override
        public AllergyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allergy, parent, false);
            return new AllergyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AllergyViewHolder holder, int position) {
            Allergy allergy = allergyArrayList.get(position);
            holder.tvTag.setText(allergy.getTagName());
        }

        @Override
        public int getItemCount() {
            return allergyArrayList.size();
        }

        public class AllergyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTag;

            public AllergyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTag = itemView.findViewById(R.id.tvTag);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getLayoutPosition() maps the tapped row back to its Allergy in the list;
                        // only the tag's text is added to the box.
                        int position = getLayoutPosition();
                        Allergy allergy = allergyArrayList.get(position);
                        String tagName = allergy.getTagName();
                        addTagToEdittext(tagName);
                    }
                });
            }
        }


    }

    /**
     * These base-class hooks do nothing here. The views and listeners are set up by the private
     * findViewById() and init() that onCreate calls.
     */
    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void initMemberData() {

    }
}
