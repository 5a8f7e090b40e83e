// Replacement for the CityPickerView library (com.lljjcoder), written for this project from its
// callers.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Told what the user chose in a CityPickerView. Both methods do nothing here; callers override
 * the ones they need.
 */
public class OnCityItemClickListener {
    /** The confirmed choice; the levels the picker does not show are null. */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /** The picker was closed without a choice. */
    public void onCancel() {
    }
}
