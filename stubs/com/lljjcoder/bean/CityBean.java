// Replacement for the CityPickerView library (com.lljjcoder), written for this project from its
// callers.
package com.lljjcoder.bean;

/**
 * A city offered by CityPickerView; it prints as its name.
 */
public class CityBean {
    private final String mName;

    public CityBean(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
