/*
 * A labelled option in a multiple-choice list and whether it is selected.
 */
package com.melvarex.base.bean;

public class MuiltyChooseBean extends BaseModel {
    public String name;
    public boolean isChoose;
}
