package com.melvarex.im.utils;

import android.content.Context;

import com.melvarex.base.utils.VoiceManager;

/**
 * The chat's voice recorder and player: the base library's, as an instance of its own, so that the
 * chat's callbacks don't take over other screens' recording and playback.
 */
public class ImVoiceManager extends VoiceManager {
    private static ImVoiceManager sInstance;

    public static synchronized ImVoiceManager getInstance(Context context) {
        if (sInstance == null) sInstance = new ImVoiceManager();
        return sInstance;
    }

    public interface VoicePlayCallBack extends VoiceManager.VoicePlayCallBack {
    }

    public interface VoiceRecordCallBack extends VoiceManager.VoiceRecordCallBack {
    }
}
