/*
 * Serializable picture record holding number, content and type as strings.
 */
package com.torrivio.eleccard.model;

import java.io.Serializable;

public class PicBean implements Serializable {
    public String PIC_NO; // 照片编号
    public String PIC_DETAIL; // 照片内容
    public String PIC_TYPE; // 照片类型
}
