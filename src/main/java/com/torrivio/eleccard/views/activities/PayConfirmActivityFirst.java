/*
 * Shows a payment confirmation screen built from the PayInfoBean passed in the intent, then routes
 * the confirm button by the self-pay amount. showPayContent runs in onCreate before the hint text
 * is chosen, because it fills payCash from the detail item whose fee type code is ZF. When payCash
 * is "0", a password dialog sends the payment through payBySocialPwd. Otherwise a second confirm
 * screen is opened. Results arrive as store change events in onStoreChange. The back button, back
 * key and home key raise a cancel prompt, which sets isCancel before sending a cancel request.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PayActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.PayInfoItem;
import com.torrivio.eleccard.model.PayResultBean;
import com.torrivio.eleccard.stores.PayStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.listeners.OnPasswordInputListener;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.PayPasswordDialog;

/**
 * createAction and createStore supply the action creator and store to the base class, and the
 * mActions and mStore used below are inherited from it.
 */
public class PayConfirmActivityFirst extends BaseActivity<PayActionsCreator, PayStore> {

    // Views are bound by PayConfirmActivityFirst_ViewBinding
    TextView text;

    LinearLayout llBack;


    TextView mTopName;
    LinearLayout mPayItemContainer;
    TextView mPayAmount;
    TextView mFeeAmount;
    TextView mMedicalInsuranceAmount;
    TextView mAccountPay;
    TextView mSelfPayAmount;

    PayPasswordDialog mPasswordDialog;

    PayInfoBean mPayInfo;

    /**
     * Holds the pay value of the ZF detail item as text. It stays null if no item has that code,
     * and then confirm opens the second screen, since only "0" selects the password path.
     */
    private String payCash;

