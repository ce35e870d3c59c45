/*
 * Collects doctor and hospital evaluations: two long totals and four CommentBean lists, one list
 * for each target and paging mode.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class CommentWrapperBean extends BaseModel {

  public long evaluateDoctorCount; // 1              当前一共的评价人数
  public long evaluateHospitalCount; // 1              当前一共的评价人数

  public ArrayList<CommentBean> listDoctorEvaluate; // 当前医生的评价 不分页

  public ArrayList<CommentBean> listHospitalEvaluate;//当前医院的总评价 不分页

  public ArrayList<CommentBean> listEvaluateForDoctor; // 当前医生的评价 分页

  public ArrayList<CommentBean> listEvaluateForHospital; // 当前医院的总评价 分页
}
