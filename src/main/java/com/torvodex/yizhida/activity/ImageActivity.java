/*
 * Shows one image full screen, loaded by Glide from the URL in the intent; tapping the image
 * closes the screen. The layout is set from a resource and the view is found by id before the
 * listener and the load run.
 */
package com.torvodex.yizhida.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;

/**
 * Shows one photo ("employee_photo_url") full size; a tap closes it. With "employee_gender" the
 * head placeholder of that gender (1 male) shows until the photo has loaded.
 */
public class ImageActivity extends BaseActivity {

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_imageview);
        findView();
        initView();
        setListener();
        initMemberData();
    }

    @Override
    public void findView() {
        imageView = findViewById(R.id.imageView);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        imageView.setOnClickListener(v -> finish());
    }

    @Override
    public void initMemberData() {
        String url = getIntent().getStringExtra("employee_photo_url");
        if (getIntent().hasExtra("employee_gender")) {
            // A gender of 1 gives the male head. Any other value gives the female one.
            int placeholder = getIntent().getIntExtra("employee_gender", 1) == 1 ? R.drawable.head_man : R.drawable.head_lady;
            // The placeholder is set directly so it shows at once. Glide also uses it on error, so
            // a failed load or a null URL leaves the head in place.
            imageView.setImageResource(placeholder);
            Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(imageView);
        } else {
            // Without a gender there is no placeholder, and the view stays empty unless the load
            // succeeds.
            Glide.with(this).load(url).into(imageView);
        }
    }
}
