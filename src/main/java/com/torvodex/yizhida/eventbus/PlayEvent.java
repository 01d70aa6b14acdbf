/*
 * Carries a playing flag with an audio file; the constructor sets both, and setters can change
 * either one later.
 */
package com.torvodex.yizhida.eventbus;

import java.io.File;

public class PlayEvent {

    private boolean isPlaying;

    // 正在播放的音频
    private File file;

    /**
     * Neither argument is checked, so the file may be null.
     */
    public PlayEvent(boolean isPlaying, File file){
        this.isPlaying = isPlaying;
        this.file = file;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
