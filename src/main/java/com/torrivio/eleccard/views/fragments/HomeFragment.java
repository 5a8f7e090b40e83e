/*
 * Drives the home screen: a paged grid of service menu entries, an auto-advancing picture
 * carousel, and the entry point into the electronic social card SDK. Menu codes come from a fixed
 * native list plus a server menu id delivered through dispatcher store events, and are cut into
 * grid pages of eight. Several entries check the sign status held by MyApplication first; when
 * unsigned, a dialog offers to request a sign token, whose store event starts a pay-info polling
 * timer and launches EsscSDK, which reports back through onESSCResult. The carousel advances
 * through delayed Handler messages that are cleared when the fragment is hidden or touched and
 * rescheduled when it becomes visible or the touch ends.
 */
package com.torrivio.eleccard.views.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import appframe.utils.LogUtils;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.FuncPermissionUtil;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseFragment;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MenuBean;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.EmptyStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.CbzmActivity;
import com.torrivio.eleccard.views.activities.ChronicdiseaseActivity;
import com.torrivio.eleccard.views.activities.ElectronicSocialCardActivity;
import com.torrivio.eleccard.views.activities.EntrepreneurshipActivity;
import com.torrivio.eleccard.views.activities.EpidemicActivity;
import com.torrivio.eleccard.views.activities.HospitalizeActivity;
import com.torrivio.eleccard.views.activities.MaskAppointmentActivity;
import com.torrivio.eleccard.views.activities.MySocialCardManagerActivity;
import com.torrivio.eleccard.views.activities.OffsetMedicalMuxActivity;
import com.torrivio.eleccard.views.activities.PersonalAccountActivity;
import com.torrivio.eleccard.views.activities.SocialAccountActivity;
import com.torrivio.eleccard.views.activities.SocialSelectActivity;
import com.torrivio.eleccard.views.activities.TbxbActivity;
import com.torrivio.eleccard.views.activities.TxdaActivity;
import com.torrivio.eleccard.views.activities.WebViewActivity;
import com.torrivio.eleccard.views.adapters.GvAdapter;
import com.torrivio.eleccard.views.adapters.HomeGvAdapter;
import com.torrivio.eleccard.views.adapters.PublicInformationPagerAdapter;
import com.torrivio.eleccard.views.widget.CommonDialog;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ESSCCallBack handed to EsscSDK.startSdk, so SDK results come back to onESSCResult,
 * and as the item listener that every menu grid page registers.
 */
public class HomeFragment extends BaseFragment<MainActionsCreator, EmptyStore> implements ESSCCallBack,AdapterView.OnItemClickListener {

    /**
     * Holds the menu grid pages built by initMenu, one page per eight menu codes; its adapter is
     * replaced each time initMenu runs.
     */
    @BindView(R.id.main_gv)
    ViewPager mainGv;
    private PublicInformationPagerAdapter adapter;
    /**
     * Page indicator for the menu pager; initMenu shows it only when there is more than one page.
     */
    @BindView(R.id.gv_dots)
    RadioGroup gvDots;
    /**
     * Carousel pager fed from mData and advanced by the handler below.
     */
    @BindView(R.id.news)
    ViewPager mNews;
    /**
     * Static, so a timer created by an earlier view of this fragment stays reachable and can be
     * cancelled before a new one replaces it.
     */
    public static CountDownTimer mPayInfoTimer;

    /**
     * Refreshed from MyApplication in onVisible and after a sign upload event; the click handlers
     * read it to choose between opening a feature and showing the sign reminder.
     */
    private Boolean signStatus;

    /**
     * 轮播tab
     */
    @BindViews({R.id.mark_qkyl, R.id.mark_cxyl})
    List<ImageView> mPagerDots;
    /**
     * Delay before leaving any picture except the first.
     */
    private final int SWITCH_TIME_PERIOD = 3000; // 轮播间隔时间
    /**
     * Longer delay used while the carousel rests on the first picture, that is when the current
     * item is a multiple of mData.size().
     */
    private final int SWITCH_TIME_PERIOD_UNIQUEE = 4000; // 轮播间隔时间


