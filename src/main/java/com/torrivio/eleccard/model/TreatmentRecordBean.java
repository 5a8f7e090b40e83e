/*
 * Wraps a list of treatment records together with an lst value.
 */
package com.torrivio.eleccard.model;

import java.util.List;

/**
 * 就诊记录
 */
public class TreatmentRecordBean {
    public List<TreatmentBean> dataList;
    public String lst;
}
