// Stand-in for the handmark "extras" swipe-menu list, which no registry serves: the items behind one
// row, kept with that row's view.
package com.handmark.pulltorefresh.library.extras.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();
    private final int viewType;

    SwipeMenu(int viewType) {
        this.viewType = viewType;
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public int getViewType() {
        return viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public SwipeMenuItem getMenuItem(int index) {
        return items.get(index);
    }

    /** The first item whose action is the given one, or null. */
    public SwipeMenuItem getMenuItemBayAction(int action) {
        for (SwipeMenuItem item : items) {
            if (item.getAction() == action) return item;
        }
        return null;
    }
}
