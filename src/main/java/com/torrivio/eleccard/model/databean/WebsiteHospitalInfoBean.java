/*
 * Plain hospital profile record with no behavior: identity, location, level, addresses,
 * descriptive text, contact data, coordinates and two platform flags.
 */
package com.torrivio.eleccard.model.databean;

public class WebsiteHospitalInfoBean {

    public String hospital_id;
    public String hospital_name;
    public String hospital_logo;
    public String province;
    public String city;
    public String hospital_level;
    public String hospital_addr;
    public String hospital_addr2;
    public String hospital_traffic;
    public String hospital_summary;
    public String characteristic;  //医院特色

    public String website;  //网址
    public String tel;
    public String fax;
    /**
     * Coordinates are held as strings, so any arithmetic needs parsing first.
     */
    public String longitude;  //经度
    public String latitude;  //纬度
    public String number_addr;
    /**
     * Boolean wrappers, so each of these flags may be null as well as true or false.
     */
    public Boolean is_submch;
    public Boolean is_med_platform;
    public String create_date;
    public String update_date;

}
