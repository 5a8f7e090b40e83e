// Replacement for the CityPickerView library (com.lljjcoder), written for this project from its
// callers.
package com.lljjcoder.bean;

/**
 * A province offered by CityPickerView; it prints as its name.
 */
public class ProvinceBean {
    private final String mName;

    public ProvinceBean(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
