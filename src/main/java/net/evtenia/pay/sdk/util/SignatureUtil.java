package net.evtenia.pay.sdk.util;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名工具
 */
public class SignatureUtil {

    /**
     * 生成签名: 参数按名称排序, 去掉sign和空值, 以name=value用&连接, UTF-8编码后签名
     * @param params 请求参数
     * @param privateKey 商户私钥(PKCS#8, Base64)
     * @param signType 签名类型, 只支持RSA2(SHA256withRSA)
     * @return 签名结果(Base64)
     */
    public static String createSign(Map params, String privateKey, String signType) {
        if (!"RSA2".equals(signType)) {
            throw new IllegalArgumentException("不支持的签名类型: " + signType);
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<Object, Object> entry : new TreeMap<Object, Object>(params).entrySet()) {
            Object value = entry.getValue();
            if ("sign".equals(entry.getKey()) || value == null || value.toString().isEmpty()) {
                continue;
            }
            content.append(content.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(value);
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            signature.update(StringUtils.getContentBytes(content.toString(), "UTF-8"));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("签名失败", e);
        }
    }
}
