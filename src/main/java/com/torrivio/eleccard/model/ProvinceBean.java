package com.torrivio.eleccard.model;

/**
 * One entry of an options picker (UnemploymentBenefitsActivity wraps bank names in it). The
 * picker shows getPickerViewText().
 */
public class ProvinceBean {
    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public String getPickerViewText() {
        return name;
    }
}
