package net.evtenia.pay.sdk.util;

import java.io.UnsupportedEncodingException;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 按编码取字符串的字节
     * @param content 字符串
     * @param charset 编码格式
     * @return 字节数组
     */
    public static byte[] getContentBytes(String content, String charset) {
        // An unsupported charset becomes an unchecked exception, so callers need no throws clause.
        try {
            return content.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
