/*
 * Shows short or long toasts with a message given as text or as a string resource, at the bottom,
 * center or top of the screen, or with an image added. Each toast is made on the context's
 * application context, and the overloads without a context use MedicalApplication.sInstance. The
 * methods share no state and each shows its toast right away.
 */
package com.torvodex.yizhida.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.MedicalApplication;

import java.lang.reflect.Field;

public class ToastUtil {

    /**
     * msg is a string resource id, resolved by the Toast.makeText overload that takes an int.
     */
    public static void show(int msg) {
        show(MedicalApplication.sInstance, msg);
    }

    public static void show(String msg) {
        show(MedicalApplication.sInstance, msg);
    }

    public static void show(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // The bottom offset is 222 px here, while showLong and the resource-id variant use 300.
        toast.setGravity(Gravity.BOTTOM, 0 , 222);
        toast.show();
    }

    public static void showLong(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0 , 300);
        toast.show();
    }

    public static void show(Context context, int msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0 , 300);
        toast.show();
    }

    /**
     * Centered with no offset; showLongCenter does the same for the long duration.
     */
    public static void showCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0 , 0);
        toast.show();
    }

    public static void showLongCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0 , 0);
        toast.show();
    }

    public static void showImg(Context context, String msg, int nImgResId) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // Uses the default toast view, a LinearLayout, when one exists, otherwise builds one with the
        // text. The image is appended after the text.
        LinearLayout toastView = (LinearLayout) toast.getView();
        if (toastView == null) {
            toastView = new LinearLayout(context);
            TextView textView = new TextView(context);
            textView.setText(msg);
            toastView.addView(textView);
            toast.setView(toastView);
        }
        // The image is added last; in a layout built above, LinearLayout's default horizontal
        // orientation puts it to the right of the text.
        ImageView imageCodeProject = new ImageView(context);
        imageCodeProject.setImageResource(nImgResId);
        toastView.addView(imageCodeProject);
        toast.show();
    }

    public static void showTop(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // The offset is 120 dp below the top, turned into pixels by DisplayUtils.dp2Px so it
        // scales with screen density.
        toast.setGravity(Gravity.TOP, 0 , DisplayUtils.dp2Px(context,120));
        toast.show();
    }

    private static Object getField(Object object , String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }
}
