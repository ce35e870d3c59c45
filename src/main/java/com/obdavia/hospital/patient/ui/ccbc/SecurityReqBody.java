/*
 * Second part of an encoded post; postEncode adds its non-null fields after the request's.
 */
package com.obdavia.hospital.patient.ui.ccbc;

public class SecurityReqBody {
    public String SYSTEM_TIME;
    public String HARDWARESN;
    public String base64_Ecrp_Txn_Inf;
}
