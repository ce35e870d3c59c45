package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds the logged-in user's identity and session data: user and IM user ids, type, hospital,
 * name, mobile, device type and name, token, icon and remark. The commented codes give the values
 * used for userType and deviceType.
 */
public class ImUser implements Serializable {

    /**
     * userId : 1
     * userType : 0
     * hosiptalId : 1
     * imUserId : 1
     * deviceType : 3
     * deviceName : IMEI:
     */

    public String userId;
    //用户类型 0:病人，1:医生
    public int userType;
    public String trueName;
    public String hosiptalId;
    public String mobile;
    public String imUserId;
    //门环APP标识：微信-1，支付宝-2 安卓-3，IOS-4，门户APP标识：微信-5，支付宝-6，安卓-7，IOS-8，SaaS系统WEB-APP标识：9，SaaS系统门户APP标识：10
    public int deviceType;
    public String deviceName;
    public String token;
    public String thumbnailIcon;
    public String remark;


}
