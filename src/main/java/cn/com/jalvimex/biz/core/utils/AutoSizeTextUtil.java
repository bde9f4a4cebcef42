/*
 * Shows text at its largest size first, then switches the TextView to uniform auto-sizing between
 * the given minimum and maximum.
 */
package cn.com.jalvimex.biz.core.utils;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class AutoSizeTextUtil {

    /**
     * Auto-sizing is switched off first so the max size set by setTextSize takes effect. The
     * posted runnable turns on uniform sizing with a 1 sp step only after the work queued ahead of
     * it has run. All sizes are in sp.
     */
    public static void setAutoTextSize(final TextView textView, String text, final int minTextSize, final int maxTextSize) {
        //重置到默认效果
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        //临时设置一下大字号

        //设置临时显示的效果
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
        textView.setText(text);
        textView.post(new Runnable() {
            @Override
            public void run() {
                //设置AutoSizeText字号
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, android.widget.TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);

                //设置AutoSizeText字号范围
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        textView, minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_SP);
            }
        });
    }

}
