/*
 * Serializable id and name pair for one symptom, held in PatientPartBean.symptomList.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

/**
 * 症状信息 隶属于病情部位
 */
public class PatientPartSymptomBean implements Serializable {
    /**
     * symptom_id : 1
     * symptom_name : 头痛
     */

    public String symptom_id;
    public String symptom_name;


}
