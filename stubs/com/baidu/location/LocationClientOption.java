// Stand-in for Baidu location's LocationClientOption: the stand-in client reports once, whatever
// the options.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setIsNeedAltitude(boolean need) {
    }
}
