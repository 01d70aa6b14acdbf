/*
 * A bottom popup with three text rows: take a photo, choose one from the gallery, or cancel. A
 * choice dismisses the popup and starts another app for a result on the Activity given to the
 * constructor. The Activity handles onActivityResult itself and, for a camera or album result,
 * calls cropImageUri, which starts a square crop with REQUEST_CROP. The camera output Uri is held
 * in mImageUri, and the crop output always goes to one fixed file in the cache directory. Any
 * start failure is shown as a toast rather than thrown.
 */
package com.torvodex.yizhida.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * 选择照片的底部弹窗：拍照（请求码 2）或从相册选择（请求码 1），再裁剪（请求码 3）。
 * 结果回到构造时传入的 Activity 的 onActivityResult；裁剪后的图片保存在 getTempFile()。
 */
public class GetPhotoPop extends PopupWindow {

    /**
     * These request codes come back in the Activity's onActivityResult and tell which of the three
     * steps finished.
     */
    public static final int REQUEST_ALBUM = 1;
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_CROP = 3;
    /** 裁剪输出的边长（像素） */
    private static final int CROP_SIZE = 300;

    /**
     * Every startActivityForResult call goes through this Activity, so results arrive there and
     * not in a Fragment.
     */
    private final Activity mActivity;
    /** 拍照或选取的原图 */
    private Uri mImageUri;
    /** 裁剪结果 */
    private final File mTempFile;

    public GetPhotoPop(Activity activity) {
        super(activity);
        mActivity = activity;
        // The external cache is used when it exists; otherwise the internal cache is used. The
        // file name is fixed, so each crop overwrites the last one.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        mTempFile = new File(dir, "photo_crop_temp.jpg");

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(createItem(activity, "拍照", v -> takePhoto()));
        content.addView(createItem(activity, "从相册选择", v -> pickPhoto()));
        content.addView(createItem(activity, "取消", v -> dismiss()));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable together with the outside-touchable setting lets a tap outside the
        // popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView createItem(Context context, String text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        int padding = ViewUtils.dp2px(context, 14);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(listener);
        return item;
    }

    private void takePhoto() {
        // The popup is dismissed before the other app opens, so it is not still showing when the
        // user returns.
        dismiss();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A new MediaStore image entry is created, and its Uri goes to the camera as EXTRA_OUTPUT
        // so the full photo is written there. The Uri is kept for the caller to read back through
        // getImageUri.
        mImageUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // The write grant lets the camera app write into the Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    private void pickPhoto() {
        dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_ALBUM);
    }

    /**
     * Shared by all three requests; when no app can handle the intent, a toast is shown and
     * nothing else happens.
     */
    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** 裁剪 uri 指向的图片为正方形，结果写入 getTempFile()，同时在 "data" 中返回缩略图 */
    public void cropImageUri(Uri uri) {
        // The old crop result is deleted first, so a leftover file cannot be taken for a new
        // result.
        if (mTempFile.exists()) {
            mTempFile.delete();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // These are extras that crop apps read: a 1:1 aspect ratio, an output of CROP_SIZE by
        // CROP_SIZE pixels, scaling allowed, and, through return-data, a small bitmap also
        // returned in the "data" extra.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUriForCrop());
        intent.putExtra("outputFormat", "JPEG");
        start(intent, REQUEST_CROP);
    }

    public File getTempFile() {
        return mTempFile;
    }

    /**
     * Builds a file-scheme Uri from the temp file, the same one given to the crop intent.
     */
    public Uri getTempUriForCrop() {
        return Uri.fromFile(mTempFile);
    }

    public Uri getImageUri() {
        return mImageUri;
    }

    /**
     * Lets the caller record a picked image's Uri, so getImageUri also covers the album path.
     */
    public void setImageUri(Uri imageUri) {
        mImageUri = imageUri;
    }

    /** uri 对应的文件路径 */
    public String getRealFilePath(Context context, Uri uri) {
        return FileUtil.getRealFilePathFromUri(context, uri);
    }
}
