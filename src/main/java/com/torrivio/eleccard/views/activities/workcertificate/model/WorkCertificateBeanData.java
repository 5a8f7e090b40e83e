/*
 * Generic Serializable envelope pairing a list of T with code and response fields.
 */
package com.torrivio.eleccard.views.activities.workcertificate.model;

import java.io.Serializable;
import java.util.List;

public class WorkCertificateBeanData<T> implements Serializable{
    public String code;
    public List<T> data;
    public String responseCode;
    public String codeMessage;
    public String responseMsg;
    public int position;
}
