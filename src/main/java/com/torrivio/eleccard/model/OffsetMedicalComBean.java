package com.torrivio.eleccard.model;

import java.io.Serializable;

/**
 * Field names follow the response keys. Per its comment, CITY_NAME holds the medical institution's
 * name, not a city.
 */
public class OffsetMedicalComBean implements Serializable {
	public String DOCTOR_TYPE;// -医生类型
	public String CITY;// 申请地点
	public String CITY_PARENT;// 城市顶级id
	public String AAE013;// -经办人
	public String CITY_CODE;// 城市码
	public String REG_TYPE;// -就诊科室
	public String CITY_NAME;// 医疗机构名称
	public String AAA102;// 申请事项ID
	public String CITY_LV;// 点对点(100?) 本地就医（200?）
	public String DDA001;// -业务流水号
	public String AAA103;// 申请事项类型名称
	public String CHECKDETAIL;// 审核结果说明
	public String AAB043;// 主要病种
	public String AAC003;// -姓名
	public String AAE036;// 申请日期
	public String YB_TYPE;// -病种类型
	public String CHECKTYPE;// 审核类型
}
