/*
 * A doctor's profile fields together with the doctor's department and the clinic type.
 */
package com.torrivio.eleccard.model.databean;

public class DoctorInfoBean {

    public String doctor_id;
    public String doctor_name;
    public String cli_job_title;
    public String doctor_specialty;
    public String doctor_summary;
    public String photo;

    public String department_id;
    public String department_name;
    public String clinic_type;
}
