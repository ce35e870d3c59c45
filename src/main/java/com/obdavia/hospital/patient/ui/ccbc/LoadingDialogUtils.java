package com.obdavia.hospital.patient.ui.ccbc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melvarex.base.widget.dialog.HoldOnDialog;

/**
 * The waiting dialog of the bank page's requests; the page's bridge calls it from its own thread,
 * so the dialog is shown and closed on the main thread.
 */
public class LoadingDialogUtils {
    private static LoadingDialogUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HoldOnDialog dialog;

    public static synchronized LoadingDialogUtils getInstance() {
        if (instance == null) {
            instance = new LoadingDialogUtils();
        }
        return instance;
    }

    public void showLoading(final Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                close();
                dialog = new HoldOnDialog(context);
                dialog.show();
            }
        });
    }

    public void dismissLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    private void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
