package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds a user's id, nickname, signature, avatar and user type, all kept as strings.
 */
public class UserInfoBean implements Serializable {

    /**
     * id : 125
     * userType : 1
     */

    public String id;
    public String nick;
    public String sign;
    public String avatar;
    public String userType;

}
