/*
 * A body part with its id, its name and the symptoms listed under it; not Serializable, unlike the
 * symptom beans it holds.
 */
package com.torrivio.eleccard.model.databean;

import java.util.List;

/**
 * 症状中的部位信息中还有包含的症状信息
 */
public class PatientPartBean {
    /**
     * part_id : 1
     * part_name : 头
     * symptomList : [{"symptom_id":"1","symptom_name":"头痛"}]
     */

    public String part_id;
    public String part_name;
    public List<PatientPartSymptomBean> symptomList;


}
