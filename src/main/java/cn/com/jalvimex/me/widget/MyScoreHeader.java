package cn.com.jalvimex.me.widget;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.me.R;

import com.obribex.adapter.page.PageItem;

/**
 * The header row of the score list: the score one has.
 */
public class MyScoreHeader extends PageItem {

    public MyScoreHeader(ViewGroup parent, int score) {
        super(new TextView(parent.getContext()));
        TextView text = (TextView) itemView;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, parent.getResources().getDisplayMetrics());
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setText(parent.getContext().getString(R.string.my_score, String.valueOf(score)));
    }
}
