/*
 * Compound form row with a title on the left, a content EditText, an arrow image, and optional
 * right-hand widgets inflated from ViewStubs. init reads the CommonInput styleable attributes by
 * index and uses them to mark the title required and to switch the content to dropdown or switch
 * mode. It also inflates a text button, an extra input or a two-button radio group on the right,
 * and sets images and hints. Each right-hand widget, once inflated, is pinned to the right of the
 * content box by rewriting cltRoot's constraints. Fields for stub widgets stay null until their
 * stub is inflated, either in init or lazily by the setters, so several accessors check them
 * first.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.util.ViewUtils;
import com.suke.widget.SwitchButton;

/**
 * 左标题，右文本框，点击可编辑，可以自定义内容/类型是否可修改，是否为必须修改等
 * xml中可自选使用
 */

public class CommonInputLayout extends LinearLayout {
    /**
     * Filled by ButterKnife.bind in init through CommonInputLayout_ViewBinding; they are null
     * before that call and after unbind.
     */
    @BindView(R.id.cltRoot)
    ConstraintLayout cltRoot;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    /**
     * These stay null until the matching ViewStub is inflated; which ones exist depends on the
     * attributes read in init and on later setter calls.
     */
    EditText etRight;
    TextView tvRightTips;
    RadioGroup rgSelect;
    RadioButton rb0;
    RadioButton rb1;
    SwitchButton switchButton;
    private Barrier barrier;

    /**
     * Title string resource from the attributes, or -1 when none is given; setTitleIsRequired does
     * nothing while it is -1.
     */
    private int titleResId;

    public CommonInputLayout(Context context) {
        this(context, null);
    }

    public CommonInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true, the layout's children are added to this view and the returned
        // view is this, so binding searches this layout.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_common_input, this, true);
        ButterKnife.bind(this, layout);
        // The numeric indices passed below are positions in the CommonInput styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonInput);
        //1.标题是否必填选项
        boolean isTitleRequired = typedArray.getBoolean(3, false);
        //标题
        titleResId = typedArray.getResourceId(9, -1);
        // Must come after titleResId is read, because setTitleIsRequired returns early while it is
        // still -1.
        setTitleIsRequired(isTitleRequired);
        //2.内容输入框是否可编辑
        boolean contentEditable = typedArray.getBoolean(8, true);
        //3.内容输入框类型：2为下拉选择，3为开关
        int contentType = typedArray.getInt(2, 1);
        // Type 1, the default, keeps a plain text box. Type 2 shows the arrow, hands content
        // clicks to this layout's performClick and forces the box non-editable. Type 3 inflates
        // the switch, the only place switchButton is set.
        switch (contentType) {
            case 2:
                ivArrow.setVisibility(VISIBLE);
                etContent.setOnClickListener(view -> performClick());
                contentEditable = false;
                break;
            case 3:
                ((ViewStub) this.findViewById(R.id.switchButtonStub)).inflate();
                switchButton = findViewById(R.id.switchButton);
                break;
        }

        //4.是否显示右边内容
        int rightInputType = typedArray.getInt(0, -1);
        // -1 means no right-hand widget. Type 1 is a text button, 2 an extra input box and 3 the
        // radio group; each is inflated from its own stub and pinned beside the content box.
        if (rightInputType != -1) {
            int rightInputHint = typedArray.getResourceId(4, -1);
            switch (rightInputType) {
                case 1://文字按钮
                    String customHint = rightInputHint != -1 ? getContext().getString(rightInputHint) : null;
                    inflateRightBtnTips(customHint);
                    break;
                case 2://可编辑输入框
                    ((ViewStub) this.findViewById(R.id.rightInputStub)).inflate();
                    etRight = findViewById(R.id.etRight);
                    if (rightInputHint != -1) etRight.setHint(rightInputHint);
                    setInputContentToLeftOf(etRight);
                    break;
                case 3://单选按钮组
                    inflateRightRadioGroup();
                    break;
            }
        }
        //5.右边图片
        int contentSrc = typedArray.getResourceId(5, -1);
        // A custom image also makes the arrow view visible, whatever the content type.
        if (contentSrc != -1) {
            ivArrow.setImageResource(contentSrc);
            ivArrow.setVisibility(VISIBLE);
        }

