/*
 * Receives the result of PayHelper.queryPayState, beginning with onStart.
 */
package com.obdavia.hospital.patient.helper;

public interface PayStateCallback {
    void onSuccess();
    void onError(String msg);
    void onProcessing();

    void onCancelled();
    void onTimeout();
    void onStart();
}
