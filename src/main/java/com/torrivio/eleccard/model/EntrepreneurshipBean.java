package com.torrivio.eleccard.model;

import java.io.Serializable;

/**
 * Most keys exist twice, in upper and lower case, as separate fields. The pairs do not always
 * match in meaning: BANK_NO is the card number, but bank_NO is the bank branch number. Read the
 * field the response actually fills. Status is carried both by success (boolean) and by code and
 * resultCode (strings).
 */
public class EntrepreneurshipBean implements Serializable {
	public String AGENCY;		//失业登记所在机构
	public String hdlqqx;		//补贴领取期限
	public String dyxs_JSSJ;
	public String AAA027;		//[机构编码]
	public String bank_ACCOUNT;		//银行卡账号
	public String hdbxjbz;		//异地核定补充社保标志
	public String AGENCY_TEL;		//失业登记所在机构联系电话
	public String REASON;		//就业创业受理说明
	public String BANK_NAME;		//开户行
	public String SATISFIED_TAG;		//就业创业受理结果标志
	public String DYXS_KSSJ;
	public String DDA001;		//待遇鉴定流水号
	public String BANK_NO;		//银行卡号
	public String bank_NO;		//开户行号
	public String bank_NAME;		//开户行
	public String BANK_ACCOUNT;		//银行卡账号
	public String aae135;		//身份证号码
	public String dyxs_KSSJ;
	public String aac003;		//[姓名]
	public String aaa027;		//[机构编码]
	public String agency;		//失业登记所在机构
	public String dda001;		//待遇鉴定流水号
	public String resultCode;		//"0000",
	public String resultMsg;		//"",
	public String satisfied_TAG;		//就业创业受理结果标志
	public String HDLQQX;		//补贴领取期限
	public String DYXS_JSSJ;
	public String AAC003;		//[姓名]
	public String AAE135;		//身份证号码
	public String HDBXJBZ;		//异地核定补充社保标志
	public String agency_TEL;		//失业登记所在机构联系电话
	public boolean success;		//true
	public String code;		//0,
	public String codeMessage;		//""
	public String reason;		//就业创业受理说明

}
