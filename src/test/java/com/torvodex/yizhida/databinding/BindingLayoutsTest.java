/*
 * Inflates every generated binding class in this package and collects every failure, so a single
 * run lists all the layouts that break. The classes are found by listing the directory that holds
 * ActivityLoginBinding's class file and keeping the names that end in "Binding.class". Each one is
 * inflated through reflection, using an inflater themed with AppTheme and a new FrameLayout as
 * parent. The three-argument inflate is tried first and the two-argument form is the fallback. The
 * test also requires more than 400 classes to have been tried, so an empty or wrong listing cannot
 * pass as an empty failure list.
 */
package com.torvodex.yizhida.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;
import com.torvodex.yizhida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Every binding class inflates its own layout under the app theme and finds each of its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // BigImageView (activity_report) refuses to be built before the app hands BigImageViewer a
        // loader; this one loads nothing.
        BigImageViewer.initialize(new ImageLoader() {
            @Override public void loadImage(int requestId, Uri uri, Callback callback) { }
            @Override public void prefetch(Uri uri) { }
            @Override public void cancel(int requestId) { }
            @Override public void cancelAll() { }
        });
        // Layouts that refer to theme attributes need AppTheme to resolve them; the wrapper puts
        // it on top of the application context.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The class file's URL is turned into a File, which only works when the compiled classes
        // sit in a directory rather than inside a jar.
        File dir = new File(Objects.requireNonNull(ActivityLoginBinding.class.getResource("ActivityLoginBinding.class")).toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : Objects.requireNonNull(dir.list())) {
            // Inner classes such as "XBinding$1.class" do not end in "Binding.class" and are
            // skipped.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("com.torvodex.yizhida.databinding." + name.replace(".class", ""));
            FrameLayout parent = new FrameLayout(context);
            try {
                Object result;
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    result = inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException mergeLayout) {
                    // Bindings with no three-argument inflate, such as those for merge layouts,
                    // have only inflate(LayoutInflater, ViewGroup); that form attaches the views
                    // to the parent.
                    result = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                if (result == null) failures.add(binding.getSimpleName() + ": null");
                // Count goes up only when invoke returns, including a null result; thrown failures
                // are listed but not counted, so the size check adds both.
                count++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("no binding classes found", count + failures.size() > 400);
        assertTrue(failures.size() + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
