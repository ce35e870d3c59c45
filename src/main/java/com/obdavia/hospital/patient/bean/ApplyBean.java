package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * Many fields can arrive as null, as the sample shows for the ID card and upload fields; applyTime
 * is the only numeric one.
 */
public class ApplyBean extends BaseModel {



  /**
   * id : 8B70B0A5C2C047728024159311521579
   * name :
   * IDCardAddress1 : null
   * IDCardAddress2 : null
   * licenceImage :
   * businessLicense :
   * adress :
   * contactPerson :
   * tel :
   * applyClass : 1
   * applyRemark :
   * isAudit : 0
   * applyTime : 1508771756959
   * uploadAddress : null
   * uploadLongitude : null
   * uploadLatitude : null
   */

  public String id;
  public String name; // 公司名称
  public String IDCardAddress1; // null     身份证图1
  public String IDCardAddress2; // null     身份证图2
  public String licenceImage; // 统一信用码
  public String businessLicense; // 营业执照地址
  public String adress; // ""     公司地址
  public String contactPerson; // 联系人
  public String tel; // 联系方式
  public String applyClass; // 1          企业类别
  public String applyRemark; // ""         申请理由
  public String isAudit;// 是否已经加入
  public long applyTime; // 1508771756959          申请时间
  public String uploadAddress;// null       上传地址
  public String uploadLongitude;// null        上传经度
  public String uploadLatitude;// null        上传纬度
}
