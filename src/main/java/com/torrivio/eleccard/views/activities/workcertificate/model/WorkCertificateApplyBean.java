/*
 * Serializable record of string fields for one application entry. WorkCertificateBean holds a list
 * of these in its data field.
 */
package com.torrivio.eleccard.views.activities.workcertificate.model;

import java.io.Serializable;

public class WorkCertificateApplyBean implements Serializable{
    public String SUBMISSION_TIME;//申报时间
    public String RQ;
    public String SYDJ_ZXSYDJYY;
    public String SY_TCSYRQ;
    public String REGISTER_TYPE;//登记类型
    public String HKSZD;
    public String AGENCY;
    public String APPLY_TIME;
    public String CHECK_RESULT;
    public String APP_RECORD_NO;
    public String CHECK_OPINION;//审核意见
    public String CHECK_UNIT;
    public String MEDICAL_AMOUNT;
    public String PENSION_AMOUNT;
    public String TOTAL_AMOUNT;
    public String CHECK_TIME;
    public String GRANT_TIME;
}
