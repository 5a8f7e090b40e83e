/*
 * Decides whether the current user may open a named function, and shows a prompt when they may
 * not. getFuncPermissionState adds weights from three membership lists (16 for not built, 8 for
 * needs a bound card, 4 for needs real-name authentication) and checks the total against the login
 * state held by MyApplication. handlerFuncPermission turns that result into a CommonDialog. When
 * the result calls for action, the dialog's 是 button opens the certification or card-binding
 * activity. Only a granted result returns true without a dialog.
 */
package com.torrivio.eleccard.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.BindCardActivity;
import com.torrivio.eleccard.views.activities.RealNameCertificationActivity;
import com.torrivio.eleccard.views.widget.CommonDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 功能权限验证
 */

public class FuncPermissionUtil {
    public static final String FUNCTION_PERSON_INFO = "person_info";
    public static final String FUNCTION_QUERY_SOCIAL_ACCOUNT = "social_account";
    public static final String FUNCTION_QUERY_PENSION_ACCOUNT = "pension_account";
    public static final String FUNCTION_PERSON_RIGHTS = "person_rights";
    public static final String FUNCTION_ELEC_CARD = "elec_card";
    public static final String FUNCTION_JOB_ON_HAND = "job_on_hand";
    public static final String FUNCTION_FIND_JOB = "find_job";
    public static final String FUNCTION_SEARCH_FOR_TRAINING = "search_for_training";
    public static final String FUNCTION_MEDICAL_INSURANCE = "medical_insurance";
    public static final String FUNCTION_SUBSCRIBE_ON_LINE = "subscribe_on_line";
    public static final String FUNCTION_CONSULT = "consult";
    public static final String FUNCTION_PROVIDE_FOR_AGED = "provide_for_aged";
    public static final String FUNCTION_FOR_QUERY = "for_query";
    public static final String FUNCTION_LABOUR_ARBITRATION = "labour_arbitration";
    public static final String FUNCTION_LAW = "law";
    public static final String FUNCTION_HOUSE_KEEPING = "house_keeping";
    public static final String FUNCTION_CONVENIENCE_SERVICE = "convenience_service";
    public static final String FUNCTION_MORE = "more";
    public static final String FUNCTION_OTHER = "other";
    public static final String FUNCTION_FACE_AUTHENTICATION = "face_authentication";

    public static final int FUNCTION_PERMISSION_GRANTED = 1;//权限验证通过
    public static final int FUNCTION_ERROR = -1;//功能异常
    public static final int FUNCTION_NEED_AUTH = 2;//需要实名认证
    public static final int FUNCTION_NEED_BIND_CARD = 3;//需要绑卡
    public static final int FUNCTION_NOT_DEV = 4;//功能暂未开通


    /**
     * These functions need real-name authentication only; a user in state UNBIND already passes.
     */
    static final List<String> NeedAuthFuncs = Arrays.asList(
            FUNCTION_PERSON_INFO,
            FUNCTION_QUERY_SOCIAL_ACCOUNT,
            FUNCTION_QUERY_PENSION_ACCOUNT,
            FUNCTION_PERSON_RIGHTS
    );
    /**
     * Needs IDENTIFIEDANDBIND; UNBIND is not enough.
     */
    static final List<String> NeedBindCardFuncs = Arrays.asList(
            FUNCTION_ELEC_CARD
    );
    /**
     * 未开发的功能模块
     */
    final static List<String> NotDevFuncs = Arrays.asList(
            FUNCTION_JOB_ON_HAND,
            FUNCTION_FIND_JOB,
            FUNCTION_SEARCH_FOR_TRAINING,
            FUNCTION_MEDICAL_INSURANCE,
            FUNCTION_FACE_AUTHENTICATION,
            FUNCTION_SUBSCRIBE_ON_LINE,
            FUNCTION_PROVIDE_FOR_AGED,
            FUNCTION_LABOUR_ARBITRATION,
            FUNCTION_FOR_QUERY,
            FUNCTION_CONSULT,
            FUNCTION_LAW,
            FUNCTION_HOUSE_KEEPING,
            FUNCTION_CONVENIENCE_SERVICE,
            FUNCTION_MORE,
            FUNCTION_OTHER
    );

