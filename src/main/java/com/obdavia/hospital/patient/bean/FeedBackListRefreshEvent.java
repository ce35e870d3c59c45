/*
 * Fieldless event type that does not extend BaseModel; its only constructor takes no arguments.
 */
package com.obdavia.hospital.patient.bean;

/**
 * 意见建议新增或评论后刷新列表
 */

public class FeedBackListRefreshEvent {

  public FeedBackListRefreshEvent() {
  }
}
