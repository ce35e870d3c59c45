package com.obdavia.hospital.patient.ui.ccbc;

import android.content.Context;

import com.melvarex.base.widget.dialog.HoldOnDialog;

public class LoadingDialogUtils {
    private static LoadingDialogUtils instance;
    private HoldOnDialog dialog;

    public static synchronized LoadingDialogUtils getInstance() {
        if (instance == null) {
            instance = new LoadingDialogUtils();
        }
        return instance;
    }

    public void showLoading(Context context) {
        dismissLoading();
        dialog = new HoldOnDialog(context);
        dialog.show();
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
