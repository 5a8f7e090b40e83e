/*
 * Screen for requesting a proof-of-insurance document covering the last one, two or three years. A
 * tap on the download button turns the checked radio button into a yyyyMM start month and end
 * month and asks MainActionsCreator for a document URL. The store's ACTION_GETPDFURL event then
 * opens ShowJPGActivity with that URL. Request start, end and failure events drive the loading
 * indicator and the error dialogs.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.BRCommonBean2;
import com.torrivio.eleccard.stores.MessageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CbzmActivity extends BaseActivity<MainActionsCreator, MessageStore> {

    RadioButton rb_year1;
    RadioButton rb_year2;
    RadioButton rb_year3;

    @Override
    protected MessageStore createStore(Dispatcher dispatcher) {
        return new MessageStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbzm);
        ButterKnife.bind(this);
        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("参保证明");
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":// 开始访问网络
                showLoading("");
                break;
            case "request_end":// 请求结束
                hideLoading();
                break;
            case "common_fail":// 失败异步传送异常结果
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "ACTION_GETPDFURL":
                hideLoading();
                // The payload is cast to BRCommonBean2 and read as data.pdfUrl. A blank URL shows
                // an error dialog and returns before any navigation.
                BRCommonBean2 bean = (BRCommonBean2)event.getEventData();
                String url = bean.data.pdfUrl;
                if(StringUtils.isBlank(url)){
                    showDialog("下载参保证明出错：未找到参保图片链接imgUrl");
                    return;
                }
                // The value read from pdfUrl is passed on under the jpgUrl extra, together with a
                // fixed title and type code.
                Intent intent = new Intent(this, ShowJPGActivity.class);
                intent.putExtra("title", "参保证明");
                intent.putExtra("jpgUrl", url);
                intent.putExtra("type", "BR-A0001");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_download:
                // Both calendars start from the same Date, so the start month and end month are
                // measured from a single moment.
                Date date = new Date();
                // The yyyyMM pattern gives a six-digit year-month string. Calendar.add on MONTH
                // rolls into earlier years, so going back 12 months from any month lands on the
                // same month one year earlier.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
                Calendar sumCalendar = Calendar.getInstance();
                Calendar thisMonthCalendar = Calendar.getInstance();
                sumCalendar.setTime(date);
                thisMonthCalendar.setTime(date);
                // The end month is the previous calendar month. With the first option the range
                // runs from 12 months back to 1 month back, which is twelve months counting both
                // ends.
                thisMonthCalendar.add(Calendar.MONTH, -1);//减去一个月
                String endTime = df.format(thisMonthCalendar.getTime());
                String startTime;
                if(rb_year1.isChecked()){
                    sumCalendar.add(Calendar.MONTH,-12);
                    startTime = df.format(sumCalendar.getTime());
                }else if(rb_year2.isChecked()){
                    sumCalendar.add(Calendar.MONTH,-24);
                    startTime = df.format(sumCalendar.getTime());
                } else{
                    sumCalendar.add(Calendar.MONTH,-36);
                    startTime = df.format(sumCalendar.getTime());
                }
                mActions.getPDFUrl(startTime,endTime);
                break;
        }
    }
}
