package com.torrivio.eleccard.views.adapters;

import android.content.Context;

/**
 * Hospital hub cells (booking, payment, reports ...): icon above name, as HospitalMainGvAdapter.
 */
public class HospitalizeGvAdapter extends HospitalMainGvAdapter {

    public HospitalizeGvAdapter(Context context, int[] icons, String[] names) {
        super(context, icons, names);
    }
}
