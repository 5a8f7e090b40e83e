/*
 * Menu screen for inpatient services: it sets a header with a back icon and wires three buttons.
 * Two of them open InpatientInfoActivity and InpatientUsedActivity, and the third only shows a
 * short toast. It builds an InpatientStore and an InpatientActionsCreator for the base class, but
 * it sends no actions and subscribes to no events here.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.InpatientActionsCreator;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.InpatientStore;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class InpatientPaymentActivity extends BaseActivity<InpatientActionsCreator,InpatientStore>{

    /**
     * InpatientPaymentActivity_ViewBinding binds this field and txtPatientId to the patient name
     * and id views; nothing in this class sets their text.
     */
    TextView txtPateintName;

    TextView txtPatientId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient_payment);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("住院预缴金");

        initView();
    }

    @Override
    protected InpatientStore createStore(Dispatcher dispatcher) {
        return new InpatientStore(dispatcher);
    }

    @Override
    protected InpatientActionsCreator createAction(Dispatcher dispatcher) {
        return new InpatientActionsCreator(dispatcher);
    }


    /**
     * Buttons are looked up with findViewById, not bound fields. Each id must exist in the
     * inflated layout, or the lookup returns null and setOnClickListener throws.
     */
    private void initView() {
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InpatientPaymentActivity.this,InpatientInfoActivity.class));
            }
        });//住院预缴金

        findViewById(R.id.btn_day_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InpatientPaymentActivity.this,InpatientUsedActivity.class));
            }
        });//住院当日清出

        findViewById(R.id.btn_total_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(InpatientPaymentActivity.this, "此功能即将开放，敬请期待...", Toast.LENGTH_SHORT).show();
            }
        });//住院结清出院
    }

}
