/*
 * Extends the platform Keyboard with a lookup that finds the key treated as delete purely by its
 * primary code and caches it. The two constructors only forward to the matching Keyboard
 * constructors.
 */
package com.melvitix.powerenter.view;

import android.content.Context;
import android.inputmethodservice.Keyboard;

import java.util.List;

public class PEKeyboard extends Keyboard {
    private Key deleteKey;

    public PEKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public PEKeyboard(Context context, int layoutTemplateResId, int width, int height, int columnGap) {
        super(context, layoutTemplateResId, width, height, columnGap);
    }

    /**
     * Scans getKeys() and returns the first key whose first code is 102, 103 or 101, remembering
     * it for later calls. If no key matches, null is returned and the scan repeats on the next
     * call, because the cache stays null.
     */
    public Key getDeleteKey() {
        if (deleteKey == null) {
            List<Key> keys = getKeys();
            for (Key key : keys) {
                if (key.codes[0] == 102 || key.codes[0] == 103 || key.codes[0] == 101) {
                    deleteKey = key;
                    return deleteKey;
                }
            }
        }
        return deleteKey;
    }

}
