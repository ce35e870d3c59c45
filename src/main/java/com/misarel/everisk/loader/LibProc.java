package com.misarel.everisk.loader;

import android.content.Context;
import android.content.SharedPreferences;

import com.misarel.everisk.crashguard.CrashGuard;
import com.misarel.everisk.util.ErrorReporter;
import com.misarel.everisk.util.Logger;

import java.io.File;

public class LibProc extends Logger {

    private static LibProc myInstance;
    private static final Object lock = new Object();
    private static final ProcessThread mainThread = new ProcessThread();
    public SharedPreferences prefsShared = null;
    public Context userContext = null;
    public String SH_SHARE = "n_dl";
    private static final String LOADER_RISKD_FLAG = "/data/local/tmp/riskd";
    private static final String LOADER_RISKV_FLAG = "/data/local/tmp/riskv";
    private static final String LOADER_UPDATE_FLAG = "/data/local/tmp/riskd_notupdate";
    private static final String LOADER_DEBUG_FLAG = "/data/local/tmp/risk_debug";

    private LibProc(Context context) {
        CrashGuard.getInstance().startGuard();
        // step-1: set log level
        File dflag = new File(LOADER_RISKD_FLAG);
        if (dflag.exists()) {
            iLogLevel = 3;
            debug("open debug logging file.");
        }
        File vflag = new File(LOADER_RISKV_FLAG);
        if (vflag.exists()) {
            iLogLevel = 2;
            debug("open verbose logging file.");
        }

        // step-2: set update
        File uflag = new File(LOADER_UPDATE_FLAG);
        if (uflag.exists()) {
            PluginManager.myInstance().pluginUpdate = false;
            info("using plugins in local, no update plugins.".concat(LOADER_UPDATE_FLAG));
        }

        // step-3: set debug
        File flag_debug = new File(LOADER_DEBUG_FLAG);
        if (flag_debug.exists()) {
            PluginManager.myInstance().pluginDebug = true;
            info("debug and loader local plugin, not crc.".concat(LOADER_DEBUG_FLAG));
        }
        userContext = context.getApplicationContext();
        prefsShared = userContext.getSharedPreferences(SH_SHARE,
                Context.MODE_PRIVATE);
    }

    public static boolean init(Context content) {
        try {
            synchronized (lock) {
                if (content == null || !(content instanceof Context)) {
                    if (null == myInstance) {
                        ErrorReporter.report(-100011, "app context is null OR it is not context object.");
                    }
                }
                if (null != myInstance) {
                    return true;
                }
                myInstance = new LibProc(content);
            }
            mainThread.setLibProc(myInstance);
            mainThread.start();
        } catch (Exception pe) {
            error(pe);
            return false;
        }
        return true;
    }

    public static LibProc myInstance() {
        synchronized (lock) {
            if (myInstance == null) {
                warn("EveriskLog-Loader",
                        "invoke instance method before initialization.");
            }
        }
        return myInstance;
    }
}
