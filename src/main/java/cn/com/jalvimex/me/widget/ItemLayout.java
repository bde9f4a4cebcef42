/*
 * A row with a left title, a right subtitle, a right image and a bottom divider. The constructor
 * inflates the row, reads its XML attributes and applies them through helpers that the public
 * setters reuse, several of which return this for chaining. Empty text and a zero image resource
 * hide the matching view. The right image is loaded through Glide, cropped to a circle when the
 * XML attribute asks for it.
 */
package cn.com.jalvimex.me.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.me.R;

import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.glide.GlideRequest;

public class ItemLayout extends ConstraintLayout {

    private final ImageView imgRight;
    private final TextView textLeft;
    private final TextView textRight;
    private final View divider;

    /**
     * Read once from XML and applied to every image load, later setImgRightResource calls
     * included.
     */
    private final boolean rightImgIsCircle;

    public ItemLayout(Context context) {
        this(context, null);
    }

    public ItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_me_view_itemlayout, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemLayout);
        int rightImgRes = a.getResourceId(R.styleable.ItemLayout_ItemRightImg, 0);
        String leftTextValue = a.getString(R.styleable.ItemLayout_ItemLeftText);
        String rightTextValue = a.getString(R.styleable.ItemLayout_ItemRightText);
        int rtvSubRightMaxLines = a.getInt(R.styleable.ItemLayout_ItemRightTextMaxLines, 1);
        // It has to be set before loadImage runs below, since loadImage reads it to decide on the
        // circle crop.
        rightImgIsCircle = a.getBoolean(R.styleable.ItemLayout_ItemRightImgIsCircle, false);
        boolean showDivider = a.getBoolean(R.styleable.ItemLayout_ItemIsShowDivider, true);
        // -1 marks an unset size and 0 an unset color, so a fully transparent color of 0 cannot be
        // chosen through XML.
        float leftTextSize = a.getDimension(R.styleable.ItemLayout_ItemLeftTextSize, -1);
        float rightTextSize = a.getDimension(R.styleable.ItemLayout_ItemRightTextSize, -1);
        int leftTextColor = a.getColor(R.styleable.ItemLayout_ItemLeftTextColor, 0);
        int rightTextColor = a.getColor(R.styleable.ItemLayout_ItemRightTextColor, 0);
        a.recycle();
        imgRight = rootView.findViewById(R.id.civ_itemLayout_right);
        textLeft = rootView.findViewById(R.id.rtv_itemLayout_title);
        textRight = rootView.findViewById(R.id.rtv_itemLayout_subTitle);
        divider = rootView.findViewById(R.id.divider);

        // This runs after the super constructor, so white replaces any background set on this view
        // in XML.
        setBackgroundColor(Color.WHITE);
        loadImage(imgRight, rightImgRes);
        setTextOrHide(textLeft, leftTextValue);
        setTextOrHide(textRight, rightTextValue);

        // The subtitle shows one line unless the attribute sets a different count.
        textRight.setMaxLines(rtvSubRightMaxLines);

        if (leftTextColor != 0) {
            setLeftTextColor(leftTextColor);
        }

        if (rightTextColor != 0) {
            setRightTextColor(rightTextColor);
        }

        if (leftTextSize != -1) {
            setTextSizeIfValid(textLeft, leftTextSize);
        }

        if (rightTextSize != -1) {
            setTextSizeIfValid(textRight, rightTextSize);
        }
        divider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    private void setTextOrHide(TextView textView, CharSequence text) {
        // Null or empty text makes the view GONE, so the row lays out without it; the previous
        // text stays set.
        if (text == null || text.length() == 0) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        }
    }


    public ItemLayout setDividerVisible(boolean isVisible) {
        divider.setVisibility(isVisible ? VISIBLE : GONE);
        return this;
    }

    /**
     * A 0 resource hides the image instead of loading one.
     */
    public ItemLayout setImgRightResource(@DrawableRes int imgRes) {
        loadImage(imgRight, imgRes);
        return this;
    }


    //封装个加载图俩的 方法
    public void loadImage(ImageView itemImageRight, int imgRight) {
        if (imgRight == 0) {
            itemImageRight.setVisibility(GONE);
        } else {
            // with(view) ties the request to the lifecycle of the screen that holds the view.
            GlideRequest<Drawable> builder = GlideApp.with(itemImageRight).load(imgRight);
            if (rightImgIsCircle) {
                builder.circleCrop();
            }
            builder.into(itemImageRight);
            itemImageRight.setVisibility(VISIBLE);
        }
    }

    public ItemLayout setTextLeft(CharSequence text) {
        setTextOrHide(this.textLeft, text);
        return this;
    }

    public ItemLayout setTextRight(CharSequence text) {
        setTextOrHide(this.textRight, text);
        return this;
    }

    public void setTextSizeIfValid(TextView textView, float textSize) {
        // Negative sizes, such as the -1 unset marker, are skipped; the value is taken in pixels.
        if (textSize >= 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public TextView getTextLeft() {
        return textLeft;
    }

    public TextView getTextRight() {
        return textRight;
    }


    public void setLeftTextColor(@ColorInt int color) {
        // A color of 0 is ignored, so fully transparent text cannot be set this way.
        if (this.textLeft != null && color != 0) {
            this.textLeft.setTextColor(color);
        }
    }

    /**
     * Unlike setTextSizeIfValid, no range check is made here, and the size is in pixels.
     */
    public void setLeftTextSize(float textSizePx) {
        if (this.textLeft != null) {
            this.textLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
    }

    /**
     * 设置右侧TextView的选中样式
     *
     * @param selected
     */
    public void setRightSelected(boolean selected) {
        // Only the selected state changes; how that looks is up to the subtitle's state-based
        // resources.
        this.textRight.setSelected(selected);
    }

    public void setRightTextColor(@ColorInt int color) {
        if (this.textRight != null && color != 0) {
            this.textRight.setTextColor(color);
        }
    }

    public void setRightTextSize(float textSizePx) {
        if (this.textRight != null) {
            this.textRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
    }
}
