/*
 * Keeps a list of items and gives each one a TextView tag showing its String.valueOf text. The
 * tag's background and text colour switch on the view's selected state, so a container only has to
 * call setSelected to show a selection. The two list mutators, which append or replace items,
 * notify registered observers; FlowTagLayout registers one in setAdapter and rebuilds its children
 * when notified.
 */
package com.torvodex.yizhida.view.flowtag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each item into a rounded tag; the selected tag is drawn in the main colour.
 */
public class FlowTagAdapter<T> extends BaseAdapter {

    private static final int SELECTED_COLOR = Color.parseColor("#2F80ED");

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public FlowTagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new styled tag is built.
        // Either way only the text is set here, because the state-dependent look is fixed once in
        // createTag.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTag();
        textView.setText(String.valueOf(mDataList.get(position)));
        return textView;
    }

    private TextView createTag() {
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Padding is given in dp and scaled by the screen density, e.g. at density 2 the 12 and 5
        // dp become 24 and 10 px; the int cast drops fractions.
        textView.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        StateListDrawable background = new StateListDrawable();
        // The selected state must be added first: StateListDrawable uses the first matching entry,
        // and the empty state set matches every state, so the reverse order would never show the
        // selected shape.
        background.addState(new int[]{android.R.attr.state_selected}, tagShape(SELECTED_COLOR, density));
        background.addState(new int[]{}, tagShape(Color.parseColor("#F2F2F2"), density));
        textView.setBackground(background);
        // The same order applies to the colours: the first colour is used for selected views, the
        // second for all others.
        textView.setTextColor(new android.content.res.ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.parseColor("#333333")}));
        return textView;
    }

    private static GradientDrawable tagShape(int color, float density) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(14 * density);
        return shape;
    }

    /**
     * Appends without clearing, so items already present are kept and duplicates are not filtered.
     */
    public void onlyAddAll(List<T> items) {
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> items) {
        mDataList.clear();
        mDataList.addAll(items);
        notifyDataSetChanged();
    }
}
