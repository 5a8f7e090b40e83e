/*
 * Patient identity fields paired with a list of appraisal template items.
 */
package com.torrivio.eleccard.model.databean;

import java.util.List;

public class AppraiseDataBean {
    public String patientCard;
    public String realName;
    public String idcard;
    public Boolean noCard;

    public List<AppraiseItemBean> templateList;
}
