// Stand-in for the handmark "extras" swipe-menu list, which no registry serves: fills or updates a
// row's menu each time the row is shown.
package com.handmark.pulltorefresh.library.extras.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
