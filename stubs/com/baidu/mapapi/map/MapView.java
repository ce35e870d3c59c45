// Stand-in for Baidu map's MapView: no map tiles; draws the markers around the map centre on a
// plain ground, pans by dragging and reports taps on markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Only markers are drawn, on a flat colour with no map tiles, unlike Baidu's MapView, which shows
 * a tiled base map. Only one-finger dragging moves it: pinch and double-tap zoom, which Baidu's
 * view supports, are not handled, so the zoom changes only through the map status.
 */
public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap(this);
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mDragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * Does nothing in this stub, whereas Baidu's MapView needs this call to resume its map
     * rendering with the activity.
     */
    public void onResume() {
    }

    /**
     * Does nothing in this stub, whereas Baidu's MapView needs this call to pause its map
     * rendering with the activity.
     */
    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }

    private double scale() {
        return 256 * Math.pow(2, mMap.status.zoom);
    }

    private PointF toWorld(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        double x = (point.longitude + 180) / 360;
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new PointF((float) (x * scale()), (float) (y * scale()));
    }

    private LatLng fromWorld(double x, double y) {
        double lng = x / scale() * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / scale();
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    private PointF toScreen(LatLng point) {
        PointF world = toWorld(point);
        PointF center = toWorld(mMap.status.target);
        return new PointF(world.x - center.x + getWidth() / 2f, world.y - center.y + getHeight() / 2f);
    }

    private List<Marker> markersByZIndex() {
        List<Marker> sorted = new ArrayList<>(mMap.markers);
        Collections.sort(sorted, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Integer.compare(a.options.zIndex, b.options.zIndex);
            }
        });
        return sorted;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xf2, 0xef, 0xe9));
        for (Marker marker : markersByZIndex()) {
            if (marker.options.position == null || marker.options.icon == null) {
                continue;
            }
            PointF p = toScreen(marker.options.position);
            canvas.drawBitmap(marker.options.icon.bitmap, p.x - marker.options.icon.bitmap.getWidth() / 2f,
                    p.y - marker.options.icon.bitmap.getHeight(), null);
        }
    }

    private Marker markerAt(float x, float y) {
        List<Marker> sorted = markersByZIndex();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker marker = sorted.get(i);
            if (marker.options.position == null || marker.options.icon == null) {
                continue;
            }
            PointF p = toScreen(marker.options.position);
            float halfWidth = marker.options.icon.bitmap.getWidth() / 2f;
            if (x >= p.x - halfWidth && x <= p.x + halfWidth && y >= p.y - marker.options.icon.bitmap.getHeight() && y <= p.y) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    mMap.notifyStatusStart();
                }
                if (mDragging) {
                    PointF center = toWorld(mMap.status.target);
                    LatLng target = fromWorld(center.x - (event.getX() - mLastX), center.y - (event.getY() - mLastY));
                    mMap.setStatus(new MapStatus(target, mMap.status.zoom));
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mMap.notifyStatusFinish();
                } else {
                    Marker marker = markerAt(event.getX(), event.getY());
                    if (marker != null && mMap.markerClickListener != null) {
                        mMap.markerClickListener.onMarkerClick(marker);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
