/*
 * Balance of a hospital card: the hospital's logo and name, the patient's name, the card number
 * and the amount.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

public class ECardBalanceBean implements Serializable {
    public String hospital_logo;
    public String hospital_name;
    public String real_name;//	患者真实姓名
    public String patient_card;//	String	 卡号
    public String balance;//	String	 金额
}
