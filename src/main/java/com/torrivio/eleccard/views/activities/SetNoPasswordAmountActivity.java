/*
 * Lets the user switch password-free small payments on or off and pick a per-payment limit,
 * keeping both in shared preferences under "no_password_open" and "no_password_amount". Each
 * resume asks the action creator for the server setting, and the store's query event overwrites
 * the switch and the amount. Saving calls authToken; the token event opens the ESSC SDK's password
 * check, and its callback, on action type "009", sends the switch state and limit through
 * setNoPwdAmount. Store events reach onStoreChange, which drives the loading view and error
 * dialogs.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import appframe.utils.LogUtils;
import appframe.utils.MD5Utils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ChangeSocialCardPasswordCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.SocialCardManageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.listeners.OnPasswordInputListener;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.PayPasswordDialog;
import com.torrivio.eleccard.views.widget.PopWindowGenerator;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class SetNoPasswordAmountActivity extends BaseActivity<ChangeSocialCardPasswordCreator, SocialCardManageStore>
        implements OnPasswordInputListener, ESSCCallBack {
    @BindView(R.id.no_password_amount)
    TextView mNoPasswordAmount;
    @BindView(R.id.no_password_switch)
    Switch mNoPassSwitch;
    @BindView(R.id.rl_nopwd)
    RelativeLayout rl_nopwd;
    private PayPasswordDialog mPasswordDialog;
    /**
     * The limit in yuan as text: "50", "200", "500" or a server value, "" after the switch is
     * turned off, and null until something sets it.
     */
    String mSelectedAmount;
    PopupWindow mPop;
    /**
     * Read once in onCreate; later switch changes go to preferences but are not written back to
     * this field.
     */
    boolean mIsNoPasswordOpen = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_no_password_amount);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.set_no_password_amount);
        mNoPassSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every change is saved before the label updates, including the changes made by
                // setChecked in onCreate and in the query event.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("no_password_open",b);
                 if(b){
                     // Turning the switch on restores the stored limit, or "50" if none has been
                     // saved yet.
                     mSelectedAmount = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("no_password_amount","50");
                     mNoPasswordAmount.setText(mSelectedAmount+"元/笔");
                 }else{
                     mSelectedAmount = "";
                     mNoPasswordAmount.setText(mSelectedAmount);
                 }
            }
        });
        mNoPassSwitch.setTextOn(Html.fromHtml("<font color=" + "#33da33" + ">开</font>"));
        mNoPassSwitch.setTextOff(Html.fromHtml("<font color=" + "#666666" + ">关</font>"));
        mIsNoPasswordOpen = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("no_password_open",false);
        // setChecked fires the listener only when the state changes, so with a stored false the
        // unchecked switch stays silent and mSelectedAmount stays null.
        mNoPassSwitch.setChecked(mIsNoPasswordOpen);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every resume, so the server's reply can override a limit picked locally before
        // leaving the screen.
        mActions.qryNoPwdAmount();
    }

    @Override
    protected SocialCardManageStore createStore(Dispatcher dispatcher) {
        return new SocialCardManageStore(dispatcher);
    }

    @Override
    protected ChangeSocialCardPasswordCreator createAction(Dispatcher dispatcher) {
        return new ChangeSocialCardPasswordCreator(dispatcher);
    }

    @OnClick({R.id.no_password_amount,R.id.no_password_amount_hint,R.id.btn_complete}) public void onClick(View view){
        switch (view.getId()){
            case R.id.no_password_amount:
            case R.id.no_password_amount_hint:
                // The limit picker opens only while the switch is on.
                if(!mNoPassSwitch.isChecked()){
                    showDialog("请先开启免密支付");
                    return;
                }
                mPop = PopWindowGenerator.createNoPasswordPayAmountSelectPop(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()){
                            case R.id.btn_50:
                                mSelectedAmount = "50";
                                mNoPasswordAmount.setText("50元/笔");
                                break;
                            case R.id.btn_200:
                                mSelectedAmount = "200";
                                mNoPasswordAmount.setText("200元/笔");
                                break;
                            case R.id.btn_500:
                                mSelectedAmount = "500";
                                mNoPasswordAmount.setText("500元/笔");
                                break;
                        }
                        // Saves whatever mSelectedAmount holds after the switch, so an unlisted
                        // button id stores the previous value again.
                        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("no_password_amount",mSelectedAmount);
                        mPop.dismiss();
                    }
                }, mSelectedAmount);
                // Dims the window to 0.7 alpha while the popup is up; the dismiss listener below
                // sets it back to 1.
                darkenBackground(0.7f);
                mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        SetNoPasswordAmountActivity.this.darkenBackground(1f);
                    }
                });

                mPop.showAtLocation(mNoPasswordAmount, Gravity.BOTTOM,0,0);
                break;
            case R.id.btn_complete:
                // Starts the save by fetching a token; the "rest/js/authToken" event carries the
                // flow on.
                mActions.authToken();
                break;
        }
    }

    /**
     ** 设置添加屏幕的背景透明度
     ** @param bgAlpha 背景透明度
     **/
    private void darkenBackground(Float bgAlpha) {
        // Changes the alpha of the whole activity window by rewriting its layout params.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onPasswordInput(String password) {
        // Sends the password as its MD5 digest, along with the current switch state and limit.
        mActions.setNoPwdAmount(mNoPassSwitch.isChecked(),mSelectedAmount, MD5Utils.Md5(password));
    }
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case "request_start":
                showLoading("");
                break;
            case "rest/js/authToken":
                SignTokenBean tokenBean = (SignTokenBean) event.getEventData();
                // The SDK page URL is Biap's password-validation address with the token as its
                // query string, and this activity receives the outcome in onESSCResult.
                EsscSDK.getInstance().startSdk(this, Biap.getInstance().getPwdValidate()+"?"+tokenBean.token, this);
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                String message = (String) event.getEventData();
                showDialog(message);
                break;
            case "action_microPaySetting":
                // Shows the server's reply message and closes the password dialog if one exists.
                showDialogListener(mStore.getCommonBean().codeMessage);
                if (mPasswordDialog != null) {
                    mPasswordDialog.dismiss();
                }
                break;
            case "action_microPaySettingQuery":
                // Mode "1" means the feature is on: the server limit is stored and shown, and
                // checking the switch fires the listener, which reads the same stored value back.
                // Mode "0" unchecks the switch, so the listener clears the amount; any other mode
                // changes nothing.
                if("1".equals(mStore.getSetNoPwdParams().microPayMode)){
                    mSelectedAmount = mStore.getSetNoPwdParams().microPayLimit;
                    SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("no_password_amount",mSelectedAmount);
                    mNoPassSwitch.setChecked(true);
                    mNoPasswordAmount.setText(mSelectedAmount+"元/笔");
                }else if("0".equals(mStore.getSetNoPwdParams().microPayMode)){
                    //关闭免密
                    mNoPassSwitch.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onESSCResult(String s) {
        LogUtils.i("onSceneResult" + s);
        // The SDK returns JSON. It is parsed into MoudleBean, and the SDK is closed before the
        // action type is checked.
        MoudleBean moudleBean = JSONObject.parseObject(s, MoudleBean.class);
        EsscSDK.getInstance().closeSDK();
        if ("009".equals(moudleBean.getActionType())) {
            // Only action type "009" goes on to save, and that type string goes in the slot where
            // onPasswordInput passes the password digest.
            mActions.setNoPwdAmount(mNoPassSwitch.isChecked(),mSelectedAmount, moudleBean.getActionType());
        }
    }
}
