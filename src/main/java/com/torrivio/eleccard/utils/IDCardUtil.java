package com.torrivio.eleccard.utils;

/**
 * Sex and birthday read from a mainland China resident ID number (18 digits, or the older 15).
 */
public class IDCardUtil {

    private IDCardUtil() {
    }

    /** "男" when the sequence digit (17th of 18, 15th of 15) is odd, "女" when even, "" otherwise. */
    public static String getSex(String idCard) {
        String id = normalize(idCard);
        char c;
        if (id.length() == 18) {
            c = id.charAt(16);
        } else if (id.length() == 15) {
            c = id.charAt(14);
        } else {
            return "";
        }
        if (!Character.isDigit(c)) {
            return "";
        }
        return (c - '0') % 2 == 1 ? "男" : "女";
    }

    /** The birth date as "yyyy-MM-dd" (a 15-digit number is of the 1900s), "" when there is none. */
    public static String getBirthday(String idCard) {
        String id = normalize(idCard);
        String date;
        if (id.length() == 18) {
            date = id.substring(6, 14);
        } else if (id.length() == 15) {
            date = "19" + id.substring(6, 12);
        } else {
            return "";
        }
        if (!date.matches("\\d{8}")) {
            return "";
        }
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }

    private static String normalize(String idCard) {
        return idCard == null ? "" : idCard.trim();
    }
}
