/*
 * Describes one link entry: image, name, target URL, query parameter, style and a boolean flag.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class SimpleLinkBean extends BaseModel {


    public String image_url;
    public String link_name;
    public String link_url;
    public String dataQueryParam;
    public String linkStyle;

    public boolean isMongo;


}
