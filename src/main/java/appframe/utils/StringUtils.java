package appframe.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * String helpers for display: blank checks, masking, highlighting, and the off-site medical
 * type names.
 */
public class StringUtils {

    /** 就医类型 (medical type) names, by code "1".."3". */
    private static final String[] JY_TYPES = {"长居异地", "转院转诊", "异地安置"};

    /**
     * 登记类型 (registration type) names, by code "1".."8": the six reasons for 长居异地, then the
     * one for 转院转诊, then the one for 异地安置.
     */
    private static final String[] REG_TYPES = {"在居住地有房产", "居住地有营业执照", "单位长期派驻外地工作",
            "异地租房居住", "已办理异地居住证", "不属于以上情形的", "有市内二级医院出具的转诊单", "户口已转移至居住地"};

    private StringUtils() {
    }

    /** True for null, empty, or only whitespace. */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The string itself, or "" for null. */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /** Keeps the first front and last back characters and replaces the rest with '*'. */
    public static String hideMiddleString(String str, int front, int back) {
        return CommonUtils.hideMiddleString(str, front, back);
    }

    /** An ID number with all but its first 4 and last 4 characters masked. */
    public static String replaceIDCard(String idCard) {
        return CommonUtils.hideMiddleString(idCard, 4, 4);
    }

    /**
     * text with the characters from start (inclusive) to end (exclusive) in the given colour; the
     * range is clipped to the text.
     */
    public static CharSequence getHighLightText(String text, int color, int start, int end) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        start = Math.max(0, Math.min(start, text.length()));
        end = Math.max(start, Math.min(end, text.length()));
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /**
     * text cut with "..." so that it fits into lines rows of viewWidth pixels in tv's paint,
     * keeping reserveWidth pixels free; text unchanged when it already fits.
     */
    public static String getShowMoreSubString(TextView tv, String text, float viewWidth, int lines,
                                              float reserveWidth) {
        if (text == null) {
            return "";
        }
        return CommonUtils.getShowMoreSubString(tv, text, viewWidth, lines, reserveWidth);
    }

    /**
     * Index of key in array, or -1. The arrays come unsorted from the server, so every entry is
     * compared rather than halving the range.
     */
    public static int binarySearch(String[] array, String key) {
        if (array == null || key == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (key.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /** Name of a 就医类型 code; an unknown code is returned as it is. */
    public static String getJYType(String code) {
        return nameOf(JY_TYPES, code);
    }

    /** Name of a 登记类型 code; an unknown code is returned as it is. */
    public static String getRegType(String code) {
        return nameOf(REG_TYPES, code);
    }

    private static String nameOf(String[] names, String code) {
        if (code == null) {
            return "";
        }
        try {
            int i = Integer.parseInt(code.trim());
            if (i >= 1 && i <= names.length) {
                return names[i - 1];
            }
        } catch (NumberFormatException ignored) {
        }
        return code;
    }
}
