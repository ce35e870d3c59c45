package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FamilyMemberBean extends BaseModel {
  public String userHealthRecordsId;
  public String name;//	姓名
  public String gender;//	性别
  public String relation;//关系1：家族对象 2：本人 3：配偶 4：妻子 5：丈夫 6：儿子 7：女儿 8：父亲 9：母亲 10：爷爷 11：奶奶 12：兄弟姐妹
  public String age;//	年龄
  public String creatTime;

  /**
   * A primitive flag, so members start unchecked; relation and age are strings.
   */
  public boolean isChecked;
}
