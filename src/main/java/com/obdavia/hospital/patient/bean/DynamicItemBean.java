/*
 * Pairs an int type with a bean of any type T; it does not extend BaseModel.
 */
package com.obdavia.hospital.patient.bean;

public class DynamicItemBean<T> {
    public int type;
    public T bean;
}
