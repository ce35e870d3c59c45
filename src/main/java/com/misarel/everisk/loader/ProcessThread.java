package com.misarel.everisk.loader;

import com.misarel.andJni.JniLib1512723589;
import com.misarel.everisk.util.HttpClient;

public final class ProcessThread extends Thread {
    /**
     * 加载入口类
     */
    private LibProc libProc = null;
    /**
     * 网络操作
     */
    private HttpClient comm = new HttpClient();
    /**
     * 插件管理
     */
    private PluginManager pluginManager = null;

    public void setLibProc(LibProc libProc_) {
        libProc = libProc_;
    }

    private boolean cryptInit() {
        return JniLib1512723589.cZ(new Object[]{this, 79});
    }

    private boolean loaderLocalPluginNotCRC() {
        return JniLib1512723589.cZ(new Object[]{this, 80});
    }

    public boolean CheckEnv() {
        return JniLib1512723589.cZ(new Object[]{this, 76});
    }

    public boolean proccess() {
        return JniLib1512723589.cZ(new Object[]{this, 77});
    }

    @Override
    public void run() {
        JniLib1512723589.cV(new Object[]{this, 78});
    }
}
