/*
 * Lets the user pick or type a prepayment amount and passes it on. Three preset views fill the
 * input with 500, 1000 or 3000, and the pay button opens InpatientPayConfirmActivity with the
 * input text in the "amt" extra. The activity is its own click listener and chooses the action by
 * view id.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PayActionsCreator;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.PayStore;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class InpatientToPayActivity extends BaseActivity<PayActionsCreator,PayStore> implements View.OnClickListener{

    EditText inputAmt;

    TextView amt500;

    TextView amt1000;

    TextView amt3000;

    Button btnTopay;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient_to_pay);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预缴住院费用");

        initViews();
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    /**
     * All four views share the one onClick, so any view added here needs a matching case below, or
     * its click does nothing.
     */
    private void initViews(){
        amt500.setOnClickListener(this);
        amt1000.setOnClickListener(this);
        amt3000.setOnClickListener(this);
        btnTopay.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.amt500:
                // A preset replaces whatever was typed, and the user can still edit it afterwards.
                inputAmt.setText("500");
                break;
            case R.id.amt1000:
                inputAmt.setText("1000");
                break;
            case R.id.amt3000:
                inputAmt.setText("3000");
                break;
            case R.id.btn_topay:
                Intent intent = new Intent(InpatientToPayActivity.this,InpatientPayConfirmActivity.class);
                // Sent as raw text, not parsed or range-checked, so an empty input reaches the
                // confirm screen as an empty string.
                intent.putExtra("amt", inputAmt.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
