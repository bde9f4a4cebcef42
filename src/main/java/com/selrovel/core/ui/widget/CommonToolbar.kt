/*
 * Builds a toolbar from an inflated binding with a back icon, title, right icon, right text and
 * divider line. At construction the XML attributes are first parsed into the private fields.
 * initView then passes each field that differs from its unset marker through the same public
 * setters callers use later, so XML and code follow one path. The unset markers are 0 for
 * drawables and sizes, null or empty for text, Integer.MAX_VALUE for colors and Typeface.NORMAL
 * for style. The back icon finishes the host Activity, and both right-side click listeners drop
 * taps that ClickTracker reports as fast clicks.
 */
package com.selrovel.core.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.core.R
import com.selrovel.core.databinding.ModuleCoreLayoutCommonToolBarBinding
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.setHeight

/**
 * 功能描述：基础组合类
 */
class CommonToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in initView, and every setter reads it, so calling a setter before
     * construction finishes would throw an uninitialized-property error.
     */
    private lateinit var mBinding: ModuleCoreLayoutCommonToolBarBinding
    private var mLeftImg: Int = 0
    private var mTitle: String? = null
    private var mTitleTextSize: Float = 0f
    /**
     * Integer.MAX_VALUE marks "no color given", so initView keeps the layout's own color. A color
     * attribute whose value equals Integer.MAX_VALUE is therefore skipped as well.
     */
    private var mTitleTextColor: Int = Integer.MAX_VALUE
    private var mTitleTextStyle: Int = Typeface.NORMAL

    private var mRightImg: Int = 0
    private var mRightImgPaddingEnd: Float = 0f

    /**
     * Defaults to true and, unlike the other fields, is always applied, so the divider shows
     * unless the attribute sets it to false.
     */
    private var mShowDivider: Boolean = true

    private var mDividerHeight: Float = 0f
    private var mDividerColor: Int = Integer.MAX_VALUE

    private var mRightText: String? = null
    private var mRightTextSize: Float = 0f
    private var mRightTextColor: Int = Integer.MAX_VALUE

    /**
     * Parsing must come first because initView reads the fields it fills. The field initializers
     * above run before this block because they are declared earlier, so they do not overwrite the
     * parsed values.
     */
    init {
        initTypedArray(context, attrs)
        initView(context)
    }

    private fun initTypedArray(context: Context, attrs: AttributeSet?) {
        // Dimensions are read in pixels, which is why initView applies the text sizes with
        // COMPLEX_UNIT_PX.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar)
        mLeftImg = ta.getResourceId(R.styleable.CommonToolbar_tool_bar_left_img, 0)
        mTitle = ta.getString(R.styleable.CommonToolbar_tool_bar_title_text)
        mTitleTextSize =
            ta.getDimension(R.styleable.CommonToolbar_tool_bar_title_size, 0f)
        mTitleTextColor = ta.getColor(R.styleable.CommonToolbar_tool_bar_title_color, Integer.MAX_VALUE)
        mTitleTextStyle = ta.getInt(R.styleable.CommonToolbar_tool_bar_title_text_style, Typeface.NORMAL)

        mRightImg = ta.getResourceId(R.styleable.CommonToolbar_tool_bar_right_img, 0)
        mRightImgPaddingEnd =
            ta.getDimension(R.styleable.CommonToolbar_tool_bar_right_img_padding_end, 0f)

        mShowDivider = ta.getBoolean(R.styleable.CommonToolbar_tool_bar_show_divider, true)

        mDividerColor = ta.getColor(R.styleable.CommonToolbar_tool_bar_divider_color, Integer.MAX_VALUE)
        mDividerHeight =
            ta.getDimension(R.styleable.CommonToolbar_tool_bar_divider_height, 0f)

        mRightText = ta.getString(R.styleable.CommonToolbar_tool_bar_right_text)
        mRightTextSize =
            ta.getDimension(R.styleable.CommonToolbar_tool_bar_right_text_size, 0f)
        mRightTextColor = ta.getColor(R.styleable.CommonToolbar_tool_bar_right_text_color, Integer.MAX_VALUE)
        // Recycled only after the last read, since a recycled TypedArray must not be used again.
        ta.recycle()
    }

    private fun initView(context: Context) {
        // Inflates the layout with this view as parent, and the views the setters below change
        // come from this binding.
        mBinding =
            ModuleCoreLayoutCommonToolBarBinding.inflate(LayoutInflater.from(context), this)
        //左侧图标
        if (mLeftImg != 0) setLeftImg(mLeftImg)
        //标题文字
        if (mTitle.isNullOrEmpty().not()) setTitle(mTitle)
        //字体大小
        if (mTitleTextSize > 0) setTitleSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize)
        //字体颜色
        if (mTitleTextColor != Integer.MAX_VALUE) setTitleColor(mTitleTextColor)
        //标题字体样式
        if (mTitleTextStyle != Typeface.NORMAL) setTitleTextStyle(mTitleTextStyle)

        //右侧图标
        if (mRightImg != 0) setRightImg(mRightImg)
        //右侧图标距离最右侧的距离
        if (mRightImgPaddingEnd > 0) setRightImgPaddingEnd(mRightImgPaddingEnd.toInt())

        //展示分割线
        setShowDivider(mShowDivider)

        //分割线颜色
        if (mDividerColor != Integer.MAX_VALUE) setDividerColor(mDividerColor)
        //分割线高度
        if (mDividerHeight > 0) setDividerHeight(mDividerHeight.toInt())

        //右侧文字
        if (mRightText.isNullOrEmpty().not()) setRightText(mRightText)
        //右侧文字大小
        if (mRightTextSize > 0) setRightTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize)
        //右侧文字颜色
        if (mRightTextColor != Integer.MAX_VALUE) setRightTextColor(mRightTextColor)
        // The back icon finishes the Activity resolved from the context. If no Activity is found,
        // the tap does nothing.
        mBinding.moduleCoreCtIvBack.setOnClickListener {
            if (ClickTracker.isFastClick().not()) {
                ContextUtils.getActivity(context)?.finish()
            }
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(title: CharSequence? = null) {
        mBinding.moduleCoreCtTvTitle.text = title
    }

    /**
     * 设置字体大小
     */
    fun setTitleSize(unit: Int, titleSize: Float) {
        mBinding.moduleCoreCtTvTitle.setTextSize(unit, titleSize)
    }

    /**
     * 设置字体颜色
     */
    fun setTitleColor(@ColorInt titleColor: Int) {
        mBinding.moduleCoreCtTvTitle.setTextColor(titleColor)
    }

    /**
     * 字体样式: bold italic normal
     */
    fun setTitleTextStyle(style: Int) {
        // A null typeface with a style selects the default family in that style, so Typeface.BOLD
        // gives bold default text.
        mBinding.moduleCoreCtTvTitle.setTypeface(null, style)
    }

    /**
     * 右侧ICON
     */
    fun setRightImg(@DrawableRes rightImg: Int) {
        // Passing 0 hides the icon with GONE, so it takes no space, and clears its drawable.
        mBinding.moduleCoreCtIvRight.visibility = if (rightImg != 0) View.VISIBLE else View.GONE
        mBinding.moduleCoreCtIvRight.setImageResource(rightImg)
    }

    /**
     * 设置右侧图标距离最右侧的距离
     */
    fun setRightImgPaddingEnd(rightImgPaddingEnd: Int) {
        mBinding.moduleCoreCtIvRight.apply {
            // Only the end padding changes, and the other three keep their current values.
            // initView truncates the float dimension first, so 12.7px becomes 12.
            setPadding(paddingStart, paddingTop, rightImgPaddingEnd, paddingBottom)
        }
    }

    /**
     * 右侧ICON点击事件
     */
    fun setOnRightImgClickListener(callback: () -> Unit) {
        mBinding.moduleCoreCtIvRight.setOnClickListener {
            if (ClickTracker.isFastClick().not()) {
                callback.invoke()
            }
        }
    }

    /**
     * 左侧ICON
     */
    fun setLeftImg(@DrawableRes leftImg: Int) {
        mBinding.moduleCoreCtIvBack.visibility = if (leftImg != 0) View.VISIBLE else View.GONE
        mBinding.moduleCoreCtIvBack.setImageResource(leftImg)
    }

    /**
     * 展示分割线
     */
    fun setShowDivider(showDivider: Boolean) {
        mBinding.moduleCoreCtViewDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    /**
     * 右侧文案
     */
    fun setRightText(rightText: CharSequence? = null) {
        mBinding.moduleCoreCtTvRight.apply {
            // Null or empty text hides the view with GONE, so an empty right label takes no space.
            visibility = if (rightText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        mBinding.moduleCoreCtTvRight.text = rightText

    }

    /**
     * 右侧文字大小
     */
    fun setRightTextSize(unit: Int, rightTextSize: Float) {
        mBinding.moduleCoreCtTvRight.setTextSize(unit, rightTextSize)
    }

    /**
     * 右侧文字颜色
     */
    fun setRightTextColor(@ColorInt rightTextColor: Int) {
        mBinding.moduleCoreCtTvRight.setTextColor(rightTextColor)
    }

    /**
     * 右侧文字点击事件
     */
    fun setOnRightTextClickListener(callback: () -> Unit) {
        mBinding.moduleCoreCtTvRight.setOnClickListener {
            if (ClickTracker.isFastClick().not()) {
                callback.invoke()
            }
        }
    }

    /**
     * 右侧文字是否可用
     */
    fun setRightTextEnable(enable: Boolean) {
        // A disabled view does not deliver taps to the click listener set above.
        mBinding.moduleCoreCtTvRight.isEnabled = enable
    }

    /**
     * 分割线颜色
     */
    fun setDividerColor(@ColorInt dividerColor: Int) {
        mBinding.moduleCoreCtViewDivider.setBackgroundColor(dividerColor)
    }

    /**
     * 分割线高度
     */
    fun setDividerHeight(dividerHeight: Int) {
        mBinding.moduleCoreCtViewDivider.setHeight(dividerHeight)
    }
}
