/*
 * Holds one message entry and turns its creation timestamp into a short display form.
 * getFormatTime parses create_date in the full "yyyy-MM-dd HH:mm:ss" layout and re-renders it
 * without year and seconds, returning an empty string whenever that is not possible.
 */
package com.torrivio.eleccard.model.databean;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消息列表
 */
public class MessageItemBean implements Serializable {

    public String mess_title;  //消息标题
    public String create_date;
    public String mess_content;
    public String mess_status;
    public String totle_count;  //数量
    public String mess_type;

    public String systemTotal;
    public String mess_id;
    public String biz_id;
    public String customer_id;
    public String mess_phone; // 用户手机号码
    public String mess_patient; // 就诊人id

    /**
     * Sets only the six list-display fields; systemTotal and the id, phone and patient fields stay
     * null until assigned directly.
     */
    public MessageItemBean(String mess_title, String create_date, String mess_content, String mess_status, String totle_count, String mess_type) {
        this.mess_title = mess_title;
        this.create_date = create_date;
        this.mess_content = mess_content;
        this.mess_status = mess_status;
        this.totle_count = totle_count;
        this.mess_type = mess_type;
    }

    /**
     * For example "2017-02-06 12:43:09" gives "02-06 12:43"; null or empty create_date gives ""
     * without parsing.
     */
    public String getFormatTime() {
        if (TextUtils.isEmpty(create_date)) {
            return "";
        }

        SimpleDateFormat SDFFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = "";
        try {
            // DateFormat.parse(String) may stop before the end of the text, so a value with
            // trailing characters such as "2017-02-06 12:43:09.0" still parses.
            Date date = SDFFormat.parse(create_date);
            SimpleDateFormat SDFFormat2 = new SimpleDateFormat("MM-dd HH:mm");
            time = SDFFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

}
