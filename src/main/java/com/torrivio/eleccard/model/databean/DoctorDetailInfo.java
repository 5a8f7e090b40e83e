/*
 * Profile details of one doctor: name, title, specialty, summary, photo and clinic type.
 */
package com.torrivio.eleccard.model.databean;

public class DoctorDetailInfo {
    public String docror_id;
    public String doctor_name;
    public String cli_job_title;
    public String doctor_specialty;
    public String doctor_summary;
    public String photo;
    public String clinic_type;
}
