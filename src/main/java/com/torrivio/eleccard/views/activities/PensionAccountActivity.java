/*
 * Queries the user's pension account when opened and shows it. mActions issues requests, and
 * results come back as store events to onStoreChange. The "action_query_pension_account" event
 * fills the text fields from mStore. The "rest/js/authToken" event starts EsscSDK with a token URL
 * and this activity as callback. onESSCResult then goes home, re-queries and closes the SDK, or
 * closes both the screen and the SDK.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import appframe.utils.LogUtils;
import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PensionActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.PensionAccountBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.AccountStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * 养老保险账户查询
 */

public class PensionAccountActivity extends BaseActivity<PensionActionsCreator, AccountStore>
  implements ESSCCallBack {

  TextView txtPersonalCode;
  TextView txtIdCard;
  TextView txtBirthday;
  TextView txtUnit;
  TextView txtPerSaleLeft;
  TextView txtMonthSaled;
  TextView txtLastMonthSaled;
  TextView txtPerSaled;
  TextView txtUnitSaled;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pension_account);
    ButterKnife.bind(this);

    HeaderBar headerBar = new HeaderBar(this);
    headerBar.setDefaultBackIcon();
    headerBar.setTitle("养老账户查询");

    // Only starts the query; the data arrives later through onStoreChange, not as a return value.
    mActions.queryPensionAccount();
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
   * Both branches pass a query type code in Type and a screen title in TopName; any other id does
   * nothing.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_pay_recd:
        Intent intent = new Intent(PensionAccountActivity.this, SocialBaseActivity.class);
        intent.putExtra("Type", "YLBXJFJL");
        intent.putExtra("TopName", "养老保险缴费记录");
        startActivity(intent);
        break;
      case R.id.rl_get_recd:
        Intent intent1 = new Intent(PensionAccountActivity.this, TreatmentInfoActivity.class);
        intent1.putExtra("TopName", "养老保险提取记录");
        intent1.putExtra("Type", "YLBXJTQJL");
        startActivity(intent1);
        break;
    }
  }

  @Subscribe
  protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
    switch (storeChangeEvent.getEventType()) {
      // request_start is ignored, while the end and failure events both hide the loading
      // indicator.
      case "request_start":
        break;
      case "request_end":
        hideLoading();
        break;
      case "common_fail":
        hideLoading();
        // The event data is cast to String; data of another type would throw ClassCastException.
        showDialog((String) storeChangeEvent.getEventData());
        break;
      case "action_query_pension_account":
        // Reads the bean from the store rather than from the event; a null bean would throw at the
        // first setText.
        PensionAccountBean pensionAccountBean = mStore.getPensionAccountBean();
        txtPersonalCode.setText(pensionAccountBean.personalCode);
        // The id number is shown masked through StringUtils.hideMiddleString rather than in full.
        txtIdCard.setText(StringUtils.hideMiddleString(pensionAccountBean.idCardNo, 5, 2));
        txtBirthday.setText(pensionAccountBean.birthday);
        txtUnit.setText(pensionAccountBean.unit);
        txtPerSaleLeft.setText(pensionAccountBean.ylbxzhye);
        txtMonthSaled.setText(pensionAccountBean.yjjnys);
        txtLastMonthSaled.setText(pensionAccountBean.syjnje);
        txtPerSaled.setText(pensionAccountBean.grjfje);
        txtUnitSaled.setText(pensionAccountBean.dwjfje);
        break;
      case "rest/js/authToken":
        SignTokenBean signTokenBean = (SignTokenBean) storeChangeEvent.getEventData();
        // The SDK address is Biap's getPwdValidate value followed by "?" and the token, and this
        // activity receives the outcome in onESSCResult.
        EsscSDK.getInstance().startSdk(this, Biap.getInstance().getPwdValidate() + "?" +
          signTokenBean.token, this);
        break;
    }
  }

  @Override
  public void onESSCResult(String pResult) {
    LogUtils.i("onResult" + pResult);
    // pResult is JSON parsed into MoudleBean, and only its actionType decides the branch below.
    MoudleBean moudleBean = JSONObject.parseObject(pResult, MoudleBean.class);
    // "111" returns to MainActivity and finishes this screen; "009" reruns the query; any other
    // type finishes this screen. Both of the last two branches close the SDK.
    if ("111".equals(moudleBean.getActionType())) {
      // 跳入主页
      Intent intent1 = new Intent(PensionAccountActivity.this, MainActivity.class);
      intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent1);
      finish();

    } else if ("009".equals(moudleBean.getActionType())) {
      //重新查询养老账户并关闭sdk
      mActions.queryPensionAccount();
      EsscSDK.getInstance().closeSDK();
    } else {
      finish();
      EsscSDK.getInstance().closeSDK();
    }
  }
}
