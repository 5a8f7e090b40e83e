/*
 * Shows a two-tile grid of employment services and sends each tap either to a plain screen or
 * through the ESSC SDK. The first tile asks mActions for a sign token. The store's
 * "rest_js_signtoken" event then starts the SDK with that token, and the SDK reports back through
 * onESSCResult, which uploads the result or closes the SDK. onStoreChange also routes
 * "rest/employment/common" replies to a screen chosen by code and position, and it shows or hides
 * the loading state for the request lifecycle events.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import appframe.utils.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.EntrepreneurshipCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.EntrepreneurshipStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.workcertificate.FlexibleEmploymentMainActivity;
import com.torrivio.eleccard.views.activities.workcertificate.SkillMainActivity;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCenterPersonerInfoActivity;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCertificateMainActivity;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.adapters.SocialSelectGvAdapter;
import com.torrivio.eleccard.views.widget.CustomeGridView;
import com.torrivio.eleccard.views.widget.HeaderBar;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * Implements ESSCCallBack so the activity can pass itself to startSdk as the receiver of SDK
 * results.
 */
public class EntrepreneurshipActivity extends BaseActivity<EntrepreneurshipCreator, EntrepreneurshipStore> implements ESSCCallBack {


    /**
     * Stays null until ButterKnife.bind runs in onCreate, so initViews must not run before that.
     */
    @BindView(R.id.gv_chronicdisease)
    CustomeGridView gvChronicd;

    /**
     * icons, names and infos are parallel arrays: index i of each describes grid tile i, and that
     * index is the position seen by the click handler.
     */
    private int[] icons = {
            R.drawable.icon_unemployment,
            R.drawable.icon_skills};

    private String[] names = {
            "业务经办",
            "综合查询"};

    private String[] infos = {
            "在线经办就业相关业务",
            "在线查询就业相关内容"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrepreneurship);

        // Binding needs the layout already inflated by setContentView, otherwise the grid lookup
        // fails.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("就业创业");

        initViews();
    }

    /**
     * Store and creator are both built on the Dispatcher that BaseActivity passes in.
     */
    @Override
    protected EntrepreneurshipStore createStore(Dispatcher dispatcher) {
        return new EntrepreneurshipStore(dispatcher);
    }

    @Override
    protected EntrepreneurshipCreator createAction(Dispatcher dispatcher) {
        return new EntrepreneurshipCreator(dispatcher);
    }

    private void initViews() {
        SocialSelectGvAdapter adapter = new SocialSelectGvAdapter(this, icons, names, infos);
        gvChronicd.setAdapter(adapter);

        gvChronicd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 opens nothing by itself: it only requests a token, and the SDK is
                // launched later in onStoreChange. Positions other than 0 and 1 are ignored.
                switch (position) {
                    case 0:
                        mActions.signToken();
                        break;
                    case 1:
                        startActivity(new Intent(EntrepreneurshipActivity.this, FlexibleEmploymentMainActivity.class));
                        break;
                }

            }
        });

    }


    /**
     * Each event is told apart by its type string, and each branch casts getEventData to the type
     * that event carries.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {

        switch (changeEvent.getEventType()) {

            case "rest/employment/common":

                WorkCertificateBean certificateBean_gz = (WorkCertificateBean) changeEvent.getEventData();
                // Code "0" picks the screen by position (1 opens WorkCertificateMainActivity, 2
                // opens SkillMainActivity, any other value opens nothing). Any other code,
                // including null, opens WorkCenterPersonerInfoActivity instead.
                if ("0".equals(certificateBean_gz.code)) {
                    if (certificateBean_gz.position == 1) {
                        startActivity(new Intent(EntrepreneurshipActivity.this, WorkCertificateMainActivity.class));
                    } else if (certificateBean_gz.position == 2) {
                        startActivity(new Intent(EntrepreneurshipActivity.this, SkillMainActivity.class));
                    } else if (certificateBean_gz.position == 3) {

                    }
                } else {
                    startActivity(new Intent(EntrepreneurshipActivity.this, WorkCenterPersonerInfoActivity.class));
                }

                break;
            case "rest_js_signtoken":

                // The loading state is cleared before control passes to the SDK.
                hideLoading();
                SignTokenBean eventData = (SignTokenBean) changeEvent.getEventData();
                // The URL is the Biap main URL, then "?", then the raw token. For token "abc" that
                // gives mainUrl + "?abc". This activity is passed both as the context and as the
                // result callback.
                EsscSDK.getInstance().startSdk(this, Biap.getInstance().getMainUrl() + "?" + eventData.token, this);

                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) changeEvent.getEventData());
                break;
            // Shows the loading state with an empty message. "request_end" and "common_fail" hide
            // it again.
            case "request_start":
                showLoading("");
                break;
        }
    }

    @Override
    public void onESSCResult(String s) {
        Log.i("URL", s);
        // The SDK's JSON string is parsed only to read the action type. The decision below depends
        // on that field alone.
        MoudleBean moudleBean = JSONObject.parseObject(s, MoudleBean.class);
        if ("001".equals(moudleBean.getActionType()) || "002".equals(moudleBean.getActionType()) || "003".equals(moudleBean.getActionType()) || "005".equals(moudleBean.getActionType()) || "006".equals(moudleBean.getActionType())) {
            // For the five listed codes, the whole raw JSON string is forwarded, not the parsed
            // bean.
            mActions.signUpload(s);
        } else if ("009".equals(moudleBean.getActionType())) {
            EsscSDK.getInstance().closeSDK();
            LogUtils.i("onSceneResult" + moudleBean.getActionType());
        }
    }

}
