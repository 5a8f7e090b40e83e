package com.torrivio.eleccard.views.widget;

import com.torrivio.eleccard.model.databean.DepartmentCategory;

import java.util.Comparator;

/**
 * Orders departments by their sort letter, A to Z; departments without a letter (or with "#")
 * come last. Equal letters keep their order.
 */
public class PinyinComparator implements Comparator<DepartmentCategory> {

    @Override
    public int compare(DepartmentCategory o1, DepartmentCategory o2) {
        String l1 = letterOf(o1);
        String l2 = letterOf(o2);
        if (l1 == null || l2 == null) {
            return l1 == null ? (l2 == null ? 0 : 1) : -1;
        }
        return l1.compareTo(l2);
    }

    private static String letterOf(DepartmentCategory department) {
        String letter = department.getSortLetters();
        if (letter == null || letter.isEmpty() || "#".equals(letter)) {
            return null;
        }
        return letter;
    }
}
