/*
 * Serializable application status record with a response status block. Pairs such as APPLY_TIME
 * and apply_TIME are separate fields, so each must be read under the spelling that was filled.
 * ffzzsj is typed Object while FFZZSJ is a String.
 */
package com.torrivio.eleccard.model;

import java.io.Serializable;

public class ClaimUnemploymentScheduleBean implements Serializable {
	public String code;
	public String codeMessage;
	public boolean success;
	public Object resultCode;
	public Object resultMsg;
	public String APPLY_TIME;
	public String APPLY_STATE;
	public String CHECK_RESULT;
	public String DDA001;
	public String YDFFYS;
	public String YJFFYS;
	public String FFZZSJ;
	public String SHWCSJ;
	public String apply_TIME;
	public String apply_STATE;
	public String check_RESULT;
	public String dda001;
	public String ydffys;
	public String yjffys;
	public Object ffzzsj;
	public String shwcsj;

}
