/*
 * Serializable holder combining a person's registration fields, certificate fields and review
 * fields. It also carries a paged list of WorkCertificateApplyBean entries in data, with
 * totalCount, plus code and response fields.
 */
package com.torrivio.eleccard.views.activities.workcertificate.model;

import java.io.Serializable;
import java.util.List;

public class WorkCertificateBean implements Serializable{
    public String NATION;
    public String EDUCATION;
    public String HKXZ;
    public String LTXBZ;
    public String CZDSZDXZHF;
    public String HJSZDXZHF;
    public String AAE135;//证件号码

    public String AAA027;//参保地
    public String HELTH_STATE;
    public String CZDZ;
    public String GENDER;
    public String HJDZ;
    public String LICENSE_TAG;
    public String DDA001;
    public String APPLY_TIME;
    public String MOB_PHONE;
    public String APP_RECORD_NO;
    public String LICENSE_NO;
    public String PHONE_NO;
    public String GRANTER;
    public String NIT_NAME;
    public String CHECK_OPINION;//审核意见
    public String CHECK_RESULT;//审核结果
    public String GRANT_TIME;//发证时间
    public String BANK_ACCOUNT;
    public String AAC003;
    public String BANK_NO;//银行账号
    public String BIRTHDAY;
    /**
     * Holds the per-record entries, while the scalar fields above describe the single subject.
     */
    public List<WorkCertificateApplyBean> data;
    public String totalCount;
    public String code;
    public String YDFFYS;
    public String YJFFYS;
    public String SYJFYS;
    public String SYJFYS_36;
    public String SHWCSJ;//社会保险登学状态最近维护时间
    public String filename;

    public String responseCode;
    public String codeMessage;
    public String responseMsg;

    /**
     * Plain int that defaults to 0 when never set.
     */
    public int position;

}
