/*
 * Serializable holder for the validation method, bank card number and validation code.
 */
package appframe.network.request;

import java.io.Serializable;

/**
 * 实名认证参数
 */

public class RealNameParams implements Serializable {
    public String validMethod;
    public String bankCardNo;
    public String validCode;
}
