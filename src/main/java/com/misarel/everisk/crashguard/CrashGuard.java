package com.misarel.everisk.crashguard;

import com.misarel.andJni.JniLib1512723589;

public class CrashGuard {
    private CrashGuard() {
    }

    private static CrashGuard instance = null;

    public static final synchronized CrashGuard getInstance() {
        return (CrashGuard) JniLib1512723589.cL(new Object[] { Integer.valueOf(41) });
    }

    public int checkInterval = 60000;
    private static String threadName = "EveriskLog-Loader-UncaughtException";

    Thread.UncaughtExceptionHandler defaultHandler = null;

    ExceptionHandler handler = new ExceptionHandler();

    private GuardListener listener = null;

    private boolean started = false;

    public synchronized void startGuard() {
        JniLib1512723589.cV(new Object[] { this, Integer.valueOf(38) });
    }

    class ExceptionHandler implements Thread.UncaughtExceptionHandler {
        private ExceptionHandler() {
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            JniLib1512723589.cV(new Object[] { this, t, e, Integer.valueOf(37) });
        }

    }

}
