/*
 * Full content of a report: patient details, inspection date and name, report text and result,
 * plus per-item test rows; not Serializable.
 */
package com.torrivio.eleccard.model.databean;

import java.util.List;

public class ReportDetailBean {

    public String real_name;
    public String gender;
    public String age;
    public String inspect_date;
    public String inspect_name;
    public String report_name;
    public String report_message;
    public String report_result;
    public String report_date;
    public List<TestReportItemBean> itemList;


}
