// Replacement for the CityPickerView library (com.lljjcoder), written for this project from its
// callers.
package com.lljjcoder.bean;

/**
 * A district (区/县/县级市) offered by CityPickerView: its administrative division code as the id,
 * e.g. "321003" for 邗江区; it prints as its name.
 */
public class DistrictBean {
    private final String mId;
    private final String mName;

    public DistrictBean(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getId() {
        return mId;
    }

    @Override
    public String toString() {
        return mName;
    }
}
