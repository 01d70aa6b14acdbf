// Stand-in for the customised yongchun image selector, which no registry serves: pages through
// pictures; in the selecting form the user unticks pictures and "完成" answers request code 68 with
// the ones still ticked in "outputList".
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.yongchun.library.model.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImagePreviewActivity extends Activity {
    public static final int REQUEST_PREVIEW = 68;
    private static final String EXTRA_IMAGES = "previewList";
    private static final String EXTRA_SELECTED = "previewSelectList";
    private static final String EXTRA_POSITION = "position";

    private List<LocalMedia> images;
    private final Set<String> selected = new HashSet<>();

    /**
     * maxSelectNum is ignored here, so any number of pictures can stay ticked, whereas yongchun's
     * preview refuses a tick past that many with a toast.
     */
    public static void startPreview(Activity context, List<LocalMedia> images, List<LocalMedia> selectImages,
                                    int maxSelectNum, int position) {
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putExtra(EXTRA_IMAGES, new ArrayList<>(images))
                .putExtra(EXTRA_SELECTED, new ArrayList<>(selectImages))
                .putExtra(EXTRA_POSITION, position);
        context.startActivityForResult(intent, REQUEST_PREVIEW);
    }

    public static void startOnlyPreview(Activity context, List<LocalMedia> images, int position) {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra(EXTRA_IMAGES, new ArrayList<>(images)).putExtra(EXTRA_POSITION, position));
    }

    public static void startOneImagePreview(Activity context, LocalMedia image) {
        ArrayList<LocalMedia> one = new ArrayList<>();
        one.add(image);
        startOnlyPreview(context, one, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        List<LocalMedia> chosen = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_SELECTED);
        if (chosen != null) {
            for (LocalMedia media : chosen) selected.add(key(media));
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView counter = new TextView(this);
        counter.setPadding(24, 24, 24, 24);
        bar.addView(counter, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        CheckBox tick = new CheckBox(this);
        tick.setText("选择");
        Button done = new Button(this);
        done.setText("完成");
        if (chosen != null) {
            bar.addView(tick);
            bar.addView(done);
        }
        root.addView(bar);

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                show(images.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        ViewPager.SimpleOnPageChangeListener onPage = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
                tick.setChecked(selected.contains(key(images.get(position))));
            }
        };
        pager.addOnPageChangeListener(onPage);
        tick.setOnClickListener(v -> {
            String current = key(images.get(pager.getCurrentItem()));
            if (tick.isChecked()) selected.add(current);
            else selected.remove(current);
        });
        // Only this button answers here, so leaving with Back gives the caller RESULT_CANCELED and
        // no list; in yongchun's preview, Back also answers RESULT_OK with the ticked list and an
        // "isDone" flag of false, and done sets that flag to true.
        done.setOnClickListener(v -> {
            ArrayList<LocalMedia> result = new ArrayList<>();
            for (LocalMedia media : images) {
                if (selected.contains(key(media))) result.add(media);
            }
            setResult(RESULT_OK, new Intent().putExtra("outputList", result));
            finish();
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), images.size() - 1));
        pager.setCurrentItem(position);
        onPage.onPageSelected(position);
    }

    /** A picture is known by its local path (callers make it unique), URL and IDs. */
    private static String key(LocalMedia media) {
        return media.getImageLocalPath() + "|" + media.getPhotoURL() + "|" + media.getPhotoID() + "|" + media.getResId();
    }

    private void show(LocalMedia media, ImageView into) {
        RequestManager glide = Glide.with(this);
        String url = media.getYiDeGuanImageURL();
        if (media.getResId() != 0) {
            into.setImageResource(media.getResId());
        } else if (!TextUtils.isEmpty(media.getPhotoURL())) {
            glide.load(media.getPhotoURL()).into(into);
        } else if (url != null && url.startsWith("image://")) {
            glide.load(media).into(into);
        } else if (url != null) {
            glide.load(new File(url)).into(into);
        }
    }
}
