// Stand-in for the sakura bottom menu library, which no registry serves: a list of entries and a
// cancel entry at the bottom of the screen; a tapped entry closes the menu and is reported.
package sakura.bottommenulibrary.bottompopfragmentmenu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuFragment {

    public interface OnItemClickListener {
        void onItemClick(TextView textView, int pos);
    }

    private final Activity activity;
    private final List<MenuItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    private Dialog dialog;

    public BottomMenuFragment(Activity activity) {
        this.activity = activity;
    }

    public BottomMenuFragment setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void addMenuItems(List<MenuItem> menuItems) {
        items.addAll(menuItems);
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            TextView entry = entry(items.get(i).text);
            int pos = i;
            entry.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onItemClick(entry, pos);
            });
            list.addView(entry);
        }
        TextView cancel = entry("取消");
        cancel.setTextColor(Color.GRAY);
        cancel.setOnClickListener(v -> dismiss());
        list.addView(cancel);
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView entry(String text) {
        TextView entry = new TextView(activity);
        entry.setText(text);
        entry.setTextSize(16);
        entry.setTextColor(Color.BLACK);
        entry.setGravity(Gravity.CENTER);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        entry.setPadding(0, pad, 0, pad);
        return entry;
    }

    public boolean isVisible() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
