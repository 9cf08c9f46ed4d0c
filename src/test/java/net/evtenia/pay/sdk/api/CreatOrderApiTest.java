/*
 * Runs CreatOrderApi end to end against a local gateway. It creates two orders and compares them,
 * and checks that a refund is refused until the test marks the order paid. It also checks that a
 * signature from an unrelated key is rejected and that an unknown path raises an exception.
 */
package net.evtenia.pay.sdk.api;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSONObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import net.evtenia.pay.sdk.callback.CreateOrderResponse;
import net.evtenia.pay.stub.PayGatewayStub;

import org.junit.jupiter.api.Test;

class CreatOrderApiTest {

    /**
     * The empty remark is left out of the signed content by the filter in SignatureUtil.
     */
    private static JSONObject order(String baseUri, String mchOrderNo, int amount) {
        return new JSONObject().fluentPut("baseUri", baseUri).fluentPut("mchId", "1234567890")
                .fluentPut("mchOrderNo", mchOrderNo).fluentPut("amount", amount).fluentPut("remark", "");
    }

    @Test
    void createsOrdersAndRefundsOnlyPaidOnes() throws Exception {
        CreatOrderApi api = new CreatOrderApi();
        KeyPair merchant = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String key = Base64.getEncoder().encodeToString(merchant.getPrivate().getEncoded());
        // Port 0 lets the system pick a free port, which baseUri then reports. The gateway checks
        // signatures against this merchant's public key.
        PayGatewayStub gateway = new PayGatewayStub(0, merchant.getPublic());
        String uri = gateway.baseUri();

        JSONObject m1 = order(uri, "M1", 100);
        CreateOrderResponse first = api.creatOrder(m1, key);
        CreateOrderResponse second = api.creatOrder(order(uri, "M2", 250), key);
        assertEquals("M2", second.data.getString("mchOrderNo"));
        assertEquals(250, second.data.getIntValue("amount"));
        assertNotEquals(first.data.getString("payOrderId"), second.data.getString("payOrderId"));

        // The order has been created but not yet paid, so the gateway answers code 2.
        assertEquals(2, api.refund(m1, key).code);
        gateway.pay("M1");
        assertEquals("REFUNDED", api.refund(m1, key).data.getString("state"));

        KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String otherKey = Base64.getEncoder().encodeToString(other.getPrivate().getEncoded());
        // A private key from a different pair gives a signature that fails verification, so the
        // gateway answers code 1.
        assertEquals(1, api.creatOrder(order(uri, "M3", 100), otherKey).code);
        assertThrows(RuntimeException.class, () -> api.creatOrder(order(uri + "/none", "M4", 100), key));
    }
}
