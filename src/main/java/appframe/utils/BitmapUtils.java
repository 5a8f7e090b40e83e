package appframe.utils;

import android.graphics.Bitmap;

/**
 * Bitmap shaping helpers.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /** The centred square cut of source (side = its shorter side); null for null. */
    public static Bitmap createSquareBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (width == height) {
            return source;
        }
        int side = Math.min(width, height);
        return Bitmap.createBitmap(source, (width - side) / 2, (height - side) / 2, side, side);
    }
}
