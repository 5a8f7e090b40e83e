/*
 * Wraps the list of personal-account transfer records, each a SocialAccountPayRecordBean, with an
 * lst value.
 */
package com.torrivio.eleccard.model;

import java.util.List;

/**
 * 查询个人账户划转信息
 * {"lst":"1","dataList":[{"je":"2000.00","szlx":"C103","szny":"201610","szrq":"20161011"}]}
 */
public class SocialPayRecordBean {
    public String lst;
    public List<SocialAccountPayRecordBean> dataList;


}
