/*
 * Request paths appended to the caller's base URI for payment and refund calls.
 */
package net.evtenia.pay.sdk.entity;

/**
 * @Package net.evtenia.pay.sdk.entity
 */
public class BaseUrl {

    public static String payUrl = "/api/pay/unifiedorder";

    public static String refundUrl = "/api/pay/refund";

}
