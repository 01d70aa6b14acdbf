// Stand-in for zxing's Android client classes (a customised copy no registry serves): starts the
// camera preview, decodes its frames with zxing on a thread of its own, and hands a read code to
// BarcodeScanActivity.handleDecode; R.id.restart_preview starts reading again.
package com.google.zxing.client.android.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1, DECODED = 2, NOT_DECODED = 3;

    private final BarcodeScanActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private boolean running = true;

    public CaptureActivityHandler(BarcodeScanActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) hints.putAll(baseHints);
        if (decodeFormats != null && !decodeFormats.isEmpty()) hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != DECODE) return;
                int width = msg.arg1, height = msg.arg2;
                Result result = null;
                try {
                    // The whole frame is decoded here, whereas zxing's handler crops it to the
                    // on-screen framing rectangle through CameraManager.buildLuminanceSource.
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource((byte[]) msg.obj, width, height,
                            0, 0, width, height, false);
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (ReaderException | IllegalArgumentException notFound) {
                    // nothing readable in this frame
                } finally {
                    reader.reset();
                }
                CaptureActivityHandler.this.obtainMessage(result != null ? DECODED : NOT_DECODED, result).sendToTarget();
            }
        };
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) return;
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODED) {
            // A null thumbnail and a fixed scale of 1 are passed, whereas zxing's handler passes a
            // bitmap of the decoded frame and its scale factor.
            activity.handleDecode((Result) message.obj, null, 1f);
        } else if (message.what == NOT_DECODED) {
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    private void restartPreviewAndDecode() {
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        activity.drawViewfinder();
    }

    /** Stops the preview and the decoding thread, and drops what is still queued. */
    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODED);
        removeMessages(NOT_DECODED);
    }
}
