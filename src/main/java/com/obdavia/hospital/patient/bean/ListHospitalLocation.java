/*
 * Describes one hospital location. Distance, latitude and longitude are kept as strings, so they
 * must be parsed before any arithmetic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ListHospitalLocation extends BaseModel {
    public String locationName;
    public String distance;
    public String latitude;
    public String longitude;
    public String hospitalId;
    public String imageUrl;
    public String hospitalName;


}
