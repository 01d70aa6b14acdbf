// Stand-in for zxing's Android client classes (a customised copy no registry serves): the light
// sensor is not followed here; the torch goes on and off only by the screen's own light switch.
package com.google.zxing.client.android.camera;

import android.content.Context;

public class AmbientLightManager {
    public AmbientLightManager(Context context) {
    }

    public void start(CameraManager cameraManager) {
    }

    public void stop() {
    }
}
