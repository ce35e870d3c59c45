// Stand-in for Baidu location's LocationClient. There is no positioning service: start() reports,
// on the main thread, the location set in the system properties baidu.location.latitude and
// baidu.location.longitude (with baidu.location.address, .province, .city and .district), or a
// failed fix when they are not set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    /**
     * The option is ignored, so each start() reports once; the library's client repeats reports
     * when a scan span is set.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        mHandler.post(mReport);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    private static BDLocation readLocation() {
        String latitude = System.getProperty("baidu.location.latitude");
        String longitude = System.getProperty("baidu.location.longitude");
        if (latitude == null || longitude == null) {
            return new BDLocation(BDLocation.TypeServerError, Double.MIN_VALUE, Double.MIN_VALUE, null);
        }
        Address address = new Address(System.getProperty("baidu.location.address"), System.getProperty("baidu.location.province"),
                System.getProperty("baidu.location.city"), System.getProperty("baidu.location.district"));
        return new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(latitude), Double.parseDouble(longitude), address);
    }
}
