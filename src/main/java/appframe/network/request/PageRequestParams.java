package appframe.network.request;

/**
 * 分页查询 接口 请求实体类
 * 继承自基础请求实体类
 */

public class PageRequestParams<T> extends RequestParams<T> {
    /**
     * Primitive, so it is 0 when unset; pageSize below stays null instead.
     */
    public int pageNumber ;
    public Integer pageSize;
}
