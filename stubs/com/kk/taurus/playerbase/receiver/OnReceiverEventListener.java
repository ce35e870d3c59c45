// Stand-in for playerbase's OnReceiverEventListener: events sent by covers, by code.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
