/*
 * Lets the user switch the electronic social security card's online payment off and on. onCreate
 * asks ChangeSocialCardPasswordCreator for the card status. onStoreChange turns the
 * SocialCardManageStore events into a status text, a description, and which of btn_lock and
 * btn_unlock is visible. Locking goes through a confirmation dialog before the request is sent,
 * while unlocking is sent at once. Either result arrives as an "action_lockESocialCard" event.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ChangeSocialCardPasswordCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.SocialCardManageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * 电子社保卡冻结
 */

public class LockESocialCardActivity extends BaseActivity<ChangeSocialCardPasswordCreator,SocialCardManageStore> {
    Button btn_lock;
    Button btn_unlock;
    TextView tv_cardstatus;
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_esocial_card);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.apply_for_freeze_social_card);
        // The status query sets the first screen state. Until its event arrives, the status text
        // and the buttons keep their layout defaults.
        mActions.sbkStatusQuery();
    }

    @Override
    protected SocialCardManageStore createStore(Dispatcher dispatcher) {
        return new SocialCardManageStore(dispatcher);
    }

    @Override
    protected ChangeSocialCardPasswordCreator createAction(Dispatcher dispatcher) {
        return new ChangeSocialCardPasswordCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            // The loading indicator is hidden here as well, not only on request_end, and the
            // failure message is shown in a dialog.
            case "common_fail": {
                hideLoading();
                showDialog((String) event.getEventData());
            }
            break;
            case "action_lockESocialCard": {
                // A lock value of "1" shows the locked state with only btn_unlock visible, and "0"
                // shows the normal state with only btn_lock visible. Any other value leaves the
                // screen as it was.
                if ("1".equals(mStore.getSocialCardManagerBean().lock)) {
                    tv_cardstatus.setText(R.string.str_cardlocked);
                    btn_lock.setVisibility(View.GONE);
                    btn_unlock.setVisibility(View.VISIBLE);
                    tvContent.setText("开启后，可使用社保卡在线支付");
                } else if ("0".equals(mStore.getSocialCardManagerBean().lock)) {
                    tv_cardstatus.setText(R.string.str_cardnormal);
                    btn_unlock.setVisibility(View.GONE);
                    btn_lock.setVisibility(View.VISIBLE);
                    tvContent.setText("使用社保卡在线支付，更便捷安全");
                }

            }
            break;
            case "action_sbkStatusQuery": {
                // Uses the same mapping as above, but reads eSocialCardStatus. It adds "-1", which
                // shows a banned state with both buttons hidden, so the card cannot be switched
                // from this screen.
                if("1".equals(mStore.getSocialCardManagerBean().eSocialCardStatus)){
                    tv_cardstatus.setText(R.string.str_cardlocked);
                    btn_lock.setVisibility(View.GONE);
                    btn_unlock.setVisibility(View.VISIBLE);
                    tvContent.setText("开启后，可使用社保卡在线支付");
                }else if("0".equals(mStore.getSocialCardManagerBean().eSocialCardStatus)){
                    tv_cardstatus.setText(R.string.str_cardnormal);
                    btn_unlock.setVisibility(View.GONE);
                    btn_lock.setVisibility(View.VISIBLE);
                    tvContent.setText("使用社保卡在线支付，更便捷安全");
                }else if("-1".equals(mStore.getSocialCardManagerBean().eSocialCardStatus)){
                    tv_cardstatus.setText(R.string.str_be_banned);
                    btn_unlock.setVisibility(View.GONE);
                    btn_lock.setVisibility(View.GONE);
                    tvContent.setText("如需解除禁用，请到扬州市人力资源与社保保障局人工窗口办理");
                }
            }
        }
    }

    /**
     * Only btn_lock asks for confirmation; btn_unlock sends lockESocialCard("0") straight away.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_lock:{
                // 先弹框确认，再关闭电子社保卡
                AlertDialog mErrorDialog = new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .create();
                // The shared dialog layout is reused, and its title and body are overwritten with
                // the lock wording.
                View view1 = getLayoutInflater().inflate(R.layout.dialog_lock_social_card, null);
                TextView registText = (TextView) view1.findViewById(R.id.txt_regist);
                TextView cancelText = (TextView) view1.findViewById(R.id.txt_cancel);
                TextView tv_name = (TextView) view1.findViewById(R.id.tv_name);
                TextView tv_content = (TextView) view1.findViewById(R.id.tv_content);
                tv_name.setText("你真的要关闭电子社保卡吗？");
                tv_content.setText("关闭后将不能使用电子社保卡支付");
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mErrorDialog.dismiss();
                    }
                });
                registText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request is sent before the dialog is dismissed, and its result comes
                        // back as an action_lockESocialCard event.
                        mActions.lockESocialCard("1");
                        mErrorDialog.dismiss();
                    }
                });
                mErrorDialog.setView(view1);
                mErrorDialog.show();
            }

                break;

            case R.id.btn_unlock:{
                mActions.lockESocialCard("0");
            }
                break;

        }
    }

}
