/*
 * Total amount for a day of hospitalization, with the itemized expense entries behind it.
 */
package com.torrivio.eleccard.model.databean;

import java.util.List;

public class HospitalizationDayExpense {
    public String totle_amt;
    /**
     * totle_amt : 60
     list : [{"amount":"60","count":"30","fee_type":"中药","price":"2"}]
     */



    public List<HospitalizationDayExpenseItem> list;


}
