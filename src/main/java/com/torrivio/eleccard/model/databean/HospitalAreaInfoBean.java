/*
 * One area of a hospital, linked by hospital_id, with its name and status.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

public class HospitalAreaInfoBean implements Serializable{
    public String hospital_area_id;
    public String hospital_id;
    public String area_name;
    public String status;
}
