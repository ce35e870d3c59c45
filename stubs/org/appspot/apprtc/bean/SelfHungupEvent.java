// Stand-in for AppRTC's SelfHungupEvent: this side hung up the given call.
package org.appspot.apprtc.bean;

public class SelfHungupEvent {
    public final CallParaModel mCallParaModel;

    public SelfHungupEvent(CallParaModel callParaModel) {
        mCallParaModel = callParaModel;
    }
}
