// Stand-in for Baidu map's BaiduMap: the markers on a map and its status, with listeners for
// status changes and marker clicks.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mMapView;
    final List<Marker> markers = new ArrayList<>();
    MapStatus status = new MapStatus.Builder().build();
    private OnMapStatusChangeListener mStatusListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    /**
     * Gives a Marker here, where the library returns an Overlay.
     */
    public Marker addOverlay(OverlayOptions options) {
        Marker marker = options.createOverlay();
        markers.add(marker);
        mMapView.invalidate();
        return marker;
    }

    public List<Marker> addOverlays(List<OverlayOptions> options) {
        List<Marker> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    public void clear() {
        markers.clear();
        mMapView.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * The status changes at once, with start, change and finish told in a row; the library's map
     * animates and reports changes along the way.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        notifyStatusStart();
        setStatus(update.status);
        notifyStatusFinish();
    }

    void setStatus(MapStatus newStatus) {
        status = newStatus;
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChange(status);
        }
        mMapView.invalidate();
    }

    void notifyStatusStart() {
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChangeStart(status);
        }
    }

    void notifyStatusFinish() {
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChangeFinish(status);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
