// Stand-in for playerbase's IReceiver: a member of a receiver group that hears player events and
// may send events of its own.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface IReceiver {
    void bindGroup(ReceiverGroup group);

    void bindReceiverEventListener(OnReceiverEventListener listener);

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onReceiverUnBind();
}
