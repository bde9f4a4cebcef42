/*
 * Shows one account's profile page: a collapsible header with avatar, counts, tags and follow,
 * chat and share buttons, over a three-tab pager of the account's content. On view creation,
 * arguments supply the account id and starting tab, listeners are wired, and bindUser builds the
 * pager and requests counts and tab titles. The profile itself arrives separately through
 * setUserData, which stores it in mUserData and fills the header. Click handlers read mUserData
 * and most check that it is initialized first. App bar scrolling cross-fades the header and
 * toolbar, and tells the current page whether the bar is fully expanded.
 */
package cn.com.jalvimex.userhome.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import cn.com.jalvimex.biz.core.callbacks.OnUserNavCallback
import cn.com.jalvimex.biz.core.callbacks.UserHomeFragmentInterface
import cn.com.jalvimex.biz.core.model.UserCenterResponse
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.user.AccountConfigItemTask
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager
import cn.com.jalvimex.biz.core.utils.LoginHelper
import cn.com.jalvimex.biz.core.utils.SettingBiz
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.com.jalvimex.userhome.R
import cn.com.jalvimex.userhome.adapter.UserHomePagerAdapter
import cn.com.jalvimex.userhome.adapter.UserTagAdapter
import cn.com.jalvimex.userhome.bean.UserTagBean
import cn.com.jalvimex.userhome.bean.UserVideoResponse
import cn.com.jalvimex.userhome.databinding.ModuleUserHomeFragmentHomepageBinding
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.TabBean
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.tab_layout.OnTabSelectListener

