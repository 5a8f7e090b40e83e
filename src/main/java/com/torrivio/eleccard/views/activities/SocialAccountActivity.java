/*
 * Shows one personal account: its code, a masked ID card number, birthday, unit and balance.
 * onCreate picks a title from the "social_type" extra and asks the action creator for the account.
 * The data comes back later as store change events handled in onStoreChange. An authToken event
 * starts EsscSDK with this activity as the callback. The SDK then reports through onESSCResult,
 * which returns to MainActivity, queries again, or closes this screen.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import appframe.utils.LogUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PensionActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.PersonalAccountBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.AccountStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class SocialAccountActivity extends BaseActivity<PensionActionsCreator,AccountStore> implements ESSCCallBack {

    @BindView(R.id.person_code)
    TextView mPersonCode;
    @BindView(R.id.idcard)
    TextView mIdCard;
    @BindView(R.id.birthday)
    TextView mBirthDay;
    @BindView(R.id.company)
    TextView mCompany;
    @BindView(R.id.query_content)
    View mQueryContent;
    @BindView(R.id.current_balance)
    TextView mCurrentBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_account);
        ButterKnife.bind(this);


        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();

        Intent i = getIntent();
        String title = null;
        if (i != null){
            title = i.getStringExtra("social_type");
        }
        // A missing intent, a missing extra, or any value other than exactly "social_type_query"
        // gives the current-account title.
        if (TextUtils.isEmpty(title) || !"social_type_query".equals(title)){
            headerBar.setTitle(R.string.current_social_account);
        }else{
            headerBar.setTitle(R.string.social_account_query);
        }

        // The result is not returned here; it arrives as the "action_query_personal_account" event
        // in onStoreChange.
        mActions.queryPersonalAccount();
    }

    @Override
    protected AccountStore createStore(Dispatcher dispatcher) {
        return new AccountStore(dispatcher);
    }

    @Override
    protected PensionActionsCreator createAction(Dispatcher dispatcher) {
        return new PensionActionsCreator(dispatcher);
    }

    /**
     * Both buttons start a record screen with no extras, so those screens must load their own
     * data.
     */
    @OnClick({R.id.consume_record,R.id.cost_record})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.consume_record:
                Intent social_intent_cel = new Intent(this,SocialConsumeRecordActivity.class);
                startActivity(social_intent_cel);
                break;
            case R.id.cost_record:
                Intent social_intent = new Intent(this,SocialAccountPayRecordActivity.class);
                startActivity(social_intent);
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        // Event types are matched as exact strings, and any type not listed is ignored.
        switch (event.getEventType()){
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "action_query_personal_account":
                // The data is read from the store, not from the event payload, so the store must
                // be updated before it posts this event.
                PersonalAccountBean personalAccountBean = mStore.getPersonalAccountBean();
                mPersonCode.setText(personalAccountBean.personalCode);
                // The ID card number is masked with StringUtils.hideMiddleString, called with 5
                // and 2, before display; the other fields are shown as received.
                mIdCard.setText(StringUtils.hideMiddleString(personalAccountBean.idCardNo,5,2));
                mBirthDay.setText(personalAccountBean.birthday);
                mCompany.setText(personalAccountBean.unit);
                mCurrentBalance.setText("¥" + personalAccountBean.ybzhye);
                break;
            // The SDK URL joins Biap's password-validation address, "?", and the token from the
            // event. Passing this as the listener routes the SDK result to onESSCResult.
            case "rest/js/authToken":
                SignTokenBean response = (SignTokenBean) event.getEventData();
                EsscSDK.getInstance().startSdk(this,Biap.getInstance().getPwdValidate() + "?" + response.token,this);
                break;
        }
    }

    /**
     * 一网通办结果
     */
    @Override
    public void onESSCResult(String result) {
        LogUtils.i("onResult" + result);
        // The SDK result is parsed as JSON into MoudleBean, and the next step is chosen only by
        // its actionType string.
        MoudleBean moudleBean = JSONObject.parseObject(result,
                MoudleBean.class);
        if ("111".equals(moudleBean.getActionType())) {
            Intent intent = new Intent(this, MainActivity.class);
            // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
            // activities above it are closed; finish() also closes this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if ("009".equals(moudleBean.getActionType())) {
            // A "009" result queries the account again, so the fields refresh through
            // onStoreChange while the SDK closes.
            mActions.queryPersonalAccount();
            EsscSDK.getInstance().closeSDK();
        } else {
            // Any other actionType, including an unrecognised one, closes both this screen and the
            // SDK.
            finish();
            EsscSDK.getInstance().closeSDK();
        }
    }


}
