/*
 * Serializable user profile with one helper that produces a copy lacking the head picture.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    public String user_name;
    public String user_nick;
    public String sex;
    public String gmt_birth;
    public String phone;
    public String addr;
    public String head_pic;


    /**
     * The new bean gets the six profile fields by reference (strings are immutable), while
     * head_pic stays null.
     */
    public UserInfoBean copyWithoutHeadPic() {

        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.user_name = this.user_name;
        userInfoBean.user_nick = this.user_nick;
        userInfoBean.sex = this.sex;
        userInfoBean.gmt_birth = this.gmt_birth;
        userInfoBean.phone = this.phone;
        userInfoBean.addr = this.addr;

        return userInfoBean;
    }
}
