/*
 * Plain holder for paging values and auth fields, all kept as strings.
 */
package appframe.network.request;

/**
 * 常用的分页参数
 */
public class CommonPageParams {
    public String pageNum;
    public String pageSize;
    public String auth_type;
    public String auth_center_seq;
}
