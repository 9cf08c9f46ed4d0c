/*
 * Sends one POST with a UTF-8 JSON body and returns the whole response body as a string. Any I/O
 * failure becomes an unchecked exception that names the URL.
 */
package net.evtenia.pay.sdk.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * HTTP请求工具
 */
public class HttpUtil {

    /**
     * 以application/json(UTF-8)POST文本
     * @param text 请求内容
     * @param url 请求地址
     * @return 响应内容
     */
    public static String doPostText(String text, String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            // The \\A delimiter matches only at the start of input, so next() returns the entire
            // stream as one token. An empty body has no token and gives "".
            try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return in.hasNext() ? in.next() : "";
            }
        } catch (IOException e) {
            // HttpURLConnection.getInputStream throws an IOException for error statuses such as
            // 404, so those also end up here.
            throw new UncheckedIOException("请求失败: " + url, e);
        }
    }
}
