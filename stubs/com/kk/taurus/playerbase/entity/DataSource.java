// Stand-in for playerbase's DataSource: what to play, as a path or URL string or a Uri.
package com.kk.taurus.playerbase.entity;

import android.net.Uri;

public class DataSource {
    private long mId;
    private String mData;
    private Uri mUri;

    public DataSource() {
    }

    public DataSource(String data) {
        mData = data;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getData() {
        return mData;
    }

    public Uri getUri() {
        return mUri;
    }

    public void setUri(Uri uri) {
        mUri = uri;
    }
}
