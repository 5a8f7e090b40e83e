/*
 * Final screen after registration or real-name certification. The return button and every
 * successful path go to MainActivity with NEW_TASK and CLEAR_TOP. btn_start requests a sign token,
 * and the token event starts EsscSDK with this activity as its callback. onESSCResult parses each
 * SDK result, and certain action types upload the JSON and close the SDK. The upload's completion
 * event then navigates to MainActivity, while type "111" navigates there at once. signStatus is
 * refreshed from the application in onResume and after an upload.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * 功能说明：进入这里，已经完成的注册
 */
public class RegistStatusActivity extends BaseActivity<LoginActionsCreator, LoginStore> implements ESSCCallBack {

    Button btnReturn;
    Button btnStart;
    TextView txtWarn;
    TextView txtRegisted;

    HeaderBar headerBar;

    /**
     * Read from preferences in onCreate and only logged.
     */
    String mRegisterState;
    private Boolean signStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_status);
        ButterKnife.bind(this);
        headerBar = new HeaderBar(this);
        headerBar.setBackImgInVisible();
        //状态
        mRegisterState = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("register_state", "");
        Log.i("authFlag",mRegisterState);

        btnReturn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RegistStatusActivity.this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so a change made while the SDK screen was in front is picked up.
        signStatus = MyApplication.getInstance().getSignStatus();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                mActions.signToken();
                break;
            default:
                break;
        }
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {

        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "request_end":
                hideLoading();
                break;
            case "rest_js_signtoken": {
                hideLoading();
                SignTokenBean model = (SignTokenBean) event.getEventData();

                // The SDK URL is the Biap main URL with the token appended after "?"; passing this
                // activity as the callback routes results to onESSCResult.
                EsscSDK.getInstance().startSdk(RegistStatusActivity.this, Biap.getInstance().getMainUrl() + "?" + model.token, RegistStatusActivity.this);
                break;
            }
            // Matches only this exact type string, slashes included; it follows the signUpload
            // request sent from onESSCResult.
            case "rest/js/signUpload":
                hideLoading();
                signStatus = MyApplication.getInstance().getSignStatus();
                Intent intent = new Intent();
                intent.setClass(RegistStatusActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * If installed, this listener replaces the one set by the view binding, so btnStart would
     * bypass onClick; it requests a token only while signStatus is false.
     */
    private void showBindCard() {
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!signStatus) {
                    mActions.signToken();//获取签社保卡token
                }
                addList(RegistStatusActivity.this);
            }
        });
    }

    /**
     * If installed, this also replaces btnStart's bound listener, leaving a tap with no action.
     */
    private void showAuth() {
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onESSCResult(String resultJson) {
        // The action type decides the outcome; the constant-first equals calls mean a null action
        // type matches none of the branches and nothing happens.
        MoudleBean moudleBean = JSONObject.parseObject(resultJson, MoudleBean.class);
        if ("001".equals(moudleBean.getActionType()) || "002".equals(moudleBean.getActionType())
                || "003".equals(moudleBean.getActionType()) || "005".equals(moudleBean.getActionType())) {
            mActions.signUpload(resultJson);
            // The SDK is closed right after the upload is queued; the upload's completion is
            // handled by the "rest/js/signUpload" case.
            EsscSDK.getInstance().closeSDK();
        }
        // A separate check rather than else-if; a type from the first group cannot equal "111", so
        // at most one branch runs.
        if ("111".equals(moudleBean.getActionType())) {
            Intent intent = new Intent();
            intent.setClass(RegistStatusActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

}
