/*
 * Screen for changing the social security card payment password. Taps on three buttons reach
 * onClick. One hides the old-password section. One shows a message with a link that opens
 * WebViewActivity. The complete button sends the old and new passwords to
 * ChangeSocialCardPasswordCreator.resetPwd. Store events toggle the loading indicator and show
 * failures; on action_reset_pwd a success dialog appears unless codeMessage is empty.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class ChangeSocialCardPayPasswordActivity extends BaseActivity<ChangeSocialCardPasswordCreator,SocialCardManageStore> {
    Button btn_nothave;
    TextView tv_nothavemes;
    LinearLayout ll_haveoldpwd;
    TextView old_password;
    TextView new_password;
    TextView new_password2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_social_card_pay_password);
        ButterKnife.bind(this);
        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle(R.string.change_social_pay_password);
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
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch(event.getEventType()){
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
            case "action_reset_pwd":
                // Reads codeMessage from the store's common bean; when it equals the empty string
                // the handler returns with no dialog.
                if("".equals(mStore.getCommonBean().codeMessage))
                    return;
                showDialogListener("修改成功");
                break;

        }
    }
    public void onClick(View v){
        switch(v.getId()){
            case R.id.btn_have:
                // Only hides the old-password row. Nothing here shows it again, and old_password
                // is still read on submit.
                ll_haveoldpwd.setVisibility(View.GONE);
                break;
            case R.id.btn_nothave:
                // setText replaces any earlier content, so repeated taps rebuild the message
                // instead of adding the link a second time.
                tv_nothavemes.setText("目前尚未开通人脸认证，需要前往");
                SpannableString spannableString = new SpannableString("人社局社保卡管理中心");
                // The span covers the whole link text, from 0 to its length. EXCLUSIVE_EXCLUSIVE
                // keeps text inserted at either edge out of the span.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent onclick_next = new Intent(ChangeSocialCardPayPasswordActivity.this,
                                WebViewActivity.class);
                        onclick_next.putExtra("viewid", "服务网点");
                        startActivity(onclick_next);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Calling super first applies the default link styling; the color is then
                        // forced to blue, with an underline.
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLUE);
                        ds.setUnderlineText(true);
                    }
                },0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_nothavemes.append(spannableString);
                tv_nothavemes.append("办理更改");
                // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan,
                // so the link would not open.
                tv_nothavemes.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case R.id.btn_complete:
                // The three values are passed as typed; this activity does not compare the two new
                // passwords.
                mActions.resetPwd(old_password.getText().toString(),new_password.getText().toString(),new_password2.getText().toString());
                break;
        }
    }
}
