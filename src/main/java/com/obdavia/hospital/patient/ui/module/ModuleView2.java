/*
 * Declares two view callbacks: show an error message, and hide loading.
 */
package com.obdavia.hospital.patient.ui.module;

public interface ModuleView2 {
    void showError(String msg);
    void hideLoading();
}
