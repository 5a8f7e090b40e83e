/*
 * Serializable filter by hospital id, department id and search text.
 */
package appframe.network.request.quyu;

import java.io.Serializable;

public class DepartmentParams implements Serializable{
    //医院ID
    public String hospital_id;
    //科室ID
    public String department_id;
    //查询字符串
    public String search_condition;
}
