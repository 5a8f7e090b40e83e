/*
 * Serializable summary row for one report: patient name, gender and age, report scope, date, name,
 * id, status and report_type.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

public class ReportBean implements Serializable {

    public String real_name;
    public String gender;
    public String age;
    public String report_scope;
    public String report_date;
    public String report_name;
    public String report_id;
    public String status;
    public String report_type; //1 数据 2 视频


}
