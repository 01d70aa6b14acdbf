/*
 * Records microphone audio to an AMR-NB file through a MediaRecorder and plays audio back through
 * a MediaPlayer, a raw-PCM AudioTrack path, or a variant that animates an ImageView. The recorder
 * and the player each live in one field, and startRecord and the MediaPlayer-based play methods
 * release the earlier instance before building a new one. playMP3ByPath starts a worker thread.
 * While the player reports playing, that thread posts random frame codes every 300 ms to a
 * Handler, which swaps the view between three drawables. The Handler is built without a Looper
 * argument, so it runs its messages on the thread that constructs this object.
 */
package com.torvodex.yizhida.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.torvodex.yizhida.R;
import com.orhanobut.logger.Logger;
import com.socks.library.KLog;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * RecordUtils(音频录制)
 */
public class RecordUtils {

    private boolean recording = false;//是否正在录音
    private boolean playing = false;//是否正在播放

    private String mName;
    private String mAudioPath;

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmAudioPath() {
        return mAudioPath;
    }

    public void setmAudioPath(String mAudioPath) {
        this.mAudioPath = mAudioPath;
    }



    public RecordUtils() {
    }

    /**
     * These are the Handler's message codes. Their values 0 to 2 are the same numbers
     * Random.nextInt(3) draws in UpdateImgRunnable, which switches on the draw directly.
     */
    private static final int MSG_SHOW_V3_IMG=0;
    private static final int MSG_SHOW_V2_IMG=1;
    private static final int MSG_SHOW_V1_IMG=2;


    /**
     * Any file at path is replaced by a new empty one, and failure to create it throws
     * IllegalStateException. The path is returned whether or not recording actually started.
     */
    public String startRecord(String path) {
        Logger.e(path);
        File file = new File(path);
        if (file.exists()) file.delete();
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("未能创建" + file.toString());
        }
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder and output
        // file, then prepare and start. A different order throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);

        mediaRecorder.setAudioChannels(1);//设置MediaRecorder录制单声道
        mediaRecorder.setAudioSamplingRate(mRate);//设置MediaRecorder录音采样率,8000Hz是电话采样率

        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(path);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The flag turns true only when both prepare and start succeed. On failure the trace
            // is printed and the flag keeps its earlier value.
            recording = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        if (mediaRecorder == null)
            mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private boolean enabled = true;
    private MediaRecorder mediaRecorder = null;
    /**
     * 获取声音大小
     *
     * @return
     * @throws Exception
     */
    public int getVolume() throws Exception {
        int vol = 0;
        if (mediaRecorder != null && recording) {
            // The amplitude is divided by 650 and put on a scaled log. For example, 6500 gives
            // ratio 10, log10 1, and 10/3 = 3. 32767 gives ratio 50, log10 about 1.70, 16, then 5.
            // Anything below 650 gives ratio 0 and level 0.
            int ratio = mediaRecorder.getMaxAmplitude() / 650;
            if (ratio != 0) {
                vol = (int) (Math.log10(ratio) * 10) / 3;
            }
        }
        return vol;
    }

    //播放音频
    private MediaPlayer mediaPlayer = null;
    //录音采样率
    private int mRate = 8000;


