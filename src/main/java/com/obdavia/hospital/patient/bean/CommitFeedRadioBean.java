/*
 * Pairs a File with a duration that is kept as a string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.io.File;

public class CommitFeedRadioBean extends BaseModel {
  public String duration;
  public File mFile;
}
