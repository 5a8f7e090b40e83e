/*
 * Callback pair for a two-button dialog, each receiving the clicked view.
 */
package com.torrivio.eleccard.listener;

import android.view.View;

public interface DialogOnClickListener {
    void clickRightButton(View view);

    void clickLeftButton(View view);
}
