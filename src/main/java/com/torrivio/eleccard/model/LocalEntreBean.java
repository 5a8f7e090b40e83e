package com.torrivio.eleccard.model;

import java.io.Serializable;

/**
 * AAA102/aaa102 and AAA103/aaa103 are separate fields with the same meaning. GRANT_AMOUNT is a
 * string amount.
 */
public class LocalEntreBean implements Serializable {
	public String AAA103;		//申请子事项名称
	public String APP_RECORD_NO;		//申请记录号
	public String GRANT_AMOUNT;		//补贴金额
	public String aaa103;		//[申请子事项名称] -
	public String SUBSIDY_TYPE;		//补贴类型
	public String CHECK_RESULT;		//审核结果标识
	public String BANK_NO;		//银行卡号
	public String aaa102;		//[申请子事项ID]-
	public String CHECK_OPINION;		//审核意见
	public String CHECK_TIME;		//审核时间
	public String SSNY;
	public String BANK_CARD_NO;		//卡户名称
	public String AAA102;		//申请子事项ID
	public String SUBMISSION_TIME;		//提交时间
	public String CHECK_UNIT;		//审核机构
	public String GRANT_TIME;		//发放时间

}
