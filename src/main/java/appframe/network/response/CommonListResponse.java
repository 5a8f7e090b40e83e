/*
 * Generic response shape with several alternative List<T> fields. A given reply fills only some of
 * them, so the rest stay null.
 */
package appframe.network.response;

import java.util.List;

/**
 * 常用列表数据
 */

public class CommonListResponse<T> {
    public String code;
    public String codeMessage;
    public String lst;  // 数据总数
    public List<T> list;
    public List<T> data;
    public List<T> dataList;
    public List<T> partList;
    public List<T> outpatientSourceList;
    public String totle_amt;// 处方列表金额
}
