/*
 * Application subclass that runs the startup setup (display helper, avatar cache path, Umeng push,
 * a native library, EsscSDK) and then holds the app's session state. Login info and the current
 * hospital live in memory and are rebuilt from SharedPreferences on first access when absent. The
 * logged-in flag exists only in memory. The push handler reads that flag, clears it on every
 * notification message, and sends the message either to a system notification plus static flags or
 * straight to OfflineNotifyActivity. Avatar download and clearing share the cache file path set in
 * onCreate.
 */
package com.torrivio.eleccard.app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Base64;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.DisplayHelperUtils;
import appframe.utils.SharedPreferencesUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.model.UserPic;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.views.activities.OfflineNotifyActivity;

import hc.mhis.paic.com.essclibrary.EsscSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class MyApplication extends MultiDexApplication {

    /**
     * Public mutable statics that start as empty strings; nothing in this class assigns them, so
     * readers must handle the empty value.
     */
    public static String aab301 = "";
    public static String aac002 = "";
    public static String aac003 = "";
    public static String accessKey = "";
    public static String channelNo = "";
    public static String environmentUrl = "";
    public static String signNO = "";
    public static String signSeq = "";
    public static String token = "";

    private String mToken = "";

    /**
     * Set to true only by setLoginInfo and to false only by logOut, which the push handler also
     * calls. It is never persisted, so a new process starts logged out even when login info is
     * stored.
     */
    private boolean mIsLogin = false;

    private LoginInfoBean mLoginInfo;
    private HospitalInfoBean currentHospital;   //当前医院信息

    /**
     * Assigned in onCreate; getInstance returns null before that point.
     */
    private static MyApplication mInstance;

    /**
     * Set only on the background branch of the push handler, together with sUPushMsg holding the
     * raw message text; nothing here resets either one.
     */
    public static boolean sShouldShowOfflineNotify;
    public static String sUPushMsg;//umeng推送消息


    //友盟推送
    PushAgent mPushAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before initUmeng, because the push callbacks reach the application
        // through mInstance and getInstance.
        mInstance = this;

        DisplayHelperUtils.init(this);
        // downLoadImg and clearImg build the avatar file path by appending "userpic.jpg" to this
        // value, so it ends with the separator.
        Constants.PICPATH = this.getCacheDir().getPath() + File.separator;

        initUmeng();
        // Loaded after push setup and before EsscSDK.init; if the library is missing, this throws
        // UnsatisfiedLinkError and the rest of onCreate does not run.
        System.loadLibrary("nllvm1623653028");
        EsscSDK.init(this,"https://ssc.mohrss.gov.cn");
        //设置标题栏颜色：
        EsscSDK.getInstance().setTitleColor("#00A1FE");
    }



    /**
     * 关闭android 9.0弹窗限制.
     */
    private void closeAndroidPDialog(){
        EsscSDK.init(this,"https://ssc.mohrss.gov.cn");
        // Each reflective step sits in its own try block, so a failure in the first lookup is only
        // printed and the ActivityThread step still runs.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread through its static currentActivityThread method
            // (hence invoke with a null receiver), then sets its mHiddenApiWarningShown field to
            // true.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public HospitalInfoBean getCurrentHospital() {
        // Lazy restore: keys that were never saved come back as "", so this never returns null. On
        // a fresh install the result is a HospitalInfoBean whose fields are all empty strings.
        if (null == currentHospital) {  //从本地恢复
            SharedPreferencesUtils sharedPrefes = SharedPreferencesUtils.getInstance(mInstance);
            String hospitalId = sharedPrefes.getString(MyConstants.KEY_HOSPITAL_ID, "");
            String hospitalName = sharedPrefes.getString(MyConstants.KEY_HOSPITAL_NAME, "");
            String hospitalLevel = sharedPrefes.getString(MyConstants.KEY_HOSPITAL_LEVEL, "");
            String hospitalSatisfactionUrl = sharedPrefes.getString(MyConstants.KEY_HOSPITAL_SATISFACTION_URL, "");
            String hospitalAreadId = sharedPrefes.getString(MyConstants.KEY_HOSPITAL_AREA_ID, "");
            currentHospital = new HospitalInfoBean(hospitalName, hospitalLevel, hospitalId,hospitalSatisfactionUrl);
            currentHospital.setSavedHospitalAreaId(hospitalAreadId);
        }
        return currentHospital;
    }

    public void setCurrentHospital(HospitalInfoBean hospitalInfoBean) {
        // Passing null only drops the cached object and leaves the stored keys alone, so the next
        // getCurrentHospital restores the previously saved hospital.
        currentHospital = hospitalInfoBean;
        if (null != currentHospital) {  //保存到本地
            SharedPreferencesUtils sharedPrefes = SharedPreferencesUtils.getInstance(mInstance);
            sharedPrefes.putString(MyConstants.KEY_HOSPITAL_ID, currentHospital.hospital_id);
            sharedPrefes.putString(MyConstants.KEY_HOSPITAL_NAME, currentHospital.hospital_name);
            sharedPrefes.putString(MyConstants.KEY_HOSPITAL_LEVEL, currentHospital.hospital_level);
            sharedPrefes.putString(MyConstants.KEY_HOSPITAL_SATISFACTION_URL, currentHospital.request_url);
            if (null != currentHospital.getHospitalArea()) {
                sharedPrefes.putString(MyConstants.KEY_HOSPITAL_AREA_ID, currentHospital.getHospitalArea().hospital_area_id);
            } else {
                sharedPrefes.putString(MyConstants.KEY_HOSPITAL_AREA_ID, "");
            }


        }
    }

    private void initUmeng() {
        UMConfigure.init(this,"YOUR_UMENG_APPKEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_MESSAGE_SECRET");
        //获取消息推送代理示例
        mPushAgent = PushAgent.getInstance(this);
        //注册推送服务 每次调用register都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                System.out.println("onSuccessdeviceToken:" + deviceToken);
                Constants.DEVICE_TOKEN = deviceToken;
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                System.out.println("onFailuredeviceToken:" + s);
            }
        });

        //设置消息推送处理类
        UmengMessageHandler umengMessageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(final Context context, final UMessage msg) {
                // Notification messages are handled only while logged in. Because logOut runs
                // next, a second message is ignored until setLoginInfo is called again.
                if (!mIsLogin) {    //未登录，不弹出通知；
                    return;
                }
                logOut();                       //标记为未登录
                // In the background, the default handler posts the system notification and the
                // static flags record the message for later; in the foreground, the offline screen
                // is opened directly.
                if (isAppInBackground(mInstance)) {    //直接发出通知
                    super.dealWithNotificationMessage(context, msg);
                    sShouldShowOfflineNotify = true;
                    sUPushMsg = msg.getRaw().toString();
                } else {                            //app在前台，app主动弹出dialog
                    // The Runnable is posted to the main looper, so the activity starts on the UI
                    // thread whatever thread delivered the push.
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(context, OfflineNotifyActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on
                            // the application context, not on an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("push_msg", msg.getRaw().toString());
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        mPushAgent.setMessageHandler(umengMessageHandler);
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    private String signStatus; //签约状态

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    /***
     * 是否已签约
     * @return
     */
    public boolean getSignStatus() {
        // Case-sensitive test: null, "" and "N" give false, while any other value such as "Y" or
        // "n" gives true.
        if (!TextUtils.isEmpty(signStatus) && !signStatus.equals("N"))
            return true;
        return false;
    }

    public void setLoginInfo(LoginInfoBean mLoginInfo) {
        this.mLoginInfo = mLoginInfo;
        // The login flag is set even when the argument is null; in that case nothing is written,
        // and getLoginInfo later rebuilds the object from preferences.
        mIsLogin = true;

        if (mLoginInfo != null) {
            // Only name, idcard and patientId are stored here; the registration state is stored by
            // setRegisterState.
            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("name", mLoginInfo.name);
            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("idcard", mLoginInfo.idCardNo);
            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("patientId",mLoginInfo.patientId);
        }
    }

    public LoginInfoBean getLoginInfo() {
        // Never returns null. When nothing is cached, the fields are read back from preferences
        // with "" defaults; the mobile comes from "login_name", a key this class only reads.
        if (mLoginInfo == null) {
            mLoginInfo = new LoginInfoBean();
            mLoginInfo.state = SharedPreferencesUtils.getInstance(MyApplication.this).getString("register_state", "");
            mLoginInfo.name = SharedPreferencesUtils.getInstance(MyApplication.this).getString("name", "");
            mLoginInfo.idCardNo = SharedPreferencesUtils.getInstance(MyApplication.this).getString("idcard", "");
            mLoginInfo.patientId = SharedPreferencesUtils.getInstance(MyApplication.this).getString("patientId", "");
            mLoginInfo.mobile = SharedPreferencesUtils.getInstance(MyApplication.this).getString("login_name", "");
        }
        return mLoginInfo;
    }

    /********
     * 保存用户注册状态
     * @param loginInfo
     */
    public void setRegisterState(LoginInfoBean loginInfo) {
        // A null argument is ignored. Otherwise getLoginInfo supplies the target, so the state can
        // be recorded before any login info is set.
        if(loginInfo == null) {
            return;
        }
        getLoginInfo().state = loginInfo.state;
        // stateMessage is kept only in memory, while state is also written to "register_state" for
        // the next rebuild.
        getLoginInfo().stateMessage = loginInfo.stateMessage;
        SharedPreferencesUtils.getInstance(MyApplication.this).putString("register_state", loginInfo.state);
    }

    public boolean isLogin() {
        return mIsLogin;
    }

    public PushAgent getPushAgent() {
        return mPushAgent;
    }

    public void logOut() {
        mIsLogin = false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The superclass call must stay, because MultiDexApplication installs multidex support in
        // attachBaseContext.
        super.attachBaseContext(base);
    }

    //---友盟消息推送------------------------

    /***
     * 判断app是否处于后台
     * @param context
     * @return
     */
    private boolean isAppInBackground(Context context) {
        // Defaults to background. From API 21 it becomes false when any process of foreground
        // importance lists this package; before API 21 it becomes false when the top activity of
        // the most recent task belongs to this package.
        boolean inBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //Android5.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            inBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                inBackground = false;
            }
        }
        return inBackground;
    }

    public void forceCloseApp() {
        // Ends the whole process with status 0, so all static and in-memory session state,
        // including the login flag, is lost.
        System.exit(0);
    }

    public void downLoadImg() {
        ApiWrapper.getInstance().getUserPic().subscribe(new MyCallBack<UserPic>() {
            @Override
            public void onSuccess(String code, String msg, UserPic result) {
                // Nothing happens unless the response code is "1" and the picture string is
                // non-empty; any other reply leaves the existing file and picUrl untouched.
                if (result != null && "1".equals(result.code)) {
                    if (!TextUtils.isEmpty(result.pic)) {
                        String filePath = Constants.PICPATH + 	"userpic.jpg";
                        // picUrl points at the cache file before it is written. Any old file is
                        // deleted first, so a failed write never leaves the previous avatar behind
                        // that path.
                        MyApplication.getInstance().getLoginInfo().picUrl = filePath;
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        // Malformed Base64 and I/O errors are both caught here. picUrl has already
                        // been set at this point, so it is cleared again on failure.
                        try {
                            file.createNewFile();
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                fos.write(Base64.decode(result.pic, Base64.DEFAULT));
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyApplication.getInstance().getLoginInfo().picUrl = "";
                        }

                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void clearImg(){
        String filePath = Constants.PICPATH + "userpic.jpg";
        // picUrl is cleared on the object returned by getLoginInfo, which may be a freshly rebuilt
        // instance if none was cached.
        MyApplication.getInstance().getLoginInfo().picUrl="";
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
