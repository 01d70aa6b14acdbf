// Stand-in for zxing's Android client classes (a customised copy no registry serves): a short beep
// (unless the phone is silent or on vibrate) and a vibration when a code is read.
package com.google.zxing.client.android.camera;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

public class BeepManager {
    private final Activity activity;
    private boolean beep;

    public BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    /** Beeps only while the ringer is on normal. */
    public void updatePrefs() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        beep = audio == null || audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    public void playBeepSoundAndVibrate() {
        if (beep) {
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            try {
                vibrator.vibrate(200L);
            } catch (SecurityException noVibratePermission) {
                // the app may not vibrate: the beep alone tells the read
            }
        }
    }
}
