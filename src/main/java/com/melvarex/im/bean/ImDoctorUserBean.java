/*
 * Holds the doctor id, user id, IM user id, name, icon and mobile for one group member.
 */
package com.melvarex.im.bean;

import java.io.Serializable;

public class ImDoctorUserBean implements Serializable {

    /**
     * doctorId : 2392
     * userId : 201959
     * imUserId : 201959
     */

    public String doctorId;
    public String userId;
    public String imUserId;
    public String trueName;
    public String thumbnailIcon;
    public String mobile;
}
