package com.obdavia.hospital.patient.ui.ccbc;

/**
 * The bank's e-safe service and its picture upload service; the settings ccb.host and
 * ccb.pichost point them elsewhere.
 */
public class HostAddress {
    public static final String host = System.getProperty("ccb.host", "http://ccb.example/esafe");
    public static final String pichost = System.getProperty("ccb.pichost", "http://ccb.example/");
    public static final String TXCODE = "ZX01";
    public static final String TXCODE_ZX02 = "ZX02";
}
