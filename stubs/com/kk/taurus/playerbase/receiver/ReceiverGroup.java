// Stand-in for playerbase's ReceiverGroup: receivers by key, their shared values, and notices of
// receivers added or removed.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup {
    public interface OnReceiverGroupChangeListener {
        void onReceiverAdd(String key, IReceiver receiver);

        void onReceiverRemove(String key, IReceiver receiver);
    }

    private final Map<String, IReceiver> mReceivers = new LinkedHashMap<>();
    private final GroupValue mGroupValue;
    private OnReceiverGroupChangeListener mChangeListener;

    public ReceiverGroup() {
        this(null);
    }

    public ReceiverGroup(GroupValue groupValue) {
        mGroupValue = groupValue == null ? new GroupValue() : groupValue;
    }

    public GroupValue getGroupValue() {
        return mGroupValue;
    }

    public void addReceiver(String key, IReceiver receiver) {
        removeReceiver(key);
        mReceivers.put(key, receiver);
        receiver.bindGroup(this);
        if (mChangeListener != null) {
            mChangeListener.onReceiverAdd(key, receiver);
        }
    }

    public void removeReceiver(String key) {
        IReceiver receiver = mReceivers.remove(key);
        if (receiver != null) {
            if (mChangeListener != null) {
                mChangeListener.onReceiverRemove(key, receiver);
            }
            receiver.onReceiverUnBind();
        }
    }

    public List<IReceiver> getReceivers() {
        return new ArrayList<>(mReceivers.values());
    }

    public void setOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        mChangeListener = listener;
    }
}
