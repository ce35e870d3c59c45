/*
 * Plain holder for fields read from an identity card; each field is a public String that starts
 * empty, so an unset field never holds null.
 */
package com.obdavia.hospital.patient.ui.ccbc;

public class IDCardEntity {
	
	public String cardImage = "";			//照片
	public String cardName = "";			//姓名
	public String cardSex = "";				//性别
	public String cardFace = "";			//民族
	public String cardNation = "";			//国籍
	public String cardDate = "";			//出生日期
	public String cardYear = "";
	public String cardMonth = "";
	public String cardDay = "";
	public String cardAddress = "";			//住址
	public String cardID = "";				//身份证号
	public String cardOrientation = "";		//客户端方向
	public String cardAuthority= "";		//签发机关
	public String cardValidity = "";		//有效期限
	/**
	 * Joins four fields with no separator, so unset fields simply vanish from the result.
	 */
	@Override
	public String toString() {
		return cardName+cardValidity+cardAuthority+cardSex;
	}
}
