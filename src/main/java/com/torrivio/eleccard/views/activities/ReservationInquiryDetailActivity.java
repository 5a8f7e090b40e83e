/*
 * Shows one reservation record passed in from the inquiry list, together with the signed-in user's
 * masked name and ID. The record's STATUS chooses the icon, headline, explanation text and
 * headline color. The record's remaining fields fill the pharmacy, address, number and time rows.
 * getName is a standalone lookup over parallel key and value arrays.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.model.PharmacyListBean;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class ReservationInquiryDetailActivity extends AppCompatActivity
{
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_pharmacy)
    TextView tvPharmacy;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_nquiry_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预约查询");
        // Needs the "DieaseBean" extra. Without it, item is null and the STATUS check below
        // throws.
        PharmacyListBean item = (PharmacyListBean) getIntent().getSerializableExtra("DieaseBean");
        // "0" shows waiting to be drawn, "3" success and "9" failure. Any other status leaves the
        // icon, status text and detail text as the layout sets them.
        if (item.STATUS.equals("0"))
        {
            icon.setImageResource(R.drawable.icon_wait);
            tvStatus.setText("待抽取");
            tvDetail.setText("您好，您的预约号已登记成功，请耐心等待抽取，\n预约结果会给您发通知消息，请注意查看。");
            tvStatus.setTextColor(getResources().getColor(R.color.blue_00A1FE));
        }
        else if (item.STATUS.equals("3"))
        {
            icon.setImageResource(R.drawable.icon_success);
            tvStatus.setText("预约成功");
            tvDetail.setText("恭喜您预约成功，请于次日（9:00—17:00）到预约药店\n购买；超过预约购买期限，预约失效，需10天后再预约");
            tvStatus.setTextColor(getResources().getColor(R.color.blue_00A1FE));
        }
        else if (item.STATUS.equals("9"))
        {
            icon.setImageResource(R.drawable.icon_failure);
            tvStatus.setText("预约失败");
            tvDetail.setText("抱歉！您预约失败，可重新选择药店再次预约购买。");
            tvStatus.setTextColor(getResources().getColor(R.color.red_fb6e52));
        }
        // Name and ID come from the login info, not from the record.
        LoginInfoBean userBean = MyApplication.getInstance().getLoginInfo();
        tvName.setText(StringUtils.hideMiddleString(userBean.name, 1, 0));
        tvIdCard.setText(StringUtils.hideMiddleString(userBean.idCardNo, 4, 4));
        tvPharmacy.setText(item.AAB004);
        tvAddress.setText(item.AAB006);
        tvNum.setText(item.KKZ001);
        // The reservation number is always drawn in the red also used for the failure headline,
        // whatever the status.
        tvNum.setTextColor(getResources().getColor(R.color.red_fb6e52));
        tvTime.setText(item.AAB043);
    }

    /**
     * Returns value[i] for the first i where key[i] equals value1, or "" when value1 is null or
     * nothing matches. For example, keys {"a","b"} with values {"x","y"} and value1 "b" give "y".
     * The value array must be at least as long as the matching index plus one.
     */
    public static String getName(String[] key, String[] value, String value1)
    {
        for (int i = 0; i < key.length; i++)
        {
            if (value1 != null && value1.equals(key[i]))
            {
                return value[i];
            }
        }
        return "";
    }
}
