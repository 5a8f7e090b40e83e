/*
 * Wraps a list of consumption records alongside an lst value.
 */
package com.torrivio.eleccard.model;

import java.util.List;

/**
 * 社保卡消费记录
 */
public class SocialConsumeRecordBean {
    public String lst;

    public List<SocialConsumeBean> dataList;
}
