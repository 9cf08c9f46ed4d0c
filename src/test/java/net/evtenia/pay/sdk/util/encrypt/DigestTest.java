package net.evtenia.pay.sdk.util.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DigestTest {

    private static final String TEXT = "amount=100&mchOrderNo=订单1";
    private static final String KEY = "123456";

    @Test
    void signsAndVerifiesTextWithKey() {
        String md5 = "064104de7b734607dc69a79929161f3e";
        String sha1 = "1738e99496c79da1a8e23834729713a23c0fcfba";
        String sha256 = "d17957ac02d84066a89b6b62fd148b0f4c93c52568b6ac44fbefd38d8078fdc3";
        assertEquals(md5, MD5.sign(TEXT, KEY, "UTF-8"));
        assertEquals(sha1, SHA1.sign(TEXT, KEY, "UTF-8"));
        assertEquals(sha256, SHA256.sign(TEXT, KEY, "UTF-8"));

        assertTrue(MD5.verify(TEXT, md5.toUpperCase(), KEY, "UTF-8"));
        assertTrue(SHA1.verify(TEXT, sha1.toUpperCase(), KEY, "UTF-8"));
        assertTrue(SHA256.verify(TEXT, sha256.toUpperCase(), KEY, "UTF-8"));
        assertFalse(MD5.verify(TEXT + "0", md5, KEY, "UTF-8"));
        assertFalse(SHA1.verify(TEXT + "0", sha1, KEY, "UTF-8"));
        assertFalse(SHA256.verify(TEXT + "0", sha256, KEY, "UTF-8"));

        assertThrows(IllegalArgumentException.class, () -> MD5.sign(TEXT, KEY, "no-such-charset"));
    }
}
