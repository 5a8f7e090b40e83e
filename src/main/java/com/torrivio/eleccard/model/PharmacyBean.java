/*
 * Response with a status block, a list of PharmacyListBean rows, and header fields that each
 * appear twice as independent lower- and upper-case fields.
 */
package com.torrivio.eleccard.model;

import java.io.Serializable;
import java.util.List;

public class PharmacyBean implements Serializable {
    public String code;// 0成功
    public String codeMessage;
    public String resultCode;// 1未知异常
    public String resultMsg;// 结果信息
    public boolean success;
    public String rule;// 是否RULE成功调用0不成功，1成功
    public List<PharmacyListBean> data;
    public String batch;// 是否有数据 1有，0没有
    public String dda001;
    public String kkz001;
    public String aab043;
    public String aae066;
    public String RULE;
    public String BATCH;
    public String DDA001;
    public String KKZ001;
    public String AAB043;
    public String AAE066;
}
