// Stand-in for RongCloud's ImageMessage.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private final Uri mLocalUri;

    public ImageMessage(Uri localUri) {
        mLocalUri = localUri;
    }

    public Uri getLocalUri() {
        return mLocalUri;
    }
}
