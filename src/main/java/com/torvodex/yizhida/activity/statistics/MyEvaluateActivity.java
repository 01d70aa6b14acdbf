/*
 * Shows patients' evaluations of one doctor, filtered by doctor, score rank and date range, and
 * lets the user reply to, hide, pin or drill into each one. onCreate first resolves the login
 * employee to a doctor: the employee itself, an assigned doctor fetched by ID, or the first entry
 * of the full doctor list for an unassigned assistant. Only then does getEvaluate build the list
 * adapter and patient dialog and request page 0. Each filter change resets mPageIndex to 0, clears
 * mEvaluationCountList and requests again, while scrolling to the bottom appends the next page.
 * Row actions go through a bottom menu whose save requests update the in-memory evaluation,
 * re-sort the whole list and refresh the adapter.
 */
package com.torvodex.yizhida.activity.statistics;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.PatientAnamnesisActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.chat.ChatActivity;
import com.torvodex.yizhida.adapter.DoctorSimpleAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfo;
import com.torvodex.yizhida.api.server.clinic.GetDoctorInfoList;
import com.torvodex.yizhida.api.server.clinic.GetEmployee;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitEvaluationList;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfo;
import com.torvodex.yizhida.api.server.clinic.GetPatient;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEvaluationFeedback;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEvaluationHidden;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEvaluationTop;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OfficeVisitEvaluation;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.CustomDateView;
import com.torvodex.yizhida.view.PatientBasicLayout;
import com.torvodex.yizhida.view.RatingBar;
import com.torvodex.yizhida.view.SelectTimeSwitchTabView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

public class MyEvaluateActivity extends BaseActivity implements View.OnClickListener,CustomDateView.CustomDateViewHadSelectListener {

