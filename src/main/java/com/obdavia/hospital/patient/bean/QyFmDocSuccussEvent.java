package com.obdavia.hospital.patient.bean;

/**
 * 签约家庭医生签约完成
 */
public class QyFmDocSuccussEvent {
}
