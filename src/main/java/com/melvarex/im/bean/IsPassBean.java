package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds a check result: a toast message and an isPass value stored as a string.
 */
public class IsPassBean implements Serializable {

    /**
     * toastMsg : 你缺少必要的参数,请检查
     * isPass : false
     */

    public String toastMsg;
    public String isPass;
}
