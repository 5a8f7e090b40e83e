package com.torrivio.eleccard.model;

/**
 * Every value, money included, is a string. type separates the 工伤 rows from the 失业 rows, and jfjs
 * differs between the two.
 */
public class IncrementBean {

    /**
     * 增量的日期
     */

    public String date;
    /**
     * 增量从属的公司
     */

    public String belongs;
    /**
     * 工伤缴费基数，工伤的 "3" ，失业的 "2"
     */

    public String jfjs;
    /**
     * 公司的比例值
     */

    public String dwyj;
    /**
     * 工伤的 "工伤缴费"
     */

    public String dzny;
    /**
     * 增量金额
     */

    public String money;
    /**
     * 工伤的 "工伤"，失业的 "失业"
     */

    public String type;
    /**
     * 自然月
     */

    public String jnze;
    /**
     * 个人的比例值
     */

    public String gryj;
    /**
     * 公司名字
     */

    public String dwmc;

}
