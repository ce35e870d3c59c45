/*
 * Holds one string-to-string map, created empty so entries can be put without a null check.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.HashMap;

public class DiscussionBean extends BaseModel {
  public HashMap<String,String> map =new HashMap<>();
}
