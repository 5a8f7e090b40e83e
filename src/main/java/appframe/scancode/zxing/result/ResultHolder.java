/*
 * Wraps a ZXing ParsedResult and exposes its type and its display text with carriage returns
 * removed; the constructor is package-private, so ResultHandlerFactory builds instances.
 */
package appframe.scancode.zxing.result;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * <p>
 * 扫码结果处理
 */

public class ResultHolder {

    private final ParsedResult result;


    ResultHolder(final ParsedResult result) {
        this.result = result;
    }

    public final ParsedResult getResult() {
        return result;
    }

    public CharSequence getDisplayContents(){

        return result.getDisplayResult().replace("\r", "");
    }

    public final ParsedResultType getType() {
        return result.getType();
    }

}
