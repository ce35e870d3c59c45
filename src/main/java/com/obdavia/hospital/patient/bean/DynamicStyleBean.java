/*
 * Layout style for a dynamic section, covering columns, ratios, carousel and indicator settings,
 * gaps, background, padding, margin and height.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DynamicStyleBean extends BaseModel {
    public String column;
    public double aspectRatio;
    public double pageRatio;
    public boolean infinite;
    public String autoScroll;
    public String pageWidth;
    public String indicatorImg1;
    public String indicatorImg2;
    public String indicatorPosition;
    public String indicatorHeight;
    public String indicatorGap;
    public String indicatorMargin;
    public String indicatorGravity;
    public String vGap;
    public String hGap;
    public String bgColor;
    public String bgImgUrl;
    /**
     * padding and margin are int arrays whose length is not enforced here; both stay null until
     * assigned.
     */
    public int[] padding;
    public int[] margin;
    public int height;
}