        // Runs after the content-type switch so that dropdown mode's forced false takes effect.
        setContentEditable(contentEditable);//内容输入框可编辑(默认可直接编辑，否则先设置ImageView图片显示，可点击)
        etContent.setVisibility(VISIBLE);

        //6.设置内容输入框hint
        boolean isShowContentHint = typedArray.getBoolean(7, true);
        if (isShowContentHint) {
            int contentHint = typedArray.getResourceId(1, -1);
            if (contentHint != -1) etContent.setHint(contentHint);
        }
        // Recycled once every attribute has been read; the TypedArray must not be used after this.
        typedArray.recycle();
    }

    /**
     * 添加右边文字按钮 - 右边自定义功能
     */
    private void inflateRightBtnTips(String hint) {
        ((ViewStub) this.findViewById(R.id.rightBtnTipsStub)).inflate();
        // The stub is removed once inflated, so this must run at most once; setRightTipsBtnText
        // calls it only while tvRightTips is still null.
        tvRightTips = findViewById(R.id.tvRightTips);
        // An empty hint keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(hint)) tvRightTips.setText(hint);
        setInputContentToLeftOf(tvRightTips);
    }


    /**
     * 添加右边选择btn，在设置右边选项内容的方法中需要调用
     */
    private void inflateRightRadioGroup() {
        ((ViewStub) this.findViewById(R.id.rightRadioSelectStub)).inflate();
        // Must run at most once because the stub is gone after inflation; setRightRadioGroupText
        // guards it with rgSelect == null.
        rgSelect = findViewById(R.id.rgSelect);
        rb0 = findViewById(R.id.rb0);
        rb1 = findViewById(R.id.rb1);
        setInputContentToLeftOf(rgSelect);
    }

    /**
     * 设置单选内容
     *
     * @param content1 需要显示的文字
     */
    public void setRightRadioGroupText(String content1, String content2) {
        // When both texts are empty, an existing group is hidden and none is ever inflated.
        if (TextUtils.isEmpty(content1) && TextUtils.isEmpty(content2)) {
            if (rgSelect != null) {
                rgSelect.setVisibility(GONE);
            }
        } else {
            if (rgSelect == null) {
                inflateRightRadioGroup();
            }
            rgSelect.setVisibility(VISIBLE);
            rb0.setText(content1);
            rb1.setText(content2);
            boolean isEmpty1 = TextUtils.isEmpty(content1);
            boolean isEmpty2 = TextUtils.isEmpty(content2);
            // When one text is missing, that text goes on rb0 and rb1 is hidden with a
            // single-button background. For example, ("", "No") shows only rb0, labelled No.
            boolean isShowOne = isEmpty1 || isEmpty2;
            if (isShowOne) {
                if (!isEmpty1) {
                    rb0.setText(content1);
                }
                if (!isEmpty2) {
                    rb0.setText(content2);
                }
                rb0.setSelected(true);
            }
            rb0.setBackgroundResource(isShowOne ? R.drawable.selector_radio_single_blue_bg : R.drawable.selector_radio_left_blue_bg);
            rb1.setVisibility(isShowOne ? GONE : VISIBLE);
        }
    }

    /**
     * 获取当前选中文字
     */
    public String getRightRadioGroupText(){
        if (rgSelect != null) {
            // Returns rb0's text when it is checked or is the only button shown, else rb1's text,
            // including when neither is checked. The empty string is returned only if the group
            // was never inflated.
            return rb0.isChecked() || rb1.getVisibility() == GONE ? rb0.getText().toString() : rb1.getText().toString();
        }
        return "";
    }

    /**
     * 设置默认选中的文字（内容文字，不是字典id）
     */
    public void setRightRadioGroupSelectedSecond(String content) {
        // Checks the first button whose text equals content; with no match nothing changes. Does
        // nothing before the group is inflated.
        if (rb0 != null) {
            if (rb0.getText().equals(content)) {
                rb0.setChecked(true);
            } else if (rb1.getText().equals(content)) {
                rb1.setChecked(true);
            }
        }
    }
    /**
     * 设置默认选中的文字（内容文字，不是字典id）
     */
    public void setRightRadioGroupSelectedSecond(int position, String content) {
        if (rgSelect != null) {
            // Position 1 checks the button whose text matches content. Any other position checks
            // the first button whose text differs. For example, with rb0 "Yes", rb1 "No", position
            // 0 and content "Yes", rb1 is checked.
            boolean isSelectedFirst = position == 1;
            if (isSelectedFirst) {
                if (rb0.getText().equals(content)) {
                    rb0.setChecked(true);
                } else if (rb1.getText().equals(content)) {
                    rb1.setChecked(true);
                }
            } else {
                if (!rb0.getText().equals(content)) {
                    rb0.setChecked(true);
                } else if (!rb1.getText().equals(content)) {
                    rb1.setChecked(true);
                }
            }
        }
    }

    public RadioGroup getRadioGroup(){
        return rgSelect;
    }

    private void setInputContentToLeftOf(View view) {
        // Copies cltRoot's current constraints, moves etContent's end edge from its old anchor to
        // the start of the new view, and applies them back, so the content box ends where the
        // right widget begins. The view needs an id that cltRoot lays out.
        ConstraintSet set = new ConstraintSet();
        set.clone(cltRoot);
        set.clear(etContent.getId(), ConstraintSet.END);
        set.connect(etContent.getId(), ConstraintSet.END, view.getId(), ConstraintSet.START);
        set.applyTo(cltRoot);
    }

    /**
     * 标题是否有必填项（标题后面加*）
     */
    public void setTitleIsRequired(boolean isRequired) {
        // Without a title resource this does nothing, so a title set some other way is left alone.
        if (titleResId == -1)
            return;
        if (isRequired)
            ViewUtils.addAsterisk(getContext(), tvTitle, titleResId);
        else
            tvTitle.setText(titleResId);
    }

    /**
     * 内容输入框是否可设置
     */
    public void setContentEditable(boolean editable) {
        // Focus and clickability are switched together so a read-only box neither takes the
        // keyboard nor acts as clickable.
        etContent.setFocusable(editable);
        etContent.setFocusableInTouchMode(editable);
        etContent.setClickable(editable);
    }

    /**
     * 右边输入框是否可设置
     */
    public void setRightInputEditable(boolean editable) {
        // Requires etRight, which only right input type 2 in init creates.
        etRight.setFocusable(editable);
        etRight.setFocusableInTouchMode(editable);
        etRight.setClickable(editable);
    }

    /**
     * 强制为纯显示模式
     */
    public void setOnlyDisplayMode(String inputText) {
        // Editability is not changed here, only the text and the visibility of the content, arrow
        // and switch.
        etContent.setText(inputText);
        etContent.setVisibility(VISIBLE);
        ivArrow.setVisibility(GONE);
        if (switchButton != null) {
            switchButton.setVisibility(GONE);
        }
    }

    /**
     * 开关状态
     */
    public boolean isCheck(){
        // Reports false when no switch was inflated, the same as for an unchecked switch.
        if(switchButton!=null){
            return switchButton.isChecked();
        }
        return false;
    }

    /**
     * 设置输入框内容
     */
    public void setText(String msg) {
        etContent.setText(msg);
    }

    /**
     * 获取内容输入框控件
     */
    public EditText getEtContent() {
        return etContent;
    }

    public EditText getEtRightInput(){
        return etRight;
    }

    /**
     * 获取输入内容
     */
    public String getText() {
        return etContent.getText().toString();
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }

    /**
     * 设置输入类型
     */
    public void setEditTextInputType(int inputType) {
        etContent.setInputType(inputType);
    }

    /**
     * 设置右边显示文字
     */
    public void setRightTipsBtnText(String text) {
        // An empty text hides an existing button without inflating one. A non-empty text inflates
        // the button on first use and pins the content box beside it.
        if (TextUtils.isEmpty(text)) {
            if (tvRightTips != null) {
                tvRightTips.setVisibility(GONE);
            }
        } else {
            if (tvRightTips == null) {
                inflateRightBtnTips(text);
            } else {
                tvRightTips.setVisibility(VISIBLE);
                tvRightTips.setText(text);
            }
        }
    }

    public void setRightTipsBtnOnclick(OnClickListener clickListener) {
        // A listener given before the tips button exists is dropped, so call setRightTipsBtnText
        // or use right input type 1 first.
        if (tvRightTips != null) {
            tvRightTips.setOnClickListener(clickListener);
        }
    }

    /**
     * 给右边图片增加监听
     */
    public void setRightImageOnclick(OnClickListener clickListener) {
        // ivArrow is bound in init, so it is null here only after unbinding.
        if (ivArrow != null) {
            ivArrow.setOnClickListener(clickListener);
        }
    }

}
