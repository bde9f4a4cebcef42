/*
 * Shows a placeholder that covers its area and switches between a loading indicator, an error
 * panel and an empty panel, recording which one is showing in status. Its look comes from XML
 * attributes, which are read once into private fields at construction. Those values are then
 * pushed into the inflated layout through the same public setters that callers may use later. The
 * show and hide methods only toggle visibility, so texts and icons set earlier stay in place
 * across state changes. Back and retry taps are checked with ClickTracker before they act.
 */
package cn.com.jalvimex.biz.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutLoadPlaceholderBinding
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.click.ClickTracker

/**
 * Description: 加载占位图
 */
class CommonLoadPlaceholder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * @see [LoadStatus]
     */
    var status: LoadStatus = LoadStatus.HIDE
        /**
         * Only hide and the show methods change status, so it always matches the last of those
         * calls.
         */
        private set

    /**
     * Icon fields use 0 to mean no icon was given in XML, and initView and showLoading both test
     * them against 0.
     */
    private var mBackIcon: Int = 0
    private var mErrorIcon: Int = 0
    private var mErrorTitle: String? = null
    /**
     * Size fields use 0F as unset, and initView applies a size only when it is greater than zero.
     */
    private var mErrorTitleSize: Float = 0F
    /**
     * Color fields use Int.MAX_VALUE to mean unset, so a color attribute that resolves to exactly
     * that value is treated as if it were absent.
     */
    private var mErrorTitleColor: Int = Int.MAX_VALUE
    private var mErrorContent: String? = null
    private var mErrorContentSize: Float = 0F
    private var mErrorContentColor: Int = Int.MAX_VALUE
    private var mErrorRetry: String? = null
    private var mErrorRetrySize: Float = 0F
    private var mErrorRetryColor: Int = Int.MAX_VALUE
    private var mEmptyIcon: Int = 0
    private var mEmptyText: String? = null
    private var mEmptyTextSize: Float = 0F
    private var mEmptyTextColor: Int = Int.MAX_VALUE
    /**
     * Only XML sets this field, because setLoadingIcon does not update it, so the icon-or-spinner
     * choice in showLoading depends on the XML value alone.
     */
    private var mLoadingIcon: Int = 0

    /**
     * Assigned in initView and read by every setter, so no setter can run before inflation.
     */
    private lateinit var mBinding: ModuleBizLayoutLoadPlaceholderBinding

    /**
     * The attributes must be read into the fields before initView, because initView applies those
     * fields.
     */
    init {
        initTypedArray(context, attrs)
        initView(context)
    }

    private fun initTypedArray(context: Context, attrs: AttributeSet?) {
        // 加载状态描述
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonLoadPlaceholder)
        // getResourceId returns 0 when the attribute is missing, which matches the no-icon value.
        mBackIcon = a.getResourceId(R.styleable.CommonLoadPlaceholder_placeholder_back_icon, 0)
        // 错误提示
        mErrorIcon = a.getResourceId(R.styleable.CommonLoadPlaceholder_placeholder_error_icon, 0)
        mErrorTitle = a.getString(R.styleable.CommonLoadPlaceholder_placeholder_error_title)
        // getDimension returns pixels already converted, for example 16sp at scale 2 gives 32F,
        // and the setters apply it with COMPLEX_UNIT_PX so it is not scaled a second time.
        mErrorTitleSize =
            a.getDimension(R.styleable.CommonLoadPlaceholder_placeholder_error_title_size, 0F)
        mErrorTitleColor =
            a.getColor(R.styleable.CommonLoadPlaceholder_placeholder_error_title_color, Int.MAX_VALUE)

        mErrorContent = a.getString(R.styleable.CommonLoadPlaceholder_placeholder_error_content)
        mErrorContentSize =
            a.getDimension(R.styleable.CommonLoadPlaceholder_placeholder_error_content_size, 0F)
        mErrorContentColor =
            a.getColor(R.styleable.CommonLoadPlaceholder_placeholder_error_content_color, Int.MAX_VALUE)

        mErrorRetry = a.getString(R.styleable.CommonLoadPlaceholder_placeholder_error_retry)
        mErrorRetrySize =
            a.getDimension(R.styleable.CommonLoadPlaceholder_placeholder_error_retry_size, 0F)
        mErrorRetryColor =
            a.getColor(R.styleable.CommonLoadPlaceholder_placeholder_error_retry_color, Int.MAX_VALUE)
        // 空置
        mEmptyIcon = a.getResourceId(R.styleable.CommonLoadPlaceholder_placeholder_empty_icon, 0)
        mEmptyText = a.getString(R.styleable.CommonLoadPlaceholder_placeholder_empty_text)
        mEmptyTextSize =
            a.getDimension(R.styleable.CommonLoadPlaceholder_placeholder_empty_text_size, 0F)
        mEmptyTextColor =
            a.getColor(R.styleable.CommonLoadPlaceholder_placeholder_empty_text_color, Int.MAX_VALUE)
        // Loading
        mLoadingIcon = a.getResourceId(R.styleable.CommonLoadPlaceholder_placeholder_loading_icon, 0)

        // The TypedArray must not be read after recycle, so every attribute is copied into a field
        // first.
        a.recycle()
    }

    private fun initView(context: Context) {
        // 创建View
        mBinding =
            ModuleBizLayoutLoadPlaceholderBinding.inflate(LayoutInflater.from(context), this)
        // 返回
        if (mBackIcon != 0) {
            // setBackIcon also makes ivBack visible, which happens whenever a back icon attribute
            // is present.
            setBackIcon(mBackIcon)
        }
        // 错误
        if (mErrorIcon != 0) setErrorIcon(mErrorIcon)
        // An empty or missing string attribute leaves the text from the layout unchanged.
        if (!mErrorTitle.isNullOrEmpty()) setErrorTitle(mErrorTitle)
        if (mErrorTitleSize > 0) setErrorTitleSize(mErrorTitleSize)
        if (mErrorTitleColor != Int.MAX_VALUE) setErrorTitleColor(mErrorTitleColor)
        if (!mErrorContent.isNullOrEmpty()) setErrorContent(mErrorContent)
        if (mErrorContentSize > 0) setErrorContentSize(mErrorContentSize)
        if (mErrorContentColor != Int.MAX_VALUE) setErrorContentColor(mErrorContentColor)
        if (!mErrorRetry.isNullOrEmpty()) setErrorRetry(mErrorRetry)
        if (mErrorRetrySize > 0) setErrorRetrySize(mErrorRetrySize)
        if (mErrorRetryColor != Int.MAX_VALUE) setErrorRetryColor(mErrorRetryColor)
        // 空置
        if (mEmptyIcon != 0) setEmptyIcon(mEmptyIcon)
        if (!mEmptyText.isNullOrEmpty()) setEmptyText(mEmptyText)
        if (mEmptyTextSize > 0) setEmptyTextSize(mEmptyTextSize)
        if (mEmptyTextColor != Int.MAX_VALUE) setEmptyTextColor(mEmptyTextColor)
        // Loading
        if (mLoadingIcon != 0) setLoadingIcon(mLoadingIcon)

        // 返回 activity
        mBinding.ivBack.setOnClickListener {
            // When ClickTracker.isFastClick() returns true, the click is dropped. The same check guards the
            // retry click.
            if (ClickTracker.isFastClick()) return@setOnClickListener
            // If ContextUtils.getActivity returns null, the click does nothing.
            ContextUtils.getActivity(context)?.onBackPressed()
        }

        // Being clickable makes the placeholder consume touches that land on it, so they do not
        // reach views underneath while it is visible.
        isClickable = true
        isFocusable = true
    }

    fun hide() {
        status = LoadStatus.HIDE
        // The children keep their visibility while this view is GONE, and the next show call sets
        // all of them again.
        visibility = GONE
    }

    fun setBackIcon(@DrawableRes resId: Int) {
        // The button becomes visible at once, whatever the current status is.
        mBinding.ivBack.visibility = VISIBLE
        mBinding.ivBack.setImageResource(resId)
    }

    fun setEmptyIcon(@DrawableRes resId: Int) {
        mBinding.ivEmpty.setImageResource(resId)
    }

    fun setEmptyText(sequence: CharSequence? = null) {
        mBinding.tvEmpty.text = sequence
    }

    fun setEmptyTextColor(@ColorInt color: Int) {
        mBinding.tvEmpty.setTextColor(color)
    }

    fun setEmptyTextSize(size: Float) {
        // The size is taken in pixels, matching the values read by getDimension.
        mBinding.tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setErrorContent(sequence: CharSequence? = null) {
        mBinding.tvErrorMsg.text = sequence
    }

    fun setErrorContentColor(@ColorInt color: Int) {
        mBinding.tvErrorMsg.setTextColor(color)
    }

    fun setErrorContentSize(size: Float) {
        mBinding.tvErrorMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setErrorIcon(@DrawableRes resId: Int) {
        mBinding.ivError.setImageResource(resId)
    }

    fun setErrorRetry(sequence: CharSequence? = null) {
        mBinding.tvErrorRetry.text = sequence
    }

    fun setErrorRetryColor(@ColorInt color: Int) {
        mBinding.tvErrorRetry.setTextColor(color)
    }

    fun setErrorRetrySize(size: Float) {
        mBinding.tvErrorRetry.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setErrorTitle(sequence: CharSequence? = null) {
        mBinding.tvErrorTitle.text = sequence
    }

    fun setErrorTitleColor(@ColorInt color: Int) {
        mBinding.tvErrorTitle.setTextColor(color)
    }

    fun setErrorTitleSize(size: Float) {
        mBinding.tvErrorTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setLoadingIcon(@DrawableRes resId: Int) {
        // This shows ivLoading right away even when status is not LOADING, and showEmpty or
        // showError hide it again.
        mBinding.ivLoading.visibility = VISIBLE
        mBinding.ivLoading.setImageResource(resId)
    }

    /**
     * 重试加载点击
     */
    fun setOnRetryClickListener(callback: () -> Unit) {
        // The listener sits on the whole error container, and each call replaces the one set
        // before.
        mBinding.clError.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            callback()
        }
    }

    fun showEmpty() {
        status = LoadStatus.EMPTY
        visibility = VISIBLE
        // Each show method sets all four child parts, so only the part for the new state remains
        // visible.
        mBinding.groupEmpty.visibility = VISIBLE
        mBinding.clError.visibility = GONE
        mBinding.loadingView.visibility = GONE
        mBinding.ivLoading.visibility = GONE
    }

    fun showError() {
        status = LoadStatus.ERROR
        visibility = VISIBLE
        mBinding.clError.visibility = VISIBLE
        mBinding.loadingView.visibility = GONE
        mBinding.groupEmpty.visibility = GONE
        mBinding.ivLoading.visibility = GONE
    }

    fun showLoading() {
        status = LoadStatus.LOADING
        visibility = VISIBLE
        // For example, with an XML loading icon the static ivLoading image is shown and
        // loadingView is hidden, while with no icon (0) loadingView is shown instead.
        if (mLoadingIcon != 0) {
            mBinding.ivLoading.visibility = VISIBLE
            mBinding.loadingView.visibility = GONE
        } else {
            mBinding.loadingView.visibility = VISIBLE
            mBinding.ivLoading.visibility = GONE
        }
        mBinding.clError.visibility = GONE
        mBinding.groupEmpty.visibility = GONE
    }

    /**
     * Each value matches one method: HIDE to hide, and LOADING, ERROR and EMPTY to their show
     * methods.
     */
    public enum class LoadStatus {
        HIDE, LOADING, ERROR, EMPTY,
    }
}
