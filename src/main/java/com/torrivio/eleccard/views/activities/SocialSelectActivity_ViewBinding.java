/*
 * Binds SocialSelectActivity's gvSocial field to the CustomeGridView with id gv_chronicdisease,
 * failing at bind time if that view is absent or of another type, and nulls the field on unbind.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CustomeGridView;

public class SocialSelectActivity_ViewBinding implements Unbinder {

    private SocialSelectActivity target;

    public SocialSelectActivity_ViewBinding(SocialSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SocialSelectActivity_ViewBinding(SocialSelectActivity target, View source) {
        this.target = target;

        target.gvSocial = Utils.findRequiredViewAsType(source, R.id.gv_chronicdisease, "field 'gvSocial'", CustomeGridView.class);
    }

    @Override
    public void unbind() {
        SocialSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.gvSocial = null;
    }
}
