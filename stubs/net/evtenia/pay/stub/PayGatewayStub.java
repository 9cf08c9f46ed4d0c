package net.evtenia.pay.stub;

import com.alibaba.fastjson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.util.*;
import java.util.stream.Collectors;

import net.evtenia.pay.sdk.entity.BaseUrl;

/**
 * 支付网关的替身(stand-in), 不是真实网关: 订单只在内存中, 只由测试调用pay()变为已支付.
 */
public class PayGatewayStub {

    private final HttpServer server;
    private final PublicKey merchantPublicKey;
    private final Map<String, JSONObject> orders = new HashMap<>();
    private int nextId = 1;

    public PayGatewayStub(int port, PublicKey merchantPublicKey) throws IOException {
        this.merchantPublicKey = merchantPublicKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BaseUrl.payUrl, exchange -> handle(exchange, true));
        server.createContext(BaseUrl.refundUrl, exchange -> handle(exchange, false));
        server.start();
    }

    public String baseUri() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** 订单变为已支付(只由测试调用) */
    public synchronized void pay(String mchOrderNo) {
        orders.get(mchOrderNo).put("state", "PAID");
    }

    private synchronized void handle(HttpExchange exchange, boolean create) throws IOException {
        JSONObject request = JSON.parseObject(exchange.getRequestBody(), JSONObject.class);
        String mchOrderNo = request.getString("mchOrderNo");
        JSONObject order = orders.get(mchOrderNo);
        JSONObject answer = new JSONObject().fluentPut("code", 0).fluentPut("msg", "success");
        if (!verify(request)) {
            answer.fluentPut("code", 1).put("msg", "验签失败");
        } else if (create) {
            order = new JSONObject().fluentPut("payOrderId", "P" + nextId++).fluentPut("mchOrderNo", mchOrderNo)
                    .fluentPut("amount", request.get("amount")).fluentPut("state", "UNPAID");
            orders.put(mchOrderNo, order);
            answer.put("data", order);
        } else if (order == null || !"PAID".equals(order.get("state"))) {
            answer.fluentPut("code", 2).put("msg", "订单不存在或未支付, 不能退款");
        } else {
            answer.put("data", order.fluentPut("state", "REFUNDED"));
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** 自行重建待签名内容, 以SHA256withRSA验签 */
    private boolean verify(JSONObject request) {
        String content = new TreeMap<>(request).entrySet().stream()
                .filter(e -> !"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().toString().isEmpty())
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(merchantPublicKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(request.getString("sign")));
        } catch (Exception e) {
            return false;
        }
    }

    /** 生成商户密钥对并启动(端口默认8080), 打印网关地址和商户私钥 */
    public static void main(String[] args) throws Exception {
        KeyPair merchant = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        PayGatewayStub stub = new PayGatewayStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080, merchant.getPublic());
        System.out.println("baseUri: " + stub.baseUri());
        System.out.println("PayConfig.privateKey: " + Base64.getEncoder().encodeToString(merchant.getPrivate().getEncoded()));
    }
}
