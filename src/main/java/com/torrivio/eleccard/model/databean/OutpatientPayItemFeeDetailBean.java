package com.torrivio.eleccard.model.databean;

/**
 * Not Serializable, unlike the similar fee detail beans, so it cannot go through Java
 * serialization.
 */
public class OutpatientPayItemFeeDetailBean {

    /**
     * amount : 1
     * create_date : 2017-02-06 12:43:09
     * his_id : 9877677655551
     * item_name : 地喹碘胺
     * item_spec :
     * price : 550
     * exec_dept_name : 耳鼻喉科
     * units : 瓶
     */

    public String amount;
    public String charges;
    public String create_date;
    public String his_id;
    public String item_name;
    public String item_spec;
    public String price; //价格
    public String exec_dept_name;
    public String units;

}
