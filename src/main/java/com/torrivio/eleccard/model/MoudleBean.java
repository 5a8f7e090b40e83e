/*
 * A plain holder for the SDK's result JSON with eight string fields. Each field has a getter and
 * setter, and fastjson fills each one through its setter by matching property names. Callers
 * mostly branch on actionType.
 */
package com.torrivio.eleccard.model;

/**
 * Result JSON that the e-social-card SDK hands to ESSCCallBack.onESSCResult (parsed with
 * fastjson). actionType tells what happened in the SDK ("001", "009", "111", ...).
 */
public class MoudleBean {
    /**
     * Kept as a String, so codes such as "001" keep their leading zeros and are compared as text.
     */
    private String actionType;
    /**
     * Any field that is absent from the JSON keeps its default of null, so read these values with
     * a null check.
     */
    private String busiSeq;
    private String aab301;
    private String signNo;
    private String signSeq;
    private String token;
    private String userID;
    private String userName;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getBusiSeq() {
        return busiSeq;
    }

    public void setBusiSeq(String busiSeq) {
        this.busiSeq = busiSeq;
    }

    public String getAab301() {
        return aab301;
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public String getSignSeq() {
        return signSeq;
    }

    public void setSignSeq(String signSeq) {
        this.signSeq = signSeq;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
