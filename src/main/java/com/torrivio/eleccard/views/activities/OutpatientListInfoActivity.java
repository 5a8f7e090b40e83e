/*
 * Shows the fee items of one clinic visit and starts payment for them. onCreate reads the visit
 * fields passed by OutpatientListActivity, queries the visit's pay records and fills the header
 * views. When the records arrive, their his_id values are joined into hisSrcData, which the pay
 * flow carries forward: the pay button requests the social card, the card event calls getMedicare
 * with hisSrcData and the card number, and the pay info event opens PayConfirmActivitySecond.
 * Tapping an item opens OutpatientDetailActivity with that item's fee details.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.OutpatientActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.SocialNumberBean;
import com.torrivio.eleccard.model.databean.OutpatientPayItemBean;
import com.torrivio.eleccard.stores.OutpatientStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.OutListInfoAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OutpatientListInfoActivity extends BaseActivity<OutpatientActionsCreator, OutpatientStore>
        implements OutListInfoAdapter.CheckClick {

    TextView txtName;
    TextView id_card;
    TextView patient_card;
    ListView listInfo;

    TextView txt_total;

    CheckBox checkBox;

    Button btn_topay;

    OutListInfoAdapter mAdapter;

    float total = 0.0f;
    /**
     * Replaced on each get_outpatient_pay_records event; the item click reads from it, so
     * positions match the adapter's rows.
     */
    List<OutpatientPayItemBean> list = new ArrayList<>();
    /**
     * Comma-joined his_id values of the loaded items, empty until the records arrive; it is sent
     * to getMedicare and to the confirm screen.
     */
    String hisSrcData = "";
    /**
     * Counter used only while joining hisSrcData, so that the first id gets no leading comma.
     */
    int i=0;
    String clinic_no = "";
    String totle_amt ="";
    float totalSelect = 0.0f;
    String clinic_date = "";

    private String department_name;
    private String doctor_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_list_info);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("门诊缴费");

        clinic_no = getIntent().getStringExtra("clinic_no");
        clinic_date = getIntent().getStringExtra("clinic_date");
        department_name = getIntent().getStringExtra("department_name");
        doctor_name = getIntent().getStringExtra("doctor_name");
        totle_amt = getIntent().getStringExtra("totle_amt");

        // clinic_no and clinic_date come from the intent; getStringExtra yields null for a missing
        // extra, and that null is passed on as is.
        mActions.qryOutpatientPayRecords(MyApplication.getInstance().getCurrentHospital().hospital_id,
                                            clinic_no,
                                            clinic_date,
                                            MyApplication.getInstance().getLoginInfo().patientId);

        initView();
    }

    private void initView() {
        // The three header views show the department name, the doctor name and the visit date
        // taken from the intent.
        txtName.setText(department_name);
        id_card.setText(doctor_name);
        patient_card.setText(clinic_date);

        mAdapter = new OutListInfoAdapter(this, this, list);
        listInfo.setAdapter(mAdapter);
        listInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent it = new Intent(OutpatientListInfoActivity.this, OutpatientDetailActivity.class);
                // The cast throws ClassCastException unless feeDetail holds a Serializable object.
                it.putExtra("feeDetail", (Serializable) list.get(i).feeDetail);
                startActivity(it);
            }
        });

        btn_topay.setClickable(true);
        btn_topay.setBackgroundResource(R.color.blue_00A1FE);
        // The total shown is the totle_amt string passed in, not a sum of the loaded items.
        txt_total.setText(totle_amt+"元");
        mAdapter.notifyDataSetChanged();


        btn_topay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The payment chain continues in onStoreChange, first through get_card and
                    // then through get_pay_info.
                    mActions.getSocialCard();
            }
        });
    }

    @Override
    protected OutpatientStore createStore(Dispatcher dispatcher) {
        return new OutpatientStore(dispatcher);
    }


    @Override
    protected OutpatientActionsCreator createAction(Dispatcher dispatcher) {
        return new OutpatientActionsCreator(dispatcher);
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                String msg = (String)changeEvent.getEventData();
                showDialog(msg);
                break;

            case "get_outpatient_pay_records":
                list = mStore.getOutpatientPayItemBeans();
                hisSrcData ="";
                // Reset before joining so a repeated event starts a fresh string; e.g. his_id
                // values 101, 102 and 103 give "101,102,103".
                i = 0;
                for (OutpatientPayItemBean bean: list) {
                    if (i ==0 ){
                        hisSrcData += bean.his_id;
                    }else
                        hisSrcData += ","+bean.his_id;
                    i++;
                }
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();
                break;
            case "get_card":
                SocialNumberBean socialBean = mStore.getmSocNumInfo();
                // Sends the joined ids together with the social card number the store just loaded.
                mActions.getMedicare(MyApplication.getInstance().getCurrentHospital().hospital_id,
                        hisSrcData,
                        socialBean.esocialNumber,
                        "hisSrc",
                        MyApplication.getInstance().getLoginInfo().patientId);
                break;

            case "get_pay_info":
                // The confirm screen receives the store's pay info along with the same hisSrcData
                // and clinic_no used for this payment.
                Intent intent = new Intent(OutpatientListInfoActivity.this, PayConfirmActivitySecond.class);
                intent.putExtra("pay_info", mStore.getmPayInfo());
                intent.putExtra("hisSrcData", hisSrcData);
                intent.putExtra("clinic_no", clinic_no);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCheckClick(int position, Boolean ischeck) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
