/*
 * Shows the clinic's templates of one type as grouped, expandable rows with a live name filter,
 * and opens a chosen template in PatientTemplateDetailActivity. onCreate calls findView,
 * initMemberData, initView and setListener in that order; initMemberData starts the group request,
 * and its success callback uses mAdapter, which initView creates right after the request is
 * started. mTemplateGroup holds the full server list and mSearchTemplates holds the filtered copy
 * that the adapter and the child-click handler both index. The filter rebuilds mSearchTemplates
 * from mTemplateGroup on each keystroke. An OK result from the detail screen is passed up
 * unchanged and this screen closes.
 */
package com.torvodex.yizhida.activity.appointment.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.template.detail.PatientTemplateDetailActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetTemplateGroupList;
import com.torvodex.yizhida.bean.ChiefComplaint;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitFollowup;
import com.torvodex.yizhida.bean.TemplateChild;
import com.torvodex.yizhida.bean.TemplateGroup;
import com.torvodex.yizhida.enumobject.TemplateTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 问诊模板列表
 */

public class PatientTemplateListActivity extends BaseActivity {

    private EditText   etSearch;
    private ImageView  ivClear;
    private ExpandableListView lv_expand;

    /**
     * Read from the "patient_template_enum" extra; it picks which templates the server returns and
     * is forwarded to the detail screen.
     */
    private TemplateTypeEnum      mTemplateTypeEnum;
    private Employee              mLoginEmployee;
    private ExpandableListAdapter  mAdapter;
    /**
     * Unfiltered groups from the server; the filter reads it as its source, and the success
     * callback replaces the whole reference.
     */
    private List<TemplateGroup> mTemplateGroup   = new ArrayList<>();
    /**
     * The list actually displayed; group positions in the adapter and in the child-click handler
     * both refer to this list, so each change must be followed by notifyDataSetChanged.
     */
    private List<TemplateGroup> mSearchTemplates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_template_list);
        // Views must be found before initMemberData and setListener touch them.
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {

        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        lv_expand = findViewById(R.id.lv_expand);
    }

    @Override
    public void initMemberData() {

        // The logged-in employee supplies the clinic ID and must be non-null here, or this call
        // throws.
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        // Null if the caller sent no enum; it is passed on to the request as it is.
        mTemplateTypeEnum = (TemplateTypeEnum) getIntent().getSerializableExtra("patient_template_enum");

        new GetTemplateGroupList(getApplicationContext()).getTemplateGroupList(mLoginEmployee.getClinicID(), mTemplateTypeEnum, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // On a non-normal code the lists stay as they are; onFinish still hides the
                // progress indicator.
                if (responseData.getCode() != ResponseCode.Normal.getValue()) {
                    return;
                }
                mTemplateGroup = responseData.getContent(new TypeToken<ArrayList<TemplateGroup>>() {
                });
                // mSearchTemplates is empty at this point, because filtering before the response
                // only copies from the empty initial mTemplateGroup, so addAll yields the full
                // list whatever the search box holds.
                mSearchTemplates.addAll(mTemplateGroup);
                mAdapter.notifyDataSetChanged();
                // Every group is expanded, so templates are visible without tapping headers.
                if (mSearchTemplates != null && mSearchTemplates.size() > 0) {
                    for (int groupPos = 0; groupPos < mSearchTemplates.size(); groupPos++) {
                        lv_expand.expandGroup(groupPos);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the progress indicator is hidden on
                // every path.
                hideProgress();
            }
        });

    }

    @Override
    public void initView() {

        // Child rows use a drawable made from this colour resource as their divider.
        lv_expand.setChildDivider(getResources().getDrawable(R.color.color_00000000));
        mAdapter = new ExpandableListAdapter();
        lv_expand.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {

        this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which restores the full list and sets the
                // icon to INVISIBLE, replacing the GONE set here.
                view.setVisibility(View.GONE);
                etSearch.setText("");
            }
        });

        lv_expand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions refer to the filtered list, so the click resolves to the template
                // currently on screen, not to the server list.
                TemplateGroup tempTemplateGroup = mSearchTemplates.get(groupPosition);
                TemplateChild templateChild = null;
                if (tempTemplateGroup != null) {
                    List<TemplateChild> tempChildList = tempTemplateGroup.getTemplateList();
                    // A child position past the end of the list, or a null list, leaves
                    // templateChild null and nothing opens.
                    if (tempChildList != null && tempChildList.size() > childPosition) {
                        templateChild = tempChildList.get(childPosition);
                    }
                }
                if (templateChild != null) {
                    Intent intent = new Intent(PatientTemplateListActivity.this, PatientTemplateDetailActivity.class);
                    intent.putExtra("patient_template_enum", mTemplateTypeEnum);
                    // Patient and visit IDs default to 0 when this screen got none, and are
                    // forwarded as they are; the parcelables and flag below are forwarded the same
                    // way.
                    intent.putExtra("patient_template_patient_id", getIntent().getIntExtra("patient_template_patient_id", 0));
                    intent.putExtra("patient_template_visit_id", getIntent().getIntExtra("patient_template_visit_id", 0));
                    intent.putExtra("patient_template_child", templateChild);
                    intent.putExtra("appointment_chief_complaint", (ChiefComplaint) getIntent().getParcelableExtra("appointment_chief_complaint"));
                    intent.putExtra("appointment_office_visit_emr", (OfficeVisitEMR) getIntent().getParcelableExtra("appointment_office_visit_emr"));
                    intent.putExtra("appointment_office_follow_up", (OfficeVisitFollowup) getIntent().getParcelableExtra("appointment_office_follow_up"));
                    intent.putExtra("patient_template_is_from_appointment_activity", getIntent().getBooleanExtra("patient_template_is_from_appointment_activity", false));
                    // Request code 0; only the result code is checked in onActivityResult.
                    startActivityForResult(intent, 0);
                }
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The typed text is matched as entered. For example, typing a'b searches template
                // names for a'b.
                String userInput = etSearch.getText().toString();

                // The clear icon is shown only while there is text to clear.
                if (TextUtils.isEmpty(userInput)) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

                // Filtering is not incremental: each change rebuilds the result from the full
                // list.
                mSearchTemplates.clear();
                if (TextUtils.isEmpty(userInput)) {
                    mSearchTemplates.addAll(mTemplateGroup);
                } else {
                    // Matching is a case-sensitive substring test on template names. Example:
                    // groups A{cough, fever} and B{cold}, input "co" gives A'{cough} and B'{cold};
                    // input "fe" gives only A'{fever}. Groups with no match, or with a null or
                    // empty list, are dropped.
                    for (int i = 0; i < mTemplateGroup.size(); i++) {
                        TemplateGroup templateGroup = mTemplateGroup.get(i);
                        List<TemplateChild> templateList = templateGroup.getTemplateList();
                        if (templateList != null && templateList.size() > 0) {
                            List<TemplateChild> childList = new ArrayList<>();
                            for (int j = 0; j < templateList.size(); j++) {
                                // Every template name must be non-null, or contains throws here.
                                if (templateList.get(j).getTemplateName().contains(userInput)) {
                                    childList.add(templateList.get(j));
                                }
                            }

                            if (childList.size() > 0) {
                                // A new group is built instead of trimming the original, so
                                // mTemplateGroup keeps its full child lists for later searches.
                                TemplateGroup group = new TemplateGroup();
                                group.setClinicID(templateGroup.getClinicID());
                                group.setDoctorID(templateGroup.getDoctorID());
                                group.setGroupID(templateGroup.getGroupID());
                                group.setGroupName(templateGroup.getGroupName());
                                group.setTypeID(templateGroup.getTypeID());
                                group.setTemplateList(childList);
                                mSearchTemplates.add(group);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The group count changes with each filter, so every displayed group is expanded
                // again.
                for (int i = 0; i < mSearchTemplates.size(); i++) {
                    lv_expand.expandGroup(i);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded, with the detail screen's data, to whoever started this
        // screen; other results keep the list open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * Reads mSearchTemplates directly; group and child IDs are plain positions, which is why
     * hasStableIds returns false.
     */
    private class ExpandableListAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Assumes each displayed group has a non-null template list, as getChildrenCount does
            // too.
            return mSearchTemplates.get(groupPosition).getTemplateList().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            // A recycled row reuses the ViewHolder stored in its tag, avoiding a second
            // findViewById.
            ViewHolder mHolder;
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_video_tutorial_child, null);
                mHolder.tv_title = convertView.findViewById(R.id.lblListItem);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            TemplateChild child = (TemplateChild) getChild(groupPosition, childPosition);
            String title = child.getTemplateName();
            mHolder.tv_title.setText(title);
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mSearchTemplates.get(groupPosition).getTemplateList().size();
        }


        @Override
        public Object getGroup(int groupPosition) {
            return mSearchTemplates.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return mSearchTemplates.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_video_tutorial_group, null);
                mHolder.tv_title = convertView.findViewById(R.id.lblListHeader);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            TemplateGroup group = (TemplateGroup) getGroup(groupPosition);
            String title = group.getGroupName();
            // Group titles are set to bold on each bind, since recycled views may be reused.
            mHolder.tv_title.setTypeface(null, Typeface.BOLD);
            mHolder.tv_title.setText(title);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class ViewHolder {
            TextView tv_title;
        }
    }

}
