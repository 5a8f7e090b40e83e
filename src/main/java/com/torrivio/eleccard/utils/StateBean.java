package com.torrivio.eleccard.utils;

/**
 * 状态bean
 */
public class StateBean {
    //状态对应的字符串
    public String stateStr;
    //状态对应的图片
    public int drawableLeftIds;
    //状态字符串对应的颜色
    public int textColorIds;
}
