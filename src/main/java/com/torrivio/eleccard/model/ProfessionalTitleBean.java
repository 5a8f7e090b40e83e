/*
 * Professional title record for one person: ID number, name, qualification, certification date and
 * unit, title number, workplace and aac004.
 */
package com.torrivio.eleccard.model;

public class ProfessionalTitleBean {

    public String idCardNo;

    public String userName;

    /**
     * 职业资格
     */

    public String technicalQualify;

    public String certifyDate;

    public String titleNo;

    /**
     * 单位
     */

    public String workCompany;

    public String certifyUnit;

    public String aac004; // 性别

    public String accreditationBody;

}
