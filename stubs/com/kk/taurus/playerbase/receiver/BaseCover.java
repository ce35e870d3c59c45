// Stand-in for playerbase's BaseCover: a receiver with a view laid over the video; covers of a
// higher level lie on top.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseCover implements IReceiver, GroupValue.OnGroupValueUpdateListener {
    private final View mView;
    private ReceiverGroup mGroup;
    private OnReceiverEventListener mReceiverEventListener;

    public BaseCover(Context context) {
        mView = onCreateCoverView(context);
    }

    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        return mView;
    }

    public int getCoverLevel() {
        return 0;
    }

    protected final GroupValue getGroupValue() {
        return mGroup.getGroupValue();
    }

    @Override
    public void bindGroup(ReceiverGroup group) {
        mGroup = group;
        group.getGroupValue().registerOnGroupValueUpdateListener(this);
    }

    @Override
    public void onReceiverUnBind() {
        if (mGroup != null) {
            mGroup.getGroupValue().unregisterOnGroupValueUpdateListener(this);
        }
    }

    @Override
    public void bindReceiverEventListener(OnReceiverEventListener listener) {
        mReceiverEventListener = listener;
    }

    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mReceiverEventListener != null) {
            mReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onValueUpdate(String key, Object value) {
    }
}
