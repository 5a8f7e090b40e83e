/*
 * Serializable wrapper around the id of one message.
 */
package appframe.network.request.quyu;

import java.io.Serializable;

public class ReadMessageParams implements Serializable {
    //消息ID
    public String mess_id;
}
