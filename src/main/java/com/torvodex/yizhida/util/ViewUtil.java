/*
 * View helpers: dismiss the keyboard on the Done action, size a ListView to the total height of
 * its rows, and fetch the row view for an adapter position whether or not it is on screen.
 */
package com.torvodex.yizhida.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 视图相关的小工具。
 */
public class ViewUtil {

    /** 按下软键盘的完成键时输入框失去焦点并收起键盘 */
    public static void setLoseFocusWhenDoneButtonPress(final EditText editText) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editText.clearFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
            // Returning false leaves the action unconsumed, so the default Done handling still
            // runs.
            return false;
        });
    }

    /** 把 ListView 的高度设为全部行的高度（嵌在滚动视图中时整表展开） */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View item = adapter.getView(i, null, listView);
            // UNSPECIFIED height lets each row report its full natural height.
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 5 rows of 100 px with 2 px dividers give 500 + 4×2 =
        // 508, and an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /** ListView 中第 position 行（按适配器位置）的视图；不在屏幕上的行由适配器新建 */
    public static View getViewByPosition(int position, ListView listView) {
        int first = listView.getFirstVisiblePosition();
        int last = first + listView.getChildCount() - 1;
        // Example: first visible 10 with 6 children gives last 15. Position 12 returns child 2,
        // and position 20 returns a new view that is not attached to the list.
        if (position < first || position > last) {
            return listView.getAdapter().getView(position, null, listView);
        }
        return listView.getChildAt(position - first);
    }
}
