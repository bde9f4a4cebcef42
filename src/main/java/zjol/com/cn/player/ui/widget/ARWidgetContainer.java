/*
 * A linear layout that inflates the AR widget layout into itself and lets callers set the text of
 * its single title view.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import zjol.com.cn.player.R;

/**
 * 描述:AR Widget
 */
public class ARWidgetContainer extends LinearLayout {
    private TextView titleView;

    public ARWidgetContainer(Context context) {
        this(context, null);
    }

    public ARWidgetContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ARWidgetContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this container itself, so findViewById searches
        // the newly added children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_player_ar_widget, this, true);
        titleView = rootView.findViewById(R.id.tv_ar);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
