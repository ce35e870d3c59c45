/*
 * Plays test tones through one shared SinVoicePlayer and checks for a wired headset before a
 * hearing test. Callers get the single manager from getInstance and call playTone and stopTone
 * around each tone. release drops both the player and the shared instance, so the next getInstance
 * call starts a fresh manager with a new player.
 */
package com.obdavia.hospital.patient.ui.hm.tl;

import android.content.Context;
import android.media.AudioManager;

import com.melvarex.base.voice.SinVoicePlayer;
import com.melvarex.base.widget.dialog.AlertDialog;

public class HearingTestManager {

    private static HearingTestManager instance;

    private SinVoicePlayer player = new SinVoicePlayer();

    private HearingTestManager() {
    }

    public void playTone(int frequency) {
        player.play(frequency, true, 0);
    }

    public void stopTone() {
        player.stop();
    }

    /**
     * Builds the manager on first use. The second null check inside the class lock stops a thread
     * that waited on the lock from building another one.
     */
    public static HearingTestManager getInstance() {
        if (instance == null) {
            synchronized (HearingTestManager.class) {
                if (instance == null) {
                    instance = new HearingTestManager();
                }
            }
        }
        return instance;
    }

    public void promptHeadset(final Context context) {
        // When a wired headset is already plugged in, no prompt is built.
        if (isHeadsetPlugged(context)) return;
        final AlertDialog dialog = new AlertDialog(context) {
            @Override
            public String getContent() {
                return "推荐使用耳机测试";
            }

            @Override
            public boolean isOnlySure() {
                return true;
            }
        };
        dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
            @Override
            public void onSure() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    private boolean isHeadsetPlugged(Context context) {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isWiredHeadsetOn();
    }

    public void release() {
        if (instance != null) instance = null;
        // Stopping before dropping the reference ends any tone still playing; a second release
        // call finds both fields null and does nothing.
        if (player != null) {
            player.stop();
            player = null;
        }
    }
}
