/*
 * Main screen with three pages (home, message and user center) in a ViewPager, kept in step with a
 * radio group of three tabs. Checking a tab jumps the pager to that index without animation, and
 * selecting a page checks the matching button. Tab order and fragment order must therefore stay
 * aligned as 0 home, 1 message, 2 user. On creation it resets UpdateConfig.sIsUpdating and
 * requests external permission; when request code 3 is granted it sets the update URL and runs
 * UpdateAgent.update, and when it is denied it shows an explanation dialog. Store events only
 * toggle loading or show a toast on common_fail.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import appframe.network.update.UpdateAgent;
import appframe.network.update.UpdateConfig;
import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;
import appframe.utils.LogUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.NetPathConstants;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.EmptyStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.MainFragmentPagerAdapter;
import com.torrivio.eleccard.views.fragments.HomeFragment;
import com.torrivio.eleccard.views.fragments.MessageFragment;
import com.torrivio.eleccard.views.fragments.UserCenterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity<MainActionsCreator, EmptyStore> {

    /**
     * Indexed by page position, in the same order as the fragment list, so mRButton.get(i) is the
     * tab for page i.
     */
    private List<RadioButton> mRButton = new ArrayList<>();
    private MainFragmentPagerAdapter mAdapter;

    RadioGroup mRadioGroup;
    ViewPager mFragmentPager;
    RadioButton mRbHome;
    RadioButton mRbMessage;
    RadioButton mRbUser;

    private HomeFragment mHome;
    private UserCenterFragment mUser;
    private MessageFragment mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        LogUtils.d("MainActivity onCreate-----------------------");
        // Cleared on every creation of this screen, before the permission request that can lead to
        // an update.
        UpdateConfig.sIsUpdating = false;
        // The answer comes back through onRequestPermissionsResult below.
        PermissionManager.requestExternalPermission(this);
    }


    private void initView() {

        // Must match the order of pages added to mList below: home, message, user.
        mRButton.add(mRbHome);
        mRButton.add(mRbMessage);
        mRButton.add(mRbUser);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Passing false switches pages without the scroll animation.
                switch (checkedId) {

                    case R.id.rb_home:
                        mFragmentPager.setCurrentItem(0, false);
                        break;

                    case R.id.rb_message:
                        mFragmentPager.setCurrentItem(1, false);
                        break;

                    case R.id.rb_user:
                        mFragmentPager.setCurrentItem(2, false);
                        break;
                    default:
                        break;

                }
            }
        });

        mHome = HomeFragment.newInstance();
        mUser = UserCenterFragment.newInstance();
        mMessage = MessageFragment.newInstance();


        // The fields were created in the order home, user, message, but the list order is home,
        // message, user, which is what positions 0 to 2 in the radio listener expect.
        List<Fragment> mList = new ArrayList<>();
        mList.add(mHome);
        mList.add(mMessage);
        mList.add(mUser);
        FragmentManager fragmentManager = getSupportFragmentManager();
        mAdapter = new MainFragmentPagerAdapter(fragmentManager, mList);
        mFragmentPager.setAdapter(mAdapter);
        mFragmentPager.setCurrentItem(0, false);

        // Checking the first button also fires the radio listener, which asks for page 0 again.
        mRButton.get(0).setChecked(true);

        mFragmentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Checking the button fires onCheckedChanged, which requests the page that is
                // already current.
                mRButton.get(i).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected EmptyStore createStore(Dispatcher dispatcher) {
        return new EmptyStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both helpers receive every result: PermissionManager gets the permissions array too,
        // while UpdateAgent gets only the code and grant results.
        PermissionManager.onRequestPermissionsResult(MainActivity.this, requestCode, permissions, grantResults);
        UpdateAgent.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // UpdateAgent gets only the request code, not resultCode or the returned intent.
        UpdateAgent.onActivityResult(this, requestCode);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        int dataStatus = -1;
        switch (event.getEventType()) {
            case "request_start":
                dataStatus = 0;
                break;
            case "request_end":
                dataStatus = 1;
                break;
            case "common_fail":
                dataStatus = 2;
                break;
            default:
                break;
        }
        switch (dataStatus) {
            case 0:
                showLoading("");
                break;
            case 1:
                hideLoading();
                break;

            case 2:
                // Failures show as a toast here, not the dialog used on the login screens.
                showToast((String) event.getEventData());
                break;
        }
    }

    /**
     * Runs when request code 3 is granted; the update URL is set before UpdateAgent.update so the
     * check uses it.
     */
    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        System.out.println("externalPermissionGranted");
        UpdateConfig.setUpdateUrl(NetPathConstants.URL_APP_UPDATE);
        UpdateAgent.update(this);
    }

    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        System.out.println("externalPermissionDenied");
        // On denial the update check does not run; only the explanation dialog is shown.
        PermissionDialog dialog = new PermissionDialog(this, getString(R.string.alert_dialog_msg_external));
        dialog.show();
    }

}
