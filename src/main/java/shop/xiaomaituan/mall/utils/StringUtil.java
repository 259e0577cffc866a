/*
 * Static display helpers: a blank check that also treats the text "null" as empty, lenient number
 * parsing, and a count shown in ten-thousands.
 */
package shop.xiaomaituan.mall.utils;

import java.math.BigDecimal;

/**
 * 字符串/数字显示
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /** 数字字符串转数值，非数字为 0 */
    public static double parseNumber(String str) {
        try {
            // A null str throws at trim, and the catch turns that into 0 as well.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 以万为单位，保留一位小数，如 12345 -> "1.2" */
    public static String toTenThousands(long count) {
        // ROUND_DOWN truncates, so 19999 gives "1.9", not "2.0".
        return new BigDecimal(count).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
