/*
 * One expense line: amount, count, fee type and unit price, all kept as strings.
 */
package com.torrivio.eleccard.model.databean;

public class HospitalizationDayExpenseItem {
    /**
     * amount : 60
     * count : 30
     * fee_type : 中药
     * price : 2
     */

    public String amount;
    public String count;
    public String fee_type;
    public String price;
}
