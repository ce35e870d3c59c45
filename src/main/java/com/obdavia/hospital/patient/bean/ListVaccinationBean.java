/*
 * Describes one vaccine entry: name, an is_vaccination flag, id, date and effect, all as strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ListVaccinationBean extends BaseModel {
    public String vaccine_name;
    public String is_vaccination;
    public String vaccine_id;
    public String vaccination_date;
    public String vaccine_effect;
}
