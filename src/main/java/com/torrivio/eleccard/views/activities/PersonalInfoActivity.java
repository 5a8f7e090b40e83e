/*
 * Displays the logged-in user's profile from the login info held by MyApplication, with no request
 * of its own. onCreate binds the views and header, then fills each field only when its source
 * value is non-null and non-empty; otherwise the layout's default text stays. Sex and birthday are
 * both worked out from the ID card number rather than read as separate fields.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.utils.BitmapUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.utils.IDCardUtil;
import com.torrivio.eleccard.utils.ImageUtil;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class PersonalInfoActivity extends AppCompatActivity {

    @BindView(R.id.user_header) ImageView mUserHeader;//头像
    @BindView(R.id.user_name) TextView mUserName;//姓名
    @BindView(R.id.user_sex) TextView mUserSex;//性别
    @BindView(R.id.user_birthday) TextView mUserBirthday;//出生
    @BindView(R.id.tv_user_phone) TextView tvUserPhone;//手机号
    @BindView(R.id.tv_user_family_address) TextView tvUserFamilyAddress;//家庭住址

    PopupWindow mPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.personal_info);

        // picUrl is used as a local path: the bitmap is loaded from it by ImageUtil and made
        // square by BitmapUtils before display. An empty or null picUrl leaves the layout's header
        // image.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getLoginInfo().picUrl)) {
            mUserHeader.setImageBitmap(BitmapUtils.createSquareBitmap(ImageUtil.getLoacalBitmap(MyApplication.getInstance().getLoginInfo().picUrl)));
        }
        // "".equals(null) is false, so a null name passes the first test and is stopped by the
        // null check; both tests must pass before setText runs.
        if (!"".equals(MyApplication.getInstance().getLoginInfo().name) && MyApplication.getInstance().getLoginInfo().name != null) {
            mUserName.setText(MyApplication.getInstance().getLoginInfo().name);
        }
        if (!"".equals(MyApplication.getInstance().getLoginInfo().idCardNo) && MyApplication.getInstance().getLoginInfo().idCardNo != null) {
            // IDCardUtil derives the sex text from the ID number; the next block applies the same
            // null/empty guard before deriving the birthday from that number.
            mUserSex.setText(IDCardUtil.getSex(MyApplication.getInstance().getLoginInfo().idCardNo));
        }
        if (!"".equals(MyApplication.getInstance().getLoginInfo().idCardNo) && MyApplication.getInstance().getLoginInfo().idCardNo != null) {
            mUserBirthday.setText(IDCardUtil.getBirthday(MyApplication.getInstance().getLoginInfo().idCardNo));
        }
        // Mobile and address follow the same rule: an empty or null value leaves the view's
        // default text unchanged.
        if (!"".equals(MyApplication.getInstance().getLoginInfo().mobile) && MyApplication.getInstance().getLoginInfo().mobile != null) {
            tvUserPhone.setText(MyApplication.getInstance().getLoginInfo().mobile);
        }
        if (!"".equals(MyApplication.getInstance().getLoginInfo().address) && MyApplication.getInstance().getLoginInfo().address != null) {
            tvUserFamilyAddress.setText(MyApplication.getInstance().getLoginInfo().address);
        }
    }
}
