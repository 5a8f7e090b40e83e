/*
 * Picture entry with its content, number and department code, all strings.
 */
package com.torrivio.eleccard.model;

public class OffsetMedicalPicBean {
    public String PIC_DETAIL; //": "图片",
    public String PIC_NO; //": "图片编号:前边的YB用英文大写，后边的是纯数字",
    public String REG_TYPE; //": "科室编号",
}
