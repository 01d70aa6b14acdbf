/*
 * Shows a row of three tappable tabs, each with a label and an underline, and tracks the selected
 * one as an index from 0 to 2. Each constructor inflates the same layout through initView and adds
 * it so that it fills this view. A click or a call to checkView turns every tab grey and hides its
 * underline, then highlights the matched tab and reports its index to the SelectListener if one is
 * set. getCurrentSelect and getSelectText read the stored index, and setText rewrites a tab label
 * with a count.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.torvodex.yizhida.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WaitingRoomRadioView extends LinearLayout implements View.OnClickListener {

    //候诊
    public static final int WATTING = 0;
    //过号
    public static final int PASSED = 1;
    //已诊
    public static final int AREADY_DIAGNOSIS = 2;

    /**
     * Lint checks ints annotated with this against the three constants, whose values equal the
     * indices stored in currentSelect and passed to onSelect.
     */
    @IntDef({WATTING,PASSED,AREADY_DIAGNOSIS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WAITING_ROOM_TYPE {}


    private LinearLayout radio1,radio2,radio3;
    private View radioline1,radioline2,radioline3;
    private TextView radiotext1,radiotext2,radiotext3;

    /**
     * Index of the highlighted tab; only 0, 1 or 2 is ever assigned, and initView sets it to 0
     * again by selecting the first tab.
     */
    private int currentSelect=0;

    /**
     * May be null; selections call it only when it is set, so a listener set after construction
     * misses the initial selection of the first tab.
     */
    SelectListener selectListener;

    private Context context;
    private View mainView;

    public WaitingRoomRadioView(Context context) {
        super(context);
        this.context=context;
        // The params are given here because the layout is inflated without a parent, so its root
        // brings no layout params of its own.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(initView(),layoutParams);

    }

    public WaitingRoomRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(initView(),layoutParams);
    }

    public WaitingRoomRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(initView(),layoutParams);
    }





    public SelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }


    public View initView(){
        // Inflated with a null root, so the caller must add the result with its own params, as
        // each constructor does.
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_waiting_room_radio_group,null);

        radio1 = mainView.findViewById(R.id.radio1);
        radiotext1 = mainView.findViewById(R.id.passed_title);
        radioline1 =  mainView.findViewById(R.id.radioline1);


        radio2 = mainView.findViewById(R.id.radio2);
        radiotext2 = mainView.findViewById(R.id.radiotext2);
        radioline2 = mainView.findViewById(R.id.radioline2);

        radio3 = mainView.findViewById(R.id.radio3);
        radiotext3 = mainView.findViewById(R.id.radiotext3);
        radioline3 = mainView.findViewById(R.id.radioline3);

        // All three containers route to onClick, which passes the clicked view straight to
        // updatecheckView.
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);

        // Selects the first tab during construction; selectListener is still null at this point,
        // so no callback fires.
        updatecheckView(radio1);

        return mainView;
    }



    @Override
    public void onClick(View view) {
        updatecheckView(view);
    }

    /**
     * Matches by view id, so the three containers must have distinct ids; a view with none of
     * their ids leaves all tabs grey and currentSelect unchanged, yet the listener is still called
     * with the old index.
     */
    public void updatecheckView(View v){
        radiotext1.setTextColor(getResources().getColor(R.color.color_818081));
        radiotext2.setTextColor(getResources().getColor(R.color.color_818081));
        radiotext3.setTextColor(getResources().getColor(R.color.color_818081));
        radioline1.setVisibility(GONE);
        radioline2.setVisibility(GONE);
        radioline3.setVisibility(GONE);
        if(v.getId()==radio1.getId()){

            currentSelect=0;
            radiotext1.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline1.setVisibility(VISIBLE);
        }else if(v.getId()==radio2.getId()){
            currentSelect=1;
            radiotext2.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline2.setVisibility(VISIBLE);
        }else if(v.getId()==radio3.getId()){
            currentSelect=2;
            radiotext3.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline3.setVisibility(VISIBLE);
        }

        // Fires on every call, including a tap on the tab that is already selected.
        if(selectListener!=null){
            selectListener.onSelect(currentSelect);
        }
    }

    /**
     * Works like updatecheckView but takes a raw id, so code can select a tab; for example
     * checkView(R.id.radio2) highlights the second tab and reports 1.
     */
    public void checkView(int id){
        radiotext1.setTextColor(getResources().getColor(R.color.color_818081));
        radiotext2.setTextColor(getResources().getColor(R.color.color_818081));
        radiotext3.setTextColor(getResources().getColor(R.color.color_818081));
        radioline1.setVisibility(GONE);
        radioline2.setVisibility(GONE);
        radioline3.setVisibility(GONE);
        if(id==radio1.getId()){
            currentSelect=0;
            radiotext1.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline1.setVisibility(VISIBLE);
        }else if(id==radio2.getId()){
            currentSelect=1;
            radiotext2.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline2.setVisibility(VISIBLE);
        }else if(id==radio3.getId()){
            currentSelect=2;
            radiotext3.setTextColor(getResources().getColor(R.color.color_237ef3));
            radioline3.setVisibility(VISIBLE);
        }  if(selectListener!=null){
            selectListener.onSelect(currentSelect);
        }
    }



    public int getCurrentSelect(){
        return currentSelect;
    }


    /**
     * Labels follow the order of the constants; any other index returns an empty string, which the
     * private field never holds.
     */
    public String getSelectText() {
        int type = getCurrentSelect();
        switch (type){
            case 0:
                return "候诊";
            case 1:
                return "过号";
            case 2:
                return "已诊";

        }
        return "";
    }


    public interface SelectListener{
        void onSelect(int position);
    }

    /**
     * Type 4 sets the first label, 64 the second and 16 the third, each formatted from a string
     * resource with num; any other type is ignored. For example, setText(64, 3) rewrites only the
     * second label.
     */
    public void setText(int type,int num){
        switch (type){
            case 4:
                radiotext1.setText(context.getString(R.string.waiting_num,num));
                break;
            case 64:
                radiotext2.setText(context.getString(R.string.pass_num,num));
                break;
            case 16:
                radiotext3.setText(context.getString(R.string.aready_diagnosis_num,num));
                break;
        }
    }






}
