/*
 * Wraps HttpURLConnection in blocking GET and POST helpers that send a JSON content type and
 * return the whole response body as one string. They return null on a non-200 status or on an
 * exception before the body is read. extractJson then cuts the outermost braces out of a text such
 * as a JSONP reply. Callers must run these on their own thread, since request waits on the
 * network.
 */
package com.ishumei.smantifraud.uaid.carrier;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpUtil {
    private static final String LOG_TAG = "Smlog";

    /**
     * Passed to TelecomTokenFetcher.requestToken; onToken runs on that method's worker thread, not
     * on the caller's thread.
     */
    interface TokenCallback {
        /**
         * 请求服务器获取token 回调
         */
        void onToken(String token);
    }

    static String get(String requestUrl) {
        return request("GET", requestUrl, null);
    }

    static String post(String requestUrl, String content) {
        return request("POST", requestUrl, content);
    }

    private static String request(String method, String requestUrl, String content) {
        HttpURLConnection conn = null;
        OutputStream out = null;
        InputStream in = null;
        String resultTxt = null;
        try {
            URL url = new URL(requestUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput("POST".equals(method));
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod(method);
            conn.setRequestProperty("Content-Type", "application/json");

            if ("POST".equals(method) && content != null) {
                // The declared length is the byte count in the platform default charset, from the
                // same getBytes call used for the write below, so the two agree; a mismatch would
                // make the output stream fail.
                conn.setFixedLengthStreamingMode(content.getBytes().length);
            }

            conn.connect();
            if ("POST".equals(method) && content != null) {
                out = conn.getOutputStream();
                out.write(content.getBytes());
                out.flush();
            }
            int rspCode = conn.getResponseCode();
            // Any status other than 200 yields null; the finally block still disconnects and
            // closes the streams.
            if (rspCode != HttpURLConnection.HTTP_OK) {
                Log.i(LOG_TAG, "ud: http code: " + rspCode);
                return null;
            }

            in = conn.getInputStream();
            BufferedReader buff = new BufferedReader(new InputStreamReader(in));
            StringBuilder rstBuilder = new StringBuilder();
            String tmp;
            // readLine drops line terminators, so a multi-line body comes back joined with no
            // newlines, which keeps JSON text parseable.
            while ((tmp = buff.readLine()) != null) {
                rstBuilder.append(tmp);
            }
            resultTxt = rstBuilder.toString();
            if (conn != null) {
                conn.disconnect();
            }
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }

        } catch (Throwable e) {
        } finally {
            try {
                if (conn != null) {
                    conn.disconnect();
                }
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }

            } catch (Throwable e) {
            }
        }

        // Stays null unless the body was fully read; an exception while closing after the read
        // still returns the text.
        return resultTxt;
    }

    /**
     * Takes the first '{' and the last '}', so cb({"a":{"b":1}}) gives {"a":{"b":1}}. Text with no
     * brace pair, or with '}' before '{', gives null, and text must be non-null.
     */
    static String extractJson(String text) {
        int start = text.indexOf('{');
        int end = text.lastIndexOf('}');

        if (start >= 0 && end > start) {
            return text.substring(start, end + 1);
        }

        return null;
    }
}
