package com.torrivio.eleccard.model;

import java.io.Serializable;

/**
 * The same key can mean different things in different beans. For example, AAB043 here is the
 * acceptance result, but in DieasePreBean it is a disease number.
 */
public class DieaseBean implements Serializable {
    public String AAB043; // 受理结果
    public String DIS_TYPE; // 病种名称
    public String CHECKDETAIL; // 审核结果
    public String YB_TYPE; // 病种类型
    public String dis_TYPE; // 鉴定结果
    public String CHECKTYPE; // 审核类型
    public String AAB036; // 定点类型标识
    public String DDA001; // 待遇鉴定流水号
}
