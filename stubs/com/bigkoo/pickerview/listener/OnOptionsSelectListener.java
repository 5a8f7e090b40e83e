// Replacement for the Android-PickerView library (com.bigkoo.pickerview), written for this project
// from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen index of each level when the user confirms an options picker. Levels the picker
 * does not show are reported as 0.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
