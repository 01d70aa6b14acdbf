/*
 * Adds no state of its own; both values go straight to PlayEvent's constructor.
 */
package com.torvodex.yizhida.eventbus;

import java.io.File;

/**
 * 聊天语音开始或停止播放
 */
public class PlayAudioEvent extends PlayEvent {

    public PlayAudioEvent(boolean isPlaying, File file) {
        super(isPlaying, file);
    }
}
