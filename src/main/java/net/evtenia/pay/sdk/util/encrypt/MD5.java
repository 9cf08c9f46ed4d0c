package net.evtenia.pay.sdk.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import net.evtenia.pay.sdk.util.StringUtils;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5摘要算法实现.
 */
public class MD5 {
    
    /**
     * 签名字符串
     * @param text 需要签名的字符串
     * @param key 密钥
     * @param input_charset 编码格式
     * @return 签名结果
     */
    public static String sign(String text, String key, String input_charset) {
        // The key is appended as plain text, not used as an HMAC key. For example, text "a=1" with
        // key "k" hashes "a=1k".
        text = text + key;
        return DigestUtils.md5Hex(StringUtils.getContentBytes(text, input_charset));
    }
    
    /**
     * 验证签名
     * @param text 需要签名的字符串
     * @param sign 签名结果
     * @param key 密钥
     * @param input_charset 编码格式
     * @return 验证结果
     */
    public static boolean verify(String text, String sign, String key, String input_charset) {
        // Both hex strings are upper-cased, so a signature in either case matches. isEqual checks
        // the whole array. A null sign throws.
        return MessageDigest.isEqual(sign(text, key, input_charset).toUpperCase().getBytes(StandardCharsets.UTF_8),
                sign.toUpperCase().getBytes(StandardCharsets.UTF_8));
    }
}
