// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), which no registry serves: asks Android
// for runtime permissions through a headless fragment and emits the combined answer.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission for all of them: granted only when every one is. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        String name = TextUtils.join(", ", permissions);
        return Observable.create(emitter -> {
            boolean all = true;
            for (String p : permissions) all &= isGranted(p);
            if (all) {
                // This stub's Permission carries only a name and whether it was granted, while
                // RxPermissions' Permission also tells shouldShowRequestPermissionRationale.
                emitter.onNext(new Permission(name, true));
                emitter.onComplete();
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.request(permissions, name, emitter);
        });
    }

    /** Holds the system's permission request and hands its answer back. */
    public static class RequestFragment extends Fragment {
        private ObservableEmitter<Permission> waiting;
        private String waitingName;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::answered);

        void request(String[] permissions, String name, ObservableEmitter<Permission> emitter) {
            waiting = emitter;
            waitingName = name;
            launcher.launch(permissions);
        }

        private void answered(Map<String, Boolean> results) {
            if (waiting == null) return;
            boolean all = !results.isEmpty();
            for (Boolean granted : results.values()) all &= Boolean.TRUE.equals(granted);
            ObservableEmitter<Permission> emitter = waiting;
            waiting = null;
            emitter.onNext(new Permission(waitingName, all));
            emitter.onComplete();
        }
    }
}
