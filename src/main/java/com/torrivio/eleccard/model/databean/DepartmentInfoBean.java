/*
 * Minimal department reference holding only its name and id.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

public class DepartmentInfoBean implements Serializable {
    public String department_name;
    public String department_id;
}
