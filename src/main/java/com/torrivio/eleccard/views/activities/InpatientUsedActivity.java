/*
 * Shows one day's inpatient charges. On creation it puts today's date in txtPatientDate and asks
 * InpatientActionsCreator to query that day for the current hospital, and onStoreChange reacts to
 * the InpatientStore events that follow. A "get_one_day" event fills totleAmt and the list from
 * the store's response, while "common_fail" shows the message and sets the total to zero. Tapping
 * tvMoreDate opens a time picker whose chosen date sends the same query and replaces the shown
 * date. Both list paths build the same CommonAdapter over DayExpenseBean rows.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import appframe.network.response.CommonListResponse;
import appframe.utils.DateUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.InpatientActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.DayExpenseBean;
import com.torrivio.eleccard.stores.InpatientStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.PopWindowGenerator;
import com.torrivio.eleccard.views.widget.pickerview.TimePickerView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InpatientUsedActivity extends BaseActivity<InpatientActionsCreator,InpatientStore> implements View.OnClickListener {

    TextView totleAmt,txtPatientDate;
    ListView listview;
    TextView tvMoreDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient_used);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("住院一日清");
        initView();

        new Date();
        // Calendar.MONTH is zero-based, so 1 is added: a MONTH of 2 is shown as 3. The parts are
        // joined with dashes and no zero padding.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int date = calendar.get(Calendar.DATE);
        txtPatientDate.setText(year+"-"+month+"-"+date);
        // The query reads the date back from txtPatientDate, so the text must be set before this
        // call.
        mActions.queryOneDay(MyApplication.getInstance().getCurrentHospital().hospital_id,txtPatientDate.getText().toString(),"test1235");
    }

    private void initView() {
        tvMoreDate.setOnClickListener(this);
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
     * Each event carries a string type, and any type not listed here is ignored.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();

                break;
            case "common_fail":
                showToast((String)event.getEventData());
                totleAmt.setText("0.00");
                // The list is rebuilt from the response the store currently holds, or with a null
                // list when the store holds none.
                listview.setAdapter(new CommonAdapter<DayExpenseBean>(this,R.layout.item_inpatient_used,mStore.getDayExpenseBeanCommonListResponse() == null ? null : mStore.getDayExpenseBeanCommonListResponse().list) {
                    @Override
                    protected void convert(ViewHolder holder, DayExpenseBean item, int position) {
                        holder.setText(R.id.free_type,item.fee_type);
                        holder.setText(R.id.free_amount,item.amount+"元");
                        holder.setText(R.id.free_type,item.fee_type);
                    }
                });
                break;
            case "get_one_day":
                Dodaydata(mStore.getDayExpenseBeanCommonListResponse());
                break;
        }
    }

    /**
     * Expects a non-null response: the total text comes straight from totle_amt and the rows from
     * list.
     */
    private void Dodaydata(CommonListResponse<DayExpenseBean> dayExpenseBeanCommonListResponse) {
        totleAmt.setText(dayExpenseBeanCommonListResponse.totle_amt);
        initListView(dayExpenseBeanCommonListResponse.list);
    }

    private void initListView(List<DayExpenseBean> list) {
       // Each row shows the fee type, and the amount followed by the yuan sign.
       listview.setAdapter(new CommonAdapter<DayExpenseBean>(this,R.layout.item_inpatient_used,list) {
            @Override
            protected void convert(ViewHolder holder, DayExpenseBean item, int position) {
                holder.setText(R.id.free_type,item.fee_type);
                holder.setText(R.id.free_amount,item.amount+"元");
                holder.setText(R.id.free_type,item.fee_type);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_more_date:
                PopWindowGenerator.createTimePickerView(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The query is sent before the label changes, and both use the same
                        // DateUtils.dateToStr form of the picked date.
                        mActions.queryOneDay(MyApplication.getInstance().getCurrentHospital().hospital_id,DateUtils.dateToStr(date),"test1235");
                        txtPatientDate.setText(DateUtils.dateToStr(date));
                    }
                }).show();
                break;
        }
    }
}
