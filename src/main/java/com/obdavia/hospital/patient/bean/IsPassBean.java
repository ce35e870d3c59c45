package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * isPass 0、是否身份通过：0 -> 未验证 1-> 成功 2-> 信息填报中  3-> 未完善默认字段
 */

public class IsPassBean extends BaseModel {
    /**
     * A String, so compare it against "0" to "3" as text.
     */
    public String isPass;
}
