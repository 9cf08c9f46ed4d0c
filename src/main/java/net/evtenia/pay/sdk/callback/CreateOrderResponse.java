package net.evtenia.pay.sdk.callback;

import com.alibaba.fastjson.JSONObject;

/**
 * 网关应答
 */
public class CreateOrderResponse {
    //返回码, 0为成功
    private Integer code;
    //返回信息
    private String msg;
    //订单
    private JSONObject data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
