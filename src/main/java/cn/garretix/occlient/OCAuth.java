package cn.garretix.occlient;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the query of an OC cloud request with the app's access key and secret: adds appKey and timestamp (ms),
 * then signature = SHA-256 hex of every key and value in key order followed by the secret.
 */
public class OCAuth {
    private final String key;
    private final String secret;

    public OCAuth(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }

    public void signParam(TreeMap<String, String> params) {
        params.put("appKey", key);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            plain.append(e.getKey()).append(e.getValue());
        }
        plain.append(secret);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(plain.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            params.put("signature", hex.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
