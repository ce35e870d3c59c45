/*
 * Vaccine detail record with text fields such as route, site, reactions and precautions, plus two
 * long fields for count and date.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class VaccineDetailBean extends BaseModel {

    public String is_vaccination;
    public String vaccine_object;
    public String vaccination_route;

    public String adverse_reactions;
    public String vaccination_site;
    public String vaccination_program;
    public String vaccine_months;

    public String vaccination_book_id;
    public String vaccine_introduction;
    public String vaccine_name;

    public String vaccine_precautions;
    public String vaccine_id;

    public String vaccine_effect;
    public String taboo_crowd;
    /**
     * Declared long, unlike the string fields around it, so if left unset these stay 0 rather than
     * null.
     */
    public long vaccine_times;
    public long vaccination_date;
}
