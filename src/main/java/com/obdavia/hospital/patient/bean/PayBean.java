/*
 * Payment parameters; implements Serializable directly rather than extending BaseModel, with every
 * field, timeStamp included, stored as a String.
 */
package com.obdavia.hospital.patient.bean;

import java.io.Serializable;

public class PayBean implements Serializable{
	public String payInfo;  //如果后台是返回 微信 或者是支付宝的签名信息 这个是有值并且不为null
	public String appId;
	public String nonceStr;
	public String packageValue;
	public String partnerId;
	public String prepayId;
	public String sign;
	public String timeStamp;
	public String orderNumber;

}