	/**
	 * Shows the selected doctor's name; checking it opens the doctor picker popup and unchecking
	 * it closes the popup.
	 */
	private CheckBox cb_doctor_name;
	private SelectTimeSwitchTabView selectTimeView;
	private PopupWindow mPopupWindow;
	private RadioGroup rg_rank;
	private LinearLayout lltAll,llt_very_satisfying, llt_satisfying, llt_ordinary, llt_bad, llt_very_bad;
	/**
	 * Reply input bar; it is made visible by the reply menu item and hidden again when a reply is
	 * sent.
	 */
	private LinearLayout lltInput;
	private TextView tvAll, tv_very_satisfying, tv_satisfying, tv_ordinary, tv_bad, tv_very_bad;
	private EditText etContent;
	private Button btnSend;
	/**
	 * Index of the row being replied to; btnSend finds it again from mFeedbackEvaluation before
	 * using it.
	 */
	private int mFeedbackPosition;
	/**
	 * Evaluation chosen for a reply, kept as an object so its row can still be found after the
	 * list is re-sorted.
	 */
	private OfficeVisitEvaluation mFeedbackEvaluation;
	private DoctorSimpleAdapter mDoctorNameAdapter;
	private EvaluateOverviewAdapter mAdapter;
	private ListView lv_evaluate;
	/**
	 * Zero-based page of evaluations to request next; filter changes set it to 0 and the scroll
	 * listener increments it.
	 */
	private int mPageIndex;
	private Dialog dialog_patient_detail;
	private PatientBasicLayout mPatientBasicLayout;
	private AlertDialog mAlertDialog;
	private Date mStartDate, mEndDate;
	private BottomMenuFragment bottomMenuFragment;
	private ListView mDoctorListView;
	private View mPopuView;
	/**
	 * Rows of the doctor picker, filled only on the unassigned-assistant path; index 0 is then an
	 * "All" entry with only a name set.
	 */
	private ArrayList<Doctor> mDoctorsList = new ArrayList<>();
    /**
     * Every evaluation loaded so far across pages, in display order; this is the only data the
     * list adapter reads.
     */
    private ArrayList<OfficeVisitEvaluation> mEvaluationCountList = new ArrayList<>();
	/**
	 * Picker row last chosen, used to scroll to and highlight that row when the popup is opened
	 * again.
	 */
	private int mCurrentSelectedDoctorIndex;
	/**
	 * Doctor whose evaluations are listed; while it is null, list requests return without doing
	 * anything.
	 */
	private Doctor mSelectedDoctor;
	private Employee mLoginEmployee;
	/**
	 * Score filter sent with each list request: 0 means all ranks, 1 to 5 pick one rank, with 5
	 * the most satisfied.
	 */
	private int mScoreRank = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_evaluate);
		// Views must be bound before initMemberData, because its doctor-resolving paths write to
		// cb_doctor_name and the list views.
		findView();
		initMemberData();
		setListener();
	}

	@Override
	public void findView() {
		// The picker's list lives in its own inflated layout so the same view can be handed to the
		// PopupWindow when it is first shown.
		mPopuView = LayoutInflater.from(this).inflate(R.layout.layout_popoupwindow_listview, null);
		mDoctorListView = mPopuView.findViewById(R.id.doctor_listview);
		cb_doctor_name = findViewById(R.id.cb_doctor_name);
		selectTimeView = findViewById(R.id.selectTimeView);
		rg_rank = findViewById(R.id.rg_rank);
		lltAll = findViewById(R.id.lltAll);
		llt_very_satisfying = findViewById(R.id.llt_very_satisfying);
		llt_satisfying = findViewById(R.id.llt_satisfying);
		llt_ordinary = findViewById(R.id.llt_ordinary);
		llt_bad = findViewById(R.id.llt_bad);
		llt_very_bad = findViewById(R.id.llt_very_bad);
		lltInput = findViewById(R.id.lltInput);
		tvAll = findViewById(R.id.tvAll);
		tv_very_satisfying = findViewById(R.id.tv_very_satisfying);
		tv_satisfying = findViewById(R.id.tv_satisfying);
		tv_ordinary = findViewById(R.id.tv_ordinary);
		tv_bad = findViewById(R.id.tv_bad);
		tv_very_bad = findViewById(R.id.tv_very_bad);
		etContent = findViewById(R.id.etContent);
		btnSend = findViewById(R.id.btnSend);
		lv_evaluate = findViewById(R.id.lv_evaluate);
	}

	@Override
	public void initMemberData() {
	    // Each of the three paths below ends in getEvaluate once a doctor is known; if none
	    // applies, mSelectedDoctor stays null and nothing is loaded.
	    mLoginEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();
        if (isDoctorAssistantAndNotAssign()) {
            //若登陆用户为医生助理，并且不属于任意一个医生
            getAllDoctorList();
            // Only this path enables the doctor picker here and gives it a drop-down indicator
            // drawable; the others show a single doctor's name.
            cb_doctor_name.setEnabled(true);
            cb_doctor_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_cb_doctor_statistics, 0);
        } else {
            // 角色位1为医生
            if ((mLoginEmployee.getEmployeeRole() & 1) != 0) {
                // The login employee stands in as the doctor, so its employee ID becomes the
                // doctor ID sent with list requests.
                mSelectedDoctor = new Doctor();
                mSelectedDoctor.setDoctorID(mLoginEmployee.getEmployeeID());
                mSelectedDoctor.setDoctorName(mLoginEmployee.getEmployeeName());
                getEvaluate();
            } else if (mLoginEmployee.getSupportDoctorID() != 0) {
                // An assistant assigned to a doctor sees that doctor's evaluations, which are
                // loaded only after the doctor's record comes back.
                getSupportDoctor(mLoginEmployee.getSupportDoctorID());
            }
        }
	}

	/**
	 * Builds the list, the doctor picker and the patient dialog once a doctor is known, then loads
	 * the first page. Until it has run, showPopuWindow opens the doctor picker with no rows.
	 */
	private void getEvaluate() {
        // mSelectedDoctor must already be set here, since its name is read at once.
        cb_doctor_name.setText(mSelectedDoctor.getDoctorName());
        // The picker adapter is built even when the list is empty, so on the doctor and
        // assigned-assistant paths the picker simply has no rows.
        if (mDoctorsList != null) {
            mDoctorNameAdapter = new DoctorSimpleAdapter(this);
            mDoctorNameAdapter.setDataList(mDoctorsList);
            mDoctorListView.setAdapter(mDoctorNameAdapter);
        }
        mAdapter = new EvaluateOverviewAdapter();
        lv_evaluate.setAdapter(mAdapter);
        mPatientBasicLayout = new PatientBasicLayout(MyEvaluateActivity.this);
        //编辑按钮改为关闭按钮，点击后关闭病人详情对话框
        ImageView iv_edit = mPatientBasicLayout.findViewById(R.id.iv_edit);
        iv_edit.setOnClickListener(this);
        iv_edit.setImageResource(R.drawable.box_delete);

        dialog_patient_detail = new Dialog(this, R.style.patient_detail_dialog);
        dialog_patient_detail.setContentView(mPatientBasicLayout);
        Window window = dialog_patient_detail.getWindow();
        // Full width, content height and bottom gravity make the patient dialog appear as a sheet
        // anchored to the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Loads page mPageIndex, which is still 0 at startup, for the doctor just resolved.
        getOfficeVisitEvaluationListRequest();
    }

    private void getSupportDoctor(int supportDoctorID) {
        // 获取负责医生信息后加载评价
        new GetEmployee(this).getEmployee(supportDoctorID, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(R.string.request_error);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Only a normal response code continues; any other code leaves mSelectedDoctor
                // unset, so no evaluations are loaded.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // Only the ID and name of the returned employee are copied into a new Doctor
                    // object.
                    Employee employee = responseData.getContent(Employee.class);
                    mSelectedDoctor = new Doctor();
                    mSelectedDoctor.setDoctorID(employee.getEmployeeID());
                    mSelectedDoctor.setDoctorName(employee.getEmployeeName());

                    getEvaluate();
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    private void getAllDoctorList() {
        // Called with null, so the request carries no filter argument from this screen.
        new GetDoctorInfoList(this).GetDoctorInfoList(null, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    //塞入全部
                    if (isDoctorAssistantAndNotAssign()) {
                        Doctor doctor = new Doctor();
                        doctor.setDoctorName(getString(R.string.all));
                        mDoctorsList.add(doctor);
                    }
                    // Server doctors are appended after the "All" entry; rows are not
                    // deduplicated, so a second call would add them again.
                    mDoctorsList.addAll(responseData.<ArrayList<Doctor>>getContent(new TypeToken<ArrayList<Doctor>>() {
                    }));
                    if (mDoctorsList != null && mDoctorsList.size() > 0) {
                        // Selects index 0, which matches mCurrentSelectedDoctorIndex's initial
                        // value of 0, so the picker highlight and the selection agree.
                        mSelectedDoctor = mDoctorsList.get(0);
                        getEvaluate();
                    }
                }
            }
        });
    }


    @Override
	public void setListener() {
        cb_doctor_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener is the only place the popup is shown; unchecking also happens
                // through the popup's dismiss listener, keeping box and popup in step.
                if (isChecked) {
                    showPopuWindow();
                } else {
                    mPopupWindow.dismiss();
                }
            }
        });
        mDoctorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index is stored so the next popup opening highlights and scrolls to this
                // row.
                mCurrentSelectedDoctorIndex = i;
                mSelectedDoctor = mDoctorsList.get(i);
                cb_doctor_name.setText(mSelectedDoctor.getDoctorName());
                mPopupWindow.dismiss();
                // A new doctor starts over at page 0 with an empty list; otherwise new rows would
                // be appended to the previous doctor's rows.
                mPageIndex = 0;
                mEvaluationCountList.clear();
                getOfficeVisitEvaluationListRequest();
            }
        });
        rg_rank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each rank button to the score sent to the server; an unlisted ID keeps the
                // previous mScoreRank but still reloads.
                switch (checkedId) {
                    case R.id.rbAll:
                        mScoreRank = 0;
                        break;
                    case R.id.rb_very_satisfying:
                        mScoreRank = 5;
                        break;
                    case R.id.rb_satisfying:
                        mScoreRank = 4;
                        break;
                    case R.id.rb_ordinary:
                        mScoreRank = 3;
                        break;
                    case R.id.rb_bad:
                        mScoreRank = 2;
                        break;
                    case R.id.rb_very_bad:
                        mScoreRank = 1;
                        break;
                }
                // Resetting the page and clearing the rows before the request keeps rows from
                // different ranks from mixing.
                mPageIndex = 0;
                mEvaluationCountList.clear();
                getOfficeVisitEvaluationListRequest();
            }
        });
        lv_evaluate.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Set by onScroll when the last row is on screen and read when scrolling stops, so
			// each page is requested once per scroll that reaches the bottom.
			boolean isLastRow = false;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    // The page number is advanced before the request; the request's failure
                    // handler steps it back so the same page can be retried.
                    mPageIndex++;
                	isLastRow = false;
                	getOfficeVisitEvaluationListRequest();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // For example, with 20 rows, first visible row 14 and 6 rows on screen, 14 + 6 =
                // 20 marks the bottom.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // A list of zero or one row never triggers paging.
                    if (totalItemCount > 1) {
                        isLastRow = true;
                    }
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedback = etContent.getText().toString();
                // An empty reply shows a hint and keeps the input bar open so the user can type.
                if (TextUtils.isEmpty(feedback)) {
                    Toast.makeText(getApplicationContext(), R.string.sendFeedbackHint, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The keyboard and input bar are closed before the request starts, whether or not
                // the save later succeeds.
                hideKeyboard(etContent);
                lltInput.setVisibility(View.GONE);
                // mFeedbackPosition is looked up again, because the list may have been re-sorted
                // since the reply menu item was chosen.
                mFeedbackPosition = mEvaluationCountList.indexOf(mFeedbackEvaluation);
                // A negative index means the chosen evaluation is no longer loaded, for example
                // after a filter change cleared the list, so nothing is sent.
                if (mFeedbackPosition < 0) {
                    return;
                }
                saveOfficeVisitEvaluationFeedback(mFeedbackPosition, feedback);
            }
        });
        selectTimeView.setItemChangeListener(new SelectTimeSwitchTabView.ItemChangeListener() {
            @Override
            public void onDateSelected(Date startDate, Date endDate) {
                // Any new range resets paging and clears the list in the same way as a doctor or
                // rank change.
                mStartDate = startDate;
                mEndDate = endDate;
                mPageIndex = 0;
                mEvaluationCountList.clear();
				getOfficeVisitEvaluationListRequest();
            }
        });
    }

    /**
     * Shows a count only under the badge of the active rank filter, e.g. with mScoreRank 4 only
     * llt_satisfying is shown and tv_satisfying gets the count.
     */
    private void refreshEvaluationNum(String count) {
        // All six badges are hidden first, so a badge from the previous filter never stays
        // visible.
        lltAll.setVisibility(View.INVISIBLE);
        llt_very_satisfying.setVisibility(View.INVISIBLE);
        llt_satisfying.setVisibility(View.INVISIBLE);
        llt_ordinary.setVisibility(View.INVISIBLE);
        llt_bad.setVisibility(View.INVISIBLE);
        llt_very_bad.setVisibility(View.INVISIBLE);
        // A rank outside 0 to 5 leaves every badge invisible.
        switch (mScoreRank) {
            case 0:
                lltAll.setVisibility(View.VISIBLE);
                tvAll.setText(count);
                break;
            case 5:
                llt_very_satisfying.setVisibility(View.VISIBLE);
                tv_very_satisfying.setText(count);
                break;
            case 4:
                llt_satisfying.setVisibility(View.VISIBLE);
                tv_satisfying.setText(count);
                break;
            case 3:
                llt_ordinary.setVisibility(View.VISIBLE);
                tv_ordinary.setText(count);
                break;
            case 2:
                llt_bad.setVisibility(View.VISIBLE);
                tv_bad.setText(count);
                break;
            case 1:
                llt_very_bad.setVisibility(View.VISIBLE);
                tv_very_bad.setText(count);
                break;
        }
    }


    private void showPopuWindow() {
		// Popup size is fixed in dp and converted to pixels, so it is the same physical size on
		// each screen density.
		int popuWidth = Tools.dip2px(this, 200);
		int popuHeight = Tools.dip2px(this, 280);
		// The popup is built once and reused; later calls only reposition and reselect.
		if (mPopupWindow == null) {
			//设置宽度和高度、布局
			mPopupWindow = new PopupWindow(mPopuView, popuWidth, popuHeight);
			mPopupWindow.setFocusable(true);
			//设置点击外部是否消失
			mPopupWindow.setOutsideTouchable(false);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			// However the popup closes, the checkbox is unchecked, so the next tap checks it and
			// opens the popup again.
			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					cb_doctor_name.setChecked(false);
				}
			});
		}

		// The measured width is only meaningful after the checkbox has been laid out.
		int checkBoxWidth = cb_doctor_name.getMeasuredWidth();//获取checkBox的长度

		//showAsDropDown 中xoff取两者宽度差一半的负数，让popuWindow居中显示在CheckBox下方
		mDoctorListView.setSelection(mCurrentSelectedDoctorIndex);
		// The adapter is created in getEvaluate. An assistant may open the picker before the doctor
		// list has come, and the picker then shows no rows.
		if (mDoctorNameAdapter != null) {
			mDoctorNameAdapter.setSelectItem(mCurrentSelectedDoctorIndex);
		}
		// The offset centres the popup under the checkbox: e.g. at density 2 the popup is 400 px
		// wide, and with a 300 px checkbox (400 - 300) / 2 = 50 gives an x offset of -50.
		mPopupWindow.showAsDropDown(cb_doctor_name, -Math.abs((popuWidth - checkBoxWidth) / 2), 0);
	}



	/**
	 * Requests page mPageIndex for the selected doctor, rank and range. mStartDate and mEndDate
	 * stay null until a range is chosen. Nothing is requested while mSelectedDoctor is null.
	 */
	private void getOfficeVisitEvaluationListRequest() {
		if (mSelectedDoctor == null) {
			return;
		}
		// The page this request is for is captured, because mPageIndex may change while the
		// request is running.
		final int pageIndex = mPageIndex;
		// The doctor, rank, page and range are read at call time, so a later filter change does
		// not alter a request already sent.
		new GetOfficeVisitEvaluationList(getApplicationContext()).getOfficeVisitEvaluationList(mSelectedDoctor.getDoctorID(),mScoreRank, mPageIndex,mStartDate,mEndDate,new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				hideProgress();
				// The page is stepped back only for a later page that is still current: if page 3
				// fails while mPageIndex is still 3, it returns to 2 and the next scroll retries
				// 3, while a reset to 0 meanwhile is kept.
				if (pageIndex > 0 && mPageIndex == pageIndex) {
					mPageIndex--;
				}
			}

			@Override
			public void onFinish() {
				hideProgress();
			}
            
			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    try {
                        // Response content is a JSON object holding the total "Count" for the
                        // filter and the "EvaluationList" of this page.
                        JSONObject jsonObject = new JSONObject(responseData.getContent());
                        int count = jsonObject.getInt("Count");

                        // The badge shows the server's total for the filter, not the number of
                        // rows loaded so far.
                        refreshEvaluationNum(String.valueOf(count));

                        ArrayList<OfficeVisitEvaluation> evaluationList = StringUtils.getInstanceByJsonString(jsonObject.getString("EvaluationList"), new TypeToken<ArrayList<OfficeVisitEvaluation>>() {
                        });

                        // Each page is sorted on its own by the evaluations' natural order and
                        // then appended, so the full list is in one order only after a later
                        // whole-list re-sort.
                        Collections.sort(evaluationList);
                        mEvaluationCountList.addAll(evaluationList);
                        mAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // A malformed response only prints the stack trace; the count and the list
                        // stay as they were.
                        e.printStackTrace();
                    }
                }
			}
		});
	}

	/**
	 * Sends the new hidden flag for one evaluation, identified by id and evaluationType, and on
	 * success updates the row at position locally.
	 */
	private void saveOfficeVisitEvaluationHiddenRequest(final int position, final long id, final int evaluationType, final boolean isHidden) {
		new SaveOfficeVisitEvaluationHidden(this).saveOfficeVisitEvaluationHidden(id, isHidden, evaluationType, new RequestCallBack() {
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
					// Only after the server accepts is the local flag changed, so a failed request
					// leaves the row as it was.
					mEvaluationCountList.get(position).setHidden(isHidden);
					// Hidden state takes part in the sort order, so the whole list is re-sorted
					// and rows may move.
					Collections.sort(mEvaluationCountList);
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * Saves a reply for the row at position; a null or empty feedback is also sent, which the
	 * delete menu item uses to remove a reply.
	 */
	private void saveOfficeVisitEvaluationFeedback(final int position, final String feedback) {
		String feedbackerName = null;
		int feedbackerID = 0;
		// For an empty or null reply the feedbacker stays null with ID 0, so a deletion also
		// clears who replied.
		if (!TextUtils.isEmpty(feedback)) {
			feedbackerID = ((MedicalApplication) getApplication()).getLoginEmployee().getId();
			feedbackerName = ((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeName();
		}
		// Final copies let the callback write the same name and ID into the local evaluation after
		// the save.
		final String feedbackerName1 = feedbackerName;
		final int feedbackerID1 = feedbackerID;

		// The evaluation object is captured now, so the success handler updates this object even
		// if the list is re-sorted before the reply comes back.
		final OfficeVisitEvaluation officeVisitEvaluation = mEvaluationCountList.get(position);

		long id;
        // An evaluation type of 1 is keyed by its OPID and any other type by its BillingID; the
        // hide and pin requests choose their id the same way.
        if (officeVisitEvaluation.getEvaluationType() == 1) {
            id = officeVisitEvaluation.getOPID();
        } else {
            id = officeVisitEvaluation.getBillingID();
        }

        new SaveOfficeVisitEvaluationFeedback(this).saveOfficeVisitEvaluationFeedback(id, officeVisitEvaluation.getEvaluationType(), feedback, feedbackerName, feedbackerID, new RequestCallBack() {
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
					// The reply, name and ID are written locally only on success; getView shows
					// the reply block whenever feedback is not empty.
					officeVisitEvaluation.setFeedback(feedback);
					officeVisitEvaluation.setFeedbackerName(feedbackerName1);
					officeVisitEvaluation.setFeedbackerID(feedbackerID1);

					// Reply state takes part in the sort order, so the list is re-sorted before
					// refreshing.
					Collections.sort(mEvaluationCountList);

					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

    /**
     * Fetches a patient and, when isGetInquiryEvaluation is true, opens a chat with them;
     * otherwise it fills the bottom patient dialog and shows it.
     */
    private void getPatientRequest(final int patientID, final boolean isGetInquiryEvaluation) {
		new GetPatient(this).getPatient(patientID, new RequestCallBack() {
			@Override
			public void onStart() {
				showProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}

			@Override
			public void onFinish() {
				hideProgress();
			}


			@Override
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					Patient patient = responseData.getContent(Patient.class);

					if (isGetInquiryEvaluation) {
						// A new PatientMessage with auto ID 0 and empty content is built from the
						// patient record only to tell ChatActivity which patient to open.
						PatientMessage patientMessage = new PatientMessage();
						patientMessage.setAutoID(0);
						patientMessage.setClinicID(patient.getClinicID());
						patientMessage.setPatientID(patient.getPatientID());
						patientMessage.setPatientName(patient.getPatientName());
						patientMessage.setPatientGUID(patient.getPatientGUID());
						patientMessage.setContent("");
						Intent intent = new Intent(MyEvaluateActivity.this, ChatActivity.class);
						intent.putExtra("PatientMessage", patientMessage);
						startActivity(intent);
					} else {
						// The dialog and layout are created in getEvaluate, which runs before any
						// row, and so any avatar to tap, can exist.
						mPatientBasicLayout.initData(patient);
						dialog_patient_detail.show();
					}
				}
			}
		});
	}

	/**
	 * First step of opening a visit record: fetches the office visit, then hands its raw content
	 * to getAppointmentInfoRequest for the same id.
	 */
	private void getOfficeVisitInfoRequest(final long id) {
		new GetOfficeVisitInfo(getApplicationContext()).getOfficeVisitInfo(id, new RequestCallBack() {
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
			public void onSuccess(ResponseData responseData) {
				if (responseData.getCode() == ResponseCode.Normal.getValue()) {
					// The office visit content is passed on as a string and reaches
					// PatientAnamnesisActivity through a static field, not the intent.
					getAppointmentInfoRequest(id, responseData.getContent());
				}
			}
		});
	}

    private void getAppointmentInfoRequest(long id, final String officeVisitInfo) {
        new GetAppointmentInfo(getApplicationContext()).getAppointmentInfo(id, new RequestCallBack() {
            // No progress is shown here, because the spinner from getOfficeVisitInfoRequest is
            // still up.
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    Intent intent = new Intent(MyEvaluateActivity.this, PatientAnamnesisActivity.class);
                    // The appointment is passed twice: once as the raw response string and once
                    // parsed into an AppointmentInfo Parcelable.
                    intent.putExtra("appointment_appointment_info", responseData.getContent());
                    intent.putExtra("anamnesis_appointment", (Parcelable) responseData.getContent(AppointmentInfo.class));
                    // The static field must be set before startActivity so the new activity finds
                    // the visit info when it starts.
                    PatientAnamnesisActivity.sShowOfficeVisitInfo = officeVisitInfo;
                    intent.putExtra("anamnesis_from_activity", 4);
                    startActivity(intent);
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

	@Override
	public void initView() {

    }

    /**
     * 登录者为医生助理且未被指定负责医生时，可选择医生
     */
    private boolean isDoctorAssistantAndNotAssign() {
        return mLoginEmployee != null && mLoginEmployee.hasDoctorAssistant() && mLoginEmployee.getSupportDoctorID() == 0;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// iv_edit belongs to the patient dialog, where its icon was swapped for a close icon,
			// so here it only closes the dialog.
			case R.id.iv_edit:
				dialog_patient_detail.dismiss();
				break;
            case R.id.iv_back:
                // An open bottom menu is dismissed before finishing, so no menu fragment outlives
                // the screen.
                if (bottomMenuFragment != null && bottomMenuFragment.isVisible()) {
                    bottomMenuFragment.dismiss();
                }
                hideKeyboard(etContent);
                finish();
                break;
            case R.id.ivSelectTime:
                // Reveals the range selector; choosing a range there calls the onDateSelected
                // listener set in setListener.
                selectTimeView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Binds mEvaluationCountList to evaluation rows and attaches the row actions; item IDs are
	 * positions, so they change whenever the list is re-sorted.
	 */
	private class EvaluateOverviewAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mEvaluationCountList.size();
		}

		@Override
		public Object getItem(int position) {
			return mEvaluationCountList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// Recycled row views keep their ViewHolder in the tag, so the lookups below run once
			// per inflated view.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_evaluate_overview, null);
				holder.iv_avatar = convertView.findViewById(R.id.iv_avatar);
				holder.raingBar = convertView.findViewById(R.id.raingBar);
				holder.lltRoot = convertView.findViewById(R.id.lltRoot);
				holder.llt_upper_layer = convertView.findViewById(R.id.llt_upper_layer);
				holder.llt_detail = convertView.findViewById(R.id.llt_detail);
				holder.tv_patient_name = convertView.findViewById(R.id.tv_patient_name);
				holder.tv_time = convertView.findViewById(R.id.tv_time);
				holder.tv_evaluate = convertView.findViewById(R.id.tv_evaluate);
				holder.ivEvaluationType = convertView.findViewById(R.id.ivEvaluationType);
                holder.tvEvaluationType = convertView.findViewById(R.id.tvEvaluationType);
                holder.tvStickTop = convertView.findViewById(R.id.tvStickTop);
                holder.cltFeedback = convertView.findViewById(R.id.cltFeedback);
                holder.viewHidden = convertView.findViewById(R.id.viewHidden);
                holder.ivFeedback = convertView.findViewById(R.id.ivFeedback);
                holder.tvFeedbackName = convertView.findViewById(R.id.tvFeedbackName);
                holder.tvFeedback = convertView.findViewById(R.id.tvFeedback);
                holder.ivStickTop = convertView.findViewById(R.id.ivStickTop);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every field and listener is set on each bind, because a recycled view still holds
            // the values of the row it showed before.
            final OfficeVisitEvaluation officeVisitEvaluation = mEvaluationCountList.get(position);
            // A photo SID of 0 means no photo, and a default head image is shown instead of
            // loading a URL.
            if (officeVisitEvaluation.getPatientPhotoSID() == 0) {
                holder.iv_avatar.setImageResource(R.drawable.head_man);
            } else {
                holder.iv_avatar.loadImage(officeVisitEvaluation.getPatientPhotoURL());
            }
            // Evaluation type 1 is shown as an office visit and any other type as a consultation.
            holder.ivEvaluationType.setImageResource(officeVisitEvaluation.getEvaluationType() == 1 ? R.drawable.officevisit : R.drawable.consultation);
            holder.tvEvaluationType.setText(officeVisitEvaluation.getEvaluationType() == 1 ? R.string.office_visit : R.string.consultation);

            // The pin button text toggles between pin and unpin, and the pin icon is shown only
            // while the row is pinned.
            holder.tvStickTop.setText(officeVisitEvaluation.isTop() ? R.string.cancel_stick_stop : R.string.stick_stop);
            holder.ivStickTop.setVisibility(officeVisitEvaluation.isTop() ? View.VISIBLE : View.GONE);
            holder.raingBar.setStar(officeVisitEvaluation.getScore());
            holder.tv_patient_name.setText(officeVisitEvaluation.getPatientName());
            holder.tv_evaluate.setText(officeVisitEvaluation.getComment());
            holder.tv_time.setText(DateUtils.getYearMonthDayHourMinuteSecondWithDash(officeVisitEvaluation.getCommentedTime()));

            // The reply block appears only when a reply exists; its avatar comes from the WeChat
            // share URL, or a default image when that is empty.
            if (!TextUtils.isEmpty(officeVisitEvaluation.getFeedback())) {
                holder.cltFeedback.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(officeVisitEvaluation.getWeChatShareURL())) {
                    holder.ivFeedback.setImageResource(R.drawable.head_man);
                } else {
                    holder.ivFeedback.loadImage(officeVisitEvaluation.getWeChatShareURL());
                }
                holder.tvFeedbackName.setText(officeVisitEvaluation.getFeedbackerName());
                holder.tvFeedback.setText(officeVisitEvaluation.getFeedback());
            } else {
                holder.cltFeedback.setVisibility(View.GONE);
            }

            // A hidden evaluation stays listed and is only covered by the viewHidden overlay.
            if (officeVisitEvaluation.isHidden()) {
                holder.viewHidden.setVisibility(View.VISIBLE);
            } else {
                holder.viewHidden.setVisibility(View.GONE);
            }

            int paddingValue = PxUtil.dip2px(getApplicationContext(), 10);
            holder.llt_upper_layer.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);

            // Listeners are rebound on each bind so they capture this position and evaluation, not
            // those of the row the view showed before.
            holder.llt_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果Fragment已经存在，不重复弹出
                    if (bottomMenuFragment != null && bottomMenuFragment.isVisible()) {
                        return;
                    }

                    // Menu labels follow the row's current state: reply or delete, show or hide,
                    // pin or unpin, and view visit or consultation record.
                    ArrayList<String> menus = new ArrayList<>();
                    menus.add(TextUtils.isEmpty(officeVisitEvaluation.getFeedback()) ? "回复" : "删除");
                    menus.add(officeVisitEvaluation.isHidden() ? "显示" : "隐藏");
                    menus.add(officeVisitEvaluation.isTop() ? "取消置顶" : "置顶");
                    menus.add(officeVisitEvaluation.getEvaluationType() == 1 ? "查看就诊记录" : "查看咨询记录");
                    ArrayList<MenuItem> items = new ArrayList<>();
                    for (String menu : menus) {
                        items.add(new MenuItem(menu));
                    }

                    bottomMenuFragment = new BottomMenuFragment(MyEvaluateActivity.this).setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                        @Override
                        public void onItemClick(TextView tv, int i) {
                            // The tapped item is identified by its label, so each text here must
                            // match a label added above exactly.
                            String menuText = tv.getText().toString();
                            if ("删除".equals(menuText)) {
                                // Delete sends a null reply through the same save path as a normal
                                // reply.
                                saveOfficeVisitEvaluationFeedback(position, null);
                            } else if ("回复".equals(menuText)) {
                                lltInput.setVisibility(View.VISIBLE);
                                // Reply only opens the input bar; the save happens when btnSend is
                                // tapped.
                                mFeedbackPosition = position;
                                mFeedbackEvaluation = officeVisitEvaluation;
                                showKeyboard();
                                etContent.requestFocus();
                            } else if ("隐藏".equals(menuText)) {
                                long id;
                                if (officeVisitEvaluation.getEvaluationType() == 1) {
                                    id = officeVisitEvaluation.getOPID();
                                } else {
                                    id = officeVisitEvaluation.getBillingID();
                                }
                                // Hide and show both send the negation of the current flag, so
                                // each acts as a toggle.
                                saveOfficeVisitEvaluationHiddenRequest(position, id, officeVisitEvaluation.getEvaluationType(), !officeVisitEvaluation.isHidden());
                            } else if ("显示".equals(menuText)) {
                                long id;
                                if (officeVisitEvaluation.getEvaluationType() == 1) {
                                    id = officeVisitEvaluation.getOPID();
                                } else {
                                    id = officeVisitEvaluation.getBillingID();
                                }
                                saveOfficeVisitEvaluationHiddenRequest(position, id, officeVisitEvaluation.getEvaluationType(), !officeVisitEvaluation.isHidden());
                            } else if ("置顶".equals(menuText) || "取消置顶".equals(menuText)) {
                                setTop(officeVisitEvaluation, position);
                            } else if ("查看就诊记录".equals(menuText)) {
                                // Visit records are looked up by OPID, which is the id used for
                                // type 1 evaluations.
                                getOfficeVisitInfoRequest(officeVisitEvaluation.getOPID());
                            } else if ("查看咨询记录".equals(menuText)) {
                                // A consultation record opens as a chat with the patient, not as a
                                // record screen.
                                getPatientRequest(officeVisitEvaluation.getPatientID(), true);
                            }
                        }
                    });
                    bottomMenuFragment.addMenuItems(items);
                    bottomMenuFragment.show();
                }
            });

            holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar shows the patient's details in the bottom dialog.
                    getPatientRequest(officeVisitEvaluation.getPatientID(), false);
                }
            });

            holder.tvStickTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTop(officeVisitEvaluation, position);
                }
            });

            holder.lltRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //消费点击事件，避免下层视图响应
                }
            });
            return convertView;
        }

        /**
         * Sends the opposite of the evaluation's current pin state; on success the row at position
         * is updated, the list re-sorted and the adapter refreshed.
         */
        private void setTop(final OfficeVisitEvaluation officeVisitEvaluation, final int position) {
            // The target state is computed once before the request and reused on success, so the
            // local flag matches what was sent.
            final boolean isTop = !officeVisitEvaluation.isTop();
            long id;
            if (officeVisitEvaluation.getEvaluationType() == 1) {
                id = officeVisitEvaluation.getOPID();
            } else {
                id = officeVisitEvaluation.getBillingID();
            }
            new SaveOfficeVisitEvaluationTop(getApplicationContext()).saveOfficeVisitEvaluationTop(id, officeVisitEvaluation.getEvaluationType(), isTop, new RequestCallBack() {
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
                        mEvaluationCountList.get(position).setTop(isTop);
                        // Pinned state takes part in the sort order, so rows may move after
                        // pinning or unpinning.
                        Collections.sort(mEvaluationCountList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Holds the views of one row so recycled rows skip the findViewById lookups.
         */
        class ViewHolder {
            CircleImageView iv_avatar;
            RatingBar raingBar;
            RelativeLayout lltRoot;
            LinearLayout llt_upper_layer, llt_detail;
            TextView tv_patient_name;
            TextView tv_time, tv_evaluate;
            ImageView ivEvaluationType;
            TextView tvEvaluationType;
            TextView tvStickTop;
            ConstraintLayout cltFeedback;
            View viewHidden;
            CircleImageView ivFeedback;
            TextView tvFeedbackName;
            TextView tvFeedback;
            ImageView ivStickTop;
        }
    }

    @Override
    public void afterCustomDateSelect(Date startDate, Date endDate) {
    	mStartDate = startDate;
    	mEndDate = endDate;
		mPageIndex = 0;
		mEvaluationCountList.clear();
		getOfficeVisitEvaluationListRequest();
    }
}
