/*
 * Serializable holder for three string fields: fybm, fyje and fylx.
 */
package com.torrivio.eleccard.model;

import java.io.Serializable;

public class ConsumeBean implements Serializable {
	public String fybm;
	public String fyje;
	public String fylx;

}
