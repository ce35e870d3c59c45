/*
 * Declares SDK initialisation, launch-Intent setup for ID and bank card scans, and handling of
 * each scan's result code and returned Intent.
 */
package com.brivono.ocrlib.b;

import android.content.Intent;

public interface OcrService {
    void ocrService(String billXID,String billYID);
    void startScanIDCardActivity(Intent i, int Iscard, int level);//1为正面扫描，2为反面扫描
    void startScanBankCardActivity(Intent i);
    void ScanIDCardActivityResult(int Iscard,Intent i);
    void ScanBankCardActivityResult(int ResultCode,Intent i);
}
