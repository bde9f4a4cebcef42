package zjol.com.cn.list.widget;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Colours a search hit in the colour resource given.
 */
public class HighLightSpan extends ForegroundColorSpan {

    public HighLightSpan(@ColorRes int colorRes, Context context) {
        super(ContextCompat.getColor(context, colorRes));
    }
}
