// Stand-in for the handmark "extras" pinned-section list, which no registry serves: the project only
// implements its adapter interface (and pins no view type), so the list is a plain ListView.
package com.handmark.pulltorefresh.library.extras.pinnedsectionlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
