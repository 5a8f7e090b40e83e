/*
 * Lets the user pick one of three recent years and then request the social insurance personal
 * rights statement for that year. The chosen year lives in aae041, which the pop-up listener
 * writes and the download button reads, so a download is refused until a year is picked. The store
 * answers with "ACTION_GETPDFURL", and its URL is handed to ShowJPGActivity. Request lifecycle
 * events show or hide the loading state.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.LogUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.BRCommonBean2;
import com.torrivio.eleccard.stores.MessageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.PopWindowGenerator;

import java.util.Calendar;
import java.util.Date;

public class GerenquanyidanActivity extends BaseActivity<MainActionsCreator, MessageStore> {


    @BindView(R.id.rb_title)
    RelativeLayout rb_title;
    @BindView(R.id.AAB004)
    TextView AAB004;
    /**
     * Holds the year text chosen in the pop-up. It stays null until the first pick and is what
     * getGrqydJpgUrl receives.
     */
    String aae041;
    /**
     * Kept as a field so the anonymous listener can dismiss the same pop-up that it belongs to.
     */
    PopupWindow mPop;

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
        setContentView(R.layout.activity_gerenquanyidan);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("社会保险个人权益单");


    }

    /**
     * One handler serves both views, so the branch is chosen by view id.
     */
    @OnClick({R.id.rb_title,R.id.btn_download})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.rb_title: //选择年份框
                String str1;
                String str2;
                String str3;
                // 1月至6月从前两年起列出三个年度，7月至12月从前一年起列出三个年度
                Calendar a = Calendar.getInstance();
                a.setTime(new Date());
                // Calendar.MONTH counts from 0, so 5 is June. For year Y, month index 5 gives Y-2,
                // Y-3, Y-4, and index 6 (July) gives Y-1, Y-2, Y-3.
                if (a.get(Calendar.MONTH) <= 5) {
                    str1 = "" + (a.get(Calendar.YEAR) - 2);
                    str2 = "" + (a.get(Calendar.YEAR) - 3);
                    str3 = "" + (a.get(Calendar.YEAR) - 4);
                } else {
                    str1 = "" + (a.get(Calendar.YEAR) - 1);
                    str2 = "" + (a.get(Calendar.YEAR) - 2);
                    str3 = "" + (a.get(Calendar.YEAR) - 3);
                }
                mPop = PopWindowGenerator.createCommPop(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any tap inside the pop-up dismisses it. Only the three option views
                        // record their text as the year and show it in AAB004.
                        switch (view.getId()) {
                            case R.id.tv_pop01:
                            case R.id.tv_pop02:
                            case R.id.tv_pop03:
                                aae041 = ((TextView) view).getText().toString();
                                AAB004.setText(aae041);
                                LogUtils.d("aae041:" + aae041);
                                break;
                        }
                        mPop.dismiss();
                    }
                }, str1, str2, str3);
                // Centered over the window that holds rb_title, with no offset.
                mPop.showAtLocation(rb_title, Gravity.CENTER, 0, 0);
                break;

            case R.id.btn_download:   //下载按钮点击事件
                // The blank check also covers null, so tapping download before any pick shows the
                // prompt and sends no request.
                if (StringUtils.isBlank(aae041)) {
                    showDialog("请先选择查询的年度");
                    return;
                }
                mActions.getGrqydJpgUrl(aae041);
                break;
        }
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {

        switch (changeEvent.getEventType()) {
            case "ACTION_GETPDFURL":
                hideLoading();
                BRCommonBean2 grqydBean = (BRCommonBean2) changeEvent.getEventData();
                // The response must carry a non-blank data.pdfUrl. Otherwise an error dialog is
                // shown and no screen opens.
                if (StringUtils.isBlank(grqydBean.data.pdfUrl)) {
                    showDialog("查询个人权益单出错：未找到参保图片链接imgUrl");
                    return;
                }

                Intent intent = new Intent(GerenquanyidanActivity.this, ShowJPGActivity.class);
                intent.putExtra("title", "社会保险个人权益单");
                // The URL travels under the key "jpgUrl", together with a fixed title and the type
                // "BR-A0002" that ShowJPGActivity reads.
                intent.putExtra("jpgUrl", grqydBean.data.pdfUrl);
                intent.putExtra("type", "BR-A0002");
                startActivity(intent);

                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) changeEvent.getEventData());
                break;
            case "request_start":
                showLoading("");
                break;
        }
    }


}
