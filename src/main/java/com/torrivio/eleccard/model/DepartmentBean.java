/*
 * Holds the parsed department answer as nested lists: groups, each with a category name and its
 * departments, each with just a name. There are only getters, so each field stays null until set
 * by reflection.
 */
package com.torrivio.eleccard.model;

import java.util.List;

/**
 * Answer of the all-departments query: department groups (categories), each with its
 * departments.
 */
public class DepartmentBean {
    /**
     * null until filled, because no setter or constructor assigns it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String category_name;
        private List<DepartmentListBean> departmentList;

        public String getCategory_name() {
            return category_name;
        }

        public List<DepartmentListBean> getDepartmentList() {
            return departmentList;
        }

        public static class DepartmentListBean {
            private String department_name;

            public String getDepartment_name() {
                return department_name;
            }
        }
    }
}
