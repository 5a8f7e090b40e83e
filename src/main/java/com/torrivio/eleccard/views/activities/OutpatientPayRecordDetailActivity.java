/*
 * Shows the receipt for one paid outpatient order. onCreate takes the OrderInfoBean passed under
 * detail, writes its fee type, amount, patient name, hospital, trade number and update time into
 * the text views, and then requests the paid item details by trade number and his_id. When
 * query_pay_record_details arrives, the store's detail list is put into the listview through a
 * CommonAdapter that draws one row per item with its name, quantity, unit price and line total.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PayRecordActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.OrderInfoBean;
import com.torrivio.eleccard.model.databean.OutpatientPayDetailBean;
import com.torrivio.eleccard.stores.PayRecordStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.MeasureListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OutpatientPayRecordDetailActivity extends BaseActivity<PayRecordActionsCreator, PayRecordStore> {

    ImageView backImg;
    TextView backText;
    TextView headName;
    LinearLayout llBack;
    Toolbar toolbar;
    ImageView toolbarHeadimg;
    ImageView toolbarRightImage;
    TextView toolbarRightTx;
    TextView toolbarTitle;

    TextView tvPayRecordType;
    TextView tvPayStatus;
    TextView tvPayRecordMoney;
    TextView tvPatientName;
    TextView tvPatientNameContent;
    TextView tvPatientCard;
    TextView tvPatientCardContent;
    TextView tvHospital;
    TextView tvHospitalContent;
    TextView tvOrderId;
    TextView tvOrderIdContent;
    TextView tvDate;
    TextView tvDateContent;

    LinearLayout llPayDetailItems;


    MeasureListView listview;

    /**
     * Set once in onCreate from the intent; onCreate reads its fields right away, so a missing
     * extra throws there.
     */
    private OrderInfoBean mOutpatientRecordDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_pay_record_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("门诊缴费凭证");

        // The cast expects the object put under detail by OutpatientPayRecordActivity.
        mOutpatientRecordDetail = (OrderInfoBean) getIntent().getSerializableExtra("detail");

        String trade_id = mOutpatientRecordDetail.trade_no;
        tvPayRecordType.setText(mOutpatientRecordDetail.fee_type);
        // order_amount is shown as passed, with the currency sign in front and no formatting.
        tvPayRecordMoney.setText("￥"+mOutpatientRecordDetail.order_amount);
        tvPatientNameContent.setText(mOutpatientRecordDetail.real_name);
        tvHospitalContent.setText(mOutpatientRecordDetail.hospital_name);
        tvOrderIdContent.setText(mOutpatientRecordDetail.trade_no);
        tvDateContent.setText(mOutpatientRecordDetail.update_time);

        // Both keys come from the intent bean; the handler below expects the answer as a
        // query_pay_record_details event.
        mActions.qryOutpatientPaidDetails(mOutpatientRecordDetail.trade_no, mOutpatientRecordDetail.his_id);
    }

    @Override
    protected PayRecordStore createStore(Dispatcher dispatcher) {
        return new PayRecordStore(dispatcher);
    }

    @Override
    protected PayRecordActionsCreator createAction(Dispatcher dispatcher) {
        return new PayRecordActionsCreator(dispatcher);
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
                // Failures only show a toast; the receipt fields set in onCreate stay visible.
                showToast((String)changeEvent.getEventData());
                break;
            case "query_pay_record_details": //查询缴费详情
                //处理Store返回结果
                List<OutpatientPayDetailBean> list = mStore.getmPayDetailList();
                // MeasureListView gets the item_pay_detail row layout, and convert fills one row
                // per list position.
                listview.setAdapter(new CommonAdapter<OutpatientPayDetailBean>(this,R.layout.item_pay_detail,list) {
                    @Override
                    protected void convert(ViewHolder viewHolder, OutpatientPayDetailBean item, int position) {
                        viewHolder.setText(R.id.title,item.item_name);
                        // amount is shown raw as the quantity, while price gets the currency sign.
                        viewHolder.setText(R.id.num,item.amount);
                        viewHolder.setText(R.id.price,"￥"+ item.price);
                        // The line total is quantity times unit price in decimal, rounded to two
                        // places half-up, e.g. amount "3" and price "2.5" give "7.50". A
                        // non-numeric or null amount or price throws while the row is drawn.
                        viewHolder.setText(R.id.price_all,"￥"+new BigDecimal(item.amount.trim()).multiply(new BigDecimal(item.price.trim())).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    }
                });
                break;
        }
    }
}
