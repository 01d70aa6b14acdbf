/*
 * Two-option selector for settlement state, with both options inflated from
 * layout_cashier_radio_group. Clicking an option highlights its title and underline, keeps the
 * chosen index in currentSelect and passes it to an optional CashierSelectListener. getSelectText
 * turns that index into a string resource.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodex.yizhida.R;

public class CashierRadioView extends LinearLayout implements View.OnClickListener {

    private View mainView;
    private LinearLayout radio1, radio2;
    private View radioline1, radioline2;

    /**
     * Holds PENDING_SETTLEMENT (0) or CLOSE_SETTLEMENT (1), the only values updatecheckView
     * assigns.
     */
    private int currentSelect = 0;
    private TextView radiotext1, radiotext2;
    private Context context;
    public static final int PENDING_SETTLEMENT = 0;
    public static final int CLOSE_SETTLEMENT = 1;

    public CashierRadioView(Context context) {
        super(context);
        this.context = context;
        LayoutParams params;
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(initView(), params);
    }


    public CashierRadioView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        this.context = context;
        LayoutParams params;
        params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(initView(), params);
    }

    public CashierRadioView(Context context, AttributeSet paramAttributeSet,
                          int paramInt) {
        super(context, paramAttributeSet, paramInt);
        this.context = context;

        LayoutParams params;
        params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Each constructor stores context before calling initView, which inflates with it.
        addView(initView(), params);
    }


    CashierSelectListener cashierSelectListener;

    public CashierSelectListener getCashierSelectListener() {
        return cashierSelectListener;
    }

    public void setCashierSelectListener(CashierSelectListener cashierSelectListener) {
        this.cashierSelectListener = cashierSelectListener;
    }


    /**
     * 初始化控件
     */
    public View initView() {
        mainView = LayoutInflater.from(context).inflate(
                R.layout.layout_cashier_radio_group, null);
        radio1 = mainView.findViewById(R.id.radio1);
        radiotext1=mainView.findViewById(R.id.passed_title);
        radioline1 = mainView.findViewById(R.id.radioline1);
        radio2 = mainView.findViewById(R.id.radio2);
        radiotext2=mainView.findViewById(R.id.radiotext2);
        radioline2 = mainView.findViewById(R.id.radioline2);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        // The first option is selected by default during construction, while cashierSelectListener
        // is still null, so this selection is not reported.
        updatecheckView(radio1);
        return mainView;
    }

    //事件监听
    @Override
    public void onClick(View v) {
        updatecheckView(v);
    }


    /**
     * Greys both titles and hides both underlines, then highlights whichever option's id matches
     * the clicked view. A non-matching view leaves both grey, keeps the previous index and still
     * reports it.
     */
    public void updatecheckView(View view) {
        //更新颜色
        radiotext1.setTextColor(getResources().getColor(R.color.color_818081));
        radiotext2.setTextColor(getResources().getColor(R.color.color_818081));
        radioline1.setVisibility(View.GONE);
        radioline2.setVisibility(View.GONE);
        if (view.getId() == radio1.getId()) {
            currentSelect = 0;
            radiotext1.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline1.setVisibility(View.VISIBLE);
        } else if (view.getId() == radio2.getId()) {
            currentSelect = 1;
            radiotext2.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline2.setVisibility(View.VISIBLE);
        }
        // Called on every click, even when the same option is tapped again.
        if(cashierSelectListener !=null){
            cashierSelectListener.onSelect(currentSelect);
        }
    }

    public int getCurrentSelect(){
        return currentSelect;
    }

    /**
     * Looks the label up from string resources on each call, so it follows the current locale.
     * Returns an empty string if currentSelect matches neither constant.
     */
    public String getSelectText(){
        String text="";
        switch (getCurrentSelect()){
            case PENDING_SETTLEMENT:
                text = context.getResources().getString(R.string.pending_settlement);
                break;
            case CLOSE_SETTLEMENT:
                text = context.getResources().getString(R.string.close_settlement);
                break;
        }
        return text;
    }

    public interface CashierSelectListener {
        void onSelect(int selectId);
    }
}
