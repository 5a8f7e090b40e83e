/*
 * Result screen that shows three intent extras, KKZ001, AAB043 and AAE066, in three TextViews and
 * sends no requests of its own. It uses the same base class, store and creator as the other
 * pharmacy screens but handles no store events. A missing extra leaves its TextView empty.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PharmacyCreator;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.PharmacyStore;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class MaskAppointmentInfoActivity extends BaseActivity<PharmacyCreator, PharmacyStore> {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.AAB043)
    TextView AAB043;
    @BindView(R.id.AAE066)
    TextView AAE066;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mask_appointment_info);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("口罩预约");
        // These keys match the ones MaskAppointmentDetailActivity puts on the intent; renaming one
        // side without the other leaves that field blank.
        tvNum.setText(getIntent().getStringExtra("KKZ001"));
        AAB043.setText(getIntent().getStringExtra("AAB043"));
        AAE066.setText(getIntent().getStringExtra("AAE066"));
    }

    @Override
    protected PharmacyStore createStore(Dispatcher dispatcher) {
        return new PharmacyStore(dispatcher);
    }

    @Override
    protected PharmacyCreator createAction(Dispatcher dispatcher) {
        return new PharmacyCreator(dispatcher);
    }
}
