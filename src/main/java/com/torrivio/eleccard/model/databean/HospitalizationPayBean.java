/*
 * Hospitalization payment summary holding a serial number and the total, used and remaining
 * amounts as strings.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

/**
 * {"serial_number":"母亲住院","totle_amt":"15000","used_amt":"80000","remain_amt":"-46924.1812"}
 */
public class HospitalizationPayBean implements Serializable {
   public String serial_number;
    public String totle_amt;
    public String used_amt;
    public String remain_amt;
}
