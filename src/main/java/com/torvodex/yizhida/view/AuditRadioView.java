/*
 * Three-option selector built from an inflated layout. Each option is a clickable row with a title
 * and an underline. Every constructor inflates the layout through initView and adds it filling the
 * parent. Clicks go to updatecheckView, which repaints every option, records the index 0, 1 or 2
 * in currentSelect and reports it to the SelectListener if one is set.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodex.yizhida.R;

public class AuditRadioView extends LinearLayout implements View.OnClickListener {

    private View mainView;
    private LinearLayout radio1, radio2,radio3;
    private View radioline1, radioline2,radioline3;

    /**
     * Holds 0, 1 or 2, the same numbers as AUDIT_PENDING, AUDIT_PASS and AUDIT_REJECT.
     */
    private int currentSelect = 0;
    private TextView radiotext1,radiotext2,radiotext3;
    private Context context;

    public static final int AUDIT_PENDING = 0;
    public static final int AUDIT_PASS = 1;
    public static final int AUDIT_REJECT = 2;

    public AuditRadioView(Context context) {
        super(context);
        this.context = context;
        LayoutParams params;
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(initView(), params);
    }


    public AuditRadioView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        this.context = context;
        LayoutParams params;
        params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(initView(), params);
    }

    public AuditRadioView(Context context, AttributeSet paramAttributeSet,
                          int paramInt) {
        super(context, paramAttributeSet, paramInt);
        this.context = context;

        LayoutParams params;
        params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(initView(), params);
    }


    /**
     * Null until setSelectListener is called; updatecheckView checks for null before notifying.
     */
    SelectListener selectListener;

    public SelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }


    /**
     * 初始化控件
     */
    public View initView() {
        // Inflated with a null parent, so the root layout params from the XML are dropped and the
        // constructor supplies MATCH_PARENT params instead.
        mainView = LayoutInflater.from(context).inflate(
                R.layout.layout_audit_radio_group, null);
        radio1 = mainView.findViewById(R.id.radio1);
        radiotext1=mainView.findViewById(R.id.passed_title);
        radioline1 = mainView.findViewById(R.id.radioline1);
        radio2 = mainView.findViewById(R.id.radio2);
        radiotext2=mainView.findViewById(R.id.radiotext2);
        radioline2 = mainView.findViewById(R.id.radioline2);
        radio3=mainView.findViewById(R.id.radio3);
        radiotext3=mainView.findViewById(R.id.radiotext3);
        radioline3=mainView.findViewById(R.id.radioline3);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);
        // Selects the first option by default. This runs from the constructor, before any listener
        // can be set, so this first selection is never reported.
        updatecheckView(radio1);
        return mainView;
    }

    //事件监听
    @Override
    public void onClick(View v) {
        updatecheckView(v);
    }


    /**
     * Resets all three options to grey with hidden underlines before highlighting the clicked one,
     * so at most one looks selected. A view matching none of the ids leaves everything grey and
     * currentSelect unchanged, and the old index is still reported.
     */
    public void updatecheckView(View view) {
        //更新颜色
        radiotext1.setTextColor(getResources().getColor(R.color.color_818081));
        radiotext2.setTextColor(getResources().getColor(R.color.color_818081));
        radiotext3.setTextColor(getResources().getColor(R.color.color_818081));
        radioline1.setVisibility(View.GONE);
        radioline2.setVisibility(View.GONE);
        radioline3.setVisibility(View.GONE);
        if (view.getId() == radio1.getId()) {
            currentSelect = 0;
            radiotext1.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline1.setVisibility(View.VISIBLE);
        } else if (view.getId() == radio2.getId()) {
            currentSelect = 1;
            radiotext2.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline2.setVisibility(View.VISIBLE);
        }else if (view.getId() == radio3.getId()) {
            currentSelect = 2;
            radiotext3.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline3.setVisibility(View.VISIBLE);
        }
        // The listener fires on every call, including a repeat click on the option already
        // selected.
        if(selectListener!=null){
            selectListener.onSelect(currentSelect);
        }
    }

    public int getCurrentSelect(){
        return currentSelect;
    }

    /**
     * Maps the current index to a fixed label for 0, 1 and 2; any other index gives an empty
     * string.
     */
    public String getSelectText(){
        String text="";
        switch (getCurrentSelect()){
            case 0:
                text="候诊";
            break;
            case 1:
                text="过号";
                break;
            case 2:
                text = "已诊";
                break;
        }
        return text;
    }

    public TextView getRadiotext1() {
        return radiotext1;
    }

    /**
     * Replaces only the field. Later calls to updatecheckView recolour the new TextView, not the
     * one in the inflated layout.
     */
    public void setRadiotext1(TextView radiotext1) {
        this.radiotext1 = radiotext1;
    }

    public interface SelectListener {
        void onSelect(int selectId);
    }
}
