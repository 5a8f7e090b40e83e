package com.torrivio.eleccard.model.databean;

import java.io.Serializable;
import java.util.List;

public class DepartmentGeneralScheduleBean implements Serializable {
    public  String schedule_name;
    /**
     *   "resource_id": "cf6093ebb3ee45cf9432159652b0da0b",
     "doctor_code": "31008",
     "clinic_fee": "6.00",
     "registe_fee": "1.00",
     "reg_date": "2016-08-11",
     "clinic_time": "上午",
     "money": "7.00",
     "have_number": "0",
     "have_no": "0",
     "scheduleId": "33AG100093"
     */
    public List<DepartmentCommonScheduleDetailBean>scheduleList;
}
