/*
 * A share target's label with the resource id of its icon.
 */
package com.melvarex.base.bean;

public class ShareItem extends BaseModel {
    public int iconId;
    public String name;
}
