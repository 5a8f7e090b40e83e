/*
 * Reports the physical social security card as lost and shows the card's state as an image.
 * onCreate requests the card status, and the "action_sbkStatusQuery" event maps sbkStatus to one
 * of three card images, with btn_complete visible only for status "1". Pressing btn_complete opens
 * a confirmation dialog that cannot be cancelled, and its confirm text calls sbkTemporaryLoss. The
 * loss result shows the store's codeMessage and switches to the same image used for status "2".
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * 社保卡冻结
 */

public class LockSocialCardActivity extends BaseActivity<ChangeSocialCardPasswordCreator,SocialCardManageStore> {
    ImageView iv_card;
    Button btn_complete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_social_card);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.social_card_lost);
        mActions.sbkStatusQuery();
    }


    /**
     * Reached through the DebouncingOnClickListener that LockSocialCardActivity_ViewBinding sets
     * on btn_complete.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:{

                //该处需弹框后再调用挂失接口
                AlertDialog mErrorDialog = new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .create();
                // Keeps the dialog layout's own title and body text, where the electronic card
                // screen overwrites them.
                View view1 = getLayoutInflater().inflate(R.layout.dialog_lock_social_card, null);
                TextView registText = (TextView) view1.findViewById(R.id.txt_regist);
                TextView cancelText = (TextView) view1.findViewById(R.id.txt_cancel);
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mErrorDialog.dismiss();
                    }
                });
                registText.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         // The loss request is sent only from the confirm text; the cancel text
                         // just closes the dialog.
                         mActions.sbkTemporaryLoss();
                         mErrorDialog.dismiss();
                     }
                 });
                mErrorDialog.setView(view1);
                mErrorDialog.show();
            }
            break;
        }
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
        switch (event.getEventType()){
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            // Hides the loading indicator here too and shows the failure message in a dialog.
            case "common_fail":{
                hideLoading();
                showDialog((String)event.getEventData());
            }
                break;
            case "action_sbkTemporaryLoss":{
                showDialog(mStore.getCommonBean().codeMessage);
                // After a loss report succeeds, the card image switches to card_eg_negative1, the
                // image used for status "2".
                iv_card.setImageDrawable(getResources().getDrawable(R.drawable.card_eg_negative1));
            }
            break;
            case "action_sbkStatusQuery":{
                // Statuses "2" and "3" hide btn_complete, so a loss can be reported only from
                // status "1". Any other value leaves the image and the button unchanged and shows
                // a toast.
                if("2".equals(mStore.getSocialCardManagerBean().sbkStatus)){
                    iv_card.setVisibility(View.VISIBLE);
                    iv_card.setImageDrawable(getResources().getDrawable(R.drawable.card_eg_negative1));
                    btn_complete.setVisibility(View.INVISIBLE);
                }else if("1".equals(mStore.getSocialCardManagerBean().sbkStatus)){
                    iv_card.setVisibility(View.VISIBLE);
                    iv_card.setImageDrawable(getResources().getDrawable(R.drawable.card_eg_negative2));
                    btn_complete.setVisibility(View.VISIBLE);
                }else if("3".equals(mStore.getSocialCardManagerBean().sbkStatus)){
                    iv_card.setVisibility(View.VISIBLE);
                    iv_card.setImageDrawable(getResources().getDrawable(R.drawable.card_eg_negative3));
                    btn_complete.setVisibility(View.INVISIBLE);
                }else {
                    showToast("请求已成功，等待接口修改");
                }
            }
        }
    }
}