class UserHomeFragment : DailyFragment(), View.OnClickListener, OnItemClickListener, UserHomeFragmentInterface, OnTabSelectListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * REQUEST_CODE_BACKGROUND is passed when the own-profile header opens the background preview
     * for a result. onActivityResult checks for the same code before reloading the header image.
     */
    companion object {

        /**
         * 选择背景图的请求码
         */
        const val REQUEST_CODE_BACKGROUND = 100
    }

    /**
     * Inflated in onCreateView and used by every method here, so none of them may run before the
     * view exists.
     */
    private lateinit var mBinding: ModuleUserHomeFragmentHomepageBinding

    /**
     * 用户数据，个人信息
     */
    private lateinit var mUserData: UserVideoResponse

    /**
     * 帖子、报料、动态三个页面的适配器
     */
    private var pagerAdapter: UserHomePagerAdapter? = null

    /**
     * Starts from the "account_id" argument and is replaced by each non-empty id given to
     * bindUser. initPager reads it with !!, and loadAccountConfig sends it with the request.
     */
    private var accountId: String? = null
    /**
     * Initial tab index from the "position" argument. Only 1 or 2 switches the tab in initPager; 0
     * or any other value stays on the first tab.
     */
    private var position: Int = 0

    /**
     * Wraps the same tags list that refreshTags rebuilds in place, so a notifyDataSetChanged is
     * enough to show new tags.
     */
    private lateinit var mUserTagAdapter: UserTagAdapter
    /**
     * Holds the tags shown in the horizontal list. Each entry's type decides what onItemClick
     * does: type 1 is the certification tag, 0 a filled tag and 2 the unfilled prompt.
     */
    private val tags: ArrayList<UserTagBean> = ArrayList()

    /**
     * Each count falls back to "0" when the response, the field, or its text is missing or empty.
     * A null response therefore shows "0" in all three counters.
     */
    private fun applyStatCounts(response: UserCenterResponse?) {
        mBinding.tvNumberFollowing.text = response?.follow_count_general.takeIf { !it.isNullOrEmpty() } ?: "0"
        mBinding.tvNumberFans.text = response?.fans_count_general.takeIf { !it.isNullOrEmpty() } ?: "0"
        mBinding.tvNumberPhrase.text = response?.liked_count_general.takeIf { !it.isNullOrEmpty() } ?: "0"
    }

    /**
     * Registers this fragment as the click listener for every tappable header view; onClick then
     * dispatches by view identity. Also builds the horizontal tag list around mUserTagAdapter and
     * hooks the tab and app bar listeners. Must run before bindUser, which attaches the pager to
     * the tab layout.
     */
    private fun initViews() {
        //头部的编辑和关注
        mBinding.moduleUserHomeLlEditInfo.setOnClickListener(this)
        mBinding.moduleUserHomeLlFollow.setOnClickListener(this)
        mBinding.moduleUserHomeIvSendMsg.setOnClickListener(this)

        mBinding.ivTopBarShare.setOnClickListener(this)
        mBinding.ivTopBarBack.setOnClickListener(this)

        //点击头像预览头像
        mBinding.ivUserAvatar.setOnClickListener(this)
        mBinding.ivToolbarAvatar.setOnClickListener(this)

        //点击关注，粉丝数量
        mBinding.containerFollow.setOnClickListener(this)
        mBinding.containerFans.setOnClickListener(this)
        mBinding.moduleUserHomeLlLike.setOnClickListener(this)
        mBinding.moduleUserHomeTvToolbarFollow.setOnClickListener(this)

        mBinding.moduleUserHomeChaoId.setOnClickListener(this)
        mBinding.tvIpAddress.setOnClickListener(this)

        mBinding.ivHeader.setOnClickListener(this)

        mBinding.moduleUserHomeRvTag.addItemDecoration(ListSpaceDivider(6.0, 0, 0f, 0f, false, false, false))
        mBinding.moduleUserHomeRvTag.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mUserTagAdapter = UserTagAdapter(tags)
        mUserTagAdapter.setOnItemClickListener(this)
        mBinding.moduleUserHomeRvTag.adapter = mUserTagAdapter

        // From here on, tab taps reach onTabSelect and onTabReselect.
        mBinding.tabLayout.setOnTabSelectListener(this)
        //滚动listener
        mBinding.appBar.addOnOffsetChangedListener(this)
    }

    /**
     * Builds three tabs with ids 0, 1 and 2 in a fixed order, which updateTabTitles and
     * onTabReselect rely on. A new adapter is created on each call, over childFragmentManager, so
     * the pages are children of this fragment. accountId must be non-null; bindUser only calls
     * this after checking it.
     */
    private fun initPager() {
        val tab1 = TabBean()
        tab1.id = 0
        tab1.name = "帖子"
        val tab2 = TabBean()
        tab2.id = 1
        tab2.name = "报料"
        val tab3 = TabBean()
        tab3.id = 2
        tab3.name = "动态"
        val tabs = ArrayList<TabBean>()
        tabs.add(tab1)
        tabs.add(tab2)
        tabs.add(tab3)

        pagerAdapter = UserHomePagerAdapter(childFragmentManager, tabs, accountId!!)
        mBinding.viewpager.adapter = pagerAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewpager)
        // The switch is posted so that it runs after the tab layout has finished taking on the
        // pager in this pass.
        if (position in 1..2) {
            mBinding.tabLayout.post {
                mBinding.tabLayout.setCurrentTab(position)
            }
        }
    }

    /**
     * 头部view透明度渐变
     */
    private fun updateHeaderAlpha(alpha: Float) {
        // At alpha 0 the toolbar is GONE, not merely transparent, so it takes no layout space or
        // touches while the header is fully open.
        if (alpha == 0f) {
            mBinding.toolbar.visibility = View.GONE
        } else {
            mBinding.toolbar.visibility = View.VISIBLE
        }
        mBinding.toolbar.alpha = alpha
        // Header views fade opposite to the toolbar. For example, at alpha 0.25 the toolbar is 25%
        // opaque and these views are 75% opaque.
        mBinding.moduleUserHomeLlEditInfo.alpha = 1 - alpha
        mBinding.moduleUserHomeLlFollow.alpha = 1 - alpha
        mBinding.moduleUserHomeIvSendMsg.alpha = 1 - alpha
        mBinding.containerFollow.alpha = 1 - alpha
        mBinding.containerFans.alpha = 1 - alpha
        mBinding.moduleUserHomeLlLike.alpha = 1 - alpha
        mBinding.tvUserDes.alpha = 1 - alpha
        mBinding.moduleUserHomeRvTag.alpha = 1 - alpha
        mBinding.tvIpAddress.alpha = 1 - alpha
        mBinding.tvUserName.alpha = 1 - alpha
        mBinding.moduleUserHomeChaoId.alpha = 1 - alpha
        mBinding.ivCert.alpha = 1 - alpha
        mBinding.tvLevel.alpha = 1 - alpha
        mBinding.ivUserAvatar.alpha = 1 - alpha
        mBinding.ivAvatarBorder.alpha = 1 - alpha
        mBinding.moduleUserHomeOfficialCertContainer.alpha = 1 - alpha
        mBinding.moduleUserHomeMedal.alpha = 1 - alpha
    }

    /**
     * Needs mUserData to be set, because the chat target's id and display name come from it. Chat
     * type is always "1" here.
     */
    private fun openPrivateChat() {
        val bundle = Bundle().apply {
            putString("chatType", "1")
            putString("chatId", mUserData.account_id)
            putString("chatName", mUserData.author)
        }
        Nav.with(this)
                .setExtras(bundle)
                .to(getString(R.string.router_path_native_im_chat))
    }

    private fun showFollowDialogForChat() {
        // 已关注时直接进入私信
        if (mUserData.follow_status != 0) {
            openPrivateChat()
            return
        }
        // Reached only when follow_status is 0. The confirm button starts follow with openChat
        // set, so chat opens only after the follow succeeds. The cancel button only logs. Any
        // exception while building or showing the dialog is printed and swallowed, which leaves no
        // dialog on screen.
        try {

            val builder = ZBDialog.Builder()
                    .setMessage("关注并开始私信")
                    .setLeftListener { _ ->
                        Analytics.createWithPageTypeAndEnd("350002", "个人主页", false)
                                .setActionName("点击关注并开始私信弹窗")
                                .setClickContent("取消")
                                .setAccountId(mUserData.account_id)
                                .setAccountNickName(mUserData.author)
                                .build()
                                .reset()
                    }
                    .setRightListener { _ ->

                        follow(null, true)
                        // Logged as soon as the follow request is sent, before its result is
                        // known.
                        Analytics.createWithPageTypeAndEnd("350002", "个人主页", false)
                                .setActionName("点击关注并开始私信弹窗")
                                .setClickContent("确定")
                                .setAccountId(mUserData.account_id)
                                .setAccountNickName(mUserData.author)
                                .build()
                                .reset()

                    }


            ZBDialog(activity).applyBuilder(builder).show()

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Picks one of three states. On the own profile, edit shows and follow hides. For others with
     * no author_url, both follow buttons hide. Otherwise follow_status 0, 1 or 2 sets text, icon
     * and background on both the header and toolbar buttons. Called after binding, after follow or
     * unfollow succeeds, and on follow error 53000.
     */
    private fun refreshFollowButton() {
        if (mUserData.account_id == UserBiz.get().getAccountID()) {
            mBinding.moduleUserHomeLlEditInfo.visibility = View.VISIBLE
            mBinding.moduleUserHomeLlFollow.visibility = View.GONE
            mBinding.moduleUserHomeTvToolbarFollow.visibility = View.GONE
        } else {
            mBinding.moduleUserHomeLlEditInfo.visibility = View.GONE
            if (mUserData.author_url.isNullOrEmpty()) {
                mBinding.moduleUserHomeLlFollow.visibility = View.GONE
                mBinding.moduleUserHomeTvToolbarFollow.visibility = View.GONE
            } else {
                mBinding.moduleUserHomeLlFollow.visibility = View.VISIBLE
                mBinding.moduleUserHomeTvToolbarFollow.visibility = View.VISIBLE
                // There is no else branch. Any status other than 0, 1 or 2 leaves the texts and
                // icons from the previous state.
                when (mUserData.follow_status) {
                    0 -> {
                        mBinding.moduleUserHomeTvFollow.text = "关注"
                        mBinding.moduleUserHomeIvFollow.visibility = View.VISIBLE
                        mBinding.moduleUserHomeIvFollow.setImageResource(R.mipmap.module_biz_ic_add_follow_white)
                        mBinding.moduleUserHomeLlFollow.setBackgroundResource(R.drawable.module_user_home_bg_follow)
                        mBinding.moduleUserHomeTvToolbarFollow.text = "关注"
                        mBinding.moduleUserHomeTvToolbarFollow.setBackgroundResource(R.drawable.module_user_home_bg_follow)
                    }
                    1 -> {
                        mBinding.moduleUserHomeTvFollow.text = "已关注"
                        mBinding.moduleUserHomeIvFollow.visibility = View.VISIBLE
                        mBinding.moduleUserHomeIvFollow.setImageResource(R.mipmap.module_biz_ic_followed_white)
                        mBinding.moduleUserHomeLlFollow.setBackgroundResource(R.drawable.module_user_home_bg_edit_and_followed)
                        mBinding.moduleUserHomeTvToolbarFollow.text = "已关注"
                        mBinding.moduleUserHomeTvToolbarFollow.setBackgroundResource(R.drawable.module_user_home_bg_edit_and_followed)
                    }
                    2 -> {
                        mBinding.moduleUserHomeTvFollow.text = "互相关注"
                        mBinding.moduleUserHomeIvFollow.visibility = View.GONE
                        mBinding.moduleUserHomeLlFollow.setBackgroundResource(R.drawable.module_user_home_bg_edit_and_followed)
                        mBinding.moduleUserHomeTvToolbarFollow.text = "互相关注"
                        mBinding.moduleUserHomeTvToolbarFollow.setBackgroundResource(R.drawable.module_user_home_bg_edit_and_followed)
                    }
                }
            }
        }

        // 私信开关关闭、没有主页链接或是自己的主页时，隐藏私信按钮
        val canChat = SettingBiz.get().isPrivateChatEnable()
                && !mUserData.author_url.isNullOrEmpty()
                && mUserData.account_id != UserBiz.get().getAccountID()
        mBinding.moduleUserHomeIvSendMsg.visibility = if (canChat) View.VISIBLE else View.GONE
    }

    /**
     * 刷新标签显示
     */
    private fun refreshTags() {
        // Rebuilds the list from scratch, in order. First comes at most one certification tag
        // (type 1): cert_information if present, otherwise an active or quality tag when cert_type
        // is 0. Then each filled_tag entry (type 0). Last comes unfilled_tag (type 2), only on the
        // own profile. Example: empty cert_information, cert_type 0, quality_type 2 and filled_tag
        // ["男", "x"] give 品质潮客, then 男 with the men icon, then x with icon id 0.
        tags.run {
            clear()
            // 如果有认证信息
            if (!mUserData.cert_information.isNullOrEmpty()) {
                add(UserTagBean(mUserData.cert_information, 1, R.mipmap.module_list_ic_cert))
            } else {
                // 活跃潮客
                if (mUserData.cert_type == 0) {
                    // 优质潮客-活跃潮客
                    if (mUserData.quality_type == 1) {
                        add(UserTagBean("活跃潮客", 1, R.mipmap.module_list_ic_cert_active))
                    } else if (mUserData.quality_type == 2) {
                        add(UserTagBean("品质潮客", 1, R.mipmap.module_list_ic_cert_quality))
                    }
                }
            }
            if (!mUserData.filled_tag.isNullOrEmpty()) {
                for (filledTag in mUserData.filled_tag) {
                    // Only the exact texts "男" and "女" get icons. Any other tag text gets 0 as its
                    // icon id.
                    val icon = when (filledTag) {
                        "男" -> {
                            R.mipmap.module_user_home_ic_men
                        }
                        "女" -> {
                            R.mipmap.module_user_home_ic_women
                        }
                        else -> {
                            0
                        }
                    }
                    add(UserTagBean(filledTag, 0, icon))
                }
            }
            if (!mUserData.unfilled_tag.isNullOrEmpty()) {
                if (mUserData.account_id == UserBiz.get().getAccountID()) {
                    add(UserTagBean(mUserData.unfilled_tag, 2))
                }
            }
        }

        // An empty list hides the row and skips the adapter notify.
        if (tags.size > 0) {
            mBinding.moduleUserHomeRvTag.visibility = View.VISIBLE
            mUserTagAdapter.notifyDataSetChanged()
        } else {
            mBinding.moduleUserHomeRvTag.visibility = View.GONE
        }
    }

    /**
     * Does nothing until both a response and the pager exist. It also stores the custom portrait
     * switch, which is true only when all_feature is present and its flag is true. Each title is
     * the base name plus the count text. For example, short_video_count_general "12" gives "帖子12",
     * while null or "" gives just "帖子". Titles go to the adapter and to tab indices 0–2, matching
     * the tab ids from initPager.
     */
    private fun updateTabTitles(response: UserCenterResponse?) {
        if (response == null || pagerAdapter == null) return
        SettingBiz.get().setCustomPortraitEnable(response.all_feature?.custom_portrait_switch == true)
        val postTitle = "帖子" + (response.short_video_count_general?.takeIf { it.isNotEmpty() } ?: "")
        val reportTitle = "报料" + (response.report_count_general?.takeIf { it.isNotEmpty() } ?: "")
        val dynamicTitle = "动态" + (response.dynamic_count_general?.takeIf { it.isNotEmpty() } ?: "")
        pagerAdapter!!.updateTabNames(postTitle, reportTitle, dynamicTitle)
        mBinding.tabLayout.setTabTitle(0, postTitle)
        mBinding.tabLayout.setTabTitle(1, reportTitle)
        mBinding.tabLayout.setTabTitle(2, dynamicTitle)
        mBinding.tabLayout.notifyDataSetChanged()
    }

    /**
     * 关注网络请求
     */
    private fun follow(view: View?, openChat: Boolean) {
        // The tapped view stays disabled until onAfter re-enables it, which blocks repeat taps
        // during the request. view is null when the call comes from the chat dialog or the login
        // callback. openChat suppresses the success toast and opens the chat once the follow
        // succeeds.
        view?.isEnabled = false
        UserFollowTask(object : APIExpandCallBack<UserFollowResponse>() {
            override fun onError(errMsg: String?, errCode: Int) {
                when (errCode) {
                    // Error code 53000 redraws the button from the current follow_status without a
                    // toast. Every other error shows the server message.
                    53000 -> {
                        refreshFollowButton()
                    }
                    else -> {
                        ZBToast.showShortText(activity, errMsg)
                    }
                }
            }

            override fun onSuccess(t: UserFollowResponse?) {
                // A null body changes nothing: no status update, no refresh and no chat.
                if (t != null) {
                    // Storing the returned status makes the next button tap choose between follow
                    // and unfollow correctly. The local change manager records the same status
                    // under this account id.
                    mUserData.follow_status = t.follow_status
                    if (!openChat) {
                        ZBToast.showShortText(activity, activity!!.getString(R.string.module_biz_follow_success))
                    }
                    refreshFollowButton()
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mUserData.account_id, t.follow_status)

                    Analytics.createWithPageTypeAndEnd("A0014", "个人主页", false)
                            .setActionName("点击关注")
                            .setAccountId(mUserData.account_id)
                            .setAccountNickName(mUserData.author)
                            .setObjectTypeName("C71")
                            .setExtra(Analytics.AnalyticsExtBuilder().setDataSource("TM").toJsonString())
                            .build()
                            .reset()
                    if (openChat) {
                        openPrivateChat()
                    }
                }
            }

            override fun onAfter() {
                super.onAfter()
                view?.isEnabled = true
            }
        }).setTag(this).exe(mUserData.account_id)
    }

    /**
     * 取消关注Task
     */
    private fun unfollow(view: View) {
        // Same flow as follow, without the 53000 case or the chat option. view is always the
        // tapped follow button, so it is always re-enabled in onAfter.
        view.isEnabled = false
        UserUnFollowTask(object : APIExpandCallBack<UserFollowResponse>() {
            override fun onError(errMsg: String?, errCode: Int) {
                ZBToast.showShortText(activity, errMsg)
            }

            override fun onSuccess(t: UserFollowResponse?) {
                if (t != null) {
                    // Stores the server's status rather than assuming 0, so refreshFollowButton
                    // shows whatever state the server returned.
                    mUserData.follow_status = t.follow_status
                    ZBToast.showShortText(activity, activity!!.getString(R.string.module_biz_unfollow_success))
                    refreshFollowButton()
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mUserData.account_id, t.follow_status)
                    Analytics.createWithPageTypeAndEnd("A0114", "个人主页", false)
                            .setActionName("点击取消关注")
                            .setAccountId(mUserData.account_id)
                            .setAccountNickName(mUserData.author)
                            .setObjectTypeName("C71")
                            .setExtra(Analytics.AnalyticsExtBuilder().setDataSource("TM").toJsonString())
                            .build()
                            .reset()
                }
            }

            override fun onAfter() {
                super.onAfter()
                view.isEnabled = true
            }
        }).setTag(this).exe(mUserData.account_id)
    }

    /**
     * Fills every header and toolbar view from mUserData, then rebuilds tags, the follow button
     * and share visibility. On the own profile it also writes the nickname and description back
     * into the cached account.
     */
    private fun bindData() {
        //个人信息是当前登录用户
        if (mUserData.account_id == UserBiz.get().getAccountID()) {
            UserBiz.get().getAccount().setNick_name(mUserData.author)
            UserBiz.get().getAccount().setInformation(mUserData.account_desc)
        }

        //顶部背景图
        GlideApp.with(this).load(mUserData.account_background_img).dontAnimate().placeholder(R.mipmap.module_user_home_bg_user).error(R.mipmap.module_user_home_bg_user).into(mBinding.ivHeader)

        //头像
        GlideApp.with(this).load(mUserData.author_img)
                .apply(AppGlideOptions.circleBorderDefault(1.5f, R.color.color_ffffff))
                .into(mBinding.ivUserAvatar)

        // The border lookup is keyed by the avatar URL. When a border exists, the toolbar avatar's
        // outline uses a different color and both border images are loaded. When there is none,
        // both are hidden.
        val avatarUrl = mUserData.author_img
        val avatarBorder = PersonalConfigTaskManager.getInstance().getAvatarBorder(avatarUrl)
        GlideApp.with(this).load(mUserData.author_img).apply(AppGlideOptions.circleBorderDefault(1f, if (avatarBorder.isNullOrEmpty()) R.color.color_ffffff else R.color.color_p0000000)).into(mBinding.ivToolbarAvatar)

        if (!avatarBorder.isNullOrEmpty()) {
            mBinding.ivAvatarBorder.visibility = View.VISIBLE
            mBinding.ivTopBarAvatarBorder.visibility = View.VISIBLE
            GlideApp.with(mBinding.ivAvatarBorder).load(avatarBorder).into(mBinding.ivAvatarBorder)
            GlideApp.with(mBinding.ivTopBarAvatarBorder).load(avatarBorder).into(mBinding.ivTopBarAvatarBorder)
        } else {
            mBinding.ivAvatarBorder.visibility = View.GONE
            mBinding.ivTopBarAvatarBorder.visibility = View.GONE
        }

        //认证图标
        val certIcon: Int = UserBiz.get().getCertIcon(mUserData.cert_type, mUserData.quality_type)
        // An icon id of 0 means no certification icon, so both the header and toolbar copies are
        // hidden.
        if (certIcon != 0) {
            mBinding.ivCert.visibility = View.VISIBLE
            mBinding.ivToolbarCert.visibility = View.VISIBLE
            mBinding.ivCert.setImageResource(certIcon)
            mBinding.ivToolbarCert.setImageResource(certIcon)
        } else {
            mBinding.ivCert.visibility = View.GONE
            mBinding.ivToolbarCert.visibility = View.GONE
        }

        // 勋章
        val medalUrl = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(mUserData.author_img)
        // The medal is also looked up by the avatar URL, and shown or hidden in both the header
        // and the toolbar.
        if (medalUrl.isNullOrEmpty()) {
            mBinding.moduleUserHomeMedal.visibility = View.GONE
            mBinding.moduleUserHomeTopBarMedal.visibility = View.GONE
        } else {
            mBinding.moduleUserHomeMedal.visibility = View.VISIBLE
            mBinding.moduleUserHomeTopBarMedal.visibility = View.VISIBLE
            GlideApp.with(mBinding.moduleUserHomeMedal).load(medalUrl).into(mBinding.moduleUserHomeMedal)
            GlideApp.with(mBinding.moduleUserHomeTopBarMedal).load(medalUrl).into(mBinding.moduleUserHomeTopBarMedal)
        }

        //获取官方认证图标
        val officialCertIcon: Int = UserBiz.get().getOfficialCertIcon(mUserData.official_cert_status)
        // A non-zero icon shows the official certification container, its text and the toolbar
        // icon. Otherwise both are hidden.
        if (officialCertIcon != 0) {
            mBinding.moduleUserIvToolbarOfficialCert.visibility = View.VISIBLE
            mBinding.moduleUserHomeOfficialCertContainer.visibility = View.VISIBLE
            mBinding.moduleUserHomeTvOfficialCertInfo.text = mUserData.official_cert_info
            mBinding.moduleUserHomeOfficialCert.setImageResource(officialCertIcon)
            mBinding.moduleUserIvToolbarOfficialCert.setImageResource(officialCertIcon)
        } else {
            mBinding.moduleUserIvToolbarOfficialCert.visibility = View.GONE
            mBinding.moduleUserHomeOfficialCertContainer.visibility = View.GONE
        }

        // The level shows only when cert_type is not 2 and score_level is positive. For example,
        // cert_type 1 with score_level 3 shows "LV.3", while cert_type 2 always hides it.
        if (mUserData.cert_type != 2 && mUserData.score_level > 0) {
            mBinding.tvLevel.visibility = View.VISIBLE
            mBinding.tvLevel.text = "LV.${mUserData.score_level}"
        } else {
            mBinding.tvLevel.visibility = View.GONE
        }
        //昵称
        mBinding.tvUserName.text = mUserData.author
        mBinding.tvToolbarUsername.text = mUserData.author

        //用户ID
        if (!mUserData.chao_id.isNullOrEmpty()) {
            mBinding.moduleUserHomeChaoId.visibility = View.VISIBLE
            // The ID is inserted into a format resource, and the text view is hidden when there is
            // no ID.
            mBinding.moduleUserHomeChaoId.text = String.format(getString(R.string.module_biz_chao_id), mUserData.chao_id)
        } else {
            mBinding.moduleUserHomeChaoId.visibility = View.GONE
        }

        //IP属地
        if (!mUserData.ip_address.isNullOrEmpty()) {
            mBinding.tvIpAddress.visibility = View.VISIBLE
            mBinding.tvIpAddress.text = String.format(getString(R.string.module_user_home_ip_address), mUserData.ip_address)
        } else {
            mBinding.tvIpAddress.visibility = View.GONE
        }


        //个人简介
        if (!mUserData.account_desc.isNullOrEmpty()) {
            mBinding.tvUserDes.visibility = View.VISIBLE
            // The text width is the activity width minus 15dp on each side. On a 1080px screen
            // where 15dp is 45px, that gives 1080 − 90 = 990px.
            mBinding.tvUserDes.setListContent(mUserData.account_desc, UIUtils.getActivityWidth(activity) - (UIUtils.dp2px(15f) * 2))
        } else {
            mBinding.tvUserDes.visibility = View.GONE
        }

        //个人标签
        refreshTags()

        //关注按钮
        refreshFollowButton()

        //分享按钮
        if (!mUserData.author_url.isNullOrEmpty()) {
            // Share shows only with an author_url; onClick checks the URL again before sharing.
            mBinding.ivTopBarShare.visibility = View.VISIBLE
        } else {
            mBinding.ivTopBarShare.visibility = View.GONE
        }
    }

    /**
     * Without arguments, accountId stays null and position stays 0, so bindUser in onViewCreated
     * does nothing. A missing or null "account_id" falls back to the logged-in account's id.
     */
    private fun initArgs() {
        val arguments = arguments
        if (arguments != null) {
            accountId = arguments.getString("account_id", UserBiz.get().getAccountID())
            position = arguments.getInt("position", 0)
        }
    }

    /**
     * Builds the share panel: copy link and feedback always, report only on someone else's
     * profile. The text is the account description, or an app-name summary when the description is
     * empty. The callback logs per chosen option, and report also opens the report flow.
     */
    private fun share() {
        val analytic = ShareAnalytic.create("个人主页").objectType("C71").accountId(mUserData.account_id).nickName(mUserData.author).build()

        val shareMedias = mutableListOf<CUSTOM_SHARE_MEDIA>()
        shareMedias.add(CUSTOM_SHARE_MEDIA.COPY_LINK)
        shareMedias.add(CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
        //不是我自己才能显示举报功能
        if (mUserData.account_id != UserBiz.get().getAccountID())
            shareMedias.add(CUSTOM_SHARE_MEDIA.REPORT)

        // The user card value is the card path with an id query. For example, account "42" gives
        // the card path followed by ?id=42.
        UmengShareUtils.getInstance().startShare(activity, UmengShareBean.getInstance().setAnalytic(analytic).setTitle(String.format(getString(R.string.module_user_home_share_title), mUserData.author)).setTextContent(if (mUserData.account_desc.isNullOrEmpty()) String.format(getString(R.string.module_user_home_share_summary), getString(R.string.app_name)) else mUserData.account_desc).setImage(mUserData.author_img).setTargetUrl(mUserData.author_url).setUserCard(Uri.Builder().path(getString(R.string.router_path_personal_card_html)).appendQueryParameter("id", mUserData.account_id).build().toString()).setCustomShareMediaType(*shareMedias.toTypedArray()), { view, share_media ->
            when (share_media) {
                CUSTOM_SHARE_MEDIA.COPY_LINK -> {
                    Analytics.createWithPageTypeAndEnd("A0030", "个人主页", false).setAccountId(mUserData.account_id).setAccountNickName(mUserData.author).setObjectTypeName("C71").build().reset()
                }
                CUSTOM_SHARE_MEDIA.HELP_FEEDBACK -> {

                    Analytics.createWithPageTypeAndEnd("800007", "个人主页", false).setAccountId(mUserData.account_id).setAccountNickName(mUserData.author).setObjectTypeName("C71").build().reset()
                }
                CUSTOM_SHARE_MEDIA.REPORT -> {
                    UmengShareUtils.startReport(context, mUserData.account_id, mUserData.author)

                    Analytics.createWithPageTypeAndEnd("620007", "", false).setActionName("点击举报").setAccountId(mUserData.account_id).setAccountNickName(mUserData.author).build().reset()
                }
                else -> {
                }
            }
        })

        // Logged each time the panel is opened, whatever option is picked afterwards.
        Analytics.createWithPageTypeAndEnd("800018", "个人主页", false).build().reset()
    }

    /** 加载统计数字和tab计数，单个接口同时写入 */
    fun loadAccountConfig() {
        // Only onSuccess is overridden here, so a failed request writes neither counts nor tab
        // titles in this class. A null response sets all counters to "0" and leaves the titles
        // alone.
        AccountConfigItemTask(object : APIExpandCallBack<UserCenterResponse>() {
            override fun onSuccess(response: UserCenterResponse?) {
                applyStatCounts(response)
                updateTabTitles(response)
            }
        }).setTag(this).exe(1, accountId)
    }

    /**
     * Positions outside 0–2 send a null click content.
     */
    override fun onTabReselect(position: Int) {
        val typeName = when (position) {
            0 -> "帖子"
            1 -> "报料"
            2 -> "动态"
            else -> null
        }
        Analytics.createWithPageTypeAndEnd("700123", "个人主页", false)
                .setClickContent(typeName)
                .build().reset()
    }

    /**
     * A null argument is ignored and keeps the previous data. Otherwise the profile is replaced
     * and the whole header is rebound, so mBinding must already exist.
     */
    fun setUserData(userVideoResponse: UserVideoResponse?) {
        if (userVideoResponse != null) {
            mUserData = userVideoResponse
            bindData()
        }
    }

    /**
     * Null or empty ids are ignored. Each accepted id rebuilds the pager from scratch and reloads
     * counts and titles.
     */
    override fun bindUser(accountId: String?) {
        if (!accountId.isNullOrEmpty()) {
            this.accountId = accountId
            initPager()
            loadAccountConfig()
        }
    }

    /**
     * Returned for the host to use; mBinding must already exist.
     */
    override fun getAppBarLayout(): AppBarLayout? {
        return mBinding.appBar
    }

    override fun getViewPager(): ViewPager? {
        return mBinding.viewpager
    }

    /**
     * The position argument is not used; the page to refresh is taken from the pager's current
     * item. Only pages that are DailyFragment instances are told to refresh.
     */
    override fun onTabSelect(position: Int) {
        if (pagerAdapter != null) {
            val fragment = pagerAdapter!!.getItem(mBinding.viewpager.currentItem)
            if (fragment is DailyFragment) {
                fragment.notifyRefresh()
            }
        }
    }

    /**
     * Any result other than OK is ignored. The header is reloaded from the cached account's
     * background, not from mUserData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_BACKGROUND) {
            //绑定顶部背景图
            GlideApp.with(this).load(UserBiz.get().getAccount().account_background_img).dontAnimate().apply(RequestOptions().placeholder(R.mipmap.module_user_home_bg_user).error(R.mipmap.module_user_home_bg_user)).into(mBinding.ivHeader)
        }
    }

    /**
     * Rapid repeat taps are dropped. Views are matched by identity. Most branches need mUserData
     * to be set and to have an author_url.
     */
    override fun onClick(view: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // A host implementing OnUserNavCallback handles back itself; otherwise the activity is
        // finished.
        if (view === mBinding.ivTopBarBack) {
            val activity = activity
            if (activity is OnUserNavCallback) {
                activity.onNavBack()
            } else {
                activity?.finish()
            }
        } else if (view === mBinding.ivTopBarShare) {
            if (this::mUserData.isInitialized && !mUserData.author_url.isNullOrEmpty()) {
                share()
            }
        } else if (view === mBinding.containerFollow) {
            // The following and fans lists share one route; index 0 opens following and index 1
            // opens fans.
            if (this::mUserData.isInitialized && !mUserData.author_url.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("account_id", mUserData.account_id)
                bundle.putString("nickname", mUserData.author)
                bundle.putInt("index", 0)
                Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_user_follow_fans))

                Analytics.createWithPageTypeAndEnd("700077", "个人主页", false).setAccountId(mUserData.account_id).setAccountNickName(mUserData.author).build().reset()
            }
        } else if (view === mBinding.containerFans) {
            if (this::mUserData.isInitialized && !mUserData.author_url.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("account_id", mUserData.account_id)
                bundle.putString("nickname", mUserData.author)
                bundle.putInt("index", 1)
                Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_user_follow_fans))

                Analytics.createWithPageTypeAndEnd("700078", "个人主页", false).setAccountId(mUserData.account_id).setAccountNickName(mUserData.author).build().reset()
            }
        } else if (view === mBinding.ivHeader) {
            // Only on the own profile, opened for a result so that onActivityResult can reload the
            // header.
            if (this::mUserData.isInitialized && !mUserData.author_url.isNullOrEmpty()) {
                if (mUserData.account_id == UserBiz.get().getAccountID()) {
                    Nav.with(this).to(getString(R.string.router_path_user_background_preview), REQUEST_CODE_BACKGROUND)
                    Analytics.createWithPageTypeAndEnd("700111", "个人主页", false).build().reset()
                }
            }
        } else if (view === mBinding.ivUserAvatar || view === mBinding.ivToolbarAvatar) {
            // Both avatars open the same single-image preview of author_img.
            if (this::mUserData.isInitialized && !mUserData.author_url.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putBoolean("intent_show_indicator", false)
                // 预览大头像
                bundle.putBoolean("hdzx", true)
                bundle.putStringArray("data", arrayOf(mUserData.author_img))
                Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_native_detail_image_preview))
            }
        } else if (view === mBinding.moduleUserHomeLlEditInfo) {
            // This branch does not check mUserData; the edit button is only made visible for the
            // own profile.
            Nav.with(context).to(getString(R.string.router_path_native_user_modify))
            Analytics.createWithPageTypeAndEnd("700005", "个人主页", false)
                    .setActionName("点击进入个人资料页")
                    .build().reset()
        } else if (view === mBinding.moduleUserHomeIvSendMsg) {
            // Not logged in: the login callback checks login again. On the own profile it hides
            // the action buttons; otherwise it follows and opens chat without a dialog. Logged in:
            // goes through showFollowDialogForChat, which opens chat directly when already
            // following.
            if (!this::mUserData.isInitialized) {
                return
            }
            Analytics.createWithPageTypeAndEnd("350001", "个人主页", false)
                    .setActionName("点击私信")
                    .setAccountId(mUserData.account_id)
                    .setAccountNickName(mUserData.author)
                    .build()
                    .reset()
            if (!UserBiz.get().isLoginUser()) {
                LoginHelper.get().loginForResult {
                    // 登录回调：已登录时，自己的主页只刷新按钮，否则关注后进入私信
                    if (UserBiz.get().isLoginUser()) {
                        if (mUserData.account_id == UserBiz.get().getAccountID()) {
                            mBinding.moduleUserHomeLlEditInfo.visibility = View.VISIBLE
                            mBinding.moduleUserHomeLlFollow.visibility = View.GONE
                            mBinding.moduleUserHomeTvToolbarFollow.visibility = View.GONE
                            mBinding.moduleUserHomeIvSendMsg.visibility = View.GONE
                        } else {
                            follow(null, true)
                        }
                    }
                }
            } else {
                showFollowDialogForChat()
            }
        } else if (view === mBinding.moduleUserHomeChaoId) {
            if (this::mUserData.isInitialized && !mUserData.author_url.isNullOrEmpty()) {
                // Copies chao_id as plain text and shows the copied ID in a toast.
                val clipboard: ClipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("label", mUserData.chao_id)
                clipboard.setPrimaryClip(clip)
                ZBToast.showShortText(activity, "已复制ID：${mUserData.chao_id}")
            }
        } else if (view === mBinding.moduleUserHomeLlFollow || view === mBinding.moduleUserHomeTvToolbarFollow) {
            if (this::mUserData.isInitialized && !mUserData.author_url.isNullOrEmpty()) {
                // Status 0 follows. Any other status, such as 1 or 2, unfollows.
                if (mUserData.follow_status == 0) {
                    follow(view, false)
                } else {
                    unfollow(view)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the fragment framework attaches the returned root.
        mBinding = ModuleUserHomeFragmentHomepageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Certification tags (type 1) do nothing. Any other tag opens profile editing, but only on the
     * own profile.
     */
    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        if (tags[position].type != 1) {
            if (mUserData.account_id == UserBiz.get().getAccountID()) {
                Nav.with(context).to(getString(R.string.router_path_native_user_modify))
            }
        }
    }

    /**
     * The offset i is 0 when the bar is fully expanded and grows more negative as it collapses.
     * Alpha is |i| divided by the scroll range; for example, i = −300 with a range of 600 gives
     * 0.5. A range of 0 keeps alpha at 0 and avoids dividing by zero.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        var alpha = 0f
        if (i != 0) {
            val totalScrollRange = appBarLayout.totalScrollRange
            if (totalScrollRange > 0) {
                alpha = Math.abs(i).toFloat() / totalScrollRange
            }
        }
        updateHeaderAlpha(alpha)
        // 把AppBar是否完全展开（i == 0）传给当前子页面
        if (pagerAdapter != null) {
            val fragment = pagerAdapter!!.getItem(mBinding.viewpager.currentItem)
            // Only the three known page types receive the flag; any other page is skipped.
            val isFullyExpanded = i == 0
            if (fragment is UserWorksFragment) {
                fragment.setRefreshing(isFullyExpanded)
            } else if (fragment is UserReportFragment) {
                fragment.setRefreshing(isFullyExpanded)
            } else if (fragment is UserDynamicsFragment) {
                fragment.setRefreshing(isFullyExpanded)
            }
        }
    }

    /**
     * Order matters: the arguments must be read before bindUser uses accountId, and listeners
     * wired before the pager is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initViews()
        bindUser(accountId)
    }

    /**
     * Clears the header to defaults, re-expands the app bar and empties each page's list.
     * mUserData and tags keep their contents until the next setUserData.
     */
    override fun resetUserInfo() {
        //重置个人信息
        mBinding.tvUserName.text = null
        mBinding.tvToolbarUsername.text = null
        mBinding.ivUserAvatar.setImageResource(R.mipmap.module_core_ic_default_user_avatar)
        mBinding.ivToolbarAvatar.setImageResource(R.mipmap.module_core_ic_default_user_avatar)
        mBinding.ivAvatarBorder.visibility = View.GONE
        mBinding.moduleUserHomeTvToolbarFollow.visibility = View.GONE
        mBinding.moduleUserHomeLlFollow.visibility = View.GONE
        mBinding.moduleUserHomeLlEditInfo.visibility = View.GONE
        mBinding.toolbar.visibility = View.GONE
        mBinding.moduleUserHomeIvSendMsg.visibility = View.GONE
        mBinding.tvNumberFollowing.text = null
        mBinding.tvNumberFans.text = null
        mBinding.tvNumberPhrase.text = null
        mBinding.ivCert.visibility = View.GONE
        mBinding.ivToolbarCert.visibility = View.GONE
        // The tag row is scrolled back to the start before hiding, so a new profile's tags begin
        // at the first item.
        mBinding.moduleUserHomeRvTag.scrollToPosition(0)
        mBinding.moduleUserHomeRvTag.visibility = View.GONE
        mBinding.tvUserDes.visibility = View.GONE
        mBinding.tvIpAddress.visibility = View.GONE
        mBinding.ivTopBarShare.visibility = View.GONE
        mBinding.appBar.setExpanded(true)
        // Pages of other types are skipped. The report page uses clearList, while the other two
        // use resetList.
        if (pagerAdapter != null && pagerAdapter!!.count > 0) {
            for (i in 0 until pagerAdapter!!.count) {
                val fragment = pagerAdapter!!.getItem(i)
                if (fragment is UserWorksFragment) {
                    fragment.resetList()
                } else if (fragment is UserReportFragment) {
                    fragment.clearList()
                } else if (fragment is UserDynamicsFragment) {
                    fragment.resetList()
                }
            }
        }
    }
}
