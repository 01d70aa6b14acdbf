/*
 * Wraps a layout whose root view is itself an EditText, so getRoot and etRight return the same
 * object. inflate builds the view tree and passes it to bind. bind only checks for null and casts,
 * with no child lookups, so it succeeds whenever the root is an EditText.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;

public final class ViewRightInputRectangleBinding implements ViewBinding {
    @NonNull
    private final EditText rootView;

    @NonNull
    public final EditText etRight;

    private ViewRightInputRectangleBinding(@NonNull EditText rootView, @NonNull EditText etRight) {
        this.rootView = rootView;
        this.etRight = etRight;
    }

    @Override
    @NonNull
    public EditText getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRightInputRectangleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRightInputRectangleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root rather than the
        // parent, which bind needs. The parent still supplies layout params, and addView below
        // does the attaching. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_right_input_rectangle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRightInputRectangleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any other root type fails here with a ClassCastException before a binding is built.
        EditText etRight = (EditText) rootView;

        return new ViewRightInputRectangleBinding((EditText) rootView, etRight);
    }
}