    /**
     * 验证功能的权限
     * @param funcName 功能名称
     * @return 返回验证结果
     */
    public static int getFuncPermissionState(String funcName) {
        // The weights are powers of two, but the checks below compare with >=, so a higher weight
        // also triggers every lower check. A not-built function (16) first asks for authentication
        // and a bound card, and only a fully bound user sees FUNCTION_NOT_DEV.
        int flag=0;
        if (NotDevFuncs.contains(funcName)) {
            flag +=16;
        }
        if (NeedBindCardFuncs.contains(funcName)) {
            flag += 8;
        }
        if (NeedAuthFuncs.contains(funcName)) {
            flag +=4;
        }
        // A name in no list, including an unknown or null one, is granted without reading the
        // login state, since Arrays.asList contains() handles null.
        if (flag == 0) {
            return FUNCTION_PERMISSION_GRANTED;
        }
        // A null state equals neither constant below, so it ends at FUNCTION_NEED_AUTH.
        String state = MyApplication.getInstance().getLoginInfo().state;
        // Example: person_info gives 4. With state UNBIND this test fails, and 4 is below both 8
        // and 16, so the function is granted.
        if (flag >= 4 && !Constants.REGISTER_STATE_IDENTIFIEDANDBIND.equals(state) && !Constants.REGISTER_STATE_UNBIND.equals(state)) {
            return FUNCTION_NEED_AUTH;
        }
        // Example: elec_card gives 8. State UNBIND passes the authentication test above but fails
        // this one, so the result is FUNCTION_NEED_BIND_CARD.
        if (flag >= 8 && !Constants.REGISTER_STATE_IDENTIFIEDANDBIND.equals(state)) {
            return FUNCTION_NEED_BIND_CARD;
        }
        if(flag>=16){
            return FUNCTION_NOT_DEV;
        }
        // Reached only for a flag of 4 or 8 with a high enough state. This method never returns
        // FUNCTION_ERROR.
        return FUNCTION_PERMISSION_GRANTED;
    }

    /**
     * 验证点击功能的权限
     */
    public static boolean handlerFuncPermission(final Context context,String funcName){
        int flag = getFuncPermissionState(funcName);
        String tips=null;
        // Stays null for the not-built and error cases, which selects the single 确定 button below.
        DialogInterface.OnClickListener onClickLis = null;
        switch (flag){
            case  FUNCTION_NEED_AUTH:
                tips =  context.getString(R.string.not_real_name);
                onClickLis = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, RealNameCertificationActivity.class));
                    }
                };
                break;
            case FUNCTION_NEED_BIND_CARD:
                tips =  context.getString(R.string.not_bind_card);
                onClickLis = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent();
                        it.setClass(context, BindCardActivity.class);
                        context.startActivity(it);
                    }
                };
                break;
            case FUNCTION_NOT_DEV:
                tips = "功能暂未开通,敬请期待！";
                break;
            case FUNCTION_PERMISSION_GRANTED:
                // This is the only path that returns true, and it shows no dialog.
                return true;
            // FUNCTION_ERROR and the default branch would be reached only if
            // getFuncPermissionState returned some other code.
            case  FUNCTION_ERROR:
            default:
                tips = "功能异常，请联系管理员";
                break;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(tips).setTitleTextAlignment(Gravity.CENTER);
        // With no follow-up action the dialog has just 确定 with no listener. Otherwise 否 carries no
        // listener and 是 runs onClickLis to open the certification or binding screen.
        if(onClickLis==null){
            builder.setPositiveButton("确定",null);
        }else{
            builder.setNegativeButton("否",null).setPositiveButton("是", onClickLis);
        }
        builder.create().show();
        // Every path that shows a dialog reports false, so the caller does not open the function.
        return false;
    }
}
