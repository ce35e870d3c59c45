// Stand-in decoder for the ExoPlayer plan that App registers: nothing is decoded, so a started
// source is reported as shown and then ends on the next turn of the main looper.
package com.obdavia.hospital.patient.video;

import android.os.Handler;
import android.os.Looper;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.BaseInternalPlayer;

public class ExoMediaPlayer extends BaseInternalPlayer {

    /**
     * Posting to the main looper defers completion until after the current message finishes.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DataSource dataSource;

    /**
     * Every method that replaces the source, pauses, stops or destroys removes this first, so a
     * stale completion cannot fire.
     */
    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            updateStatus(STATE_PLAYBACK_COMPLETE);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        }
    };

    @Override
    public void setDataSource(DataSource dataSource) {
        // Drops a completion still pending from an earlier start, so it cannot end the new source.
        handler.removeCallbacks(complete);
        this.dataSource = dataSource;
        updateStatus(STATE_INITIALIZED);
    }

    @Override
    public void start() {
        // Without a source, start changes no state and sends no event.
        if (dataSource == null) {
            return;
        }
        updateStatus(STATE_STARTED);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
        // Posted rather than run directly, so listeners receive render-start first and completion
        // on a later message.
        handler.post(complete);
    }

    @Override
    public void pause() {
        // Only a started player pauses; removing the pending completion keeps it paused.
        if (getState() == STATE_STARTED) {
            handler.removeCallbacks(complete);
            updateStatus(STATE_PAUSED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    @Override
    public void resume() {
        // Resuming reposts the completion, so a resumed source also ends on the next looper turn.
        if (getState() == STATE_PAUSED) {
            updateStatus(STATE_STARTED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
            handler.post(complete);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(complete);
        // Sends the stop event at most once per stop, and only after a source has been set.
        if (dataSource != null && getState() != STATE_STOPPED) {
            updateStatus(STATE_STOPPED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(complete);
        // With the source cleared, start returns early until setDataSource is called again.
        dataSource = null;
        updateStatus(STATE_IDLE);
    }
}
