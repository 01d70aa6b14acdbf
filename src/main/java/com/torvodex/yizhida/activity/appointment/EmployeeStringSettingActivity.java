/*
 * Lets the user edit a list of short strings (professional tags, personal title or fee
 * description, chosen by the "key_employee_string_setting_type" extra) and returns the edited list
 * as the activity result. Each incoming string becomes a row inflated into llt_diagnosis. A row
 * with text shows it in a label while its EditText stays hidden but keeps the text, and a new
 * empty row gets a focused editor. On save the views under llt_diagnosis are walked and every
 * non-blank trimmed EditText text is gathered in row order, so hidden editors count and deleted
 * rows do not. Picking an entry in the tag list fills the row currently being typed.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.DiagnosisTag;
import com.torvodex.yizhida.enumobject.EmployeeStringSettingTypeEnum;
import com.torvodex.yizhida.util.StringUtils;

import java.util.ArrayList;

public class EmployeeStringSettingActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "EmployeeStringSettingActivity";

    private TextView tv_title;//标题
    private TextView tv_top_right;//右上角按钮;保存
    private ImageView iv_back;//返回
    private LinearLayout llt_diagnosis;//存放诊断列表
    private RelativeLayout rlt_add_diagnosis;//添加诊断按钮
    private TextView tvAddTips;

    /**
     * The one empty row opened for typing, with its label in mCurrentTextView; it becomes null
     * when that row is deleted or a tag fills it.
     */
    private EditText mCurrentEditText;
    private TextView mCurrentTextView;

    private RecyclerView recyclerView;
    private DiagnosisTagAdapter mAdapter;
    private NestedScrollView scrollView;

    private ArrayList<DiagnosisTag> mDiagnosisTags = new ArrayList<>();
    /**
     * List received from the intent; on save it is cleared and refilled from the rows, or created
     * if none was passed, and then returned.
     */
    private ArrayList<String> mStringList;
    private String mLastSearchKeyword;
    private int mPageIndex;
    private boolean isNoMore = false;

    private EmployeeStringSettingTypeEnum employeeStringSettingTypeEnum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_string_setting);
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when leaving, since createNewItem forces it open for a new empty row.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void findViewById() {
        scrollView = findViewById(R.id.scrollView);

        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tvAddTips = findViewById(R.id.tvAddTips);
        llt_diagnosis = findViewById(R.id.llt_diagnosis);
        rlt_add_diagnosis = findViewById(R.id.rlt_add_diagnosis);

        recyclerView = findViewById(R.id.recyclerView);
    }

    private void init() {
        // The type extra is required: a switch on a null enum throws a NullPointerException, so a
        // caller that omits it fails here.
        employeeStringSettingTypeEnum = (EmployeeStringSettingTypeEnum) getIntent().getSerializableExtra("key_employee_string_setting_type");

        String title = null, hintText = null;
        switch (employeeStringSettingTypeEnum) {
            case PRO_TAGS:
                title = getString(R.string.pro_tags);
                hintText = getString(R.string.add_pro_tag);
                break;
            case PERSONAL_TITLE:
                title = getString(R.string.personal_title);
                hintText = getString(R.string.add_personal_title);
                break;
            case FEE_DESCRIPTION:
                title = getString(R.string.fee_description);
                hintText = getString(R.string.add_fee_description);
                break;
        }

        // A value not matched by the three cases above leaves the title and the hint null.
        tv_title.setText(title);
        tvAddTips.setText(hintText);

        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);

        ArrayList<String> stringArrayExtra = getIntent().getStringArrayListExtra("key_employee_string_array");
        // The same list object is kept; the save action clears and refills it instead of building
        // a new one when it exists.
        mStringList = stringArrayExtra;
        if (stringArrayExtra != null) {
            // Rows are created in list order, so they appear as the caller sent them, each shown
            // as a label with its editor hidden.
            for (String string : stringArrayExtra) {
                createNewItem(string);
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        mAdapter = new DiagnosisTagAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isNoMore) {
                    return;
                }

                if (isSlideToBottom(recyclerView) && mCurrentEditText != null && mPageIndex != 0) {
                    mPageIndex++;
                }
            }
        });
    }

    private void setListViewHeight() {
        if (recyclerView == null) {
            return;
        }

        int count = mAdapter.getItemCount();

        LinearLayout.LayoutParams layoutParams;
        float itemHeight = 42;

        if (count <= 10) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (itemHeight * count));
        } else {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (itemHeight * 10));
        }
        recyclerView.setLayoutParams(layoutParams);
    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }

        // At the bottom when the visible extent plus the scroll offset reaches the full range,
        // e.g. extent 400 + offset 600 >= range 1000 is true, while offset 599 is false.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    private void addItem(String content) {
        // An existing empty row takes focus instead of another empty row being added; a typed-in
        // current row, or no current row, lets a new one be created.
        if (mCurrentEditText != null && TextUtils.isEmpty(mCurrentEditText.getText())) {
            mCurrentEditText.requestFocus();
        } else {
            createNewItem(content);
        }
    }

    private void createNewItem(String content) {
        // Inflated without a parent, so the row only has LinearLayout.LayoutParams after addView;
        // reading and casting them must stay after addView.
        final RelativeLayout rlt_diagnosis = (RelativeLayout) getLayoutInflater().inflate(
                R.layout.layout_diagnosis, null);
        llt_diagnosis.addView(rlt_diagnosis);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlt_diagnosis.getLayoutParams();
        // Every row is fixed at 55 dp, turned into pixels for the screen by PxUtil.dip2px.
        params.height = PxUtil.dip2px(getApplicationContext(), 55);
        rlt_diagnosis.setLayoutParams(params);
        final EditText et_diagnosis = rlt_diagnosis.findViewById(R.id.et_diagnosis);
        final TextView tvDiagnosis = rlt_diagnosis.findViewById(R.id.tvDiagnosis);
        TextView tv_delete = rlt_diagnosis.findViewById(R.id.tv_delete);

        // An empty row becomes the current editable row; a row with text shows it in the label and
        // hides the editor, which still holds the same text so findAllEditText collects it.
        if (StringUtils.isEmpty(content)) {
            et_diagnosis.setText(content);
            mCurrentEditText = et_diagnosis;
            mCurrentTextView = tvDiagnosis;
        } else {
            et_diagnosis.setText(content);
            tvDiagnosis.setText(content);
            et_diagnosis.setVisibility(View.GONE);
        }

        // Only a new empty row takes focus and forces the keyboard open; onPause closes it again.
        if (StringUtils.isEmpty(content)) {
            et_diagnosis.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        et_diagnosis.addTextChangedListener(textWatcher);

        final ImageView iv_delete = rlt_diagnosis.findViewById(R.id.iv_delete);

        tvDiagnosis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Deleting asks for confirmation first; cancelling leaves the row untouched.
                new AlertDialog.Builder(EmployeeStringSettingActivity.this).setMessage(R.string.confirm_to_delete)
                        .setPositiveButton(R.string.confirm,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        llt_diagnosis.removeView(rlt_diagnosis);
                                        // Clearing the current references when their row is
                                        // removed keeps addItem and the tag list from using an
                                        // editor that is no longer in the layout.
                                        if (mCurrentEditText == et_diagnosis) {
                                            mCurrentEditText = null;
                                            mCurrentTextView = null;
                                        }
                                    }
                                }).setNegativeButton(R.string.cancel, null).create().show();
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlt_add_diagnosis:
                addItem("");
                break;
            case R.id.tv_top_right:
                // The result list is rebuilt from the rows on each save, so rows left blank or
                // removed are dropped from it.
                if (mStringList != null) {
                    mStringList.clear();
                } else {
                    mStringList = new ArrayList<>();
                }

                findAllEditText(llt_diagnosis);

                Intent intent = new Intent();
                // The result uses the same extra keys as the intent read in init(), so the caller
                // gets back the list together with the type it sent.
                intent.putExtra("key_employee_string_array", mStringList);
                intent.putExtra("key_employee_string_setting_type", employeeStringSettingTypeEnum);
                setResult(RESULT_OK, intent);
                finish();

                break;
            default:
                break;
        }
    }

    private void findAllEditText(View view) {
        // Depth-first walk: groups recurse into their children in index order, and each EditText
        // adds its trimmed text unless blank. Visibility is not checked, so hidden editors of
        // filled rows are gathered too; e.g. rows "A", " B " and "" give ["A", "B"].
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    findAllEditText(viewGroup.getChildAt(i));
                }
            } else if (view instanceof EditText) {
                String string = ((EditText) view).getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    mStringList.add(string);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class DiagnosisTagAdapter extends RecyclerView.Adapter<DiagnosisTagAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnosis_tag, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows are bound from mDiagnosisTags by position, and getItemCount keeps the count
            // equal to that list's size.
            holder.setData(mDiagnosisTags.get(position));
        }

        @Override
        public int getItemCount() {
            return mDiagnosisTags.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvTagName;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTagName = itemView.findViewById(R.id.tvTagName);
            }

            public void setData(final DiagnosisTag diagnosisTag) {
                tvTagName.setText(diagnosisTag.getDiagnosisName());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tag only acts while an empty row is open for typing. Its editor is
                        // detached from the watcher, disabled and hidden, and gets the tag name so
                        // save collects it. The label shows the same name, and the row stops being
                        // the current one.
                        if (mCurrentEditText != null) {
                            mCurrentEditText.removeTextChangedListener(textWatcher);
                            mCurrentEditText.setEnabled(false);
                            mCurrentEditText.setVisibility(View.GONE);

                            mCurrentEditText.setText(diagnosisTag.getDiagnosisName());
                            mCurrentTextView.setText(diagnosisTag.getDiagnosisName());
                            mCurrentEditText = null;
                            // INVISIBLE hides the tag list but keeps its space in the layout.
                            recyclerView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }
    }
}
