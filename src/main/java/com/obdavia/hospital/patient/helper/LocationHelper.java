/*
 * Wraps a Baidu LocationClient for a single location fix. The constructor creates the client with
 * the options from buildOption. Callers register BDLocationListener instances, call startLocation,
 * and later call stopLocation. Start and stop check isStarted under the same lock, so repeated
 * calls do nothing.
 */
package com.obdavia.hospital.patient.helper;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位帮助类
 */
public class LocationHelper {
    private LocationClient client = null;
    private LocationClientOption option;
    /**
     * The lock belongs to each instance, so it only orders creation, start and stop on the same
     * helper.
     */
    private Object lock = new Object();//同步锁

    public LocationHelper(Context context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(buildOption());
            }
        }
    }


    /**
     * A null listener is not registered, and the method returns false.
     */
    public boolean addListener(BDLocationListener listener) {
        if (listener != null) {
            client.registerLocationListener(listener);
            return true;
        }
        return false;
    }

    public void removeListener(BDLocationListener locationListener) {
        if (locationListener != null) {
            client.unRegisterLocationListener(locationListener);
        }
    }

    /**
     * Builds the options on the first call and returns the same object on later calls.
     */
    public LocationClientOption buildOption() {
        if (option == null) {
            option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度模式
            option.setCoorType("bd09ll"); //设置返回的定位结果坐标系

            option.setScanSpan(0);//只获取一次定位结果
            option.setIsNeedAddress(true);//需要地址信息
            option.setIsNeedLocationDescribe(true);//需要地址描述
            option.setNeedDeviceDirect(false);//不需要设备方向结果
            option.setLocationNotify(false);//GPS有效时不按固定频率输出GPS结果
            option.setIgnoreKillProcess(true);//stop时不杀死定位进程

            option.setIsNeedLocationDescribe(true);//需要位置语义化结果
            option.setIsNeedLocationPoiList(true);//需要POI结果
            option.SetIgnoreCacheException(false);

            option.setIsNeedAltitude(false);//不需要海拔信息

        }
        return option;
    }

    public void startLocation() {
        synchronized (lock) {
            // Starting only a stopped client, and stopping only a started one, makes unmatched
            // start or stop calls harmless.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stopLocation() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }


}
