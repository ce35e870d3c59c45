// Stand-in for Baidu map's OverlayOptions: what to add to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Marker createOverlay();
}