    /**
     * 播放音频
     *
     * @param path   音频路径
     * @param looper 是否循环播放
     */
    public void startPlay(String path, boolean looper) {
        // stopPlay releases any earlier player. path must not be null.
        stopPlay();
        if (!path.equals("")) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.setLooping(looper);
                // prepareAsync returns at once and sound starts only in this callback, so playing
                // is already true before any audio is heard.
                mediaPlayer.setOnPreparedListener(mp -> mp.start());
                mediaPlayer.prepareAsync();
                playing = true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 停止播放
     */
    public void stopPlay() {
        // A paused or finished player is released as well.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The file is treated as headerless 16-bit mono PCM at 8000 Hz, with readShort taking each
     * sample big-endian. All samples are loaded into memory first. Any failure is swallowed by the
     * Throwable catch, and finally closes the stream and releases the track.
     */
    public void playRecord(File file) {
        if (file == null)
            return;
        // There are two bytes per sample, so a 16000-byte file gives 8000 samples, one second of
        // sound. With an odd length, the last lone byte makes readShort throw EOFException, and
        // the method ends before any track is built.
        int musicLength = (int) (file.length() / 2);
        short[] music = new short[musicLength];
        DataInputStream dis = null;
        AudioTrack audioTrack = null;
        try {
            InputStream is = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            dis = new DataInputStream(bis);

            int i = 0;
            while (dis.available() > 0) {
                music[i] = dis.readShort();
                i++;
            }

            dis.close();
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    musicLength * 2, AudioTrack.MODE_STREAM);

            audioTrack.play();
            audioTrack.write(music, 0, musicLength);
            audioTrack.stop();

        } catch (Throwable t) {
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                }
            }
            if (audioTrack != null) {
                audioTrack.release();
            }
        }
    }

    public void playAMRByPath(String path) throws Exception {
        stopPlay();
        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        });

        // The player releases itself and clears the field when it finishes, so a later stopPlay
        // finds nothing to stop.
        mediaPlayer.setOnCompletionListener(mp -> {
            mediaPlayer.release();
            mediaPlayer = null;
        });
    }

    /**
     * Shows v3_img at once and keeps the view for the handler. On completion, message MSG_SHOW_V3_IMG sets
     * v3_img again.
     */
    public void playMP3ByPath(String path, ImageView view) throws Exception {
        if (updateImgRunnable != null){
            updateImgRunnable = null;
        }
        if(view!=null){
            view.setImageResource(R.drawable.v3_img);
        }
        // The Handler draws every frame on this view. A null view makes the Handler ignore every
        // message.
        this.iv=view;
        stopPlay();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepare();


        mediaPlayer.setOnPreparedListener(mp -> {
            try{
                mediaPlayer.start();
                updateImgRunnable = new UpdateImgRunnable();
                new Thread(updateImgRunnable).start();
            }catch (IllegalStateException e){
                e.printStackTrace();
            }

        });

        // Releasing and clearing the player makes isPlayerPlaying false, which ends the animation
        // loop. The V3 message then restores the resting image, and the Handler lets V3 through
        // even with mediaPlayer null.
        mediaPlayer.setOnCompletionListener(mp -> {
            mediaPlayer.release();
            mediaPlayer = null;
            Message msg = new Message();
            msg.what = MSG_SHOW_V3_IMG;
            handler.sendMessage(msg);
        });
    }


    private ImageView iv;

    private UpdateImgRunnable updateImgRunnable = null;

    /**
     * The field is read once into a local, so another thread clearing it cannot cause a
     * NullPointerException between the null check and isPlaying. A released player throws
     * IllegalStateException, which counts as not playing.
     */
    private boolean isPlayerPlaying() {
        MediaPlayer player = mediaPlayer;
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private class UpdateImgRunnable implements Runnable {
        /**
         * Starts executing the active part of the class' code. This method is
         * called when a thread is started that has been created with a class which
         * implements {@code Runnable}.
         */
        @Override
        public void run() {
            // The loop draws 0, 1 or 2 on each pass and posts the matching code. A draw of 2
            // reaches default and posts MSG_SHOW_V1_IMG. Since the draw is already below 3, rand %
            // 3 equals rand.
            while (isPlayerPlaying()) {
                Random random = new Random();
                int rand = random.nextInt(3);
                KLog.e(rand + "");
                switch (rand % 3) {
                    case MSG_SHOW_V3_IMG:
                        Message msg1 = new Message();
                        msg1.what = MSG_SHOW_V3_IMG;
                        handler.sendMessage(msg1);
                        break;
                    case MSG_SHOW_V2_IMG:
                        Message msg2 = new Message();
                        msg2.what = MSG_SHOW_V2_IMG;
                        handler.sendMessage(msg2);
                        break;
                    default:
                        Message msg3 = new Message();
                        msg3.what = MSG_SHOW_V1_IMG;
                        handler.sendMessage(msg3);
                        break;
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // V2 and V1 frames are dropped once the player field is cleared, so a late frame from
            // the animation thread cannot overwrite the resting image.
            if (iv == null || (msg.what != MSG_SHOW_V3_IMG && mediaPlayer == null)) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_V3_IMG:
                    iv.setImageResource(R.drawable.v3_img);
                    break;
                case MSG_SHOW_V2_IMG:
                    iv.setImageResource(R.drawable.v2_img);
                    break;
                case MSG_SHOW_V1_IMG:
                    iv.setImageResource(R.drawable.v1_img);
                    break;
            }
        }
    };


    private void initRecorder() {

    }
}
