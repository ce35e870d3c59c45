// Stand-in for RongCloud's VoiceMessage.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {
    private final Uri mUri;

    public VoiceMessage(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }
}
