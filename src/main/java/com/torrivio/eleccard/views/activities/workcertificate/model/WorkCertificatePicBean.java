package com.torrivio.eleccard.views.activities.workcertificate.model;

/**
 * Cloneable without an override of clone(), so clone() stays protected.
 */
public class WorkCertificatePicBean implements Cloneable{
    public String prefix;
    public String suffix;
    public String content;
}
