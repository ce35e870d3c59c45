/*
 * Full-size empty view that turns a double tap into a pause request while playing, and a resume
 * request otherwise. The playing flag follows player events through
 * ReceiverGroupFactory.isPlayingAfter, the same rule the control bar uses.
 */
package com.obdavia.hospital.patient.video;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * Lies under the other covers of a full-screen video; a double tap asks to pause or resume.
 */
public class GestureCover extends BaseCover {

    /**
     * Starts false, so a double tap before any render-start or resume event requests resume.
     */
    private boolean playing;

    public GestureCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the down event; otherwise the touch listener returns false
                // and the view stops receiving the gesture, so no second tap is seen.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                notifyReceiverEvent(playing ? OnVideoViewEventHandler.EVENT_REQUEST_PAUSE
                        : OnVideoViewEventHandler.EVENT_REQUEST_RESUME, null);
                return true;
            }
        });
        View view = new View(context);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        return view;
    }

    @Override
    public int getCoverLevel() {
        return -1;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Events other than the five listed in isPlayingAfter leave the flag unchanged.
        playing = ReceiverGroupFactory.isPlayingAfter(eventCode, playing);
    }
}
