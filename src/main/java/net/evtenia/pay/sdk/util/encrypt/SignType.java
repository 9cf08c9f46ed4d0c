package net.evtenia.pay.sdk.util.encrypt;

import java.util.Map;

/**
 * One signing algorithm behind a common contract. The Map variants sign serialized parameters and
 * the String variants sign raw text. The key may be a private or public key depending on the
 * algorithm, and the charset controls how text becomes bytes.
 */
public interface SignType {
    
    /**
     * 获取签名算法名称
     * @return 签名算法名称
     */
    public String getName();

    /**
     * 生成签名.
     * @param parammap 序列化参数
     * @param key 私钥或公钥
     * @param input_charset 编码
     * @return 签名
     */
    public String sign(Map parammap, String key, String input_charset);

    /**
     * 生成签名(用于签名Map)
     * @param parammap parammap
     * @param key 私钥或公钥
     * @param input_charset 编码
     * @param sign_type 签名类型
     * @return 签名后的字符串
     */
    public String sign(Map parammap, String key, String input_charset, String sign_type);

    /**
     * 生成签名(用于签名字符串)
     * @param text 需要签名的字符串
     * @param key 私钥或公钥
     * @param input_charset 编码格式
     * @return 签名结果
     */
    public String createSign(String text, String key, String input_charset);

    /**
     * 验证签名
     * @param parammap 已签名的Map
     * @param sign 签名结果
     * @param key 密钥
     * @param input_charset 编码格式
     * @return 验证结果
     */
    public boolean verify(Map parammap, String sign, String key, String input_charset);

    /**
     * 验证签名
     * @param text 需要签名的字符串
     * @param sign 签名结果
     * @param key 密钥
     * @param input_charset 编码格式
     * @return 验证结果
     */
    public boolean verify(String text, String sign, String key, String input_charset);
    
}
