// Stand-in for RongCloud's Message: a message to or from a chat target.
package io.rong.imlib.model;

public class Message {
    public enum SentStatus { SENDING, FAILED, SENT }

    private final String mTargetId;
    private final MessageContent mContent;
    private final SentStatus mSentStatus;

    public Message(String targetId, MessageContent content, SentStatus sentStatus) {
        mTargetId = targetId;
        mContent = content;
        mSentStatus = sentStatus;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public MessageContent getContent() {
        return mContent;
    }

    public SentStatus getSentStatus() {
        return mSentStatus;
    }
}
