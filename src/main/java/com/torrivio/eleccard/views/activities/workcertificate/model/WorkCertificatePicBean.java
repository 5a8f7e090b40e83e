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

    /**
     * Files picture for slot. Slots fill in order, so slot is the list index: a picture chosen
     * again for a filled slot takes the place of the one it had.
     */
    public static void putInSlot(List<WorkCertificatePicBean> list, int slot, WorkCertificatePicBean picture) {
        if (slot < list.size()) {
            list.set(slot, picture);
        } else {
            list.add(picture);
        }
    }
}
