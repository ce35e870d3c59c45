/*
 * Event carrying an IM user id, set in the constructor and changeable through the setter; unlike
 * most beans here, the field is private.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ConversationPortraitClickEvent extends BaseModel {
  private String imUserId;

  public ConversationPortraitClickEvent(String imUserId) {
    this.imUserId = imUserId;
  }

  public String getImUserId() {
    return imUserId;
  }

  public void setImUserId(String imUserId) {
    this.imUserId = imUserId;
  }
}
