/*
 * Builds the canonical string from request parameters and signs it with an RSA private key using
 * SHA256withRSA, returning the signature as Base64 text.
 */
package net.evtenia.pay.sdk.util;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * 请求参数签名工具
 */
public class SignatureUtil {

    /**
     * 生成签名: 参数按名称排序, 去掉sign和空值, 以name=value用&连接, 按UTF-8签名
     * @param params 请求参数
     * @param privateKey 商户私钥(PKCS#8, Base64)
     * @param signType 签名类型, 只有RSA2(SHA256withRSA)
     * @return 签名(Base64)
     */
    public static String createSign(Map params, String privateKey, String signType) {
        // TreeMap sorts by the keys' natural order, so all keys must be mutually comparable. For
        // example, {mchOrderNo=M1, amount=100, remark=, sign=x} becomes amount=100&mchOrderNo=M1.
        String content = new TreeMap<Object, Object>(params).entrySet().stream()
                .filter(e -> !"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().toString().isEmpty())
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            // Malformed Base64 throws IllegalArgumentException from the decoder. Bytes that are
            // not a valid PKCS#8 RSA key throw a GeneralSecurityException, which is rethrown as
            // IllegalStateException.
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            signature.update(StringUtils.getContentBytes(content, "UTF-8"));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("签名失败", e);
        }
    }
}
