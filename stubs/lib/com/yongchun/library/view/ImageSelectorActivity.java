// Stand-in for the customised yongchun image selector, which no registry serves: a grid of the
// device's pictures (MediaStore) to pick up to a number from; answers request code 66 with the
// picked paths in "outputList" and the "原图" choice in "extra_is_select_origin".
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.yongchun.library.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows every picture in one grid with no folder choice, no camera cell and no preview, unlike
 * yongchun's selector, which offers all three.
 */
public class ImageSelectorActivity extends Activity {
    public static final int REQUEST_IMAGE = 66;
    private static final String EXTRA_MAX = "MaxSelectNum";

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int max;
    private Button done;
    private BaseAdapter adapter;

    /** Opens the picker for at most maxSelectNum pictures; type is the caller's own number. */
    public static void start(Activity activity, int type, int maxSelectNum) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                .putExtra(EXTRA_MAX, maxSelectNum), REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(EXTRA_MAX, 9);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(ImageSelectorActivity.this);
                    int side = ScreenUtils.getScreenWidth(ImageSelectorActivity.this) / 3;
                    cell.setLayoutParams(new GridView.LayoutParams(side, side));
                    ImageView image = new ImageView(ImageSelectorActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(side, side));
                    CheckBox mark = new CheckBox(ImageSelectorActivity.this);
                    mark.setClickable(false);
                    mark.setFocusable(false);
                    cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                String path = images.get(position);
                Glide.with(ImageSelectorActivity.this).load(new File(path)).into((ImageView) cell.getChildAt(0));
                ((CheckBox) cell.getChildAt(1)).setChecked(selected.contains(path));
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        CheckBox origin = new CheckBox(this);
        origin.setText("原图");
        bar.addView(origin, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("outputList", selected)
                    .putExtra("extra_is_select_origin", origin.isChecked()));
            finish();
        });
        bar.addView(done);
        root.addView(bar);
        setContentView(root);
        showCount();

        new Thread(() -> {
            List<String> found = new ArrayList<>();
            try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (c != null && c.moveToNext()) {
                    String path = c.getString(0);
                    if (path != null && new File(path).isFile()) found.add(path);
                }
            } catch (RuntimeException e) {
                // no readable picture store: the grid stays empty
            }
            runOnUiThread(() -> {
                images.addAll(found);
                adapter.notifyDataSetChanged();
                if (images.isEmpty()) Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    private void toggle(String path) {
        if (!selected.remove(path)) {
            if (selected.size() >= max) {
                Toast.makeText(this, "你最多可以选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
        done.setEnabled(!selected.isEmpty());
        done.setTextColor(selected.isEmpty() ? Color.GRAY : Color.BLACK);
    }
}
