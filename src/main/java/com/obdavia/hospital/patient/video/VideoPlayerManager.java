/*
 * Singleton that owns one BaseVideoView, created lazily on the first attachContainer and moved
 * between containers by detaching it from its old parent. It registers itself as the view's player
 * and receiver listener and passes each event on to snapshot copies of its listener lists. The
 * receiver group is stored separately, so a view created later still gets it. play attaches the
 * view, then sets and starts the source. pause, resume and stop do nothing before a view exists.
 * destroy drops the view, so the next attach builds a new one.
 */
package com.obdavia.hospital.patient.video;

import android.os.Bundle;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays list videos in one shared video view that moves between containers, and passes its
 * player and receiver events on to the registered listeners.
 */
public class VideoPlayerManager implements OnPlayerEventListener, OnReceiverEventListener {

    private static VideoPlayerManager instance;

    private BaseVideoView videoView;
    private ReceiverGroup receiverGroup;
    /**
     * Both lists keep registration order; contains, which uses equals, rejects a second
     * registration of the same listener.
     */
    private final List<OnPlayerEventListener> playerEventListeners = new ArrayList<>();
    private final List<OnReceiverEventListener> receiverEventListeners = new ArrayList<>();

    public static synchronized VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    /**
     * The overload is chosen by the argument's static type; an object implementing both interfaces
     * must be cast to pick one.
     */
    public void addListener(OnPlayerEventListener listener) {
        addPlayerEventListener(listener);
    }

    public void addListener(OnReceiverEventListener listener) {
        addReceiverEventListener(listener);
    }

    public void removeListener(OnPlayerEventListener listener) {
        removePlayerEventListener(listener);
    }

    public void removeListener(OnReceiverEventListener listener) {
        removeReceiverEventListener(listener);
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (!playerEventListeners.contains(listener)) {
            playerEventListeners.add(listener);
        }
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        playerEventListeners.remove(listener);
    }

    public void addReceiverEventListener(OnReceiverEventListener listener) {
        if (!receiverEventListeners.contains(listener)) {
            receiverEventListeners.add(listener);
        }
    }

    public void removeReceiverEventListener(OnReceiverEventListener listener) {
        receiverEventListeners.remove(listener);
    }

    /**
     * Stored even when no view exists yet, so attachContainer can apply it to the view it creates.
     */
    public void setReceiverGroup(ReceiverGroup group) {
        receiverGroup = group;
        if (videoView != null) {
            videoView.setReceiverGroup(group);
        }
    }

    public void attachReceiverGroup(ReceiverGroup group) {
        setReceiverGroup(group);
    }

    /**
     * Moves the video view into the container, sized by params or filling it when params is null.
     */
    public void attachContainer(ViewGroup container, ViewGroup.LayoutParams params) {
        if (videoView == null) {
            // The view is built with the first container's context and reused for every later
            // container.
            videoView = new BaseVideoView(container.getContext());
            videoView.setOnPlayerEventListener(this);
            videoView.setOnReceiverEventListener(this);
            videoView.setEventHandler(new OnVideoViewEventHandler());
            videoView.setReceiverGroup(receiverGroup);
        }
        // When the view is already in this container, params are ignored and the layout is left
        // unchanged.
        if (videoView.getParent() == container) {
            return;
        }
        // A view can have only one parent; adding it without removing it first throws
        // IllegalStateException.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        container.addView(videoView, params != null ? params
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the video view in the container and, when a source is given, plays it from the start.
     */
    public void play(ViewGroup container, DataSource dataSource) {
        attachContainer(container, null);
        // A null source only moves the view; the current playback keeps its state.
        if (dataSource != null) {
            videoView.setDataSource(dataSource);
            videoView.start();
        }
    }

    public int getState() {
        // Reports idle until a view exists.
        return videoView == null ? IPlayer.STATE_IDLE : videoView.getState();
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    public void stop() {
        if (videoView != null) {
            videoView.stop();
        }
    }

    /**
     * Ends playback and drops the video view; the next play makes a new one.
     */
    public void destroy() {
        if (videoView != null) {
            // Playback is stopped before the view is detached and released.
            videoView.stopPlayback();
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            // Unbinds the group from the view and clears the stored group, so a later view has
            // none until setReceiverGroup is called again.
            videoView.setReceiverGroup(null);
            videoView = null;
        }
        receiverGroup = null;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Iterates over a copy, so a listener may register or unregister during dispatch without a
        // ConcurrentModificationException.
        for (OnPlayerEventListener listener : new ArrayList<>(playerEventListeners)) {
            listener.onPlayerEvent(eventCode, bundle);
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        for (OnReceiverEventListener listener : new ArrayList<>(receiverEventListeners)) {
            listener.onReceiverEvent(eventCode, bundle);
        }
    }
}
