/*
 * Serializable link between a patient and a hospital card: patient id and card number plus the
 * hospital's id, name and logo.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

/**
 * 就诊人，但不同于之前的就诊人，该就诊人指的是就诊卡信息
 */
public class PatientCardInfoBean implements Serializable{

    public String patient_id;
    public String patient_card;

    public String hospital_name;
    public String hospital_id;
    public String hospital_logo;

}
