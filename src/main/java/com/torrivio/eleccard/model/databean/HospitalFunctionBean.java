/*
 * A named function of a hospital and its on or off status; HospitalInfoBean treats only
 * Boolean.TRUE as on.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

public class HospitalFunctionBean implements Serializable{
    public String hospital_id;
    public String function_code;
    public String function_name;
    public Boolean function_status;
}
