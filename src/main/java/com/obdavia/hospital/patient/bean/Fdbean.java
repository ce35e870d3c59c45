/*
 * Declares no fields or methods of its own.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Fdbean extends BaseModel{
}
