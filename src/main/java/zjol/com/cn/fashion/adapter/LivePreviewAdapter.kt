/*
 * Binds live-preview articles into recycler rows, each showing a cover, a title, a reserve button
 * and a notice line. The notice line either counts down to the live start or shows the article's
 * notice text. Each holder refreshes that line when it is bound, when it is attached and when it
 * becomes user-visible, and cancels its countdown when it is detached or hidden. The countdown
 * coroutine runs in the lifecycle owner's scope and ticks only while that owner is RESUMED.
 * Tapping the button toggles the reservation with a form POST, asking for the post-notifications
 * permission before reserving. On success the article, the button, a local register-status record
 * and an analytics event are updated.
 */
package zjol.com.cn.fashion.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.LocalRegisterChangeManager
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.hjq.permissions.OnPermissionInterceptorCallback
import com.hjq.permissions.PermissionDescription
import com.hjq.permissions.PermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.databinding.ModuleFashionLayoutLivePreviewItemBinding

/**
 * lifecycleOwner supplies the coroutine scope and the RESUMED gating for every holder's countdown.
 */
class LivePreviewAdapter(
    private val lifecycleOwner: LifecycleOwner,
    articleList: List<ArticleBean>
) : BaseRecyclerAdapter<ArticleBean>(articleList) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ArticleBean> {
        return LivePreviewHolder(parent)
    }

    /**
     * The holder listens to its own root's attach state, so countdowns follow window attachment
     * and not only binding.
     */
    inner class LivePreviewHolder(var parent: ViewGroup) :
        BaseRecyclerViewHolder<ArticleBean>(
            ModuleFashionLayoutLivePreviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        ), View.OnClickListener, View.OnAttachStateChangeListener {

        /**
         * Holds at most one countdown per holder: startCountDown keeps an already active job, and
         * cancelCountDown cancels it and clears it.
         */
        var countDownJob: Job? = null
        private val binding = ModuleFashionLayoutLivePreviewItemBinding.bind(itemView)
        // One hour in milliseconds
        val maxCountDownMillis = 3600000L
        /**
         * Starts as true, so a holder counts as visible until setUserVisibleHint(false) is called.
         */
        var userVisible: Boolean? = true

        init {
            binding.root.addOnAttachStateChangeListener(this)
        }

        /**
         * The countdown loop checks this on every tick, so a row that is detached or hidden stops
         * updating its text.
         */
        private fun isAttachedAndVisible(): Boolean {
            return itemView.isAttachedToWindow && userVisible == true
        }

        private fun registerReservation(register: Boolean) {
            // Captures the bound article, so a late response updates the article that was tapped;
            // the identity check in onSuccess redraws the button only if the holder still shows
            // that article.
            val article = mData
            val callBack: APIExpandCallBack<Any?> = object : APIExpandCallBack<Any?>() {
                // On failure the server message is shown and the article's reserved state is left
                // as it was.
                override fun onError(msg: String?, errorCode: Int) {
                    super.onError(msg, errorCode)
                    ZBToast.showShortText(itemView.context, msg)
                }

                override fun onSuccess(data: Any?) {
                    article.isReserved = register
                    ZBToast.showShortText(
                        itemView.context, if (register) itemView.context.getString(R.string.module_player_registration_successful)
                        else (itemView.context.getString(R.string.module_player_canceled_register))
                    )
                    if (mData === article) updateReserveButton()
                    LocalRegisterChangeManager.getInstance()
                        .addLocalRegisterStatusChange(
                            NewsUtils.getLikeAndCollectId(article),
                            article.isReserved
                        )
                    // The event code and name follow the direction: A0064 and "点击预约" for
                    // reserving, A0164 and "点击取消预约" for cancelling.
                    Analytics.createWithPageTypeAndEnd(
                        if (register) "A0064" else "A0164", "视频-直播",
                        false
                    ).setEventName(if (register) "点击预约" else "点击取消预约")
                        .setObjectId(article.mlf_id)
                        .setSelfObjectId(
                            article.id
                        ).setObjectName(article.doc_title)
                        .setUrl(
                            article.url
                        ).setClassifyID(
                            article.channel_id
                        )
                        .setClassifyName(
                            article.channel_name
                        )
                        .setAccountId(article.account_id)
                        .setAccountNickName(article.account_nick_name)
                        .setObjectTypeName("C01").build().sendEvent()
                }
            }
            // The endpoint is chosen by register; the form sends the article's article_live_id as
            // "id" and 1 as "type".
            object : APIPostFormTask(callBack) {
                override fun getApi(): String {
                    return if (register) "/api/account_reservation/reserve" else "/api/account_reservation/cancel_reserve"
                }

                override fun onSetupParams(vararg args: Any?) {
                    put("id", args[0])
                    put("type", args[1])
                }
            }.exe(article.article_live_id, 1)
        }

        /**
         * Returns without asking if the context has no activity. Once the permission is granted,
         * the direction is worked out again from the bound article rather than taken from
         * register.
         */
        private fun requestPermission(register: Boolean) {
            val activity = ContextUtils.getActivity(itemView.context) ?: return
            XXPermissions.with(activity).permission(PermissionLists.getPostNotificationsPermission())
                .interceptor(
                    PermissionInterceptor(
                        2,
                        object : OnPermissionInterceptorCallback {
                            // The interceptor's re-request asks again with the same direction;
                            // cancelling does nothing.
                            override fun onReRequest() {
                                requestPermission(register)
                            }

                            override fun onCancel() {
                            }
                        }))
                .description(PermissionDescription())
                .request { _, deniedList ->
                    if (deniedList.isNotEmpty()) return@request
                    registerReservation(!mData.isReserved)
                }
        }

        private fun cancelCountDown() {
            countDownJob?.cancel()
            countDownJob = null
        }

        /**
         * repeatOnLifecycle restarts the block each time the owner reaches RESUMED and cancels it
         * when the owner leaves that state. The first wait is one second because refreshLiveStatus
         * has already written the starting text.
         */
        private fun startCountDown() {
            if (itemView.context == null) return
            if (countDownJob?.isActive == true) return
            cancelCountDown()
            countDownJob = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!isAttachedAndVisible()) return@repeatOnLifecycle
                    delay(1000)
                    while (true) {
                        // For example, a start 90,000 ms away shows about 1:30, then counts down
                        // by a second per tick until the value reaches 0 or less and the line is
                        // hidden.
                        val countMillis = mData.live_start - System.currentTimeMillis()
                        if (countMillis <= 0) {
                            binding.tvLiveNotice.visibility = View.GONE
                            break
                        }
                        binding.tvLiveNotice.text = FormatUtils.formatDurationWithHour(countMillis)
                        if (!isAttachedAndVisible()) {
                            break
                        }
                        delay(1000)
                    }
                }
            }
        }

        /**
         * Any running countdown is cancelled first. A remaining time of 1 to 3,600,000 ms, such as
         * 1,800,000, shows a live countdown. A start two hours away or already past falls back to
         * live_notice, or hides the line if that text is null or empty.
         */
        private fun refreshLiveStatus() {
            cancelCountDown()
            val countMillis = mData.live_start - System.currentTimeMillis()
            if (countMillis in 1..maxCountDownMillis) {
                binding.tvLiveNotice.visibility = View.VISIBLE
                binding.tvLiveNotice.text = FormatUtils.formatDurationWithHour(countMillis)
                startCountDown()
            } else if (mData.live_notice.isNullOrEmpty()) {
                binding.tvLiveNotice.visibility = View.GONE
            } else {
                binding.tvLiveNotice.visibility = View.VISIBLE
                binding.tvLiveNotice.text = mData.live_notice
            }
        }

        /**
         * The selected state follows isReserved, so the button's look can change along with its
         * text.
         */
        private fun updateReserveButton() {
            binding.tvReserve.text = if (mData.isReserved) itemView.context.getString(R.string.module_player_booked) else itemView.context.getString(
                R.string.module_player_register
            )
            binding.tvReserve.isSelected = mData.isReserved
        }

        /**
         * refreshLiveStatus runs on every bind, which cancels any countdown left over from the
         * article this holder showed before.
         */
        override fun bindView() {
            GlideApp.with(itemView.context)
                .load(mData.firstPic)
                .apply(AppGlideOptions.centerCropRoundedDefault(2.0f))
                .into(binding.ivCover)

            binding.tvTitle.text = mData.list_title

            refreshLiveStatus()
            updateReserveButton()
            binding.tvReserve.setOnClickListener(this)
        }

        /**
         * ClickTracker drops rapid repeat taps, so one burst of taps sends at most one reservation
         * request.
         */
        override fun onClick(view: View?) {
            if (ClickTracker.isFastClick()) {
                return
            }
            when (view) {
                binding.tvReserve -> {
                    // Reserving asks for the permission first; cancelling does not
                    if (!mData.isReserved && !XXPermissions.isGrantedPermission(itemView.context, PermissionLists.getPostNotificationsPermission())) {
                        requestPermission(!mData.isReserved)
                    } else {
                        registerReservation(!mData.isReserved)
                    }
                }

                else -> {}
            }
        }

        /**
         * Reattaching a recycled row recomputes the notice, because the countdown was cancelled
         * when it was detached.
         */
        override fun onViewAttachedToWindow(view: View) {
            refreshLiveStatus()
        }

        override fun onViewDetachedFromWindow(view: View) {
            cancelCountDown()
        }

        /**
         * userVisible is stored before refreshing, because the countdown's visibility check reads
         * it.
         */
        override fun setUserVisibleHint(visible: Boolean) {
            super.setUserVisibleHint(visible)
            userVisible = visible
            if (visible) {
                refreshLiveStatus()
            } else {
                cancelCountDown()
            }
        }
    }
}
