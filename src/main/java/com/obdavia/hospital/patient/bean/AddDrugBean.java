/*
 * Data holder for a drug name plus its image's local path, file name and upload URL.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class AddDrugBean extends BaseModel {
  public String accessUrl;// 上传之后返回的url
  public String path;// 本地图片路径
  public String fileName;// 文件名字
  public String drugName;// 药品名字
}
