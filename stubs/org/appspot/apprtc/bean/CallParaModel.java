// Stand-in for AppRTC's CallParaModel: who a call is with and in which room.
package org.appspot.apprtc.bean;

import java.io.Serializable;

public class CallParaModel implements Serializable {
    public boolean isVideo;
    public String roomId;
    public String avatar;
    public String imUserId;
    public String roomName;
}
