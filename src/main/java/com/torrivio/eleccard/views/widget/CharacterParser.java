package com.torrivio.eleccard.views.widget;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into pinyin initials, for sorting names by their first letter.
 * <p>
 * The first-level GB2312 characters (0xB0A1 to 0xD7F9) are ordered by pinyin, so the code range a
 * character falls in gives its initial. Letters and digits are kept (letters in lower case);
 * other characters, including second-level GB2312 characters, which are ordered by radical, are
 * kept unchanged.
 */
public class CharacterParser {

    /** First GB2312 code of each initial; the last entry ends the table. */
    private static final int[] RANGE_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA
    };
    private static final char[] INITIALS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
            'q', 'r', 's', 't', 'w', 'x', 'y', 'z'
    };

    private static CharacterParser sInstance;

    private final Charset mGb2312;

    private CharacterParser() {
        Charset charset;
        try {
            charset = Charset.forName("GB2312");
        } catch (RuntimeException e) {
            charset = Charset.forName("GBK");
        }
        mGb2312 = charset;
    }

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /**
     * The pinyin initials of the text, one per character: "内科" gives "nk". Null gives "".
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(chs.length());
        for (int i = 0; i < chs.length(); i++) {
            builder.append(initialOf(chs.charAt(i)));
        }
        return builder.toString();
    }

    private char initialOf(char c) {
        if (c < 0x80) {
            return Character.toLowerCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(mGb2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < RANGE_STARTS[0] || code >= RANGE_STARTS[RANGE_STARTS.length - 1]) {
            return c;
        }
        for (int i = INITIALS.length - 1; i >= 0; i--) {
            if (code >= RANGE_STARTS[i]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
