package appframe.network.request;

/**
 * The envelope of every backend request: the login token (empty before login) and the
 * endpoint's own parameters, e.g. {"requestToken":"...","requestData":{...}}.
 */
public class RequestParams<T> {
    public String requestToken;
    public T requestData;
}
