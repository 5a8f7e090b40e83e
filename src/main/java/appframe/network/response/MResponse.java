package appframe.network.response;

/**
 * The envelope of every backend answer, e.g.
 * {"status":"SUCCESS","msg":"...","data":{...}}.
 * status is "SUCCESS" (some endpoints "success") or "FAIL"; msg is the text shown to the user;
 * data holds the endpoint's payload. MyCallBack hands the three to onSuccess in this order.
 */
public class MResponse<T> {
    public String status;
    public String msg;
    public T data;
}
