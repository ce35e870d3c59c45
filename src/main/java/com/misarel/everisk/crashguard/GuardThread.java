package com.misarel.everisk.crashguard;

import com.misarel.everisk.util.Logger;

class GuardThread extends Thread {
    CrashGuard guard;

    @Override
    public void run() {
        this.guard.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        while (true) {
            try {
                Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
                if (this.guard.handler != h) {
                    Thread.setDefaultUncaughtExceptionHandler(this.guard.handler);
                }

                Thread.sleep(this.guard.checkInterval);
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    }
}
