/*
 * Parameters of a security request; each non-null public field becomes a form field named exactly
 * as declared.
 */
package com.obdavia.hospital.patient.ui.ccbc;

public class SecurityReq extends BaseReq {
    public String SYS_CODE;
    public String APP_NAME;
    public String MP_CODE;
    public String SEC_VERSION;
    public String BRANCHID;
    public String TXCODE;
}
