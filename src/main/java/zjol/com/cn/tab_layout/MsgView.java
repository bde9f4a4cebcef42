/*
 * Draws a badge whose background is one GradientDrawable kept as a field, so setStrokeWidth and
 * the size handling change the same drawable the view shows.
 */
package zjol.com.cn.tab_layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread badge: a round red label with white text and an optional white outline.
 */
public class MsgView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        setIncludeFontPadding(false);
        background.setColor(0xFFF43530);
        setBackground(background);
    }

    public void setStrokeWidth(int strokeWidth) {
        background.setStroke(strokeWidth, Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the shorter side gives a circle or a pill: a 20x20 badge gets radius 10, and a
        // 40x20 label gets rounded ends of radius 10.
        background.setCornerRadius(Math.min(w, h) / 2f);
    }
}
