/*
 * A FlexboxLayout that reads an item text colour and an item background drawable from XML
 * attributes. When an attribute is absent, it falls back to color_999999 and
 * module_list_bg_flex_item. During measurement it hides itself when the offered width is below
 * minWidth.
 */
package zjol.com.cn.list.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.google.android.flexbox.FlexboxLayout;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.list.R;

public class CustomFlexboxLayout extends FlexboxLayout {

    /**
     * Spacing and minimum height are in pixels, converted from dp once per instance.
     */
    private int itemHorizontalSpacing = UIUtils.dp2px(5);
    private int itemVerticalSpacing = UIUtils.dp2px(5);
    private int itemMinHeight = UIUtils.dp2px(30);
    private int textColor;
    private int textBackground;
    /**
     * Compared against the offered width in onMeasure; with its default of 0, any width passes.
     */
    private int minWidth;
    private ArticleBean article;

    public CustomFlexboxLayout(Context context) {
        this(context, null);
    }

    public CustomFlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // hide the layout when the available width is below the minimum
        setVisibility(View.MeasureSpec.getSize(widthMeasureSpec) >= minWidth ? VISIBLE : GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Defaults are assigned first, then overwritten by the styled attributes, which fall back to
     * the same defaults. The TypedArray is recycled only after both reads.
     */
    public CustomFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColor = ContextCompat.getColor(getContext(), R.color.color_999999);
        textBackground = R.drawable.module_list_bg_flex_item;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomFlexboxLayout);
        textColor = ta.getColor(R.styleable.CustomFlexboxLayout_item_text_color, ContextCompat.getColor(getContext(), R.color.color_999999));
        textBackground = ta.getResourceId(R.styleable.CustomFlexboxLayout_item_text_back_ground, R.drawable.module_list_bg_flex_item);
        ta.recycle();
    }

    public void setTopicTag(ArticleBean articleBean) {
    }
}
