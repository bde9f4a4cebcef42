/*
 * Translates Chinese toast texts to English using a lookup table built from the
 * chinese_english_string array resource, whose entries have the form "chinese;english". format
 * swaps in the English text only when ContextUtils reports an English context and the exact text
 * is a key in the table. addMapping extends the same table at runtime, so new keys apply to later
 * format calls.
 */
package com.selrovel.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.selrovel.core.R;

import java.util.HashMap;
import java.util.Map;

public class ToastStringFormatter {

    /**
     * Created on the first getInstance call, which also loads the table once; entries added later
     * stay for the process lifetime.
     */
    private static ToastStringFormatter instance;
    private Map<String, String> stringMap;

    private ToastStringFormatter() {
        loadStrings();
    }

    public static ToastStringFormatter getInstance() {
        if (instance == null) {
            instance = new ToastStringFormatter();
        }
        return instance;
    }

    /**
     * 加载Toast字符串
     */
    @SuppressLint("UseSparseArrays")
    private void loadStrings() {
        stringMap = new HashMap<>();

        String[] strArray = UIUtils.getResources().getStringArray(R.array.chinese_english_string);

        if (strArray == null) return;

        for (String s : strArray) {
            // Only entries that split into exactly two parts are kept. For example, "保存成功;Saved"
            // maps "保存成功" to "Saved", while an entry with a second ';' splits into three parts and
            // is skipped.
            String[] split = s.split(";");
            if (split.length == 2) {
                stringMap.put(split[0], split[1]);
            }
        }
    }

    /**
     * 添加自定义的Toast字符串，用来处理动态增加的消息提醒
     */
    public void addMapping(String keywords, String newString) {
        // Replaces any existing translation for the same key, including ones loaded from
        // resources.
        stringMap.put(keywords, newString);
    }

    public CharSequence format(Context context, CharSequence chinese) {

        // Converting to String makes the map lookup use String equality, because styled
        // CharSequences do not equal their plain text. Spans are dropped from the returned text,
        // and null input returns null.
        CharSequence original = chinese == null ? null : chinese.toString();

        if (ContextUtils.isEnglish(context) && stringMap.containsKey(original)) {
            return stringMap.get(original);
        }

        return original;
    }
}
