package com.torrivio.eleccard.views.activities.workcertificate.model;

import java.util.List;

/**
 * Cloneable without an override of clone(), so clone() stays protected.
 */
public class WorkCertificatePicBean implements Cloneable{
    public String prefix;
    public String suffix;
    public String content;

    /** False while a picture in the list has no content yet: still compressing, or it failed. */
    public static boolean allHaveContent(List<WorkCertificatePicBean> list) {
        for (WorkCertificatePicBean picture : list) {
            if (picture.content == null) {
                return false;
            }
        }
        return true;
    }
}
