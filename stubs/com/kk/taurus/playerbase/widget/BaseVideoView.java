// Stand-in for playerbase's BaseVideoView: a black video area with the receiver group's covers
// on top, driving the decoder of PlayerConfig's default plan and passing on its events.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.entity.DecoderPlan;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.BaseInternalPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

public class BaseVideoView extends FrameLayout implements ReceiverGroup.OnReceiverGroupChangeListener {
    private final BaseInternalPlayer mPlayer;
    private ReceiverGroup mReceiverGroup;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnReceiverEventListener mOnReceiverEventListener;
    private OnVideoViewEventHandler mEventHandler;
    private final List<BaseCover> mCovers = new ArrayList<>();

    private final OnPlayerEventListener mInternalPlayerListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            if (mReceiverGroup != null) {
                for (IReceiver receiver : mReceiverGroup.getReceivers()) {
                    receiver.onPlayerEvent(eventCode, bundle);
                }
            }
            if (mOnPlayerEventListener != null) {
                mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
            }
        }
    };

    private final OnReceiverEventListener mInternalReceiverListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            if (mEventHandler != null) {
                mEventHandler.onAssistHandle(BaseVideoView.this, eventCode, bundle);
            }
            if (mOnReceiverEventListener != null) {
                mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
            }
        }
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        DecoderPlan plan = PlayerConfig.getDefaultPlan();
        if (plan == null) {
            throw new IllegalStateException("no decoder plan set in PlayerConfig");
        }
        try {
            mPlayer = (BaseInternalPlayer) Class.forName(plan.getClassPath()).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("decoder " + plan.getClassPath(), e);
        }
        mPlayer.setOnPlayerEventListener(mInternalPlayerListener);
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    public void setEventHandler(OnVideoViewEventHandler handler) {
        mEventHandler = handler;
    }

    public void setReceiverGroup(ReceiverGroup group) {
        if (mReceiverGroup != null) {
            mReceiverGroup.setOnReceiverGroupChangeListener(null);
            for (IReceiver receiver : mReceiverGroup.getReceivers()) {
                onReceiverRemove(null, receiver);
            }
        }
        mReceiverGroup = group;
        if (group != null) {
            for (IReceiver receiver : group.getReceivers()) {
                onReceiverAdd(null, receiver);
            }
            group.setOnReceiverGroupChangeListener(this);
        }
    }

    @Override
    public void onReceiverAdd(String key, IReceiver receiver) {
        receiver.bindReceiverEventListener(mInternalReceiverListener);
        if (receiver instanceof BaseCover) {
            BaseCover cover = (BaseCover) receiver;
            int index = 0;
            while (index < mCovers.size() && mCovers.get(index).getCoverLevel() <= cover.getCoverLevel()) {
                index++;
            }
            mCovers.add(index, cover);
            addView(cover.getView(), index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onReceiverRemove(String key, IReceiver receiver) {
        receiver.bindReceiverEventListener(null);
        if (receiver instanceof BaseCover) {
            mCovers.remove(receiver);
            removeView(((BaseCover) receiver).getView());
        }
    }

    public void setDataSource(DataSource dataSource) {
        mPlayer.setDataSource(dataSource);
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void resume() {
        mPlayer.resume();
    }

    public void stop() {
        mPlayer.stop();
    }

    public void stopPlayback() {
        mPlayer.destroy();
    }

    public int getState() {
        return mPlayer.getState();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }
}
