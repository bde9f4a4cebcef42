/*
 * A constraint layout showing an image, a text, an optional tip label, an optional tip image and a
 * dot from one inflated layout. The constructor reads the first values from XML and passes them
 * through the same public setters callers use later, so each setter's empty-value rule applies to
 * both paths. setTip also moves the tip label's anchor depending on how wide its text is compared
 * with the layout.
 */
package cn.com.jalvimex.me.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.com.jalvimex.me.R;

import com.selrovel.core.utils.UIUtils;

public class GraphTextItemLayout extends ConstraintLayout {


    private final TextView tip;

    private final ImageView image;

    private final TextView text;

    private final View dot;
    private final ImageView tipImage;


    public GraphTextItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public GraphTextItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GraphTextItemLayout);
        // A missing resource reads as 0, which the setters take as no image.
        int imageRes = a.getResourceId(R.styleable.GraphTextItemLayout_ItemImg, 0);
        String textStr = a.getString(R.styleable.GraphTextItemLayout_ItemText);
        String tipStr = a.getString(R.styleable.GraphTextItemLayout_ItemTipText);
        int itemTipImage = a.getResourceId(R.styleable.GraphTextItemLayout_ItemTipImage, 0);
        a.recycle();


        View rootView = LayoutInflater.from(context).inflate(R.layout.module_me_view_graph_text_itemlayout, this, true);
        image = rootView.findViewById(R.id.iv_graphic);
        text = rootView.findViewById(R.id.tv_text);
        tip = rootView.findViewById(R.id.tv_tip);
        dot = rootView.findViewById(R.id.module_me_view_dot);
        tipImage = rootView.findViewById(R.id.iv_tip);

        setImage(imageRes);
        setText(textStr);
        setTip(tipStr);
        setImageTip(itemTipImage);

    }
    public void setDotVisible(boolean isVisible) {
        dot.setVisibility(isVisible ? VISIBLE : GONE);
    }
    public void setImage(@DrawableRes int res) {
        // A 0 resource makes the main image INVISIBLE, keeping its space in the layout, while the
        // tip image below becomes GONE for 0.
        if (res == 0) {
            image.setVisibility(INVISIBLE);
        } else {
            image.setImageResource(res);
            image.setVisibility(VISIBLE);
        }
    }
    public void setImageTip(@DrawableRes int res) {
        if (res == 0) {
            tipImage.setVisibility(GONE);
        } else {
            tipImage.setImageResource(res);
            tipImage.setVisibility(VISIBLE);
        }
    }

    public void setText(CharSequence str) {
        // Null or empty text makes the label INVISIBLE with its space kept; the text shown before
        // is left in place.
        if (TextUtils.isEmpty(str)) {
            text.setVisibility(INVISIBLE);
        } else {
            text.setText(str);
            text.setVisibility(VISIBLE);
        }
    }

    public void setTip(String tipStr) {
        if (!TextUtils.isEmpty(tipStr)) {
            tip.setVisibility(VISIBLE);
            // Pixel width of the text as the tip's own paint would draw it.
            float tipStrLength = Layout.getDesiredWidth(tipStr, 0, tipStr.length(), tip.getPaint());
            ConstraintSet constraintSet = new ConstraintSet();
            // The set starts from the current constraints of all children, so applying it changes
            // only the tip's horizontal anchors.
            constraintSet.clone(this);
            int layoutWidth = this.getWidth();
            // The text width plus 3dp twice, 1dp twice and 5dp is compared with half the layout
            // width. At 2 px per dp, 120 px of text needs 146 px, which fits a 300 px layout, so
            // the tip anchors 10dp after the image start; 140 px would need 166 and anchor it 5dp
            // from the end. Before layout the width is 0, so the start anchor is chosen.
            if (layoutWidth > 0 && (tipStrLength + UIUtils.dp2px(3) * 2 + UIUtils.dp2px(1) * 2 + UIUtils.dp2px(5))
                    > (layoutWidth / 2f)) {
                constraintSet.clear(tip.getId(), ConstraintSet.START);
                constraintSet.connect(tip.getId(), ConstraintSet.END, this.getId(), ConstraintSet.END, UIUtils.dp2px(5));
            } else {
                constraintSet.clear(tip.getId(), ConstraintSet.END);
                constraintSet.connect(tip.getId(), ConstraintSet.START, image.getId(), ConstraintSet.START, UIUtils.dp2px(10));
            }
            constraintSet.applyTo(this);
            tip.setText(tipStr);
        } else {
            // An empty tip is only hidden; its anchors stay as last set.
            tip.setVisibility(GONE);
        }

    }

}
