package net.evtenia.pay.sdk.callback;

import com.alibaba.fastjson.JSONObject;

/**
 * 网关应答
 */
public class CreateOrderResponse {
    //返回码, 0为成功
    public Integer code;
    //返回信息
    public String msg;
    //订单
    public JSONObject data;
}
