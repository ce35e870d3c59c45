/*
 * Holds one home care order: number, state code, amount, patient and service details, image and
 * voice file references, and service and creation times stored as longs.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class HomeCareOrderBean extends BaseModel {
    public String orderNumber;
    public String orderState;//1.待支付,2.已支付,5.待就诊，6.已就诊
    public String payAmount;
    public long serviceTime;
    public String imageFile;
    public String patientName;
    public String serviceId;
    public String type;
    public String serviceType;
    public String sex;
    public long creatTime;
    public String voiceFile;
    public String userIconUrl;
}
