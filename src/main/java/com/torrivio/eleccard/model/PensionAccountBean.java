/*
 * Pension account snapshot with person identifiers and unit, plus further coded string fields.
 */
package com.torrivio.eleccard.model;

/**
 * 养老保险账户
 */
public class PensionAccountBean {

    public String yjjnys;

    public String unit;

    public String idCardNo;
    public String personalCode;

    public String birthday;

    public String grjfje;

    public String ylbxzhye;

    public String syjnje;

    public String dwjfje;

}
