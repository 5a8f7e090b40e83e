package appframe.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Camera output locations, photo encoding and slot filing for the photo screens.
 */
public class PhotoManager {

    private PhotoManager() {
    }

    /**
     * Files picture for slot in a row whose slots fill in order, so slot is the list index: a
     * picture chosen again for a filled slot takes the place of the one it had.
     */
    public static <T> void putInSlot(List<T> list, int slot, T picture) {
        if (slot < list.size()) {
            list.set(slot, picture);
        } else {
            list.add(picture);
        }
    }

    /**
     * The Uri the camera writes its picture to: the file at path, which the screen reads back as
     * mTempPhotoPath. From Android N on it is a FileProvider Uri (authority: package name +
     * ".fileprovider") when the manifest declares that provider, otherwise a file Uri.
     */
    public static Uri createSaveCameraPhotoUriAboveN(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (RuntimeException e) {
                // no FileProvider declared for this path
            }
        }
        return Uri.fromFile(file);
    }

    /** The file at path as one line of Base64, or null when there is no readable file. */
    public static String parsePhoto2Base64(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
