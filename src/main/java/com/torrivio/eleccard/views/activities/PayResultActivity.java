/*
 * Shows the outcome of a payment from two serialized extras, "pay_info" and "pay_result". A result
 * code of "0" shows the success panel with the amount and one row per fee item. Any other code
 * shows the failure panel with the result message on a white background. showPayContent builds the
 * rows through addItemView, taking each row's text colour from a colour string or falling back to
 * tx_color_333333. Both back controls return to MainActivity with CLEAR_TOP.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.PayInfoItem;
import com.torrivio.eleccard.model.PayResultBean;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * 支付结果 支付成功，支付失败
 *
 */

public class PayResultActivity extends AppCompatActivity {

  TextView mPayAmount;
  LinearLayout mPayItemContainer;
  View mPayFailView;
  View mPaySuccessView;
  View mRootView;
  TextView mPayErrorText;
  TextView mBackBtn;
  TextView payRightText;
  LinearLayout llBack;

  PayInfoBean mPayInfo;
  PayResultBean mPayResult;
  /**
   * Once showPayContent sets this true, it is not set back, and every detail row then takes
   * color1.
   */
  private Boolean isBlack = false;
  /**
   * colour string of the last detail item whose feeTypeCode is "YB1". If no such item exists it
   * stays null, parsing then throws, and the catch falls back to the default colour.
   */
  private String color1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_result);
    // Must come before any use of the view fields, which the binding fills from the layout just
    // set.
    ButterKnife.bind(this);
    mPayInfo = (PayInfoBean) getIntent().getSerializableExtra("pay_info");
    mPayResult = (PayResultBean) getIntent().getSerializableExtra("pay_result");


    HeaderBar headerBar = new HeaderBar(this);
    // Only the exact string "0" counts as success; a null code takes the failure branch.
    if ("0".equals(mPayResult
        .code)) {
      mPayFailView.setVisibility(View.GONE);
      payRightText.setText(mPayResult.codeMessage);
      headerBar.setTitle("支付成功");
      showPayContent();
    } else {
      headerBar.setTitle("支付失败");
      mPaySuccessView.setVisibility(View.GONE);
      mPayErrorText.setText(mPayResult
        .codeMessage);
      mRootView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
    }

    llBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(PayResultActivity.this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task, this one
        // included, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
      }
    });

    mBackBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(PayResultActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
      }
    });
  }

  /**
   * 展示缴费具体金额信息
   */
  private void showPayContent() {
    // The container is emptied first, so a repeated call does not append duplicate rows.
    mPayItemContainer.removeAllViews();

    mPayAmount.setText(getString(R.string.money_amt, mPayInfo.topPay));

    // The institution row passes formatAmount false, so the hospital name is shown as is rather
    // than through the money_amt format.
    addItemView(getString(R.string.medical_institution), mPayInfo.hospitalName, ContextCompat
      .getColor(this,R.color.tx_color_333333), false, false);

    if (mPayInfo.payDetail != null && mPayInfo.payDetail.size() > 0) {
      // When the result's str is "Y", each row keeps its own colour, and an unparsable colour
      // string falls back to tx_color_333333.
      if ("Y".equals(mPayResult.str)){
        int itemCount = mPayInfo.payDetail.size();
        for (int i = 0; i < itemCount; i++) {
          PayInfoItem payInfoItem = mPayInfo.payDetail.get(i);
          int color = ContextCompat.getColor(this,R.color.tx_color_333333);
            try{
              color = Color.parseColor(payInfoItem.colour);
            }catch (Exception e){
              color = ContextCompat.getColor(this,R.color.tx_color_333333);
            }
          // Only the last row hides its divider; with three items, rows 0 and 1 keep theirs.
          addItemView(payInfoItem.feeType, payInfoItem.pay, color, i == itemCount - 1, true);
        }
      } else {
        // This first pass only gathers state: the YB1 colour, and whether a non-zero ZF amount
        // appears while codeMessage differs from the one given text.
        for (int i = 0; i < mPayInfo.payDetail.size(); i++) {
          PayInfoItem payInfoItem = mPayInfo.payDetail.get(i);

          if ("YB1".equals(payInfoItem.feeTypeCode)) {
            color1 = payInfoItem.colour;
          }
          // pay is compared as text, so a value such as "0.00" counts as non-zero.
          if ("ZF".equals(payInfoItem.feeTypeCode) && !"0".equals(payInfoItem.pay)) {  //自费不为0
            if (!"医保部分密码确认成功\n个人现金支付部分请在定点机构自行处理".equals(mPayResult
                .codeMessage)) {
              isBlack = true;   //所有条目统一使用YB1条目的颜色
            }
          }
        }
        int itemCount = mPayInfo.payDetail.size();
        for (int i = 0; i < itemCount; i++) {
          PayInfoItem payInfoItem = mPayInfo.payDetail.get(i);
          int color = ContextCompat.getColor(this, R.color.tx_color_333333);
          // Second pass: with isBlack set, every row uses the YB1 colour; otherwise each row
          // parses its own colour.
          if (isBlack) {
            try{
              color = Color.parseColor(color1);
            }catch (Exception e){
              color = ContextCompat.getColor(this,R.color.tx_color_333333);
            }
          }else {
            try{
              color = Color.parseColor(payInfoItem.colour);
            }catch (Exception e){
              color = ContextCompat.getColor(this,R.color.tx_color_333333);
            }
          }
          addItemView(payInfoItem.feeType, payInfoItem.pay, color, i == itemCount - 1, true);
        }
      }
    }
  }

  /**
   * 添加一个缴费条目布局
   */
  private void addItemView(String feeType, String pay, int textColor, boolean isEnd, boolean
      formatAmount) {
    System.out.println("color:"+textColor);
    // The row is inflated with no parent and gets its layout params only when addView places it in
    // the container.
    View payItemView = View.inflate(this, R.layout.item_pay_confirm, null);
    TextView itemName = (TextView) payItemView.findViewById(R.id.pay_item_name);
    TextView itemContent = (TextView) payItemView.findViewById(R.id.pay_item_content);
    View divider = payItemView.findViewById(R.id.divider);

    itemName.setText(feeType);
    // Detail rows pass true, so their pay text is wrapped in the money_amt string resource.
    if (formatAmount) {
      itemContent.setText(getString(R.string.money_amt, pay));
    } else {
      itemContent.setText(pay);
    }

    itemName.setTextColor(textColor);
    itemContent.setTextColor(textColor);

    if (isEnd) {
      divider.setVisibility(View.GONE);
    }

    mPayItemContainer.addView(payItemView);
  }
}
