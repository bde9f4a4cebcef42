/*
 * Inflates a fixed layout directly into this LinearLayout and adds no state or behaviour of its
 * own. All three constructors funnel into the three-argument one.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import zjol.com.cn.player.R;

public class SpreadVideoView extends LinearLayout {
    public SpreadVideoView(Context context) {
        this(context, null);
    }

    public SpreadVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.module_player_layout_spread_video, this, true);
    }
}
