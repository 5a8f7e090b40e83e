/*
 * Serializable request that carries insurance type, city and two doctor-type spellings alongside a
 * typed list of OffsetMedicalPicBean items.
 */
package appframe.network.request;

import com.torrivio.eleccard.model.OffsetMedicalPicBean;

import java.io.Serializable;
import java.util.List;

public class OffsetMedicalRequest  implements Serializable{

    public String YB_TYPE;
    public String CITY;
    public String DoctorType;
    public String DOCTOR_TYPE;
    public  List<OffsetMedicalPicBean> data ;

}
