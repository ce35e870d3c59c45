// Stand-in for playerbase's GroupValue: values shared by the receivers of a group, with update
// notices.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupValue {
    public interface OnGroupValueUpdateListener {
        void onValueUpdate(String key, Object value);
    }

    private final Map<String, Object> mValues = new HashMap<>();
    private final List<OnGroupValueUpdateListener> mListeners = new ArrayList<>();

    public void putBoolean(String key, boolean value) {
        mValues.put(key, value);
        for (OnGroupValueUpdateListener listener : new ArrayList<>(mListeners)) {
            listener.onValueUpdate(key, value);
        }
    }

    public boolean getBoolean(String key) {
        Object value = mValues.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public void registerOnGroupValueUpdateListener(OnGroupValueUpdateListener listener) {
        mListeners.add(listener);
    }

    public void unregisterOnGroupValueUpdateListener(OnGroupValueUpdateListener listener) {
        mListeners.remove(listener);
    }
}
