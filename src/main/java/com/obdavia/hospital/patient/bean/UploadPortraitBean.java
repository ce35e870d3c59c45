/*
 * Holds two strings, a thumbnail icon and a user icon.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class UploadPortraitBean extends BaseModel {
    public String thumbnailIcon;
    public String userIcon;
}
