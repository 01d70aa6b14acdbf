/*
 * Shows a choice of three outbound types, marks the current one and reports the one the user taps.
 * newInstance stores the starting type in the fragment arguments, and onViewCreated reads it back
 * before initView marks the matching row. onClick moves the mark to the tapped row, updates the
 * type field, passes it to onClickTypeListener if one is set, and then closes the dialog. The
 * listener is a public field, so callers must assign it before the user taps for the choice to
 * reach them.
 */
package com.torvodex.yizhida.activity.shipment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvodex.yizhida.activity.base.BaseViewBindingDialogFragment;
import com.torvodex.yizhida.activity.warehousing.annotation.WareOperateType;
import com.torvodex.yizhida.databinding.DialogShipmentTypeBinding;

public class ShipmentTypeDialog extends BaseViewBindingDialogFragment<DialogShipmentTypeBinding> implements
        View.OnClickListener {

    /**
     * The starting type goes into the arguments Bundle under "type" rather than into a field, so
     * it is kept when the system re-creates the fragment.
     */
    public static ShipmentTypeDialog newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        ShipmentTypeDialog shipmentTypeDialog = new ShipmentTypeDialog();
        shipmentTypeDialog.setArguments(bundle);
        return shipmentTypeDialog;
    }

    // 3: first option, 8: 退货出库, 9: 调货出库
    int type=WareOperateType.Loss;

    @Override
    public DialogShipmentTypeBinding getViewBinding( LayoutInflater inflater, ViewGroup container) {
        return DialogShipmentTypeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments is only filled when the dialog was built through newInstance. initView must
        // run after this read, because it marks a row from the value read here.
        Bundle bundle=getArguments();
        this.type=bundle.getInt("type");
        initView();
    }

    private void initView() {
        // Only rows 2 and 3 get their labels in code.
        viewBinding.ilType2.tvTypeName.setText("退货出库");
        viewBinding.ilType3.tvTypeName.setText("调货出库");

        viewBinding.ilType1.getRoot().setOnClickListener(this);

        // At most one row is marked at start. A type that matches none of the three constants
        // leaves every row unmarked.
        if(this.type==WareOperateType.Loss){
            viewBinding.ilType1.ivSel.setSelected(true);
        }else if(this.type==WareOperateType.ReturnOutbound){
            viewBinding.ilType2.ivSel.setSelected(true);
        }else if(this.type==WareOperateType.TransferCargoOutbound){
            viewBinding.ilType3.ivSel.setSelected(true);
        }

        viewBinding.ilType2.getRoot().setOnClickListener(this);

        viewBinding.ilType3.getRoot().setOnClickListener(this);
    }

    /**
     * While this is null, a tap still updates the mark and closes the dialog, but no one is told
     * the result.
     */
    public OnClickTypeListener onClickTypeListener;

    public interface OnClickTypeListener {
        public void onClickType(int type);
    }

    /**
     * Each branch marks the tapped row, clears the other two and sets type, so exactly one row
     * stays marked. The three row roots are the only views registered with this listener.
     */
    @Override
    public void onClick(View v) {
        if(v == viewBinding.ilType1.getRoot()){
            viewBinding.ilType1.ivSel.setSelected(true);
            viewBinding.ilType2.ivSel.setSelected(false);
            viewBinding.ilType3.ivSel.setSelected(false);
            type=WareOperateType.Loss;
        }else if(v == viewBinding.ilType2.getRoot()){
            viewBinding.ilType2.ivSel.setSelected(true);
            viewBinding.ilType1.ivSel.setSelected(false);
            viewBinding.ilType3.ivSel.setSelected(false);
            type=WareOperateType.ReturnOutbound;
        }else if(v == viewBinding.ilType3.getRoot()){
            viewBinding.ilType3.ivSel.setSelected(true);
            viewBinding.ilType2.ivSel.setSelected(false);
            viewBinding.ilType1.ivSel.setSelected(false);
            type=WareOperateType.TransferCargoOutbound;
        }

        if(onClickTypeListener!=null){
            onClickTypeListener.onClickType(type);
        }

        // dismissAllowingStateLoss closes the dialog even if the host has already saved its state,
        // where a plain dismiss would throw.
        this.dismissAllowingStateLoss();
    }
}
