/*
 * Serializable wrapper around one doctor id string.
 */
package appframe.network.request.quyu;

import java.io.Serializable;

public class DoctorParams implements Serializable{
    //医生ID
    public String doctor_id;
}
