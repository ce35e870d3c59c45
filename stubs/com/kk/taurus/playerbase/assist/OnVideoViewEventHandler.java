// Stand-in for playerbase's OnVideoViewEventHandler: acts on covers' pause and resume requests
// before the video view's owner sees them.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler {
    public static final int EVENT_REQUEST_PAUSE = -66001;
    public static final int EVENT_REQUEST_RESUME = -66003;

    public void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle) {
        if (eventCode == EVENT_REQUEST_PAUSE) {
            videoView.pause();
        } else if (eventCode == EVENT_REQUEST_RESUME) {
            videoView.resume();
        }
    }
}
