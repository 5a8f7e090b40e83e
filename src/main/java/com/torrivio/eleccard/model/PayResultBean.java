/*
 * Payment outcome made of a code, a prompt text and a descriptive message.
 */
package com.torrivio.eleccard.model;

import java.io.Serializable;

public class PayResultBean implements Serializable {

    /**
     * 0代表成功，1代表失败,2代表未知。
     */

    public String code;
    /**
     * 提示
     */

    public String str;
    /**
     * 验证结果文字描述
     */

    public String codeMessage;

}
