/*
 * Descriptive details of one department: name, address, logo, feature, summary, hospital and code.
 */
package com.torrivio.eleccard.model.databean;

public class DepartmentDetailInfo {
    public String department_id;
    public String department_name;
    public String department_address;
    public String department_logo;
    public String department_feature;
    public String hospital_id;
    public String department_code;
    public String department_summary;
}
