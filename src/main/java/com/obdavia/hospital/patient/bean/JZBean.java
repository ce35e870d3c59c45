/*
 * Pairs a vaccine_months value with its list of ListVaccinationBean entries.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class JZBean extends BaseModel {
    public String vaccine_months;
    public List<ListVaccinationBean> listVaccination;
}
