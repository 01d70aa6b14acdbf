package com.torvodex.yizhida.view.flowtag;

import java.util.List;

/**
 * Told the positions of the selected tags each time the user changes the selection.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
