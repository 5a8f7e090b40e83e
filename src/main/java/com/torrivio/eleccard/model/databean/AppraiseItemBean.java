/*
 * One appraisal item: its appraisal id and name plus item id, name and type.
 */
package com.torrivio.eleccard.model.databean;

public class AppraiseItemBean {
    public String appraise_id;
    public String appraise_name;
    public String item_id;
    public String item_name;
    public String item_type;
}
