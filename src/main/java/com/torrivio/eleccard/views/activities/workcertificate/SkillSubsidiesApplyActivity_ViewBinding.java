/*
 * Wires the skill subsidy application screen's views into the activity's fields and sends clicks
 * on et_zydj, et_zssj and the confirm button to the activity's single onClick handler.
 * Construction does every lookup and listener registration at once. unbind reverses both: it
 * clears the field references and detaches the three listeners, and it may run only once per
 * binding.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.ImageReportLoadViewComm;
import com.torrivio.eleccard.views.widget.MyAutoCompleteTextView;

public class SkillSubsidiesApplyActivity_ViewBinding implements Unbinder {
    private SkillSubsidiesApplyActivity target;

    /**
     * These three views are kept here only so unbind can detach their listeners later; btn_confirm
     * needs one because the activity has no field for it.
     */
    private View etZydjView;
    private View etZssjView;
    private View btnConfirmView;

    public SkillSubsidiesApplyActivity_ViewBinding(SkillSubsidiesApplyActivity target) {
        // The decor view is the lookup root, so every id is searched across the whole window; this
        // must run after the layout is set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SkillSubsidiesApplyActivity_ViewBinding(final SkillSubsidiesApplyActivity target, View source) {
        this.target = target;

        View view;
        target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageReportLoadViewComm.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_idno = Utils.findRequiredViewAsType(source, R.id.et_idno, "field 'et_idno'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_zygz = Utils.findRequiredViewAsType(source, R.id.et_zygz, "field 'et_zygz'", MyAutoCompleteTextView.class);
        // The view is fetched once and then cast, because the same instance is both stored in the
        // activity's field and given a click listener. The description string only appears in the
        // error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.et_zydj, "field 'et_zydj' and method 'onClick'");
        target.et_zydj = Utils.castView(view, R.id.et_zydj, "field 'et_zydj'", EditText.class);
        etZydjView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps reaches
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_cbqy = Utils.findRequiredViewAsType(source, R.id.et_cbqy, "field 'et_cbqy'", EditText.class);
        target.et_cbdw = Utils.findRequiredViewAsType(source, R.id.et_cbdw, "field 'et_cbdw'", EditText.class);
        target.et_jfdw = Utils.findRequiredViewAsType(source, R.id.et_jfdw, "field 'et_jfdw'", EditText.class);
        target.et_zsbh = Utils.findRequiredViewAsType(source, R.id.et_zsbh, "field 'et_zsbh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_zssj, "field 'et_zssj' and method 'onClick'");
        target.et_zssj = Utils.castView(view, R.id.et_zssj, "field 'et_zssj'", EditText.class);
        etZssjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_skname = Utils.findRequiredViewAsType(source, R.id.et_skname, "field 'et_skname'", EditText.class);
        target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
        target.et_bankno = Utils.findRequiredViewAsType(source, R.id.et_bankno, "field 'et_bankno'", EditText.class);
        target.rb_zyzgzs = Utils.findRequiredViewAsType(source, R.id.rb_zyzgzs, "field 'rb_zyzgzs'", RadioButton.class);
        target.rb_zyjndj = Utils.findRequiredViewAsType(source, R.id.rb_zyjndj, "field 'rb_zyjndj'", RadioButton.class);
        target.check_btn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'check_btn'", CheckBox.class);
        // The confirm button gets only a listener and no field assignment, so its description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SkillSubsidiesApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind fail at the check above
        // instead of nulling fields twice.
        this.target = null;

        target.img_photo = null;
        target.et_name = null;
        target.et_idno = null;
        target.et_phone = null;
        target.et_zygz = null;
        target.et_zydj = null;
        target.et_cbqy = null;
        target.et_cbdw = null;
        target.et_jfdw = null;
        target.et_zsbh = null;
        target.et_zssj = null;
        target.et_skname = null;
        target.et_bank = null;
        target.et_bankno = null;
        target.rb_zyzgzs = null;
        target.rb_zyjndj = null;
        target.check_btn = null;

        // Detaching the listeners matters because each anonymous listener holds the final target,
        // which would otherwise stay reachable from the views.
        etZydjView.setOnClickListener(null);
        etZydjView = null;
        etZssjView.setOnClickListener(null);
        etZssjView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
