package appframe.scancode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import appframe.scancode.zxing.result.ResultHandlerFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes QR codes from frames with zxing and reports them to a QRListener on the main thread.
 * After a code is found, frames are ignored until restartPreviewAfterDelay or start is called.
 */
public class QRScanner {

    private final Activity mActivity;
    private final QRListener mListener;
    private final MultiFormatReader mReader = new MultiFormatReader();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private boolean mRunning;
    private Result mLastResult;

    public QRScanner(Activity activity, QRListener listener) {
        mActivity = activity;
        mListener = listener;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);
        start();
    }

    /** Starts (or resumes) taking frames and drops any held result. */
    public void start() {
        mLastResult = null;
        mRunning = true;
    }

    /** Stops taking frames. */
    public void close() {
        mRunning = false;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /** The code found last, or null while scanning. */
    public Result getLastResult() {
        return mLastResult;
    }

    /** Drops the held result and takes frames again after delayMs. */
    public void restartPreviewAfterDelay(long delayMs) {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                start();
            }
        }, Math.max(0L, delayMs));
    }

    // ---------------------------------------------------------------------------------------
    // Stand-in frame source. It replaces the camera (a device this build does not drive): a
    // caller, e.g. a test, hands frames here as the camera preview would. Each frame goes through
    // the zxing decoder; a code found is held as the last result and its text goes to
    // QRListener.onScanSuccess, a frame without a readable code gives onScanFail. Frames handed
    // while the scanner is closed or holding a result are ignored. Returns whether a code was
    // found in the frame.
    // ---------------------------------------------------------------------------------------

    /** A camera preview frame: its first width * height bytes are the luminance (Y) plane. */
    public boolean onPreviewFrame(byte[] data, int width, int height) {
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    /** A frame given as a bitmap. */
    public boolean onFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private boolean decode(LuminanceSource source) {
        if (!mRunning || mLastResult != null) {
            return false;
        }
        Result result;
        try {
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            result = null;
        } finally {
            mReader.reset();
        }
        if (result == null) {
            deliver(null);
            return false;
        }
        mLastResult = result;
        deliver(ResultHandlerFactory.makeUpResult(result).getDisplayContents());
        return true;
    }

    private void deliver(final CharSequence text) {
        Runnable report = new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }
                if (text != null) {
                    mListener.onScanSuccess(text);
                } else {
                    mListener.onScanFail();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            report.run();
        } else {
            mMainHandler.post(report);
        }
    }
}
