/*
 * Holds one personal-account transfer record and turns its szlx type code into a label and an
 * income flag. Both getName and isIncome read the code through typeCode, which drops any leading
 * letters first.
 */
package com.torrivio.eleccard.model;

import android.text.TextUtils;

/**
 * 个人账户划转信息
 */
/*
 "je": "2000.00",
      "szlx": "C103",
      "szny": "201610",
      "szrq": "20161011"
 */
public class SocialAccountPayRecordBean {
    public String je;
    public String szlx;
    public String szny;
    public String szrq;
    public String name;


    /**
     * Parallel to value: the code at index i is labelled by value[i], so both arrays must keep the
     * same length and order.
     */
    public String[] num = new String[]{
            "101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111", "112", "113", "114", "115", "116", "117",
            "201","202","203","204","205","206","207","208","209"
    };
    public String[] value = new String[]{
            "单位缴费划入个人账户", "个人缴费划入个人账户", "账户转入", "个人账户年度结息", "个人账户一次性补贴", "待遇扣减",
            "待遇追回", "医保退费", "医保个帐一次性补助划入", "个人账户补划", "医疗启动金",
            "财政补助划入个人账户", "个人账户定期划入", "系统切换个人账户一次性划入", "公务员补助定期划入", "公务员补助定期补划",
            "公务员补助[2003]158号文补划","退费单位缴费划入个人账户","退费个人缴费划入个人账户",
            "定期待遇发放","医保消费","账户转出","账户一次性返还","个人账户冲减","系统切换个人账户一次性冲减","账户抵扣大病救助"

    };

    /**
     * Scans every code and stores the match in name; for szlx C103 the code 103 sits at index 2,
     * giving 账户转入. With no match or a null code, name keeps its earlier value.
     */
    public String getName() {
        String code = typeCode();
        for (int i = 0; i < num.length; i++) {
            if (num[i].equals(code)) {
                this.name = value[i];
            }
        }
        return name;
    }

    /***判断是否收入*/
    public boolean isIncome() {
        // Only codes starting with '1' (after any letter prefix) count as income, so "101" is
        // income and "201" is not; null or empty szlx returns false.
        String code = typeCode();
        return TextUtils.isEmpty(code) ? false : '1' == code.charAt(0);
    }

    private String typeCode() {
        return szlx == null ? null : szlx.replaceFirst("^[A-Za-z]+", "");
    }

}
