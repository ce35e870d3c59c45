// Stand-in for AppRTC's HungupEvent: the other side hung up.
package org.appspot.apprtc.bean;

public class HungupEvent {
}
