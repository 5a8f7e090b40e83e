/*
 * One schedule slot with its fees, date and clinic session, able to turn the session label into a
 * numeric code.
 */
package com.torrivio.eleccard.model.databean;

import android.text.TextUtils;

import java.io.Serializable;

public class DepartmentCommonScheduleDetailBean implements Serializable {
    public String have_number;
    public String have_no;
    public String clinic_time_quantum;
    public String registe_fee;
    public String clinic_time;//	String	"上午"
    public String scheduleId;//	String	"DC100627050100262649"
    public String doctor_id;//	String	
    public String clinic_fee;//	String	8.00
    public String reg_date;//	String	
    public String money;//	String	
    public String clinic_distribution_no;
    public String resource_id;//	String	"NC0"


    /**将时间类型转换为挂号带的时间类型*/
    public String getClinicTimeNum() {
        // A null or empty label gives an empty string rather than a code.
        if(TextUtils.isEmpty(clinic_time)) {
            return "";
        }
        String num = "";
        // Maps 上午, 中午, 下午, 夜班 and 早班 to 1 through 5 in that order, so 下午 yields 3; any other label
        // matches no case and returns the empty string.
        switch (clinic_time) {
            case "上午":
                num = "1";
                break;
            case "中午":
                num = "2";
                break;
            case "下午":
                num = "3";
                break;
            case "夜班":
                num = "4";
                break;
            case "早班":
                num = "5";
                break;
        }

        return num;
    }

}
