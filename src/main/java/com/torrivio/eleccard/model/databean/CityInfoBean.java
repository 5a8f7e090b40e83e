/*
 * A city name and code pair.
 */
package com.torrivio.eleccard.model.databean;

/**
 * 城市信息
 * {"cityInfo":[{"city_code":"440100","city_name":"广州"},{"city_code":"440200","city_name":"韶关"},{"city_code":"440300","city_name":"深圳"},{"city_code":"440400","city_name":"珠海"},{"city_code":"440500","city_name":"汕头"}]}
 */
public class CityInfoBean {
    public String city_name;
    public String city_code;

    /**
     * Sets only the name; city_code stays null until assigned.
     */
    public CityInfoBean(String city_name) {
        this.city_name = city_name;
    }
}
