/*
 * Lays out a horizontal strip of SignItem cells, one per bean passed to setDateNum, links each
 * cell to its neighbours, and binds the cells in order. A cell animates only when the styled
 * attribute allows it, the user is logged in, and its bean carries a current text.
 */
package cn.com.jalvimex.me.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.SignListBean;

import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SignLine extends LinearLayout {
    private final List<SignItem> items = new ArrayList<>();
    /**
     * Read once from the IsStartAnim attribute, default false.
     */
    private final boolean startAnim;

    public SignLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SignLine);
        startAnim = ta.getBoolean(R.styleable.SignLine_IsStartAnim, false);
        ta.recycle();
    }

    private boolean shouldAnimate(SignListBean data) {
        if (!UserBiz.get().isLoginUser()) {
            return false;
        }
        return startAnim && !TextUtils.isEmpty(data.getCurrent());
    }

    public void addFirstItem(SignItem item, SignListBean data) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(item, params);
        boolean shouldAnimate = shouldAnimate(data);
        item.bind(data, shouldAnimate);
        if (shouldAnimate) {
            item.startAnimation();
        }
    }

    public void addItem(SignItem item, SignListBean data) {
        // Width 0 with weight 1 splits the space left after the wrap-content first cell equally.
        // The -2dp left margin overlaps each cell with the one before it.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = -UIUtils.dp2px(2);
        addView(item, params);
        boolean shouldAnimate = shouldAnimate(data);
        item.bind(data, shouldAnimate);
        if (shouldAnimate) {
            item.startAnimation();
        }
    }

    public void setDateNum(List<SignListBean> list) {
        removeAllViews();
        items.clear();
        // All cells are created before any is linked, so nextItem can point forward before that
        // cell is bound.
        for (int i = 0; i < list.size(); i++) {
            SignItem item = new SignItem(getContext());
            items.add(item);
        }
        for (int i = 0; i < items.size(); i++) {
            SignItem item = items.get(i);
            // Earlier cells get a higher z, for example 7 cells get 7 down to 1, so each
            // overlapping edge is painted by the earlier cell.
            item.setZ(items.size() - i);
            if (i > 0) {
                item.prevItem = items.get(i - 1);
            }
            if (i < items.size() - 1) {
                item.nextItem = items.get(i + 1);
            }

            // The divider flag is written into the bean before bind reads it, and only the first
            // cell has none. Binding goes in index order, so each prevItem is already bound when
            // updateDividerState reads it.
            if (i == 0) {
                list.get(i).setDivider(false);
                addFirstItem(item, list.get(i));
            } else {
                list.get(i).setDivider(true);
                addItem(item, list.get(i));
            }
        }
    }
}
