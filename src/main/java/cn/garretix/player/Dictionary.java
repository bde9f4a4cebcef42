package cn.garretix.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): the body of a message between app and scene.
 */
public class Dictionary {
    private final Map<String, Object> values = new HashMap<>();

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public void setBufferVariant(String key, BufferVariant value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt32(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }
}
