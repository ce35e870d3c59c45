/*
 * Carries one DrugType, set at construction and replaceable through setType; getType returns the
 * held reference itself.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DrugTypeEvent extends BaseModel{
    private DrugType type;

    public DrugTypeEvent(DrugType type) {
        this.type = type;
    }

    public DrugType getType() {
        return type;
    }

    public void setType(DrugType type) {
        this.type = type;
    }
}
