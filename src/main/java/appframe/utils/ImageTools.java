package appframe.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving bitmaps to storage.
 */
public class ImageTools {

    private ImageTools() {
    }

    /** Writes bitmap as JPEG to dirPath/photoName.jpg, creating the folder; nothing for null. */
    public static void savePhotoToSDCard(Bitmap bitmap, String dirPath, String photoName) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, photoName + ".jpg"));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            LogUtils.e("savePhotoToSDCard: " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
