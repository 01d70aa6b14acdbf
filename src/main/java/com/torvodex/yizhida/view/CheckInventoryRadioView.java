/*
 * Two-tab selector that inflates a fixed layout with two clickable areas, each holding a label and
 * an underline, and keeps one of them highlighted. Clicks and programmatic calls both go through
 * the same reset-then-highlight routine. That routine stores the chosen index in currentSelect and
 * then notifies an optional listener. Index 0 and 1 line up with PENDING_CHECK and CLOSE_CHECK,
 * which getSelectText turns into a string resource.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodex.yizhida.R;

public class CheckInventoryRadioView extends LinearLayout implements View.OnClickListener {
    public static final int PENDING_CHECK=0;
    public static final int CLOSE_CHECK=1;

    private Context context;
    private View mainView;
    private LinearLayout radio1;
    private TextView radiotext1;
    private View radioline1;
    private LinearLayout radio2;
    private TextView radiotext2;
    private View radioline2;
    /**
     * Holds 0 or 1 only; it starts at 0, matching the first tab that initView highlights.
     */
    private int currentSelect = 0;
    CheckInventorySelectListener checkInventorySelectListener;

    public CheckInventoryRadioView(Context context) {
        super(context);
        this.context = context;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // All three constructors inflate the same content and add it filling this layout. initView
        // runs before any listener can be set, so its default selection notifies nobody.
        View view = initView();
        addView(view, params);

    }

    public CheckInventoryRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View view = initView();
        addView(view, params);
    }

    public CheckInventoryRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View view = initView();
        addView(view, params);
    }

    public CheckInventorySelectListener getCheckInventorySelectListener() {
        return checkInventorySelectListener;
    }

    public void setCheckInventorySelectListener(CheckInventorySelectListener checkInventorySelectListener) {
        this.checkInventorySelectListener = checkInventorySelectListener;
    }

    public View initView() {
        // Inflated without a parent, so its layout params come from the MATCH_PARENT addView in
        // the constructor.
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_checking_list_radio_group, null);
        radio1 = mainView.findViewById(R.id.radio1);
        radiotext1 = mainView.findViewById(R.id.passed_title);
        radioline1 = mainView.findViewById(R.id.radioline1);
        radio2 = mainView.findViewById(R.id.radio2);
        radiotext2 = mainView.findViewById(R.id.radiotext2);
        radioline2 = mainView.findViewById(R.id.radioline2);
        // Both tabs share this view as click handler; updatecheckView tells them apart by view id.
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        //默认选择
        updatecheckView(radio1);
        return mainView;
    }

    @Override
    public void onClick(View v) {
        updatecheckView(v);
    }
    /**
     * 界面更新
     */
    public void updatecheckView(View v){
        // Both tabs are reset to grey text and a hidden underline first, so that only one ends
        // highlighted when v is a tab.
        radiotext1.setTextColor(getResources().getColor(R.color.color_818081));
        radiotext2.setTextColor(getResources().getColor(R.color.color_818081));
        radioline1.setVisibility(View.GONE);
        radioline2.setVisibility(View.GONE);
        // A view matching neither id leaves both tabs reset and currentSelect unchanged, yet the
        // listener still receives that old index.
        if(v.getId()==radio1.getId()){
            currentSelect = 0;
            radiotext1.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline1.setVisibility(View.VISIBLE);
        }else if(v.getId()==radio2.getId()){
            currentSelect = 1;
            radiotext2.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline2.setVisibility(View.VISIBLE);
        }
        // The listener fires on every call, including a click on the tab that is already selected.
        if(checkInventorySelectListener!=null){
            checkInventorySelectListener.onSelect(currentSelect);
        }
    }

    /**
     * Same reset-then-highlight as updatecheckView but keyed by index. For example, checkView(1)
     * greys tab 1, shows tab 2's underline, sets currentSelect to 1 and reports 1. An index other
     * than 0 or 1 leaves both tabs unhighlighted.
     */
    public void checkView(int index){
        radiotext1.setTextColor(getResources().getColor(R.color.color_818081));
        radiotext2.setTextColor(getResources().getColor(R.color.color_818081));
        radioline1.setVisibility(View.GONE);
        radioline2.setVisibility(View.GONE);
        if(index==0){
            currentSelect = 0;
            radiotext1.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline1.setVisibility(View.VISIBLE);
        }else if(index==1){
            currentSelect = 1;
            radiotext2.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline2.setVisibility(View.VISIBLE);
        }
        if(checkInventorySelectListener!=null){
            checkInventorySelectListener.onSelect(currentSelect);
        }
    }

    public int getCurrentSelect(){
        return this.currentSelect;
    }

    public String getSelectText(){
        // The empty default is returned only for an index that is neither constant, which
        // currentSelect never holds.
        String selectText = "";
        switch (getCurrentSelect()){
            case PENDING_CHECK:
                selectText = context.getResources().getString(R.string.pending_check);
                break;
            case CLOSE_CHECK:
                selectText = context.getResources().getString(R.string.close_check);
                break;
        }
        return selectText;
    }



    /**
     * Receives 0 or 1 after every selection update, whether from a click or from checkView.
     */
    public interface CheckInventorySelectListener{
        void onSelect(int index);
    }
}
