/*
 * Builds a three-tab selector from an inflated layout, where each tab is a clickable LinearLayout
 * with a label and an underline. Every click goes through updatecheckView. It greys all labels and
 * hides all underlines, then highlights the clicked tab and stores its index, 0 to 2. That index
 * goes to the listener, if one is set. The first tab is selected during construction, before any
 * listener can be attached. showReportBtn and hideTotalExecutedBen change only a tab's visibility,
 * not the selection.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodex.yizhida.R;

public class TreatmentRadioView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View mainView;
    private View radioline1;
    private View radioline2;
    private View radioline3;
    private TextView tvTotalTodo;
    private TextView tvTotalExecuted;
    private TextView tvTotalReport;
    private LinearLayout radio1;
    private LinearLayout radio2;
    private LinearLayout radio3;

    public static final int PENDING_SETTLEMENT = 0;
    public static final int CLOSE_SETTLEMENT = 1;
    public static final int FINISH_REPORTED = 2;
    /**
     * Holds the selected tab index, and its values match the three constants above. It is set to 0
     * again when initView selects the first tab.
     */
    private int currentSelect = 0;
    public interface TreatmentSelectListener {
        void onSelect(int select);
    }

    /**
     * This is called on every updatecheckView, including a tap on the tab that is already
     * selected.
     */
    TreatmentSelectListener treatmentSelectListener;

    public TreatmentSelectListener getTreatmentSelectListener() {
        return treatmentSelectListener;
    }

    public void setTreatmentSelectListener(TreatmentSelectListener treatmentSelectListener) {
        this.treatmentSelectListener = treatmentSelectListener;
    }

    public TreatmentRadioView(Context context) {
        super(context);
        this.context = context;
        // The two -1 values are MATCH_PARENT for width and height. Because the layout is inflated
        // without a root, these params size it to fill this view.
        LayoutParams layoutParams = new LayoutParams(-1,-1);
        addView(initView(), layoutParams);
    }

    public TreatmentRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutParams layoutParams = new LayoutParams(-1,-1);
        addView(initView(), layoutParams);
    }

    public TreatmentRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutParams layoutParams = new LayoutParams(-1,-1);
        addView(initView(), layoutParams);
    }

    public View initView() {
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_treatment_radio_group, null);

        radio1 = mainView.findViewById(R.id.radio1);
        tvTotalTodo = mainView.findViewById(R.id.tvTotalTodo);
        radioline1 = mainView.findViewById(R.id.radioline1);

        radio2 = mainView.findViewById(R.id.radio2);
        tvTotalExecuted = mainView.findViewById(R.id.tvTotalExecuted);
        radioline2 = mainView.findViewById(R.id.radioline2);

        radioline3 = mainView.findViewById(R.id.radioline3);
        radio3 = mainView.findViewById(R.id.radio3);
        tvTotalReport = mainView.findViewById(R.id.tvTotalReport);

        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);

        // This runs inside the constructor while treatmentSelectListener is still null, so the
        // initial selection is not reported.
        updatecheckView(radio1);

        return mainView;
    }

    @Override
    public void onClick(View v) {
        updatecheckView(v);
    }

    /**
     * Styles are reset first, then only the matched tab is highlighted. For example, clicking
     * radio2 turns all three labels grey and hides all lines. It then colours tvTotalExecuted
     * blue, shows radioline2, sets currentSelect to 1 and calls onSelect(1).
     */
    public void updatecheckView(View v) {
        tvTotalTodo.setTextColor(getResources().getColor(R.color.color_818081));
        tvTotalExecuted.setTextColor(getResources().getColor(R.color.color_818081));
        tvTotalReport.setTextColor(getResources().getColor(R.color.color_818081));

        radioline1.setVisibility(View.GONE);
        radioline2.setVisibility(View.GONE);
        radioline3.setVisibility(View.GONE);

        // Matching is done by view id. A view matching none of the three tabs leaves everything
        // grey and unmarked, and it reports the previous currentSelect unchanged.
        if (v.getId() == radio1.getId()) {
            currentSelect = 0;
            tvTotalTodo.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline1.setVisibility(View.VISIBLE);
        } else if (v.getId() == radio2.getId()) {
            currentSelect = 1;
            tvTotalExecuted.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline2.setVisibility(View.VISIBLE);
        } else if (v.getId() == radio3.getId()) {
            currentSelect = 2;
            tvTotalReport.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline3.setVisibility(View.VISIBLE);
        }

        if (treatmentSelectListener != null) {
            treatmentSelectListener.onSelect(currentSelect);
        }
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    /**
     * Only visibility changes here. If the shown or hidden tab was selected, currentSelect keeps
     * its value.
     */
    public void showReportBtn(){
        radio3.setVisibility(VISIBLE);
    }

    public void hideTotalExecutedBen(){
        radio2.setVisibility(GONE);
    }
}
