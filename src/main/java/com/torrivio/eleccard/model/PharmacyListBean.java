/*
 * Serializable row whose fields mostly come in lower- and upper-case pairs, such as batch and
 * BATCH. The pairs are separate fields, so a value set under one spelling is not seen under the
 * other.
 */
package com.torrivio.eleccard.model;

import java.io.Serializable;

public class PharmacyListBean implements Serializable {
    public String aab001;// 医疗机构编码
    public String batch;// 批次号
    public String aab043;// 险种
    public String status;// 状态
    public String aae066;//标记码（制造商Code）kkbzm
    public String DDA001;
    public String AAE066;
    public String prmsum;// 总金额
    public String aab006;// 药品编码
    public String aab004;// 剂型
    public String kkz001;
    public String dda001;
    public String AAB001;
    public String AAB004;
    public String AAB006;
    public String AAB043;
    public String BATCH;
    public String KKZ001;
    public String PRMSUM;
    public String STATUS;
}
