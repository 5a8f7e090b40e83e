/*
 * Mirrors the OPENID answer: msgCode and msg sit at the top level, and the openid is nested in a
 * ResultBean that matches the JSON's result object.
 */
package com.torrivio.eleccard.model;

/**
 * Answer of the OPENID service read by SignUtil.getopenID (parsed with fastjson):
 * {"msgCode":100000,"msg":"...","result":{"openid":"..."}}; msgCode 100000 is success.
 */
public class OpenIDBean {
    /**
     * An int, so a missing msgCode reads as 0, which never equals the success code 100000.
     */
    private int msgCode;
    private String msg;
    /**
     * null when the answer carries no result object, so check it before calling getOpenid.
     */
    private ResultBean result;

    public int getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String openid;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }
    }
}
