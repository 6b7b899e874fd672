package com.galtavia.kuailv.util;

/**
 * 工具类
 *
 */
public class TextUtil {
    /**
     * 判断字符串是否为空 为空或者null的时候返回true 否则返回false
     *
     * @param param
     * @return
     */
    public static boolean IsEmptyOrNullString(String param) {
        // trim removes only chars up to U+0020, so full-width spaces count as content.
        if (param == null || param.trim().length() == 0)
            return true;
        return false;
    }
}
