/*
 * Maps a record's raw status code to the label and text color shown for it. There is one table for
 * subscription (取号) records and one for registration (挂号) records. The same code means different
 * things in the two tables: "1" is 待就诊 for a subscription but 待支付 for a registration. Callers must
 * therefore pick the table by record type, as SubRegInfoStore does. Each call returns a fresh
 * StateBean, and neither method sets drawableLeftIds, which stays 0.
 */
package com.torrivio.eleccard.utils;

import com.torrivio.eleccard.R;

/**
 * 处理状态工具类
 */
public class StateUtils {

    /**
     * 获取预约取号的状态
     * @param statusStr 状态字符串
     */
    public static StateBean getSubscriptionStateString(String statusStr) {
        // A null status keeps these defaults, so the label reads "error" in red_fb6e52.
        StateBean stateBean = new StateBean();
        stateBean.stateStr = "error";
        stateBean.textColorIds = R.color.red_fb6e52;
        if(statusStr == null)
            return stateBean;

        // Only codes 0 to 4 and 7 are known here; 5 and 6 fall to the default branch.
        switch(statusStr){
            case "0":
                //待挂号
                stateBean.stateStr = "待挂号";
                stateBean.textColorIds = R.color.red_fb6e52;
                break;
            case "1":
                //待就诊
                stateBean.stateStr = "待就诊";
                stateBean.textColorIds = R.color.blue_00A1FE;
                break;
            case "2":
                //已取号
                stateBean.stateStr = "已取号";
                stateBean.textColorIds = R.color.blue_00A1FE;
                break;
            case "3":
                //已取消
                stateBean.stateStr = "已取消";
                // 已取消 and 已爽约 share tx_color_999999.
                stateBean.textColorIds = R.color.tx_color_999999;
                break;
            case "4":
                //已爽约
                stateBean.stateStr = "已爽约";
                stateBean.textColorIds = R.color.tx_color_999999;
                break;
            case "7":
                //待支付
                stateBean.stateStr = "待支付";
                stateBean.textColorIds = R.color.red_fb6e52;
                break;
            default:
                // Unknown codes are shown as the raw code itself, so "5" yields the label "5" in
                // red_fb6e52.
                stateBean.stateStr = statusStr;
                stateBean.textColorIds = R.color.red_fb6e52;
                break;
        }
        return stateBean;
    }


    /**
     * 获取预约挂号的状态
     * @param statusStr 状态字符串
     */
    public static StateBean getRegisterStateString(String statusStr) {
        // Same null default as getSubscriptionStateString.
        StateBean stateBean = new StateBean();
        stateBean.stateStr = "error";
        stateBean.textColorIds = R.color.red_fb6e52;
        if(statusStr == null)
            return stateBean;

        // Codes 0 to 9 are all listed here. tx_color_999999 goes to 已就诊, 已取消 and 已退款, while the
        // other states use blue_00A1FE or red_fb6e52.
        switch (statusStr){
            case "0":
                //已就诊
                stateBean.stateStr = "已就诊";
                stateBean.textColorIds = R.color.tx_color_999999;
                break;
            case "1":
                //待支付
                stateBean.stateStr = "待支付";
                stateBean.textColorIds = R.color.blue_00A1FE;
                break;
            case "2":
                //待就诊
                stateBean.stateStr = "待就诊";
                stateBean.textColorIds = R.color.blue_00A1FE;
                break;
            case "3":
                //已取消
                stateBean.stateStr = "已取消";
                stateBean.textColorIds = R.color.tx_color_999999;
                break;
            case "4":
                //退款中
                stateBean.stateStr = "退款中";
                stateBean.textColorIds = R.color.red_fb6e52;
                break;

            case "5":
                //支付失败
                stateBean.stateStr = "支付失败";
                stateBean.textColorIds = R.color.red_fb6e52;
                break;
            case "6":
                //系统处理中
                stateBean.stateStr = "系统处理中";
                stateBean.textColorIds = R.color.red_fb6e52;
                break;
            case "7":
                //已退款
                stateBean.stateStr = "已退款";
                stateBean.textColorIds = R.color.tx_color_999999;
                break;

            case "8":
                //已支付
                stateBean.stateStr = "已支付";
                stateBean.textColorIds = R.color.blue_00A1FE;
                break;
            case "9":
                //挂号异常
                stateBean.stateStr = "挂号异常";
                stateBean.textColorIds = R.color.red_fb6e52;
                break;

            default:
                // As in the subscription table, an unknown code is shown raw in red_fb6e52.
                stateBean.stateStr = statusStr;
                stateBean.textColorIds = R.color.red_fb6e52;
                break;
        }
        return stateBean;
    }
}
