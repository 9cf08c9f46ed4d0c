/*
 * Checks that MD5, SHA1 and SHA256 give fixed hex digests for a keyed text containing non-ASCII
 * characters. It also checks that verify accepts those digests in upper case and rejects them once
 * the text changes.
 */
package net.evtenia.pay.sdk.util.encrypt;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DigestTest {

    @Test
    void signsAndVerifiesTextWithKey() {
        String text = "amount=100&mchOrderNo=订单1";
        String key = "123456";
        String md5 = "064104de7b734607dc69a79929161f3e";
        String sha1 = "1738e99496c79da1a8e23834729713a23c0fcfba";
        String sha256 = "d17957ac02d84066a89b6b62fd148b0f4c93c52568b6ac44fbefd38d8078fdc3";
        assertEquals(md5, MD5.sign(text, key, "UTF-8"));
        assertEquals(sha1, SHA1.sign(text, key, "UTF-8"));
        assertEquals(sha256, SHA256.sign(text, key, "UTF-8"));

        // Upper-casing the expected digests requires verify to compare hex digits without regard
        // to case.
        assertTrue(MD5.verify(text, md5.toUpperCase(), key, "UTF-8"));
        assertTrue(SHA1.verify(text, sha1.toUpperCase(), key, "UTF-8"));
        assertTrue(SHA256.verify(text, sha256.toUpperCase(), key, "UTF-8"));
        assertFalse(MD5.verify(text + "0", md5, key, "UTF-8"));
        assertFalse(SHA1.verify(text + "0", sha1, key, "UTF-8"));
        assertFalse(SHA256.verify(text + "0", sha256, key, "UTF-8"));
    }
}
