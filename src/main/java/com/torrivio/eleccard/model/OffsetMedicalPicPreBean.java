/*
 * Pairs a picture number with its encoded picture content.
 */
package com.torrivio.eleccard.model;

public class OffsetMedicalPicPreBean {
    public String NUMBER; //": "图片编号"
    public String PICTURE; //": "base64编码"
}
