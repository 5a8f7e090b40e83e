/*
 * Binds the five views that HospitalizeActivity declares with @BindView. Each view is looked up by
 * id in the given root and stored in the activity's package-visible fields, and unbind clears them
 * again. The one-argument constructor uses the window's decor view as that root.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CustomeGridView;

public class HospitalizeActivity_ViewBinding implements Unbinder {
    private HospitalizeActivity target;

    @UiThread
    public HospitalizeActivity_ViewBinding(HospitalizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalizeActivity_ViewBinding(HospitalizeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all five views.
        target.tv_qhos = Utils.findRequiredViewAsType(source, R.id.tv_qhos, "field 'tv_qhos'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.gvHospitalize = Utils.findRequiredViewAsType(source, R.id.gv_hospitalize, "field 'gvHospitalize'", CustomeGridView.class);
        target.hosName = Utils.findRequiredViewAsType(source, R.id.hos_name, "field 'hosName'", TextView.class);
        target.hosLevel = Utils.findRequiredViewAsType(source, R.id.hos_level, "field 'hosLevel'", TextView.class);
    }

    @Override
    public void unbind() {
        HospitalizeActivity target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_qhos = null;
        target.imgIcon = null;
        target.gvHospitalize = null;
        target.hosName = null;
        target.hosLevel = null;
    }
}
