/*
 * Account snapshot of an insured person, with identifiers, unit and birthday, plus six coded
 * string fields.
 */
package com.torrivio.eleccard.model;

/**
 * 参保人员个人账户情况
 */
public class PersonalAccountBean {

    public String unit;

    public String idCardNo;
    public String personalCode;

    public String birthday;

    public String zjshiyebxjfje;

    public String zjjnyf;

    public String zjsybxjfje;

    public String ybzhye;

    public String zjgsbxjfje;

    public String zjylbxjfje;

}
