/*
 * Wraps one string-to-string map of polyphonic-word rules; the setter keeps the caller's map by
 * reference, so later changes to that map show through the getter.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Describe：多音字规则实体类
 */
public class MultipleVoiceBean implements Serializable {
    private Map<String, String> polyphonic_words;

    public Map<String, String> getPolyphonic_words() {
        return polyphonic_words;
    }

    public void setPolyphonic_words(Map<String, String> polyphonic_words) {
        this.polyphonic_words = polyphonic_words;
    }
}
