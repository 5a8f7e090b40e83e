package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

/**
 * 单个交易记录中的详情
 */
public class OutpatientPayDetailBean implements Serializable {

    /**
     * amount : 1
     * create_date : 2017-02-06 12:43:09
     * his_id : 9877677655551
     * item_name : 地喹碘胺
     * price : 550
     * recipe_key : 000005
     * status : 4
     * exec_dept_name : 耳鼻喉科
     * units : 瓶
     * ypfl : 1
     */

    public String amount;
    public String create_date;
    public String his_id;
    public String item_name;
    /**
     * Every value, amount and price included, is kept as text as in the sample above. Nothing here
     * parses or checks it.
     */
    public String price;
    public String recipe_key;
    public String status;
    public String exec_dept_name;
    public String units;
    public String ypfl;

    public String charges; //订单金额  代替amount、price



}
