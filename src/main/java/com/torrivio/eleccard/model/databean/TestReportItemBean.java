/*
 * One result row of a test: content, result, reference, result level and sample.
 */
package com.torrivio.eleccard.model.databean;

/**
 * 单条检验项目
 */
public class TestReportItemBean {
    public String inspect_content;
    public String inspect_result;
    public String reference;
    public String resultLev;
    public String sample;
}
