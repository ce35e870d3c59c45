/*
 * Holds one entry of an extra-function list: id, label and image resource.
 */
package com.melvarex.im.bean;

import java.io.Serializable;

public class AddMoreFuncBean implements Serializable {
    public int functionId;
    public String name;
    public int imageResId;
}
