// Stand-in for AppRTC's GloableControl: whether a call is on and the call server's address.
package org.appspot.apprtc.bean;

public class GloableControl {
    public static boolean isCalling;
    public static String WEB_RTC_URL;
}
