// Stand-in for RongCloud's RongIMClient: result callbacks and connection states.
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode { UNKNOWN }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED(0, "connected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "signed in on another device");

            private final int mValue;
            private final String mMessage;

            ConnectionStatus(int value, String message) {
                mValue = value;
                mMessage = message;
            }

            public int getValue() {
                return mValue;
            }

            public String getMessage() {
                return mMessage;
            }
        }

        void onChanged(ConnectionStatus status);
    }
}
