/*
 * Static helpers shared by screens: they read display size and density, convert between dp and px,
 * show toasts, run one shared loading dialog, show or hide the soft keyboard, downsample and
 * convert bitmaps, and style EditText and TextView content with input types and spans. The
 * display, conversion, toast, string and clipboard helpers that take no Context read
 * MedicalApplication.sInstance instead. screenWidth, screenHeight and screenDensity return 0 when
 * that instance is null. loading and dismiss share the single static dialog, so a new loading call
 * closes the previous one before showing another.
 */
package com.torvodex.yizhida.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;

/**
 * 关于界面的一些公共方法
 */
public class ViewUtils {

    public static Uri sImageUrl;

    /**
     * The one dialog shown by loading and closed by dismiss; it stays referenced after dismissal
     * until the next loading call replaces it.
     */
    private static ProgressDialog sProgressDialog;

    /**
     * 全屏
     *
     * @param activity activity
     */
    public static void setFullScreen(Activity activity) {

        View decorView = activity.getWindow().getDecorView();
        // Lays content out behind the status and navigation bars and hides the navigation bar,
        // keeping it hidden in immersive mode; the transparent status bar then lets that content
        // show through.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(option);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 获取屏幕宽度,不管横屏还是竖屏
     *
     * @return : 屏幕宽度
     */
    public static int screenWidth() {
        Context context = MedicalApplication.sInstance;
        if (context == null) {
            return 0;
        }

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        // Picks whichever metric is the portrait width, because in landscape the width and height
        // are swapped and heightPixels holds it. Example: a 1080x2340 screen returns 1080 in
        // either orientation.
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                dm.widthPixels : dm.heightPixels;
    }

    /**
     * 获取屏幕高度,不管横屏还是竖屏
     *
     * @return : 屏幕高度
     */
    public static int screenHeight() {

        Context context = MedicalApplication.sInstance;
        if (context == null) {
            return 0;
        }

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Mirror of screenWidth that gives the portrait height, e.g. 2340 for the same screen in
        // either orientation.
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? dm.heightPixels
                : dm.widthPixels;
    }

    /**
     * 获取屏幕密度
     */
    public static int screenDensity() {
        Context context = MedicalApplication.sInstance;
        if (context == null) {
            return 0;
        }

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The cast truncates, so a density of 2.75 returns 2.
        return (int) (dm.density);
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px
     * (像素) dp转px
     *
     * @param dp dp
     * @return px像素
     */
    public static int dp2px(float dp) {
        return dp2px(MedicalApplication.sInstance, dp);
    }

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest int: 10dp at density
        // 2.75 gives 27.5 + 0.5, cast to 28px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 像素转dp
     */
    public static int px2dp(float px) {
        float density = MedicalApplication.sInstance.getResources().getDisplayMetrics().density;
        // Rounds the same way: 28px at density 2.75 gives 10.18 + 0.5, cast to 10dp. There is no
        // null check on the application instance here.
        return (int) (px / density + 0.5f);
    }

    /**
     * Toast显示
     *
     * @param message : 提示消息
     */
    public static void toast(String message) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(MedicalApplication.sInstance, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toast显示
     *
     * @param resId : id
     */
    public static void toast(int resId) {
        // Unlike the String overload, this shows whatever the resource holds with no empty check.
        Toast.makeText(MedicalApplication.sInstance, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出加载框
     */
    public static void loading(Context context) {
        try {
            // Closing the previous dialog first keeps only one on screen, since the static field
            // is overwritten by the new one.
            dismiss();
            // Any Throwable from showing is swallowed, and the call then leaves no new dialog.
            sProgressDialog = ProgressDialog.show(context, null, context.getString(R.string.loading));
        } catch (Throwable e) {
        }
    }

    /**
     * 隐藏加载框
     */
    public static void dismiss() {
        try {
            // Does nothing when no dialog was shown or it is already closed; errors while
            // dismissing are swallowed.
            if (sProgressDialog != null && sProgressDialog.isShowing()) {
                sProgressDialog.dismiss();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 关闭软键盘
     *
     * @param activity .
     */
    public static void closeKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token, or the decor view's
        // token when no view has focus.
        View focusView = activity.getCurrentFocus();
        if (focusView == null) {
            focusView = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(focusView.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 打开软键盘
     *
     * @param activity .
     * @param editText .
     */
    public static void openKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so the input method has this field as its target; flag 0 asks
        // for no special show behavior.
        editText.requestFocus();
        imm.showSoftInput(editText, 0);
    }

    /**
     * 获取string
     *
     * @param id : resId
     * @return string
     */
    public static String getString(int id) {
        // Unlike screenWidth, there is no null check on the application instance.
        return MedicalApplication.sInstance.getString(id);
    }

    /**
     * 计算合适的图片缩放级别
     *
     * @param options   : bitOFactory,options
     * @param reqWidth  : 期望的宽度
     * @param reqHeight : 期望的高度
     * @return inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        // 1 means decode at full size, and it stays 1 when the image already fits both bounds.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller ratio wins so neither side is shrunk far below the request. Example:
            // 3000x4000 against 720x1080 gives widthRatio round(4.17)=4 and heightRatio
            // round(3.70)=4, so 4; 1000x4000 gives min(4, 1) = 1.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        return inSampleSize;
    }

    /**
     * 根据指定的图像路径获取按比例压缩后的图像
     * 第一次读取只获取宽度和高度，第二次读取的bitmap是根据比例压缩过的图像。
     *
     * @param imgPath : 原图地址
     */
    public static Bitmap getSmallBitmap(String imgPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 获取图片的宽高，注意此处的bitmap为null
        // The first decode only fills outWidth and outHeight.
        BitmapFactory.decodeFile(imgPath, options);
        // 720 and 1080 are the target width and height passed to calculateInSampleSize.
        options.inSampleSize = calculateInSampleSize(options, 720, 1080);
        options.inJustDecodeBounds = false;

        // Decodes again with the sample size and returns the downsampled bitmap, or null when the
        // file cannot be decoded.
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * Puts the text on the clipboard, then toasts the copied text itself; an empty text is still
     * copied but shows no toast.
     */
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) MedicalApplication.sInstance
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        ViewUtils.toast(text);
    }

    /**
     * 是否显示密码
     */
    public static void isShowPassword(boolean isShow, EditText editText) {
        // Visible-password shows the characters while keeping a password-style text type; the
        // plain password variation masks them.
        if (isShow) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Editable etable = editText.getText();
        // Puts the cursor at the end of the text after the input type changes.
        Selection.setSelection(etable, etable.length());
    }

    /**
     * 由Drawable转为Bitmap
     *
     * @param drawable: 要转化的Drawable
     * @return 转后的Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's own bitmap is returned directly instead of being drawn into a new
            // bitmap.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        //要建立宽高都是1、因为有些图片这两个属性值是0，建空Bitmap会报错
        int width = drawable.getIntrinsicWidth();
        if (width <= 0) {
            width = 1;
        }
        int height = drawable.getIntrinsicHeight();
        if (height <= 0) {
            height = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds match the new bitmap, so a drawable with no intrinsic size is drawn into a 1x1
        // bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 设置editText的数字输入类型 可输入负数
     *
     * @param editText：
     *            文本内容
     */
    public static void setEditTextWithMinusAndPlusSignal(EditText editText) {
        // Accepts digits with an optional sign and a decimal point.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * 在文本前面插入图片，值为-1的资源跳过
     *
     * @param context
     * @param textView
     * @param localRes
     */
    public static void addImageSpan(Context context, TextView textView, int[] localRes) {

        // Null leaves the view untouched; an empty array sets the same characters again as a plain
        // SpannableString.
        if (localRes == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();

        // Two spaces are reserved per resource in front of the text.
        for (int i = 0; i < localRes.length; i++) {
            stringBuilder.append("  ");// 两个空格
        }
        stringBuilder.append(textView.getText());

        // Only the plain characters of the current text are kept, since the builder is turned into
        // a String. Example: two resources and text "ab" give "    ab", with images covering
        // indexes 1 and 3 and the spaces at 0 and 2 left as gaps.
        SpannableString ss = new SpannableString(stringBuilder.toString());
        //把图片放到前面的空格上面
        for (int i = 0; i < localRes.length; i++) {
            // A -1 entry keeps its two spaces as blank padding.
            if (localRes[i] == -1) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, localRes[i]);
            // Each image keeps its intrinsic size and sits on the bottom line of the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            //第i张图片替换索引2i+1处的空格
            ss.setSpan(span, 2 * i + 1, 2 * i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
    }


    /**
     * 红色*号开头
     *
     * @param context  : 上下文
     * @param textView : 文本内容
     * @param resId    : 文本内容
     */
    public static void addAsterisk(Context context, TextView textView, int resId) {
        String asterisk = "* ";
        String text = context.getString(resId);
        SpannableStringBuilder builder = new SpannableStringBuilder(asterisk + text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The span ends at length - 1 = 1, so only the "*" is red and the space after it keeps the
        // default color.
        builder.setSpan(redSpan, 0, asterisk.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 设置edittext高度不超过父view
     *
     * @param editText  : 内容
     * @param parent    : parent
     * @param handler   : handler
     */
    public static void addMaxHei(EditText editText, Activity parent, Handler handler) {
        // Posting defers the read so llRoot has a laid-out height rather than possibly 0. The
        // activity must contain a view with id llRoot, and the EditText is capped at half its
        // height.
        handler.post(() -> {
            View llRoot = parent.findViewById(R.id.llRoot);
            editText.setMaxHeight(llRoot.getHeight() / 2);
        });
    }

}
