/*
 * Turns a raw ZXing Result into a ResultHolder: ZXing's ResultParser classifies the scanned text
 * into a typed ParsedResult, whose type is printed to standard output before the parsed result is
 * wrapped.
 */
package appframe.scancode.zxing.result;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

/**
 * <p>
 * 扫码结果解析工厂
 */

public final class ResultHandlerFactory {

    private ResultHandlerFactory() {
    }

    public static ResultHolder makeUpResult(Result resultFromZXingSDK) {
        ParsedResult result = parseResult(resultFromZXingSDK);
        System.out.println("makeResult :"+result.getType());
        return new ResultHolder(result);
    }

    private static ParsedResult parseResult(Result rawResult) {
        return ResultParser.parseResult(rawResult);
    }


}
