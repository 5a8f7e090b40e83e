// Replacement for the Android-PickerView library (com.bigkoo.pickerview), written for this project
// from its callers.
package com.bigkoo.pickerview.listener;

/**
 * Told the current index of each level whenever the user moves a wheel, before confirming.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
