/*
 * Makes a radio button that can be unchecked by tapping it again. A click on an already checked
 * button clears the selection of the RadioGroup holding it. A click on an unchecked button checks
 * it as usual.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 可以取消选中的RadioButton
 */
public class ToggleableRadioButton extends RadioButton{
    public ToggleableRadioButton(Context context) {
        super(context);
    }

    public ToggleableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        // Tapping a checked button clears the whole group, so no button stays selected.
        if(isChecked()){
            if (getParent() instanceof RadioGroup){
                ((RadioGroup) getParent()).clearCheck();

            }

            // This also handles a button wrapped in one extra layout level below its RadioGroup.
            if (getParent().getParent() instanceof RadioGroup){
                ((RadioGroup) getParent().getParent()).clearCheck();
            }


        } else{
            // An unchecked button just becomes checked, like a normal RadioButton.
            setChecked(true);
        }
    }
}
