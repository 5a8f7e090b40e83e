/*
 * Adds card-status fields to the common fields inherited from BRCommonBean.
 */
package com.torrivio.eleccard.model;

/**
 * 01 - 社保卡检测申请
 */
public class SocialCardManagerBean extends BRCommonBean {
     public String eSocialCardStatus;
     public String lock;
     public String sbkStatus;
}
