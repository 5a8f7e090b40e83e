/*
 * A department category with its address, logo and departments, plus a private sortLetters key
 * that is reached only through its getter and setter.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;
import java.util.List;

public class DepartmentCategory implements Serializable {
    public String id;
    public String category_name;
    public String category_address;
    public String category_logo;
    public List<DepartmentInfoBean> departmentList;
    private String sortLetters;

    public DepartmentCategory(String id, String categoryName){
        this.id = id;
        this.category_name = categoryName;
    }


    /**
     * These accessors read and write the public category_name field, so the accessors and the
     * field always agree.
     */
    public String getCategoryName() {
        return category_name;
    }

    public void setCategoryName(String categoryName) {
        this.category_name = categoryName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String letters) {
        this.sortLetters = letters;
    }
}
