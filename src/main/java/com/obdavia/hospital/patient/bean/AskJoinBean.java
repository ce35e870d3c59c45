/*
 * Data holder for a join request: applicant, state, type, family name and creation time.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class AskJoinBean extends BaseModel {
  public String applyId;
  public String applyPerson;
  public String applyState;
  public String applyType;
  public long createTime;
  public String familyName;
}
