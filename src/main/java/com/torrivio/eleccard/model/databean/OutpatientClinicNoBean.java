/*
 * Serializable record that pairs a patient's identity (card, id card, name, gender) with one
 * clinic visit's number, department, doctor, times and total amount.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

public class OutpatientClinicNoBean implements Serializable {

    public String patient_card;
    public String id_card;
    public String patient_id;
    public String real_name;
    public String gender;

    public String clinic_no;
    public String department_name;
    public String department_code;
    public String doctor_name;
    public String doctor_code;
    public String registration_time;
    public String clinic_date;
    public String totle_amt;

}
