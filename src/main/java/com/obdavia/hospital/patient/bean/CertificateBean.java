/*
 * Data holder pairing a certificate's name with its URL.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class CertificateBean extends BaseModel {
    public String url;
    public String name;
}
