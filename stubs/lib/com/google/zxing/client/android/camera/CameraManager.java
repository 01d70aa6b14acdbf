// Stand-in for zxing's Android client classes (a customised copy no registry serves): the device's
// back camera through android.hardware.Camera; where there is no camera, opening it fails with an
// IOException saying so.
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class CameraManager {
    private Camera camera;
    private boolean previewing;

    /**
     * The context is ignored here, whereas zxing's CameraManager uses it to configure the camera.
     */
    public CameraManager(Context context) {
    }

    /**
     * Unlike zxing's CameraManager, this sets no preview size or focus mode, so the camera keeps
     * its own defaults.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) return;
        if (Camera.getNumberOfCameras() == 0) throw new IOException("no camera on this device");
        Camera opened;
        try {
            opened = Camera.open();
        } catch (RuntimeException e) {
            throw new IOException("the camera cannot be opened", e);
        }
        if (opened == null) throw new IOException("no back camera on this device");
        opened.setPreviewDisplay(holder);
        camera = opened;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera == null) return;
        stopPreview();
        camera.release();
        camera = null;
    }

    /**
     * No autofocus is started here, unlike in zxing's CameraManager.
     */
    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Sends the next preview frame (NV21 bytes, arg1 width, arg2 height) to the handler as message what. */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera == null || !previewing) return;
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
        });
    }

    public synchronized void openLight() {
        setFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public synchronized void offLight() {
        setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlash(String mode) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFlashModes() == null || !parameters.getSupportedFlashModes().contains(mode)) return;
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }
}
