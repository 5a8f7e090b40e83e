/*
 * Binds DeclarationActivity's form: five TextViews with the applicant's details, an EditText for
 * content and three image upload widgets. The constructor requires each id to exist under the root
 * view and to match its class, and it assigns the result directly to the activity's field.
 * unbind() later nulls all nine fields and marks the binding cleared, so it can run only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.ImagePatLoadView;
import com.torrivio.eleccard.views.widget.ImageReportLoadView;
import com.torrivio.eleccard.views.widget.ImageUpLoadView;

public class DeclarationActivity_ViewBinding implements Unbinder {

    private DeclarationActivity target;

    public DeclarationActivity_ViewBinding(DeclarationActivity target) {
        // Uses the window's decor view as root, so this must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public DeclarationActivity_ViewBinding(DeclarationActivity target, View source) {
        this.target = target;

        // A missing R.id.name or a view that is not a TextView throws IllegalStateException.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.yb_type = Utils.findRequiredViewAsType(source, R.id.yb_type, "field 'yb_type'", TextView.class);
        target.dis_type = Utils.findRequiredViewAsType(source, R.id.dis_type, "field 'dis_type'", TextView.class);
        // content is the only editable text field here; the other text views are TextView.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        // The three image fields each need their own widget class, so a layout using a different
        // widget class for any of them fails at bind time.
        target.img_out = Utils.findRequiredViewAsType(source, R.id.img_out, "field 'img_out'", ImageUpLoadView.class);
        target.img_pat = Utils.findRequiredViewAsType(source, R.id.img_pat, "field 'img_pat'", ImagePatLoadView.class);
        target.img_report = Utils.findRequiredViewAsType(source, R.id.img_report, "field 'img_report'", ImageReportLoadView.class);
    }

    @Override
    public void unbind() {
        DeclarationActivity target = this.target;
        // Detects a repeated unbind() by the target already being null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no reference to these views.
        target.name = null;
        target.id_card = null;
        target.phone = null;
        target.yb_type = null;
        target.dis_type = null;
        target.content = null;
        target.img_out = null;
        target.img_pat = null;
        target.img_report = null;
    }
}
