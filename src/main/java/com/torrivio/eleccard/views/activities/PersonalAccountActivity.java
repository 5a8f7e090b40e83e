/*
 * Shows a person's insurance account summary and links to related screens. onCreate binds the
 * views, sets the header and asks the actions creator for the account. Results come back as store
 * events handled by onStoreChange. That method toggles the loading indicator, shows a failure
 * message in a dialog, or fills the text views from the store's PersonalAccountBean. Four
 * clickable rows each start another activity.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PensionActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PersonalAccountBean;
import com.torrivio.eleccard.stores.AccountStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class PersonalAccountActivity extends BaseActivity<PensionActionsCreator, AccountStore> {

    @BindView(R.id.txt_ybzhye)TextView txt_ybzhye;//医保账户余额
    @BindView(R.id.txt_zjjnyf)TextView txt_zjjnyf;
    @BindView(R.id.txt_zjylbxjfje)TextView txt_zjylbxjfje;
    @BindView(R.id.txt_zjgsbxjfje)TextView txt_zjgsbxjfje;
    @BindView(R.id.txt_zjsybxjfje)TextView txt_zjsybxjfje;
    @BindView(R.id.txt_zjshiyebxjfje)TextView txt_zjshiyebxjfje;
    @BindView(R.id.txtPersonalCode)TextView txtPersonalCode;//医疗保险编号
    @BindView(R.id.txtIdCard)TextView txtIdCard;// 身份证
    @BindView(R.id.txtBirthday)TextView txtBirthday;
    @BindView(R.id.txtUnit)TextView txtUnit;


    /**
     * Handles events by their type string; any type not listed falls through with no effect. For
     * common_fail the event data is cast to String, so the failure message must be posted as a
     * String.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()){
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String)event.getEventData());
                break;
            case "action_query_personal_account":
                // The bean is read from the store rather than from the event data, so the store
                // has to hold it before this event type is posted.
                PersonalAccountBean accountBean = mStore.getPersonalAccountBean();
                txtPersonalCode.setText(accountBean.personalCode);
                // Only the ID card number goes through StringUtils.hideMiddleString, with 4 and 4,
                // before display; every other field is shown exactly as received.
                txtIdCard.setText(StringUtils.hideMiddleString(accountBean.idCardNo,4,4));
                txtBirthday.setText(accountBean.birthday);
                txtUnit.setText(accountBean.unit);

                txt_ybzhye.setText(accountBean.ybzhye);//余额个人账户
                txt_zjjnyf.setText(accountBean.zjjnyf);//缴费月份数
                // The amount and month-count fields are passed straight to setText with no number
                // formatting, so they show whatever text the bean carries.
                txt_zjylbxjfje.setText(accountBean.zjylbxjfje);
                txt_zjgsbxjfje.setText(accountBean.zjgsbxjfje);
                txt_zjsybxjfje.setText(accountBean.zjsybxjfje);
                txt_zjshiyebxjfje.setText(accountBean.zjshiyebxjfje);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_account);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("个人信息");

        // The query is issued after ButterKnife.bind, so the text views that the result event
        // writes to are already bound.
        mActions.queryPersonalAccount();
    }



    @Override
    protected AccountStore createStore(Dispatcher dispatcher) {
        // Builds the AccountStore on the given dispatcher; it matches the AccountStore type
        // parameter that mStore's getPersonalAccountBean relies on.
        return new AccountStore(dispatcher);
    }

    @Override
    protected PensionActionsCreator createAction(Dispatcher dispatcher) {
        // Builds the PensionActionsCreator on the same dispatcher, whose queryPersonalAccount is
        // called from onCreate.
        return new PensionActionsCreator(dispatcher);
    }

    /**
     * One handler serves all four rows, and each view id maps to exactly one target activity.
     */
    @OnClick({R.id.rl_pension_account,R.id.rl_up_record,R.id.rl_down_record,R.id.rl_social})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pension_account:
                startActivity(new Intent(this, PensionAccountActivity.class));
                break;
            case R.id.rl_social:
                Intent intent=new Intent(this, SocialAccountActivity.class);
                // Only the social row passes an extra: the key social_type with the value
                // social_type_query, which SocialAccountActivity receives.
                intent.putExtra("social_type","social_type_query");
                startActivity(intent);
                break;
            case R.id.rl_up_record:
                startActivity(new Intent(this, MySocialRecordActivity.class));
                break;
            case R.id.rl_down_record:
                startActivity(new Intent(this, MyTreatmentActivity.class));
                break;
        }
    }

}
