/*
 * Serializable message-list query whose page fields are primitive ints, so unset means 0.
 */
package appframe.network.request.quyu;

import java.io.Serializable;

public class QueryMessageListParams implements Serializable {
    //消息实体
    public String mess_type;
    //消息状态类型
    public String is_group;
    //页码
    public int pageNumber;
    //单页数据量
    public int pageSize;

}