    /**
     * Each message moves the carousel one item forward and schedules the next message, so a single
     * pending message keeps the rotation going; callers clear the queue before calling
     * startRolling so only one chain exists.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int currentItem = mNews.getCurrentItem();
            mNews.setCurrentItem(currentItem + 1);
            // 准备下一次轮播
            startRolling();
        }

        ;
    };
    /**
     * Drawable ids shown by the carousel; its size drives the dot visibility, the modulo in
     * setCarousel and the delay choice in startRolling.
     */
    private List<Integer> mData = new ArrayList<Integer>() {
        {
            add(R.drawable.pic_one);
            add(R.drawable.pic_two);
            add(R.drawable.pic_three);
        }
    };


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initPublicInformationPager and initMenu run, since both use
        // the bound pagers, dots and radio group.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        initPublicInformationPager();
        // Builds the native menu at once; the server menu replaces it when the getAppPersonMenu
        // event arrives.
        initMenu(null);
        // Stops ticks from a timer made by an earlier view before the static field is overwritten.
        if (mPayInfoTimer != null) {
            mPayInfoTimer.cancel();
        }
        // With Long.MAX_VALUE as the length the timer keeps ticking every 1500 ms until cancelled,
        // calling queryPayInfo on each tick; it is only created here and is started by the sign
        // token events.
        mPayInfoTimer = new CountDownTimer(Long.MAX_VALUE, 1500) {
            public void onTick(long millisUntilFinished) {
                mActions.queryPayInfo(getActivity());
            }

            @Override
            public void onFinish() {

            }
        };
        return rootView;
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
    protected void onVisible() {
        super.onVisible();
        // Read on every show so a sign completed elsewhere is seen the next time this fragment
        // appears.
        signStatus = MyApplication.getInstance().getSignStatus();
        System.out.println("onVisible+++++++++++++++++++++++++");
        // Clearing pending messages first keeps a second rotation chain from starting next to an
        // existing one.
        handler.removeCallbacksAndMessages(null);
        startRolling();

    }

    @Override
    protected void onHidden() {
        super.onHidden();
        System.out.println("onHidden+++++++++++++++++++++++++");
        // Stops the carousel while the fragment is hidden; onVisible restarts it.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types are plain strings set by the store side; types with no case here are
        // ignored.
        switch (event.getEventType()) {
            case "request_start":
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // The failure payload is expected to be the message text to show.
                String error = (String) event.getEventData();
                showDialog(error);
                break;
            case "rest_js_signtoken":
                hideLoading();
                SignTokenBean signTokenBean = (SignTokenBean)event.getEventData();
                // Pay-info polling begins just before the SDK opens; it is cancelled by the
                // get_pay_info event or in onResume.
                if(mPayInfoTimer != null){
                    mPayInfoTimer.start();
                }
                // The SDK page URL is the Biap main URL with the returned token appended as the
                // query string, for example main URL plus "?" plus token.
                EsscSDK.getInstance().startSdk(getActivity(), Biap.getInstance().getMainUrl()+ "?" + signTokenBean.token, this);
                break;
            case "rest/js/signUpload":
                hideLoading();
                // A sign upload may change the sign status, so it is read again from
                // MyApplication.
                signStatus = MyApplication.getInstance().getSignStatus();
                break;
            case "rest/js/authToken":
                SignTokenBean signToken = (SignTokenBean)event.getEventData();
                if(mPayInfoTimer != null){
                    mPayInfoTimer.start();
                }
                EsscSDK.getInstance().startSdk(getActivity(),
                        Biap.getInstance().getMainUrl()+ "?" + signToken.token, this);
                break;
            case "get_pay_info":
                // A pay info response ends the polling started above.
                mPayInfoTimer.cancel();
                break;
            case "rest/setup/getAppPersonMenu":
                MenuBean menuBean = (MenuBean) event.getEventData();
                // Rebuilds the menu pages with the server menu id merged into the native list.
                initMenu(menuBean.menuId);
                break;
            case "unique_fail":
                // On failure the menu falls back to the native codes only.
                initMenu(null);
                break;
        }
    }

