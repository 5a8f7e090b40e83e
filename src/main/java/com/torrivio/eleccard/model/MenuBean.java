/*
 * Serializable holder for a single menuId string.
 */
package com.torrivio.eleccard.model;

import java.io.Serializable;

public class MenuBean implements Serializable {
    public String menuId;
}
