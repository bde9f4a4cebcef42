/*
 * A ConstraintLayout widget that shows one user's avatar, optional avatar border and medal,
 * nickname, certification icons, introduction and a follow button. Construction runs in a fixed
 * order: initTypedArray reads the XML attributes into fields, initView inflates the binding and
 * applies those values, and initListener wires the clicks. initView must follow initTypedArray
 * because it reads the fields that initTypedArray fills. setData stores the bean in mData, fills
 * every view and ends in updateFollowStatus, which styles the follow button from
 * mData.follow_status and the theme colour read in initView. Follow and unfollow callbacks write
 * the returned status back into mData and redraw the button, so mData must be set before any click
 * or updateFollowStatus call.
 */
package cn.com.jalvimex.biz.core.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutCommonUserInfoBinding
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager
import cn.com.jalvimex.biz.core.utils.ThemeManager
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.torvavel.news.analytics.Analytics
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import kotlin.jvm.JvmOverloads

class CommonUserInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Default sizes are in pixels, converted once when the class loads. initView compares each
     * parsed attribute with its default and changes the layout only when they differ. For example,
     * an avatar size attribute of exactly 42dp leaves the inflated layout's own avatar size
     * untouched.
     */
    companion object {
        private val DEFAULT_AVATAR_SIZE = UIUtils.dp2px(42f).toFloat()
        private val DEFAULT_CERT_SIZE = UIUtils.dp2px(18f).toFloat()
        private val DEFAULT_USERNAME_MARGIN_START = UIUtils.dp2px(10f).toFloat()
        private val DEFAULT_USERNAME_MARGIN_END = UIUtils.dp2px(15f).toFloat()
        private val DEFAULT_INTRO_MARGIN_TOP = UIUtils.dp2px(2f).toFloat()
    }

    private lateinit var mBinding: ModuleBizLayoutCommonUserInfoBinding

    /**
     * Avatar size in pixels from common_user_avatar_size. When it differs from the default, it
     * also sets the border size to 1.3 times this value.
     */
    private var mAvatarSize: Float = 0f

    private var mNameTextSize: Float = 0f

    private var mNameTextColor: Int = 0

    private var mIntroTextSize: Float = 0f

    private var mIntroTextColor: Int = 0

    /**
     * When false, updateFollowStatus hides the follow button and returns before any styling.
     */
    private var mShowFocus: Boolean = true

    private var mUserNameMarginStart: Float = 0f

    private var mUserNameMarginEnd: Float = 0f

    private var mIntroMarginTop: Float = 0f

    private var mCertSize: Float = 0f
    private var mShowCert: Boolean = true //控制认证图标显示
    private var mShowOfficialCert: Boolean = true //控制官方认证图标显示
    private var mShowIntroduction: Boolean = true //控制简介显示

    /**
     * When false, the follow button is hidden once follow_status is non-zero, so only users who
     * are not yet followed get a button.
     */
    private var isShowFocusOnFollowed: Boolean = true// 关注的用户 展示 关注按钮

    /**
     * Zero means no theme colour, and the default follow drawables are used. A parsed colour of 0,
     * fully transparent black, is treated the same as unset.
     */
    private var mainColor = 0
    /**
     * Background for the not-followed button when a theme colour exists: 10dp corners and a 0.5dp
     * stroke in mainColor, built in initView.
     */
    private var mainDrawable: GradientDrawable? = null

    /**
     * The attributes must be parsed before initView reads them, and the binding must exist before
     * initListener touches its views.
     */
    init {
        // 解析自定义属性
        initTypedArray(context, attrs)

        // 初始化组件
        initView(context)

        // 初始化监听
        initListener()
    }

    /**
     * Set only by setData. The follow callbacks change follow_status on this same object, so the
     * caller's bean also sees the new status.
     */
    private lateinit var mData: UserInfoBean

    /**
     * Every tap first passes the shared ClickTracker check, and a tap it reports as fast is
     * dropped. Touching mData before setData throws, because mData is lateinit.
     */
    override fun onClick(v: View) {
        // 快速点击拦截
        if (ClickTracker.isFastClick()) {
            return
        }

        when (v) {
            mBinding.moduleBizClFollow -> { // 关注
                mData.let {
                    // Zero is the only not-followed value. Any other status, such as 1 for
                    // followed or 2 for mutual, leads to unfollow.
                    if (it.follow_status == 0) { // 未关注
                        followUser()
                    } else { //已关注
                        unfollowUser()
                    }
                }
            }

            mBinding.moduleBizIvAvatar, // 头像
            mBinding.moduleBizTvUserName, // 用户名
            mBinding.moduleBizTvUserIntro, // 简介
            mBinding.moduleBizIvOfficialCert // 官方认证
            -> {
                mData.let { pData ->
                    if (!pData.author_url.isNullOrEmpty()) {
                        // Navigation happens only when author_url is non-empty, but the analytics
                        // event below is sent either way.
                        Nav.with(v.context).to(pData.author_url)
                    }
                    Analytics.createWithPageTypeAndEnd("700074", "", false)
                        .setEventName("点击进入个人主页")
                        .setAccountId(pData.account_id)
                        .setAccountName(pData.nick_name)
                        .build().reset()

                }
            }
        }
        mBinding.moduleBizIvAvatar.setOnClickListener(this)
        mBinding.moduleBizTvUserName.setOnClickListener(this)
        mBinding.moduleBizTvUserIntro.setOnClickListener(this)
        mBinding.moduleBizIvOfficialCert.setOnClickListener(this)
    }

    /**
     * 设置数据
     */
    fun setData(pData: UserInfoBean?) {
        // A null bean is ignored, and the previous data and views stay as they were.
        if (pData == null) {
            return
        }

        this.mData = pData

        // 设置头像
        GlideApp.with(mBinding.moduleBizIvAvatar).load(pData.image_url)
            .apply(AppGlideOptions.defaultCircleBorder())
            .into(mBinding.moduleBizIvAvatar)

        // 设置头像边框
        val avatarBorderUrl = PersonalConfigTaskManager.getInstance()
            .getAvatarBorder(pData.image_url?.toString())

        // 确保父容器不裁剪边框
        parent?.let {
            // Parent clipping is turned off so the border, which can be larger than the avatar,
            // may draw past this widget's bounds.
            if (it is ViewGroup) {
                it.clipChildren = false
            }
        }

        // 设置头像边框图片
        if (avatarBorderUrl.isNullOrEmpty()) {
            mBinding.ivAvatarBorder.visibility = GONE
        } else {
            mBinding.ivAvatarBorder.visibility = VISIBLE
            GlideApp.with(mBinding.ivAvatarBorder).load(avatarBorderUrl)
                .into(mBinding.ivAvatarBorder)
        }

        // 设置用户名
        mBinding.moduleBizTvUserName.text = pData.nick_name

        // 设置认证标识
        val officialCertIcon = UserBiz.get().getOfficialCertIcon(pData.official_cert_status)
        // An icon id of 0 means no icon exists for this status, so the view is hidden.
        if (mShowOfficialCert && officialCertIcon != 0) {
            mBinding.moduleBizIvOfficialCert.visibility = VISIBLE
            mBinding.moduleBizIvOfficialCert.setImageResource(officialCertIcon)
        } else {
            mBinding.moduleBizIvOfficialCert.visibility = GONE
        }

        // 设置勋章
        val medalUrl = PersonalConfigTaskManager.getInstance()
            .getFirstMedalUrl(pData.image_url?.toString())
        if (medalUrl.isNullOrEmpty()) {
            mBinding.ivMedal.visibility = GONE
        } else {
            mBinding.ivMedal.visibility = VISIBLE
            GlideApp.with(mBinding.ivMedal).load(medalUrl)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(FitCenter()))
                .into(mBinding.ivMedal)
        }

        if (mShowIntroduction) {
            // Precedence: cert_information wins if set; otherwise official_cert_info, unless
            // cert_type is 2; otherwise account_desc. For example, with empty cert_information,
            // cert_type 2 and official_cert_info "X", the text shown is account_desc.
            val content = when {
                !pData.cert_information.isNullOrEmpty() -> pData.cert_information
                pData.cert_type != 2 && !pData.official_cert_info.isNullOrEmpty() -> pData.official_cert_info
                else -> pData.account_desc
            }

            // 设置介绍
            if (content.isNullOrEmpty()) {
                mBinding.moduleBizTvUserIntro.visibility = GONE
            } else {
                mBinding.moduleBizTvUserIntro.text = content
                mBinding.moduleBizTvUserIntro.visibility = VISIBLE
            }
        } else {
            // 配置不显示简介
            mBinding.moduleBizTvUserIntro.visibility = GONE
        }

        // 设置v标识
        if (mShowCert) {
            // The icon is chosen from both cert_type and quality_type, and 0 means no icon, so the
            // view is hidden.
            val certTypeIcon = UserBiz.get().getCertIcon(pData.cert_type, pData.quality_type)
            if (certTypeIcon == 0) {
                mBinding.moduleBizIvCert.visibility = GONE
            } else {
                mBinding.moduleBizIvCert.visibility = VISIBLE
                mBinding.moduleBizIvCert.setImageResource(certTypeIcon)
            }
        } else {
            // 配置不显示V认证
            mBinding.moduleBizIvCert.visibility = GONE
        }

        // Runs last so the button reflects the bean just stored. This public method can also be
        // called later after mData.follow_status changes outside this class.
        updateFollowStatus()
    }

    /**
     * 更新关注状态
     */
    fun updateFollowStatus() {
        // 设置关注状态
        if (!mShowFocus) {
            // 不显示关注按钮
            mBinding.moduleBizClFollow.visibility = View.GONE
            return
        } else if (mData.follow_status != 0) { // 已关注、互相关注
            // Only the not-followed branch sets a colour filter, and only when mainColor is set,
            // so it is cleared here before the gray followed icon is shown.
            if (mainColor != 0) {
                mBinding.moduleBizIvFollowStatus.clearColorFilter()
            }
            mBinding.moduleBizClFollow.setBackgroundResource(R.drawable.module_biz_bg_followed)
            mBinding.moduleBizTvFollowStatus.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_999999
                )
            )
            // Mutual follow shows text only. Plain followed also shows the gray check icon.
            if (mData.follow_status == 2) { // 互相关注
                mBinding.moduleBizTvFollowStatus.text = "互相关注"
                mBinding.moduleBizIvFollowStatus.visibility = View.GONE
            } else { // 已关注
                mBinding.moduleBizTvFollowStatus.text = "已关注"
                mBinding.moduleBizIvFollowStatus.visibility = View.VISIBLE
                mBinding.moduleBizIvFollowStatus.setImageResource(R.mipmap.module_biz_ic_followed_gray)
            }
        } else { // 未关注
            mBinding.moduleBizIvFollowStatus.visibility = View.VISIBLE
            // With a theme colour, the icon, border and text use mainColor. Without one, the
            // default green drawable and the color_main resource are used.
            if (mainColor != 0) {
                mBinding.moduleBizIvFollowStatus.setColorFilter(mainColor)
                mBinding.moduleBizClFollow.background = mainDrawable
                mBinding.moduleBizTvFollowStatus.setTextColor(mainColor)
            } else {
                mBinding.moduleBizClFollow.setBackgroundResource(R.drawable.module_biz_bg_add_follow)
                mBinding.moduleBizTvFollowStatus.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_main
                    )
                )
            }
            mBinding.moduleBizIvFollowStatus.setImageResource(R.mipmap.module_biz_ic_add_follow_green)
            mBinding.moduleBizTvFollowStatus.text = "关注"
        }
        // This final check overrides the visibility set above. The button is hidden for the
        // logged-in user's own account, when author_url is empty, or when the user is already
        // followed and isShowFocusOnFollowed is false. Because && binds tighter than ||, the last
        // condition is read as (!isShowFocusOnFollowed && follow_status != 0).
        mBinding.moduleBizClFollow.visibility =
            if ((!mData.account_id.isNullOrEmpty() && mData.account_id == UserBiz.get().accountID)
                || (TextUtils.isEmpty(mData.author_url) || !isShowFocusOnFollowed && mData.follow_status != 0)
            ) View.GONE else View.VISIBLE
    }

    /**
     * The task is tagged with this widget, and the event below is logged at click time, whatever
     * the request's outcome.
     */
    private fun followUser() {
        UserFollowTask(object : APIExpandCallBack<UserFollowResponse>() {
            override fun onSuccess(response: UserFollowResponse?) {
                // A null response counts as not followed (0). The same value is then recorded in
                // LocalFollowChangeManager under account_id.
                mData.follow_status = response?.follow_status ?: 0
                updateFollowStatus()
                ZBToast.showShortText(context, context.getString(R.string.module_biz_follow_success))
                LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.account_id, response?.follow_status ?: 0)
            }

            override fun onError(message: String?, code: Int) {
                // Error 53000 silently resets the status to 0 and records that change. Any other
                // error only shows its message, and the status stays as it was.
                if (code == 53000) { // 53000 时重置为未关注
                    mData.follow_status = 0
                    updateFollowStatus()
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.account_id, mData.follow_status)
                } else {
                    ZBToast.showShortText(context, message)
                }
            }
        }).setTag(this).exe(mData.account_id)
        // 关注
        Analytics.createWithPageTypeAndEnd("A0014", "", false)
            .setEventName("点击关注")
            .setAccountName(mData.nick_name)
            .setAccountId(mData.account_id)
            .build().reset()
    }

    /**
     * Unfollow has no special error code. Any failure only shows the message, and the status stays
     * as it was.
     */
    private fun unfollowUser() {
        UserUnFollowTask(object : APIExpandCallBack<UserFollowResponse>() {
            override fun onSuccess(response: UserFollowResponse?) {
                // As in followUser, a null response becomes 0. The status is written into mData,
                // redrawn and recorded in LocalFollowChangeManager.
                mData.follow_status = response?.follow_status ?: 0
                updateFollowStatus()
                ZBToast.showShortText(
                    context, context.getString(R.string.module_biz_unfollow_success)
                )
                LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.account_id, response?.follow_status ?: 0)
            }

            override fun onError(message: String?, code: Int) {
                ZBToast.showShortText(context, message)
            }
        }).setTag(this).exe(mData.account_id)
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // One listener serves all five views, and onClick tells them apart by identity against the
        // binding's fields.
        mBinding.moduleBizClFollow.setOnClickListener(this)
        mBinding.moduleBizIvAvatar.setOnClickListener(this)
        mBinding.moduleBizTvUserName.setOnClickListener(this)
        mBinding.moduleBizTvUserIntro.setOnClickListener(this)
        mBinding.moduleBizIvOfficialCert.setOnClickListener(this)
    }

    /**
     * 初始化组件
     */
    private fun initView(context: Context) {
        // inflate layout
        mBinding =
            ModuleBizLayoutCommonUserInfoBinding.inflate(LayoutInflater.from(context), this)

        // 名称颜色
        mBinding.moduleBizTvUserName.setTextColor(mNameTextColor)
        // 名称尺寸
        mBinding.moduleBizTvUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNameTextSize)
        // 简介颜色
        mBinding.moduleBizTvUserIntro.setTextColor(mIntroTextColor)
        // 简介尺寸
        mBinding.moduleBizTvUserIntro.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIntroTextSize)

        // 设置头像
        if (mAvatarSize != DEFAULT_AVATAR_SIZE) {
            // The size is truncated to whole pixels. For example, 150px gives a border of (150 *
            // 1.3).toInt() = 195px.
            val avatarSizeInt = mAvatarSize.toInt()
            mBinding.moduleBizIvAvatar.let {
                val params = it.layoutParams
                // If the avatar has no layout params, the resize is skipped and only requestLayout
                // runs.
                params?.let { p ->
                    p.width = avatarSizeInt
                    p.height = avatarSizeInt
                }
                it.requestLayout()
            }
            // 边框大小 = 头像大小 * 1.3
            val borderSize = (mAvatarSize * 1.3).toInt()
            mBinding.ivAvatarBorder.let {
                val borderParams = it.layoutParams
                borderParams?.let { p ->
                    p.width = borderSize
                    p.height = borderSize
                }
                it.requestLayout()
            }
        }

        //设置认证icon
        if (mCertSize != DEFAULT_CERT_SIZE) {
            val iconParams = mBinding.moduleBizIvCert.layoutParams
            iconParams.width = mCertSize.toInt()
            iconParams.height = mCertSize.toInt()
            mBinding.moduleBizIvCert.requestLayout()
        }

        // 设置名称左边距
        if (mUserNameMarginStart != DEFAULT_USERNAME_MARGIN_START) {
            // Each margin block clones the current constraints, so margins applied earlier are
            // kept when this set is applied.
            val clSet = ConstraintSet()
            clSet.clone(this)
            clSet.setMargin(
                mBinding.moduleBizClUser.id, ConstraintSet.START, mUserNameMarginStart.toInt()
            )
            clSet.applyTo(this)
        }

        // 设置名称右边距
        if (mUserNameMarginEnd != DEFAULT_USERNAME_MARGIN_END) {
            val clSet = ConstraintSet()
            clSet.clone(this)
            clSet.setMargin(
                mBinding.moduleBizClUser.id, ConstraintSet.END, mUserNameMarginEnd.toInt()
            )
            clSet.applyTo(this)
        }

        // 设置简介上边距
        if (mIntroMarginTop != DEFAULT_INTRO_MARGIN_TOP) {
            val clSet = ConstraintSet()
            // The intro sits inside moduleBizClUser, so its top margin is set on a clone of that
            // inner layout, not of this widget.
            clSet.clone(mBinding.moduleBizClUser)
            clSet.setMargin(
                mBinding.moduleBizTvUserIntro.id, ConstraintSet.TOP, mIntroMarginTop.toInt()
            )
            clSet.applyTo(mBinding.moduleBizClUser)
        }

        // The theme colour is read once, during construction, and only when the hosting context
        // implements MainActivityInterface and main_color is non-empty.
        if (context is MainActivityInterface) {
            val themeBean = ThemeManager.instance.themeBean
            if (themeBean?.global_config != null) {
                if (!TextUtils.isEmpty(themeBean.global_config?.main_color)) {
                    try {
                        mainColor = Color.parseColor(themeBean.global_config?.main_color)
                        mainDrawable = GradientDrawable()
                        mainDrawable?.cornerRadius = UIUtils.dp2px(10f).toFloat()
                        mainDrawable?.setStroke(UIUtils.dp2px(0.5f), mainColor)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 初始化属性
     */
    private fun initTypedArray(context: Context, attrs: AttributeSet?) {
        // When attrs is null, as in code construction, each getter below falls back to the default
        // passed to it.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonUserInfoWidget)

        mAvatarSize = typedArray.getDimension(
            R.styleable.CommonUserInfoWidget_common_user_avatar_size, DEFAULT_AVATAR_SIZE
        )

        // The default name size is 15sp and the default intro size is 12sp, both converted to
        // pixels to match getDimension's pixel result.
        mNameTextSize = typedArray.getDimension(
            R.styleable.CommonUserInfoWidget_common_user_name_text_size, UIUtils.sp2px(15f).toFloat()
        )

        mNameTextColor = typedArray.getColor(
            R.styleable.CommonUserInfoWidget_common_user_name_text_color,
            ContextCompat.getColor(context, R.color.color_000000)
        )

        mIntroTextSize = typedArray.getDimension(
            R.styleable.CommonUserInfoWidget_common_user_intro_text_size, UIUtils.sp2px(12f).toFloat()
        )

        mIntroTextColor = typedArray.getColor(
            R.styleable.CommonUserInfoWidget_common_user_intro_text_color,
            ContextCompat.getColor(context, R.color.color_999999)
        )

        // Each boolean flag defaults to true, so an attribute-free widget shows every optional
        // element.
        mShowFocus = typedArray.getBoolean(R.styleable.CommonUserInfoWidget_common_user_show_focus, true)

        mUserNameMarginStart = typedArray.getDimension(
            R.styleable.CommonUserInfoWidget_common_user_name_margin_start,
            DEFAULT_USERNAME_MARGIN_START
        )

        mUserNameMarginEnd = typedArray.getDimension(
            R.styleable.CommonUserInfoWidget_common_user_name_margin_end,
            DEFAULT_USERNAME_MARGIN_END
        )

        mIntroMarginTop = typedArray.getDimension(
            R.styleable.CommonUserInfoWidget_common_user_intro_margin_top, DEFAULT_INTRO_MARGIN_TOP
        )
        mCertSize = typedArray.getDimension(
            R.styleable.CommonUserInfoWidget_common_user_cert_size, DEFAULT_CERT_SIZE
        )
        mShowCert =
            typedArray.getBoolean(R.styleable.CommonUserInfoWidget_common_user_show_cert, true)
        mShowOfficialCert = typedArray.getBoolean(
            R.styleable.CommonUserInfoWidget_common_user_show_official_cert,
            true
        )

        mShowIntroduction = typedArray.getBoolean(
            R.styleable.CommonUserInfoWidget_common_user_show_introduction,
            true
        )

        isShowFocusOnFollowed = typedArray.getBoolean(
            R.styleable.CommonUserInfoWidget_common_user_show_focus_on_followed,
            true
        )

        // Recycling must come after the last read, because getters must not be used on a recycled
        // TypedArray.
        typedArray.recycle()
    }
}
