// Stand-in for playerbase's BaseInternalPlayer: the decoder a video view drives; it keeps its
// state and passes its events to one listener.
package com.kk.taurus.playerbase.player;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

public abstract class BaseInternalPlayer implements IPlayer {
    private int mState = STATE_IDLE;
    private OnPlayerEventListener mOnPlayerEventListener;

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    protected final void updateStatus(int state) {
        mState = state;
    }

    public int getState() {
        return mState;
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    protected final void submitPlayerEvent(int eventCode, Bundle bundle) {
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    public abstract void setDataSource(DataSource dataSource);

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract void destroy();
}
