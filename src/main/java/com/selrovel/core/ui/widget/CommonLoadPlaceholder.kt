/*
 * Shows one inflated placeholder layout in one of four states (hidden, loading, error or empty)
 * over the content it sits on. At construction, the XML attributes are read into fields, and each
 * field is then applied through the same public setter that callers use, but only when it differs
 * from its "unset" marker. The show and hide methods record the state in mStatus and switch the
 * child views on or off. The setters need mBinding, so none of them may run before initView has
 * inflated the layout. Every click handler here first checks ClickTracker.isFastClick and drops
 * the click when it returns true.
 */
package com.selrovel.core.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.core.R
import com.selrovel.core.databinding.ModuleCoreLayoutLoadPlaceholderBinding
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.setHeight as setViewHeight
import com.selrovel.core.utils.setMarginTop
import com.selrovel.core.utils.click.ClickTracker

class CommonLoadPlaceholder @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var mBinding: ModuleCoreLayoutLoadPlaceholderBinding
    /**
     * Only hide and the show methods change this; it is not derived from visibility, so it reads
     * HIDE until one of them is called.
     */
    private var mStatus = LoadStatus.HIDE
    /**
     * Unset markers used by the fields below: 0 for resource ids, 0f for text sizes, -1 for
     * heights and paddings, and Int.MAX_VALUE for colors, margins and the button background.
     */
    private var mBackIcon = 0
    private var mErrorIcon = 0
    private var mErrorTitle: String? = null
    private var mErrorTitleSize = 0f
    /**
     * A color is applied only when it differs from Int.MAX_VALUE, so an attribute color whose
     * packed int equals that value is treated as unset.
     */
    private var mErrorTitleColor = Int.MAX_VALUE
    private var mErrorContent: String? = null
    private var mErrorContentSize = 0f
    private var mErrorContentColor = Int.MAX_VALUE
    private var mErrorRetry: String? = null
    private var mErrorRetrySize = 0f
    private var mErrorRetryColor = Int.MAX_VALUE
    private var mEmptyIcon = 0
    /**
     * -1 means unset; a height of 0 is a valid value and is applied.
     */
    private var mEmptyIconHeight = -1
    private var mEmptyText: String? = null
    private var mEmptyTextSize = 0f
    private var mEmptyTextColor = Int.MAX_VALUE
    /**
     * Int.MAX_VALUE means unset, so zero and negative margins are still applied.
     */
    private var mEmptyTextMarginTop = Int.MAX_VALUE
    private var mEmptyBtnText: String? = null
    private var mEmptyBtnTextSize = 0f
    private var mEmptyBtnTextColor = Int.MAX_VALUE
    private var mEmptyBtnMarginTop = Int.MAX_VALUE
    /**
     * This field and the next are both read from the same placeholder_empty_btn_bg attribute.
     */
    private var mEmptyBtnBgResource = Int.MAX_VALUE
    private var mEmptyBtnBgColor = Int.MAX_VALUE
    private var mEmptyBtnHeight = -1
    private var mEmptyBtnPaddingStart = 0
    private var mEmptyBtnPaddingEnd = 0
    private var mLoadingIcon = 0

    /**
     * Only reads attributes into fields and touches no view, which is why it can run before the
     * layout is inflated.
     */
    private fun initTypedArray(context: Context, attrs: AttributeSet?) {
        //获取资源
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonLoadPlaceholder)
        //返回按钮图标
        mBackIcon = typedArray.getResourceId(R.styleable.CommonLoadPlaceholder_placeholder_back_icon, 0)
        //异常页面
        mErrorIcon = typedArray.getResourceId(R.styleable.CommonLoadPlaceholder_placeholder_error_icon, 0)
        // getString returns null when the attribute is absent; initView skips both null and empty
        // text.
        mErrorTitle = typedArray.getString(R.styleable.CommonLoadPlaceholder_placeholder_error_title)
        // getDimension returns pixels already scaled from dp or sp, and the setters apply the
        // value with COMPLEX_UNIT_PX, so it is never scaled a second time.
        mErrorTitleSize = typedArray.getDimension(R.styleable.CommonLoadPlaceholder_placeholder_error_title_size, 0f)
        mErrorTitleColor = typedArray.getColor(R.styleable.CommonLoadPlaceholder_placeholder_error_title_color, Int.MAX_VALUE)
        mErrorContent = typedArray.getString(R.styleable.CommonLoadPlaceholder_placeholder_error_content)
        mErrorContentSize = typedArray.getDimension(R.styleable.CommonLoadPlaceholder_placeholder_error_content_size, 0f)
        mErrorContentColor = typedArray.getColor(R.styleable.CommonLoadPlaceholder_placeholder_error_content_color, Int.MAX_VALUE)
        mErrorRetry = typedArray.getString(R.styleable.CommonLoadPlaceholder_placeholder_error_retry)
        mErrorRetrySize = typedArray.getDimension(R.styleable.CommonLoadPlaceholder_placeholder_error_retry_size, 0f)
        mErrorRetryColor = typedArray.getColor(R.styleable.CommonLoadPlaceholder_placeholder_error_retry_color, Int.MAX_VALUE)

        //空数据页面
        mEmptyIcon = typedArray.getResourceId(R.styleable.CommonLoadPlaceholder_placeholder_empty_icon, 0)
        // getDimensionPixelSize rounds the dimension to whole pixels; an absent attribute gives
        // -1.
        mEmptyIconHeight = typedArray.getDimensionPixelSize(R.styleable.CommonLoadPlaceholder_placeholder_empty_icon_height, -1)
        mEmptyText = typedArray.getString(R.styleable.CommonLoadPlaceholder_placeholder_empty_text)
        mEmptyTextSize = typedArray.getDimension(R.styleable.CommonLoadPlaceholder_placeholder_empty_text_size, 0f)
        mEmptyTextColor = typedArray.getColor(R.styleable.CommonLoadPlaceholder_placeholder_empty_text_color, Int.MAX_VALUE)
        mEmptyTextMarginTop = typedArray.getDimensionPixelSize(R.styleable.CommonLoadPlaceholder_placeholder_empty_text_margin_top, Int.MAX_VALUE)
        mEmptyBtnText = typedArray.getString(R.styleable.CommonLoadPlaceholder_placeholder_empty_btn_text)
        mEmptyBtnTextSize = typedArray.getDimension(R.styleable.CommonLoadPlaceholder_placeholder_empty_btn_text_size, 0f)
        mEmptyBtnTextColor = typedArray.getColor(R.styleable.CommonLoadPlaceholder_placeholder_empty_btn_text_color, Int.MAX_VALUE)
        mEmptyBtnMarginTop = typedArray.getDimensionPixelSize(R.styleable.CommonLoadPlaceholder_placeholder_empty_btn_margin_top, Int.MAX_VALUE)
        // The background attribute is read as a resource id and, separately, as a color. If either
        // read throws, the stack trace is printed and that field keeps Int.MAX_VALUE, so initView
        // skips it.
        try {
            mEmptyBtnBgResource = typedArray.getResourceId(R.styleable.CommonLoadPlaceholder_placeholder_empty_btn_bg, Int.MAX_VALUE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mEmptyBtnBgColor = typedArray.getColor(R.styleable.CommonLoadPlaceholder_placeholder_empty_btn_bg, Int.MAX_VALUE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mEmptyBtnHeight = typedArray.getDimensionPixelSize(R.styleable.CommonLoadPlaceholder_placeholder_empty_btn_height, -1)
        // Start and end padding each default to -1 on their own, so one side can be set without
        // the other.
        mEmptyBtnPaddingStart = typedArray.getDimensionPixelSize(R.styleable.CommonLoadPlaceholder_placeholder_empty_btn_padding_start, -1)
        mEmptyBtnPaddingEnd = typedArray.getDimensionPixelSize(R.styleable.CommonLoadPlaceholder_placeholder_empty_btn_padding_end, -1)

        //显示加载图标
        mLoadingIcon = typedArray.getResourceId(R.styleable.CommonLoadPlaceholder_placeholder_loading_icon, 0)
        //释放typeArray
        typedArray.recycle()
    }

    private fun initView(context: Context) {
        // The binding is inflated with this view as its parent, so the placeholder children are
        // attached directly to this ConstraintLayout.
        mBinding = ModuleCoreLayoutLoadPlaceholderBinding.inflate(LayoutInflater.from(context), this)
        // The loading GIF is always loaded here through a Glide request tied to this view with
        // requestsForView, whatever the attributes say.
        GlideApp.requestsForView(this).asGif().load(R.mipmap.module_core_global_loading)
                .into(mBinding.moduleCoreCpLoadingView)
        // Each attribute is applied only when it differs from its marker; otherwise the child
        // keeps whatever the inflated layout gives it. setBackIcon also makes the back button
        // visible.
        if (mBackIcon != 0) setBackIcon(mBackIcon)
        if (mErrorIcon != 0) setErrorIcon(mErrorIcon)
        // Null and empty strings both count as unset.
        if (!(mErrorTitle == null || mErrorTitle!!.isEmpty())) setErrorTitle(mErrorTitle)
        if (mErrorTitleSize > 0) setErrorTitleSize(mErrorTitleSize)
        if (mErrorTitleColor != Int.MAX_VALUE) setErrorTitleColor(mErrorTitleColor)
        if (!(mErrorContent == null || mErrorContent!!.isEmpty())) setErrorContent(mErrorContent)
        if (mErrorContentSize > 0) setErrorContentSize(mErrorContentSize)
        if (mErrorContentColor != Int.MAX_VALUE) setErrorContentColor(mErrorContentColor)
        if (!(mErrorRetry == null || mErrorRetry!!.isEmpty())) setErrorRetry(mErrorRetry)
        if (mErrorRetrySize > 0) setErrorRetrySize(mErrorRetrySize)
        if (mErrorRetryColor != Int.MAX_VALUE) setErrorRetryColor(mErrorRetryColor)
        if (mEmptyIcon != 0) setEmptyIcon(mEmptyIcon)
        // The test is >= 0 because 0 is a real height and only -1 means unset.
        if (mEmptyIconHeight >= 0) setEmptyIconHeight(mEmptyIconHeight)
        if (!(mEmptyText == null || mEmptyText!!.isEmpty())) setEmptyText(mEmptyText)
        if (mEmptyTextSize > 0) setEmptyTextSize(mEmptyTextSize)
        if (mEmptyTextColor != Int.MAX_VALUE) setEmptyTextColor(mEmptyTextColor)
        if (mEmptyTextMarginTop != Int.MAX_VALUE) setEmptyTextMarginTop(mEmptyTextMarginTop)
        if (!(mEmptyBtnText == null || mEmptyBtnText!!.isEmpty())) setEmptyBtnText(mEmptyBtnText)
        if (mEmptyBtnTextSize > 0) setEmptyBtnTextSize(mEmptyBtnTextSize)
        if (mEmptyBtnTextColor != Int.MAX_VALUE) setEmptyBtnTextColor(mEmptyBtnTextColor)
        if (mEmptyBtnMarginTop != Int.MAX_VALUE) setEmptyBtnMarginTop(mEmptyBtnMarginTop)
        // The resource is applied before the color, so when both reads gave a value, the color
        // background replaces the drawable.
        if (mEmptyBtnBgResource != Int.MAX_VALUE) setEmptyBtnBackgroundResource(mEmptyBtnBgResource)
        if (mEmptyBtnBgColor != Int.MAX_VALUE) setEmptyBtnBackgroundColor(mEmptyBtnBgColor)
        if (mEmptyBtnHeight >= 0) setEmptyBtnHeight(mEmptyBtnHeight)
        // A side without its attribute keeps the padding it has.
        if (mEmptyBtnPaddingStart >= 0 || mEmptyBtnPaddingEnd >= 0)
            // Example: with padding_start = 16px and no padding_end, mEmptyBtnPaddingEnd is -1, so
            // the call becomes setEmptyBtnPadding(16, current paddingRight).
            setEmptyBtnPadding(if (mEmptyBtnPaddingStart >= 0) mEmptyBtnPaddingStart else mBinding.moduleCoreCpTvEmptyButton.paddingLeft,
                    if (mEmptyBtnPaddingEnd >= 0) mEmptyBtnPaddingEnd else mBinding.moduleCoreCpTvEmptyButton.paddingRight)
        // setLoadingIcon makes the icon visible immediately, even before showLoading is called.
        if (mLoadingIcon != 0) setLoadingIcon(mLoadingIcon)

        // Goes back through the Activity found from the context; if no Activity is found, or the
        // click came too fast, nothing happens.
        mBinding.moduleCoreCpIvBack.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            val activity = ContextUtils.getActivity(context)
            if (activity != null) {
                activity.onBackPressed()
            }
        }
        // A clickable view consumes touches, so taps on the placeholder don't reach the views
        // underneath it.
        isClickable = true
        isFocusable = true
    }

    fun getStatus(): LoadStatus {
        return mStatus
    }

    /**
     * Only the container is hidden; child visibilities are left as they are, and the next show
     * call sets them again.
     */
    fun hide() {
        mStatus = LoadStatus.HIDE
        visibility = GONE
    }

    fun isLoading(): Boolean {
        return mStatus == LoadStatus.LOADING
    }

    val isShowError: Boolean
        get() = mStatus == LoadStatus.ERROR

    fun setBackIcon(@DrawableRes resId: Int) {
        mBinding.moduleCoreCpIvBack.visibility = VISIBLE
        mBinding.moduleCoreCpIvBack.setImageResource(resId)
    }

    fun setEmptyBtnBackground(background: Drawable) {
        mBinding.moduleCoreCpTvEmptyButton.background = background
    }

    fun setEmptyBtnBackgroundColor(@ColorInt color: Int) {
        mBinding.moduleCoreCpTvEmptyButton.setBackgroundColor(color)
    }

    fun setEmptyBtnBackgroundResource(@DrawableRes resId: Int) {
        mBinding.moduleCoreCpTvEmptyButton.setBackgroundResource(resId)
    }

    /**
     * Negative heights are ignored, so passing -1 leaves the height unchanged.
     */
    fun setEmptyBtnHeight(height: Int) {
        if (height < 0) return
        mBinding.moduleCoreCpTvEmptyButton.setViewHeight(height)
    }

    fun setEmptyBtnMarginTop(marginTop: Int) {
        mBinding.moduleCoreCpTvEmptyButton.setMarginTop(marginTop)
    }

    /**
     * Sets absolute left and right padding and keeps the current top and bottom padding.
     */
    fun setEmptyBtnPadding(left: Int, right: Int) {
        mBinding.moduleCoreCpTvEmptyButton.setPadding(left, mBinding.moduleCoreCpTvEmptyButton.paddingTop, right, mBinding.moduleCoreCpTvEmptyButton.paddingBottom)
    }

     /**
      * Visibility follows the text right away, whatever the current status; null or empty text
      * hides the button.
      */
     fun setEmptyBtnText(text: CharSequence?=null) {
        mBinding.moduleCoreCpTvEmptyButton.text = text
        mBinding.moduleCoreCpTvEmptyButton.visibility = if (text == null || text.isEmpty()) GONE else VISIBLE
    }

    //region 空数据样式设置
    fun setEmptyBtnTextColor(@ColorInt color: Int) {
        mBinding.moduleCoreCpTvEmptyButton.setTextColor(color)
    }

    /**
     * The size is taken in pixels, not sp.
     */
    fun setEmptyBtnTextSize(size: Float) {
        mBinding.moduleCoreCpTvEmptyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setEmptyIcon(@DrawableRes resId: Int) {
        mBinding.moduleCoreCpIvEmpty.setImageResource(resId)
    }

    /**
     * Negative heights are ignored; 0 is applied.
     */
    fun setEmptyIconHeight(height: Int) {
        if (height < 0) return
        mBinding.moduleCoreCpIvEmpty.setViewHeight(height)
    }

    /**
     * Same rule as the button: null or empty text hides the label immediately.
     */
    fun setEmptyText(text: CharSequence?=null) {
        mBinding.moduleCoreCpTvEmpty.text = text
        mBinding.moduleCoreCpTvEmpty.visibility = if (text == null || text.isEmpty()) GONE else VISIBLE
    }

    fun setEmptyTextColor(@ColorInt color: Int) {
        mBinding.moduleCoreCpTvEmpty.setTextColor(color)
    }

    fun setEmptyTextMarginTop(marginTop: Int) {
        mBinding.moduleCoreCpTvEmpty.setMarginTop(marginTop)
    }

    /**
     * 需要在点击 中独立设置
     * [ClickTracker.isFastClick]
     */
    fun setEmptyTextMovementMethod(movement: MovementMethod?) {
        mBinding.moduleCoreCpTvEmpty.movementMethod = movement

    }

    fun setEmptyTextSize(size: Float) {
        mBinding.moduleCoreCpTvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    //endregion
    //region 异常样式设置
    fun setErrorContent(text: CharSequence?=null) {
        mBinding.moduleCoreCpTvErrorMsg.text = text
    }

    fun setErrorContentColor(@ColorInt color: Int) {
        mBinding.moduleCoreCpTvErrorMsg.setTextColor(color)
    }

    fun setErrorContentSize(size: Float) {
        mBinding.moduleCoreCpTvErrorMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setErrorIcon(@DrawableRes resId: Int) {
        mBinding.moduleCoreCpIvError.setImageResource(resId)
    }

    fun setErrorRetry(text: CharSequence?=null) {
        mBinding.moduleCoreCpTvErrorRetry.text = text
    }

    fun setErrorRetryColor(@ColorInt color: Int) {
        mBinding.moduleCoreCpTvErrorRetry.setTextColor(color)
    }

    fun setErrorRetrySize(size: Float) {
        mBinding.moduleCoreCpTvErrorRetry.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setErrorTitle(text: CharSequence?=null) {
        mBinding.moduleCoreCpTvErrorTitle.text = text
    }

    fun setErrorTitleColor(@ColorInt color: Int) {
        mBinding.moduleCoreCpTvErrorTitle.setTextColor(color)
    }

    fun setErrorTitleSize(size: Float) {
        mBinding.moduleCoreCpTvErrorTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setLoadingIcon(@DrawableRes resId: Int) {
        mBinding.moduleCoreCpIvLoading.visibility = VISIBLE
        mBinding.moduleCoreCpIvLoading.setImageResource(resId)
    }

    /**
     * Replaces any earlier listener on the button; fast repeat clicks are dropped before the
     * callback is invoked.
     */
    fun setOnEmptyBtnClickListener(callback: () -> Unit) {
        mBinding.moduleCoreCpTvEmptyButton.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            callback.invoke()
        }
    }

    /**
     * Attached to the empty label itself, so it fires only when the label is visible, which needs
     * non-empty text.
     */
    fun setOnEmptyContentClickListener(callback: () -> Unit) {
        mBinding.moduleCoreCpTvEmpty.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            callback.invoke()
        }
    }

    /**
     * The listener sits on the whole error container, so a tap anywhere in the error area triggers
     * the retry callback.
     */
    fun setOnRetryClickListener(callback: () -> Unit) {
        mBinding.moduleCoreCpClError.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            callback.invoke()
        }
    }

    /**
     * The label and button visibilities are recomputed from their current text, because showError
     * and showLoading hide them. For example, a label with text "No data" and a button with no
     * text gives a visible label and a gone button.
     */
    fun showEmpty() {
        mStatus = LoadStatus.EMPTY
        visibility = VISIBLE
        mBinding.moduleCoreCpIvEmpty.visibility = VISIBLE
        mBinding.moduleCoreCpTvEmpty.visibility = if (mBinding.moduleCoreCpTvEmpty.text == null || mBinding.moduleCoreCpTvEmpty.text.isEmpty()) GONE else VISIBLE
        mBinding.moduleCoreCpTvEmptyButton.visibility = if (mBinding.moduleCoreCpTvEmptyButton.text == null || mBinding.moduleCoreCpTvEmptyButton.text.isEmpty()) GONE else VISIBLE
        mBinding.moduleCoreCpClError.visibility = GONE
        mBinding.moduleCoreCpLoadingView.visibility = GONE
        mBinding.moduleCoreCpIvLoading.visibility = GONE
    }

    /**
     * Shows only the error container; every empty and loading child is hidden.
     */
    fun showError() {
        mStatus = LoadStatus.ERROR
        visibility = VISIBLE
        mBinding.moduleCoreCpClError.visibility = VISIBLE
        mBinding.moduleCoreCpLoadingView.visibility = GONE
        mBinding.moduleCoreCpIvEmpty.visibility = GONE
        mBinding.moduleCoreCpTvEmpty.visibility = GONE
        mBinding.moduleCoreCpTvEmptyButton.visibility = GONE
        mBinding.moduleCoreCpIvLoading.visibility = GONE
    }

    /**
     * Only mLoadingIcon, set from XML, decides whether the static icon is shown here; an icon set
     * later through setLoadingIcon is not shown again here once another state has hidden it.
     */
    fun showLoading() {
        mStatus = LoadStatus.LOADING
        visibility = VISIBLE
        if (mLoadingIcon != 0)
            mBinding.moduleCoreCpIvLoading.visibility = VISIBLE
        mBinding.moduleCoreCpLoadingView.visibility = VISIBLE
        mBinding.moduleCoreCpClError.visibility = GONE
        mBinding.moduleCoreCpIvEmpty.visibility = GONE
        mBinding.moduleCoreCpTvEmpty.visibility = GONE
        mBinding.moduleCoreCpTvEmptyButton.visibility = GONE

    }

    /**
     * The states recorded in mStatus; HIDE is the initial value.
     */
    enum class LoadStatus {
        HIDE, LOADING, ERROR, EMPTY
    }

    /**
     * This block comes after every property initializer; Kotlin runs them in source order, so
     * moving it above the fields would let their defaults overwrite the values read from the
     * attributes.
     */
    init {
        //初始化TypedArray
        initTypedArray(context, attrs)
        //初始化视图
        initView(context)
    }
}
