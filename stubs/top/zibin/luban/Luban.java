// Replacement for the Luban image compression library (top.zibin.luban), written for this project
// from its callers.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses an image file into a smaller JPEG. Usage:
 * Luban.with(context).load(path).ignoreBy(kb).setTargetDir(dir).filter(p).setCompressListener(l).launch().
 * A file of at most ignoreBy KB, or one the filter rejects, is handed back as it is. A larger one
 * is decoded with a sample size that brings its longer side to at most MAX_SIDE pixels, turned
 * upright from its EXIF orientation, and written as a JPEG into the target directory, lowering the
 * quality step by step until it fits in ignoreBy KB or the lowest quality is reached. The work
 * runs on a background thread; the listener is called on the main thread.
 */
public class Luban {
    private static final int MAX_SIDE = 1920;
    private static final int START_QUALITY = 80;
    private static final int MIN_QUALITY = 30;
    private static final int QUALITY_STEP = 10;

    private final Context mContext;
    private String mPath;
    private int mIgnoreKb = 100;
    private String mTargetDir;
    private CompressionPredicate mPredicate;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        mPath = path;
        return this;
    }

    /** Files of at most this many KB are not compressed. */
    public Luban ignoreBy(int kb) {
        mIgnoreKb = kb;
        return this;
    }

    /** Where compressed files are written; the app's cache directory when not set. */
    public Luban setTargetDir(String dir) {
        mTargetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        mPredicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onSuccess(result);
                            }
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "luban-compress").start();
    }

    private File compress() throws IOException {
        if (mPath == null) {
            throw new IOException("no image path to compress");
        }
        File source = new File(mPath);
        if (mPredicate != null && !mPredicate.apply(mPath)) {
            return source;
        }
        if (!source.isFile()) {
            throw new IOException("image file not found: " + mPath);
        }
        long limit = mIgnoreKb * 1024L;
        if (source.length() <= limit) {
            return source;
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, bounds);
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + mPath);
        }
        bitmap = upright(bitmap, mPath);

        File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create directory " + dir);
        }
        File target = File.createTempFile("luban_", ".jpg", dir);
        int quality = START_QUALITY;
        while (true) {
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
            if (target.length() <= limit || quality <= MIN_QUALITY) {
                break;
            }
            quality -= QUALITY_STEP;
        }
        bitmap.recycle();
        return target;
    }

    /** The bitmap rotated by the source's EXIF orientation, so the JPEG (which has no EXIF) shows upright. */
    private static Bitmap upright(Bitmap bitmap, String path) {
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