    /**
     * Set once the user confirms cancellation, so later password results just finish this screen
     * instead of opening the result page.
     */
    private Boolean isCancel = false;
    /**
     * The YB1 and YB2 pay values are recorded by showPayContent in the same pass as payCash.
     */
    private String yb1;
    private String yb2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_confirm_first);
        ButterKnife.bind(this);

        // Must be present, because showPayContent reads its fields directly.
        mPayInfo = (PayInfoBean) getIntent().getSerializableExtra("pay_info");

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.password_confirm);

        showPayContent();
        // The comparison is on the string, so a value such as "0.00" does not count as zero and
        // shows the other hint.
        if ("0".equals(payCash)) {
            text.setText(getResources().getString(R.string.electronic_card_pay_hint2));
        } else {
            text.setText(getResources().getString(R.string.electronic_card_pay_hint));
        }
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDilog();
            }
        });
    }

    /**
     * Bound to the confirm view by the view binding class, which calls it through a debouncing
     * listener.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.confirm:
                if ("0".equals(payCash)) {
                    // In micro-pay mode with the trade already ended, no password is needed: a
                    // success result is built locally and handed to PayResultActivity.
                    if ("Y".equals(mPayInfo.microPayMode) && "Y".equals(mPayInfo.tradeEndFlag)) {
                        Intent intent = new Intent(PayConfirmActivityFirst.this, PayResultActivity.class);
                        intent.putExtra("pay_info", mPayInfo);
                        PayResultBean result = new PayResultBean();
                        result.code = "0";
                        result.codeMessage = "支付成功";
                        intent.putExtra("pay_result", result);
                        startActivity(intent);
                        finish();
                    }
                    //调取输入密码
                    if ("N".equals(mPayInfo.microPayMode) && "N".equals(mPayInfo.tradeEndFlag) && "0".equals(payCash)) {
                        // With both flags "N", the password dialog is created once and reused.
                        // Each entry is sent to payBySocialPwd with "0" as the third argument,
                        // while the cancel path sends "-1".
                        if (mPasswordDialog == null) {
                            mPasswordDialog = new PayPasswordDialog(PayConfirmActivityFirst.this, new OnPasswordInputListener() {
                                @Override
                                public void onPasswordInput(String password) {
                                    mActions.payBySocialPwd(mPayInfo, password, "0", "0");
                                }
                            });
                        }
                        mPasswordDialog.show();



                    }
                } else {
                    //调起页面2
                    Intent intent = new Intent(PayConfirmActivityFirst.this, PayConfirmActivity.class);
                    intent.putExtra("pay_info", mPayInfo);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * request_start and request_end toggle the loading indicator, common_fail shows the event data
     * as a toast, and password_result branches on the code of the store's pay result.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "password_result":
                String code = mStore.getPayResult().code;
                // Codes "-1" and "0" lead to the result screen unless the user cancelled, in which
                // case this screen only closes.
                if (code.equals("-1")) {
                    //取消
                    if (isCancel) {
                        finish();
                        return;
                    }
                    Intent intent = new Intent(PayConfirmActivityFirst.this, PayResultActivity.class);
                    intent.putExtra("pay_info", mPayInfo);
                    intent.putExtra("pay_result", mStore.getPayResult());
                    startActivity(intent);
                    finish();
                } else if (code.equals("0")) {
                    //部分支付成功 跳转
                    if (isCancel) {
                        finish();
                        return;
                    }
                    // Unlike code "-1", this branch builds its own result bean with a
                    // partial-payment message and does not call finish, so this screen stays on
                    // the back stack.
                    Intent intent = new Intent(PayConfirmActivityFirst.this, PayResultActivity.class);
                    intent.putExtra("pay_info", mPayInfo);
                    PayResultBean bean = new PayResultBean();
                    bean.code = "0";
                    bean.codeMessage = "医保部分支付成功（请在医院窗口缴纳自费部分）";

                    intent.putExtra("pay_result", bean);
                    startActivity(intent);
                } else if (code.equals("1")) {
                    //密码错误
                    if (TextUtils.isEmpty(mStore.getPayResult().codeMessage)) {
                        // An empty message on a wrong password is replaced with a default text,
                        // written into the store's result object itself.
                        mStore.getPayResult().codeMessage = "密码错误，请重新输入！";
                    }
                    showPasswordWrongDialog(mStore.getPayResult().codeMessage);

                    // The password dialog stays open with its input cleared, so the user can
                    // retry.
                    if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
                        mPasswordDialog.clearPassword();
                    }

                } else {
                    //失败
                    showPasswordWrongDialog(mStore.getPayResult().codeMessage);

                    // Any other code shows its message unchanged and clears the password field if
                    // the dialog is showing.
                    if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
                        mPasswordDialog.clearPassword();
                    }
                }
                break;

        }
    }

    private void showPasswordWrongDialog(String msg) {
        new CommonDialog.Builder(PayConfirmActivityFirst.this)
                .setTitle(msg)
                .setPositiveButton("确定", null)
                .create()
                .show();
    }

    /**
     * Clears the container first, so a repeated call does not duplicate rows. The hospital row
     * comes first, in the default colour and without money formatting. Each detail item follows,
     * and only the last one hides its divider.
     */
    private void showPayContent() {
        mPayItemContainer.removeAllViews();
        mTopName.setText(mPayInfo.topContent);
        mPayAmount.setText(getString(R.string.money_amt, mPayInfo.topPay));
        mFeeAmount.setText("¥" + mPayInfo.totalPay);
        mMedicalInsuranceAmount.setText("¥" + mPayInfo.socialPay);
        mAccountPay.setText("¥" + mPayInfo.accountPay);
        mSelfPayAmount.setText("¥" + mPayInfo.selfPay);
        addItemView(getString(R.string.medical_institution), mPayInfo.hospitalName, ContextCompat.getColor(this, R.color.tx_color_333333), false, false);

        if (mPayInfo.payDetail != null && mPayInfo.payDetail.size() > 0) {
            int size = mPayInfo.payDetail.size();
            for (int i = 0; i < size; i++) {
                PayInfoItem item = mPayInfo.payDetail.get(i);
                int color = ContextCompat.getColor(this, R.color.tx_color_333333);
                // If parsing the item colour throws, the default colour set just above stays.
                try {
                    color = Color.parseColor(item.colour);
                } catch (Exception e) {
                }
                // If several items share a code, the last one wins: two ZF items paying "5" and
                // then "0" leave payCash at "0".
                if (item.feeTypeCode != null) {
                    if (item.feeTypeCode.equals("ZF")) {
                        payCash = item.pay;
                    }
                    if (item.feeTypeCode.equals("YB1")) {
                        yb1 = item.pay;
                    }
                    if (item.feeTypeCode.equals("YB2")) {
                        yb2 = item.pay;
                    }
                }
                addItemView(item.feeType, item.pay, color, i == size - 1, true);
            }
        }
    }

    /**
     * When fee is true, the content is formatted with money_amt. When last is true, the row's
     * divider is hidden.
     */
    private void addItemView(String name, String content, int color, boolean last, boolean fee) {
        System.out.println("color:" + color);
        View view = View.inflate(this, R.layout.item_pay_confirm, null);
        TextView tvName = (TextView) view.findViewById(R.id.pay_item_name);
        TextView tvContent = (TextView) view.findViewById(R.id.pay_item_content);
        View line = view.findViewById(R.id.divider);
        tvName.setText(name);
        tvContent.setText(fee ? getString(R.string.money_amt, content) : content);
        tvName.setTextColor(color);
        tvContent.setTextColor(color);
        if (last) {
            line.setVisibility(View.GONE);
        }
        mPayItemContainer.addView(view);
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    /**
     * Builds a non-cancelable prompt. Its cancel text only dismisses it. Its confirm text sends a
     * cancel request with an empty password and "-1", then sets isCancel so the resulting
     * password_result just finishes the screen.
     */
    private void MyDilog() {
        final AlertDialog mErrorDialog = new AlertDialog.Builder(PayConfirmActivityFirst.this).setCancelable(false).create();
        View mErrorView = getLayoutInflater().inflate(R.layout.dialog_lock_social_card, null);
        final TextView txt_regist = (TextView) mErrorView.findViewById(R.id.txt_regist);
        final TextView txt_cancel = (TextView) mErrorView.findViewById(R.id.txt_cancel);
        final TextView tv_name = (TextView) mErrorView.findViewById(R.id.tv_name);
        final TextView tv_content = (TextView) mErrorView.findViewById(R.id.tv_content);
        tv_content.setVisibility(View.GONE);
        tv_name.setText("是否取消本次支付？");
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorDialog.dismiss();
            }
        });
        txt_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                mActions.payBySocialPwd(mPayInfo, "", "-1", "0");
                isCancel = true;
                mErrorDialog.dismiss();
            }
        });
        mErrorDialog.setView(mErrorView);
        mErrorDialog.show();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:  //返回键
            case KeyEvent.KEYCODE_HOME:  //主页键
                // Back and home are consumed on both down and up, so the default handling never
                // runs. The prompt opens only on key up, so one press shows it once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    MyDilog();
                }
                return true;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }



}
