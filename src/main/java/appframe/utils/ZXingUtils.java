package appframe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws CODE 128 barcodes and QR codes into bitmaps with zxing.
 */
public class ZXingUtils {

    private static final int QR_DEFAULT_SIZE = 400;

    private ZXingUtils() {
    }

    /**
     * A CODE 128 barcode of contents, width x height pixels. With displayCode the bottom part of
     * that area holds contents as text under the bars. Null when contents cannot be encoded
     * (empty, non-ASCII).
     */
    public static Bitmap createBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        if (!displayCode) {
            return barcodeBitmap(contents, width, height);
        }
        float textSize = textSize(context);
        int textArea = (int) (textSize * 1.6f);
        Bitmap bars = barcodeBitmap(contents, width, Math.max(1, height - textArea));
        return bars == null ? null : withTextBelow(bars, contents, textSize, textArea);
    }

    /**
     * A CODE 128 barcode of contents with bars width x height pixels; with displayCode contents is
     * added as text in a strip under the bars, so the bitmap is taller than height. Null when
     * contents cannot be encoded.
     */
    public static Bitmap createUnderBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        Bitmap bars = barcodeBitmap(contents, width, height);
        if (bars == null || !displayCode) {
            return bars;
        }
        float textSize = textSize(context);
        return withTextBelow(bars, contents, textSize, (int) (textSize * 1.6f));
    }

    /** A QR code of contents, 400 x 400 pixels; null for empty contents. */
    public static Bitmap cretaeBitmapSimaple(String contents) throws WriterException {
        return qrBitmap(contents, QR_DEFAULT_SIZE, QR_DEFAULT_SIZE);
    }

    /** A QR code of contents sized to rect (400 x 400 when rect is empty); null for empty contents. */
    public static Bitmap cretaeBitmapSimaple(String contents, Rect rect) throws WriterException {
        int width = rect != null && rect.width() > 0 ? rect.width() : QR_DEFAULT_SIZE;
        int height = rect != null && rect.height() > 0 ? rect.height() : QR_DEFAULT_SIZE;
        return qrBitmap(contents, width, height);
    }

    private static Bitmap qrBitmap(String contents, int width, int height) throws WriterException {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, hints);
        return toBitmap(matrix);
    }

    private static Bitmap barcodeBitmap(String contents, int width, int height) {
        if (TextUtils.isEmpty(contents) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height);
            return toBitmap(matrix);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.e("createBarcode: " + e.getMessage());
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap withTextBelow(Bitmap bars, String text, float textSize, int textArea) {
        Bitmap result = Bitmap.createBitmap(bars.getWidth(), bars.getHeight() + textArea, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = bars.getHeight() + (textArea - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        canvas.drawText(text, result.getWidth() / 2f, baseline, paint);
        return result;
    }

    private static float textSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
    }
}
