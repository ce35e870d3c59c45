/*
 * Builds receiver groups that each hold one control cover under the key "controller_cover". The
 * cover's buttons send back, next, full-screen or pause/resume requests as receiver events. The
 * cover tracks playback with isPlayingAfter, the rule GestureCover also uses. Two group values
 * show or hide the back and next buttons: they are read when the cover is bound and again on each
 * value update. The factory keeps no state beyond its lazily created singleton.
 */
package com.obdavia.hospital.patient.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * Makes the receiver groups of the video views: each holds a control bar over the video.
 */
public class ReceiverGroupFactory {

    /**
     * Receiver event codes sent by the back, full-screen and next buttons.
     */
    public static final int EVENT_BACK = -100;
    public static final int EVENT_TOGGLE_SCREEN = -104;
    public static final int EVENT_NEXT = -106;

    private static ReceiverGroupFactory instance;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized ReceiverGroupFactory getInstance() {
        if (instance == null) {
            instance = new ReceiverGroupFactory();
        }
        return instance;
    }

    /**
     * This and createReceiverGroup(Context) both build a new group on every call; nothing is
     * cached.
     */
    public ReceiverGroup getReceiverGroup(Context context) {
        return createReceiverGroup(context, null);
    }

    public ReceiverGroup createReceiverGroup(Context context) {
        return createReceiverGroup(context, null);
    }

    public ReceiverGroup createReceiverGroup(Context context, GroupValue groupValue) {
        ReceiverGroup group = new ReceiverGroup(groupValue);
        group.addReceiver("controller_cover", new ControllerCover(context));
        return group;
    }

    /**
     * Render-start and resume mean playing; pause, stop and completion mean not playing; any other
     * event keeps the previous value. For example, render-start followed by an unlisted event
     * still yields true.
     */
    static boolean isPlayingAfter(int eventCode, boolean playing) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                return true;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                return false;
            default:
                return playing;
        }
    }

    /**
     * A bar at the bottom of the video: back (while "controller_top_enable" is set), play or
     * pause, next (while "is_has_next" is set) and full screen.
     */
    private static class ControllerCover extends BaseCover {

        /**
         * These fields are set in onCreateCoverView and read by onPlayerEvent and onValueUpdate.
         */
        private TextView backButton;
        private TextView playButton;
        private TextView nextButton;
        private boolean playing;

        ControllerCover(Context context) {
            super(context);
        }

        @Override
        protected View onCreateCoverView(Context context) {
            FrameLayout root = new FrameLayout(context);
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(0x80000000);
            backButton = addButton(bar, "返回", EVENT_BACK);
            // Code 0 marks the play button: at click time it sends pause or resume depending on
            // the playing flag.
            playButton = addButton(bar, "播放", 0);
            nextButton = addButton(bar, "下一个", EVENT_NEXT);
            addButton(bar, "全屏", EVENT_TOGGLE_SCREEN);
            // Back and next stay hidden until the group values turn them on.
            backButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            // The bar spans the full width at its natural height, pinned to the bottom of the root
            // frame.
            root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return root;
        }

        private TextView addButton(LinearLayout bar, String text, final int eventCode) {
            TextView button = new TextView(bar.getContext());
            button.setText(text);
            button.setTextColor(Color.WHITE);
            int padding = DisplayUtils.dpToPx(bar.getContext(), 8);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nonzero codes are sent unchanged, so no other button may use 0 as its event.
                    if (eventCode != 0) {
                        notifyReceiverEvent(eventCode, null);
                    } else {
                        notifyReceiverEvent(playing ? OnVideoViewEventHandler.EVENT_REQUEST_PAUSE
                                : OnVideoViewEventHandler.EVENT_REQUEST_RESUME, null);
                    }
                }
            });
            bar.addView(button);
            return button;
        }

        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            playing = isPlayingAfter(eventCode, playing);
            // The label follows the same flag the play button uses when clicked, so label and
            // action always match.
            playButton.setText(playing ? "暂停" : "播放");
        }

        @Override
        public void bindGroup(ReceiverGroup group) {
            super.bindGroup(group);
            // Applies the group's current values at bind time, so the buttons match values set
            // before binding.
            onValueUpdate("controller_top_enable", group.getGroupValue().getBoolean("controller_top_enable"));
            onValueUpdate("is_has_next", group.getGroupValue().getBoolean("is_has_next"));
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if ("controller_top_enable".equals(key)) {
                // Boolean.TRUE.equals treats null or non-Boolean values as false, which hides the
                // button.
                backButton.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
            } else if ("is_has_next".equals(key)) {
                nextButton.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
