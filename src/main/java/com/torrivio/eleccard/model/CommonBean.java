/*
 * Minimal response holding a validation result with the usual code and codeMessage pair.
 */
package com.torrivio.eleccard.model;

public class CommonBean {

    /**
     * 验证结果
     */

    public String validMethod;
    /**
     * 接口请求状态码，0为正确
     */

    public String code;
    /**
     * 接口状态描述，code异常时返回说明异常原因
     */

    public String codeMessage;
}