    /**
     * Click handler for the fixed home buttons; pay, social and see_employment open only when
     * signStatus is true.
     */
    @OnClick({ R.id.pay, R.id.see_doctor, R.id.provide_for_aged, R.id.labour_arbitration, R.id.for_query, R.id.consult ,R.id.social,R.id.see_employment})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.pay:
                if(signStatus) {
                    startActivity(new Intent(getActivity(), SocialSelectActivity.class));
                }else{
                    showRemindDialog();
                }
                break;
            case R.id.see_doctor:
                startActivity(new Intent(getActivity(), HospitalizeActivity.class));
                break;
            case R.id.provide_for_aged:
            case R.id.labour_arbitration:
            case R.id.for_query:
            case R.id.consult:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The WebView screen receives the tapped button's own label text as its "viewid"
                // extra.
                intent.putExtra("viewid", ((TextView) v).getText());
                startActivity(intent);
                break;
            case R.id.social:
                if(signStatus) {
                    showLoading("");
                    // Starts the sign token request; the result arrives as the rest_js_signtoken
                    // event, which opens the SDK.
                    mActions.signToken();
                }else{
                    showRemindDialog();
                }
                break;
            case R.id.see_employment:
                if(signStatus) {
                    startActivity(new Intent(getActivity(), EntrepreneurshipActivity.class));
                }else{
                    // Same reminder text as showRemindDialog, but this version also offers a
                    // cancel button that only closes the dialog.
                    new CommonDialog.Builder(getContext())
                            .setTitle("您尚未申领社保卡，申领电子社保卡后，可以生成电子社保码，可用于线上医保消费等功能，点击下方按钮立即申领")
                            .setTitleTextAlignment(Gravity.CENTER)
                            .setPositiveButton("立即申领", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLoading("");
                                    mActions.signToken();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }

                            })
                            .create()
                            .show();
                }
                break;
            default:
                // Any other bound id is passed to FuncPermissionUtil under the "other" key.
                FuncPermissionUtil.handlerFuncPermission(getActivity(),"other");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for request code 321 are handled; other codes just reach the superclass.
        if(requestCode == 321) {
            if (Build.VERSION.SDK_INT >= 23 && grantResults.length > 0) {
                // This reads only the first result, and only when grantResults has at least one
                // entry.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    shouldShowRequestPermissionRationale(permissions[0]);
                } else {
                    // Permission granted, so the sign token flow starts right away.
                    showLoading("");
                    mActions.signToken();
                }
            }
        }
    }

    public void showElectronicCard(){
       // The card screen opens only when FuncPermissionUtil reports the "elec_card" permission as
       // handled and returns true.
       if(FuncPermissionUtil.handlerFuncPermission(getActivity(),"elec_card")){
           startActivity(new Intent(getActivity(), ElectronicSocialCardActivity.class));
       }
    }

    private void setCarousel(int selectedPos) {
        // Treating an empty list as size one keeps the modulo below from dividing by zero.
        final int size = mData.size() == 0 ? 1 : mData.size();
        ButterKnife.apply(mPagerDots, mSelectSetter, selectedPos % size);
    }

    private void startRolling() {
        if (mData.size() > 0) {
            // For example with three pictures, item 300 gives 300 % 3 == 0 and waits 4000 ms,
            // while item 301 waits 3000 ms; with no pictures nothing is scheduled and the carousel
            // stays still.
            if (mNews.getCurrentItem() % (mData.size()) == 0) {
                handler.sendEmptyMessageDelayed(0, SWITCH_TIME_PERIOD_UNIQUEE);
            } else {
                handler.sendEmptyMessageDelayed(0, SWITCH_TIME_PERIOD);
            }
        }
    }

    // 轮播
    final ButterKnife.Setter<ImageView, Integer> mSelectSetter = new ButterKnife.Setter<ImageView, Integer>() {
        @Override
        public void set(ImageView view, Integer selectedPos, int index) {
            // Exactly one dot, the one whose list index equals selectedPos, is marked selected;
            // the rest are cleared.
            if (selectedPos == index) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    };


    /**
     * Merges the native codes with the server menuId and splits them into grid pages of up to
     * eight. Example: menuId "5|8004|7" contains 8004 not at the start, so "|8004" is removed and
     * 8004 is placed right after the native list, giving "1|2|4|8|9|10|8004|5|7"; its nine codes
     * make one page of eight and a second page holding "7".
     */
    private void initMenu(String menuId) {
        String nativeMenu = "1|2|4|8|9|10|";
        String queryMenuType1 = nativeMenu;
        // When 8004 is already first, or absent, menuId is appended unchanged in the else branch.
        if (menuId != null && menuId.contains("8004") && !menuId.startsWith("8004")){
            queryMenuType1 += "8004" + "|" + menuId.replace("|" + "8004","");
        } else {
            queryMenuType1 = queryMenuType1 + menuId;
        }
        String menuArray[] = queryMenuType1.split("\\|");
        List<View> pageViews = new ArrayList<>();
        // The bound length / 8 can reach one page past the last full page; for 16 codes i reaches
        // 2, where 2 * 8 >= 16 triggers the break, so no empty page is added.
        for (int i = 0; i <= menuArray.length / 8; i++) {
            if (i * 8 >= menuArray.length) {
                break;
            }
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.home_gv, null);
            GridView gridView = (GridView) inflate.findViewById(R.id.gv_home);
            // Each page's codes are joined with a trailing "|" after every code, for example "7|"
            // for a one-code page, and handed to HomeGvAdapter as one string.
            StringBuffer menu = new StringBuffer(menuArray[i * 8]+"|");
            if(i * 8 + 1 < menuArray.length) {
                menu.append(menuArray[i * 8 + 1]+"|");
            }
            if(i * 8 + 2 < menuArray.length) {
                menu.append(menuArray[i * 8 + 2]+"|");
            }
            if(i * 8 + 3 < menuArray.length) {
                menu.append(menuArray[i * 8 + 3]+"|");
            }
            if(i * 8 + 4 < menuArray.length) {
                menu.append(menuArray[i * 8 + 4]+"|");
            }
            if(i * 8 + 5 < menuArray.length) {
                menu.append(menuArray[i * 8 + 5]+"|");
            }
            if(i * 8 + 6 < menuArray.length) {
                menu.append(menuArray[i * 8 + 6]+"|");
            }
            if(i * 8 + 7 < menuArray.length) {
                menu.append(menuArray[i * 8 + 7]+"|");
            }
            gridView.setAdapter(new HomeGvAdapter(getActivity(), menu.toString()));
            // Every page shares this fragment as its item listener, so onItemClick handles taps
            // from all pages.
            gridView.setOnItemClickListener(this);
            pageViews.add(inflate);
        }
        if (pageViews.size() > 1) {
            gvDots.setVisibility(View.VISIBLE);
        } else {
            gvDots.setVisibility(View.GONE);
        }
        GvAdapter gvAdapter = new GvAdapter(pageViews);
        mainGv.setAdapter(gvAdapter);
        // Only pages 0 and 1 have a matching dot; selecting any later page leaves the checked dot
        // as it was.
        mainGv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        gvDots.check(R.id.dot_6);
                        break;
                    case 1:
                        gvDots.check(R.id.dot_7);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    public void initPublicInformationPager() {
        // Pauses the carousel while a finger is down and resumes it when the gesture ends or is
        // cancelled.
        mNews.setOnTouchListener(new View.OnTouchListener() {
            private float rawX;
            private float rawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        // Drops the pending advance so the pager does not jump under the user's
                        // finger.
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        if (event.getRawX() == rawX) {
                            if (event.getRawY() == rawY) {
                            }
                        }
                        // Resumes rotation from whatever item the user left it on.
                        startRolling();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        startRolling();
                        break;

                }
                // Returning false leaves the event unconsumed so the ViewPager still performs its
                // own swipe handling.
                return false;
            }
        });

        mNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with the carousel whether it moved by swipe or by the
                // handler.
                setCarousel(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets dot visibility from the picture count: the first dot always shows, later dots only
        // while their index is below mData.size(); with three pictures both bound dots show.
        ButterKnife.apply(mPagerDots, new ButterKnife.Setter<ImageView, Integer>() {
            @Override
            public void set(ImageView view, Integer size, int index) {
                if (index == 0) {
                    view.setVisibility(View.VISIBLE);
                } else if (index < size) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }, mData.size());


        adapter = new PublicInformationPagerAdapter(getActivity(), mData);
        mNews.setAdapter(adapter);
        // Starts at item 300, a multiple of three, so with the three pictures the first shown is
        // the first picture and setCarousel selects dot 0.
        mNews.setCurrentItem(300, true);
        setCarousel(mNews.getCurrentItem());
        // Clears any earlier chain before this one starts, since initPublicInformationPager runs
        // again with each new view.
        handler.removeCallbacksAndMessages(null);
        startRolling();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen stops any pay-info polling left running by the SDK flow.
        if(mPayInfoTimer!=null){
            mPayInfoTimer.cancel();
        }
        if(null != mainGv){
            // Menu pager is reset to its first page on every resume; the null check covers a
            // resume before views are bound.
            mainGv.setCurrentItem(0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Asks for the person's menu; the answer arrives as the rest/setup/getAppPersonMenu event
        // handled in onStoreChange.
        mActions.getAppPersonMenu();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Reminder shown to unsigned users; its only button starts the sign token flow, the same path
     * as a signed user tapping the card entry.
     */
    private void showRemindDialog(){
        new CommonDialog.Builder(getContext())
                .setTitle("您尚未申领社保卡，申领电子社保卡后，可以生成电子社保码，可用于线上医保消费等功能，点击下方按钮立即申领")
                .setTitleTextAlignment(Gravity.CENTER)
                .setPositiveButton("立即申领", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading("");
                        mActions.signToken();
                    }
                })
                .create()
                .show();
    }

    /**
     * Holds the action type of the last SDK result forwarded to signUpload; it starts empty.
     */
    String ActionType ="";

    @Override
    public void onESSCResult(String result) {
        Log.i("URL", result);
        // The SDK result is JSON; it is parsed into MoudleBean only to read its action type, while
        // the raw string is what gets uploaded.
        MoudleBean moudleBean = JSONObject.parseObject(result, MoudleBean.class);
        // Action types 001, 002, 003, 005 and 006 all take the same path: upload the raw result
        // and record the type; any other type except 009 is ignored.
        if ("001".equals(moudleBean.getActionType())) {
            mActions.signUpload(result);
            ActionType = moudleBean.getActionType()+"";

        }else if("002".equals(moudleBean.getActionType())){
            mActions.signUpload(result);
            ActionType = moudleBean.getActionType()+"";

        }else if("003".equals(moudleBean.getActionType())){
            mActions.signUpload(result);
            ActionType = moudleBean.getActionType()+"";

        }else if("005".equals(moudleBean.getActionType())){
            mActions.signUpload(result);
            ActionType = moudleBean.getActionType()+"";

        }else if("006".equals(moudleBean.getActionType())){
            mActions.signUpload(result);
            ActionType = moudleBean.getActionType()+"";
        }
        else if ("009".equals(moudleBean.getActionType())){
            // Type 009 closes the SDK and uploads nothing.
            EsscSDK.getInstance().closeSDK();
            LogUtils.i("onSceneResult" + moudleBean.getActionType());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        GridView gv = (GridView) parent;
        String itemValue = (String) gv.getAdapter().getItem(position);
        // Grid items are matched by their exact label text as returned by the page's adapter, so a
        // label that differs in any character falls to the default case.
        switch (itemValue){
            case "电子社保卡":
                if(signStatus){
                    showLoading("");
                    mActions.signToken();
                }else{
                    showRemindDialog();
                }
                break;
            case "个人信息":
                if(signStatus){
                    startActivity(new Intent(getActivity(), PersonalAccountActivity.class));
                }else{
                    showRemindDialog();
                }
                break;
            case "医保账户":
                if(signStatus){
                    // The account screen is opened in query mode through the "social_type" extra.
                    Intent sintent = new Intent(getActivity(), SocialAccountActivity.class);
                    sintent.putExtra("social_type", "social_type_query");
                    startActivity(sintent);
                }else{
                    showRemindDialog();
                }
                break;
            case "就业创业":
                if(signStatus){
                    startActivity(new Intent(getActivity(), EntrepreneurshipActivity.class));
                }else{
                    new CommonDialog.Builder(getContext())
                            .setTitle("您尚未申领社保卡，申领电子社保卡后，可以生成电子社保码，可用于线上医保消费等功能，点击下方按钮立即申领")
                            .setTitleTextAlignment(Gravity.CENTER)
                            .setPositiveButton("立即申领", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLoading("");
                                    mActions.signToken();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }

                            })
                            .create()
                            .show();
                }
                break;
            case "异地就医申报":
                startActivity(new Intent(getActivity(), OffsetMedicalMuxActivity.class));
                break;
            case "查档案":
            case "补贴申请":
            case "查成绩":
            case "有奖答题":
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // As with the fixed buttons, the WebView screen gets the item's label as "viewid".
                intent.putExtra("viewid", (String) gv.getAdapter().getItem(position));
                startActivity(intent);
                break;
            case "社保卡管理":
                if(signStatus) {
                    startActivity(new Intent(getActivity(), MySocialCardManagerActivity.class));
                }else{
                    showRemindDialog();
                }
                break;
            case "慢性病申报":
                Intent intentChronic = new Intent(getActivity(),ChronicdiseaseActivity.class);
                startActivity(intentChronic);
                break;
            case "口罩预约":
                Intent intentMASK = new Intent(getActivity(), MaskAppointmentActivity.class);
                startActivity(intentMASK);
                break;
            case "零星报销预审":
                Intent intentRetail = new Intent(getActivity(), EpidemicActivity.class);
                startActivity(intentRetail);
                break;
            case "参保证明":
                Intent intentCbzm = new Intent(getActivity(), CbzmActivity.class);
                startActivity(intentCbzm);
                break;
            case "离退休状态":
                Intent intentTxda = new Intent(getActivity(), TxdaActivity.class);
                startActivity(intentTxda);
                break;
            case "停保续保":
                Intent intentTbxb = new Intent(getActivity(), TbxbActivity.class);
                startActivity(intentTbxb);
                break;
            // Labels with no case here do nothing when tapped.
            default:

                break;
        }
    }
}
