package com.torrivio.eleccard.model.databean;

/**
 * Name and id only; DepartmentCategory keeps a list of these.
 */
public class DepartmentInfoBean {
    public String department_name;
    public String department_id;
}
