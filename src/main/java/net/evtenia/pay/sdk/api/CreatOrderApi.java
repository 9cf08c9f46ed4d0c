/*
 * Signs caller parameters with a private key under "RSA2", adds the result as "sign", posts them
 * as JSON to "baseUri" plus a BaseUrl path, and parses the reply as CreateOrderResponse.
 */
package net.evtenia.pay.sdk.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.evtenia.pay.sdk.callback.CreateOrderResponse;
import net.evtenia.pay.sdk.entity.BaseUrl;
import net.evtenia.pay.sdk.util.HttpUtil;
import net.evtenia.pay.sdk.util.SignatureUtil;

/**
 * @Package net.evtenia.pay.sdk.api
 */
public class CreatOrderApi {

    public CreateOrderResponse creatOrder(JSONObject params, String privateKey) {

        // The signature is computed before "sign" is put, so it covers the params exactly as
        // passed in.
        String sign = SignatureUtil.createSign(params, privateKey, "RSA2");
        params.put("sign", sign);
        System.out.println("params====================" + params.toJSONString());
        // The URL is plain string concatenation with no separator, so params must carry "baseUri",
        // which is also sent in the body.
        return JSON.parseObject(HttpUtil.doPostText(params.toJSONString(), params.getString("baseUri") + BaseUrl.payUrl),CreateOrderResponse.class);

    }

    public CreateOrderResponse refund(JSONObject params, String privateKey) {

        String sign = SignatureUtil.createSign(params, privateKey, "RSA2");
        params.put("sign", sign);
        System.out.println("params====================" + params.toJSONString());
        return JSON.parseObject(HttpUtil.doPostText(params.toJSONString(), params.getString("baseUri") + BaseUrl.refundUrl),CreateOrderResponse.class);

    }

}
