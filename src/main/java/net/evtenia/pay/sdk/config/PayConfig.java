package net.evtenia.pay.sdk.config;

/**
 * @Package net.evtenia.pay.sdk.config
 */
public class PayConfig {
    //服务商id
     public static String mchId = "1234567890";
     //商户id
     public static String mchSecret = "123456";
     //网关公钥
     public static String publicKey = "123";
     //商户私钥
    public static String privateKey = "";
}
