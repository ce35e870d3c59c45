/*
 * Wraps a list of CertificateBean together with a desc string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class HonorCertificateBean extends BaseModel{
    public List<CertificateBean> list;
    public String desc;
}
