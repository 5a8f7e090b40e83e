package com.torrivio.eleccard.model.databean;

public class DayExpenseBean {
    /**
     * All values are strings; in the sample, amount equals count times price: 30 x 2 = 60.
     */
    public String fee_date;
    public String amount;
    public String count;
    public String fee_type;
    public String price;
    /**
     * fee_date : 1200-2-1 9:00:00
     amount : 60
     count : 30
     fee_type : 中药
     price : 2
     */


}
