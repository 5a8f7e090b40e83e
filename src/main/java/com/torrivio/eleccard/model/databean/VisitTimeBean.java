/*
 * Plain record of one bookable visit slot: department, doctor, source numbers, clinic date and
 * times, plus a schedule id. toString spells out every field for logging.
 */
package com.torrivio.eleccard.model.databean;

public class VisitTimeBean {

    public String department_name;
    public String department_code;
    public String doctor_name;
    public String source_no;
    public String source_order;
    public String source_id;
    public String seq;
    public String source_type;
    public String clinic_date;
    public String visit_time;
    public String clinic_time_quantum;
    public String clinic_time;
    public String doctor_code;
    public String hava_no;
    public String schedule_id;

    /**
     * Every field appears quoted in single quotes, null printing as 'null', except schedule_id,
     * which is left out of the output.
     */
    @Override
    public String toString() {
        return "VisitTimeBean{" +
                "department_name='" + department_name + '\'' +
                ", department_code='" + department_code + '\'' +
                ", doctor_name='" + doctor_name + '\'' +
                ", source_no='" + source_no + '\'' +
                ", source_order='" + source_order + '\'' +
                ", source_id='" + source_id + '\'' +
                ", seq='" + seq + '\'' +
                ", source_type='" + source_type + '\'' +
                ", clinic_date='" + clinic_date + '\'' +
                ", visit_time='" + visit_time + '\'' +
                ", clinic_time_quantum='" + clinic_time_quantum + '\'' +
                ", clinic_time='" + clinic_time + '\'' +
                ", doctor_code='" + doctor_code + '\'' +
                ", hava_no='" + hava_no + '\'' +
                '}';
    }
}
