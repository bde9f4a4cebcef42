/*
 * Shows an article author's avatar, certificate badges, nickname and like control, and handles
 * taps on them. setData must be called before any tap, since the click and like handlers read the
 * article it stores. Tapping the avatar or name opens the author's page and logs an event. Tapping
 * the unliked control updates the article and view at once, logs an event, then sends the like
 * request and rolls back on most errors. Tapping an already liked control only shows a toast.
 */
package zjol.com.cn.list.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.task.PraiseTaskWrapper
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager
import cn.com.jalvimex.biz.core.utils.NetUtils
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.torvavel.news.analytics.Analytics
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.VibratorUtil
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListLayoutUserWidgetBinding

class CirclesBottomUserWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle:Int = 0):ConstraintLayout(context,attrs,defStyle),ZanView.OnTouchingListener,View.OnClickListener{
    /**
     * Set by setData and then changed in place by the like flow, so like state and count changes
     * land on the caller's article object.
     */
    private lateinit var mArticleBean: ArticleBean
    private val mBinding = ModuleListLayoutUserWidgetBinding.inflate(LayoutInflater.from(context),this)
    private fun doPraise() {
        // Circle and board ids fall back to 0 when the article has no circle.
        Analytics.AnalyticsExtBuilder().setCircleId(mArticleBean.circle?.id ?: 0)
            .setBoardId(mArticleBean.circle?.board_id ?: 0).toJsonString().let {
                Analytics.createWithPageTypeAndEnd(
                    "A0021",
                    "圈子详情页",
                    false
                ).setEventName("点赞成功")
                    .setSelfObjectId(mArticleBean.id)
                    .setAccountId(mArticleBean.account_id)
                    .setAccountName(mArticleBean.account_nick_name)
                    .setEndEventName(it).build().reset()
            }

        // The like and count change before the request is sent, so the view reacts without waiting
        // for the server.
        mArticleBean.isLiked = true
        mArticleBean.like_count = mArticleBean.like_count + 1
        updatePraiseView(true)
        PraiseTaskWrapper(mArticleBean, object : PraiseTaskWrapper.CallBack {
            // Success needs no work, because the local state already shows the like.
            override fun onSuccess() {}
            override fun onError(errorMsg: String?, code: Int) {
                // 52009：已点赞过，保持点赞状态；其余错误回滚本地点赞
                if (code == 52009) {
                    mArticleBean.isLiked = (true)
                    mBinding.praiseView.setPrised(true, true)
                } else {
                    mArticleBean.isLiked = (false)
                    // Undoes the earlier increment, for example 11 back to 10.
                    mArticleBean.like_count = mArticleBean.like_count - 1
                    mBinding.praiseView.setPrised(false, false)
                    // Records the restored unliked state and count under the article's like id.
                    LocalLikeChangeManager.getInstance()
                        .addLocalLikeStatusChange(
                            NewsUtils.getLikeAndCollectId(mArticleBean),
                            false,
                            mArticleBean.like_count.toLong()
                        )
                    ZBToast.showShortText(
                        context,
                        FormatUtils.getPriseErrorMsg(context, mArticleBean.like_type, code, errorMsg)
                    )
                }
            }
        }).doPraiseTask()
    }
    private fun updatePraiseView(isAnim: Boolean) {
        mBinding.praiseView.setPrised(mArticleBean.isLiked, isAnim)
        // The count shows only when likes are enabled and the count is above zero; 0 likes hides
        // the number even if the control is visible.
        if (mArticleBean.isLike_enabled && mArticleBean.like_count > 0) {
            mBinding.praiseNum.visibility = View.VISIBLE
            mBinding.praiseNum.text = FormatUtils.getCountGeneral(context,mArticleBean.like_count)
        } else {
            mBinding.praiseNum.visibility = View.GONE
        }
    }


    override fun onClick(v: View?) {
        // Fast repeated taps are dropped before any navigation or logging.
        if (ClickTracker.isFastClick()) return
        if (v == mBinding.avatar || v == mBinding.userName) {
            // Without an author url nothing happens, not even the event.
            if (TextUtils.isEmpty(mArticleBean.author_url)) return
            Nav.with(context).to(mArticleBean.author_url)
            // Stays null when the article has no circle, so the event then carries no circle data.
            var builder:String? = null
            if (this.mArticleBean.circle != null){
                builder = Analytics.AnalyticsExtBuilder().setCircleId(mArticleBean.circle?.id ?: 0).toJsonString()
            }

            Analytics.createWithPageTypeAndEnd("700074", mArticleBean.pageType, false)
                .setEventName("点击进入个人主页")
                .setAccountName(mArticleBean.account_nick_name)
                .setAccountId(mArticleBean.account_id)
                .setTopicId(mArticleBean.topicId)
                .setTopicName(mArticleBean.topicName).setEndEventName(builder).build().reset()
        }
    }

    override fun onNotPriseClick(v: View?) {
        if (ClickTracker.isFastClick()) return
        // When offline, a toast shows and nothing is liked, so no local state changes.
        if (!NetUtils.isAvailable(context)) {
            ZBToast.showShortText(context, context.getString(R.string.module_core_load_error_tip))
            return
        }
        VibratorUtil.vibrateShort()
        doPraise()
    }

    override fun onPrisedClick(v: View?) {
        if (ClickTracker.isFastClick()) return
        // Already liked: the toast reuses the 52009 code that marks a repeat like, and no request
        // is sent.
        ZBToast.showShortText(
            context,
            FormatUtils.getPriseErrorMsg(context, mArticleBean.like_type, 52009)
        )
    }
    fun setData(articleBean: ArticleBean){
        this.mArticleBean = articleBean
        GlideApp.with(mBinding.avatar)
            .load(articleBean.author_img)
            .apply(AppGlideOptions.defaultCircleBorder()).into(mBinding.avatar)
        val resCert = UserBiz.get().getCertIcon(articleBean.cert_type, articleBean.quality_type)
        // A resource id of 0 means there is no badge, so the image is hidden.
        if (resCert != 0) {
            mBinding.cert.visibility = View.VISIBLE
            mBinding.cert.setImageResource(resCert)
        } else {
            mBinding.cert.visibility = View.GONE
        }
        val resCertOfficial =
            UserBiz.get().getOfficialCertIcon(mArticleBean.official_cert_status)
        // Same rule as above: 0 hides the official badge.
        if (resCertOfficial != 0) {
            mBinding.officialCert.visibility = View.VISIBLE
            mBinding.officialCert.setImageResource(resCertOfficial)
        } else {
            mBinding.officialCert.visibility = View.GONE
        }
        mBinding.userName.text = articleBean.account_nick_name
        // When likes are disabled the control is hidden, and updatePraiseView also hides the
        // count.
        mBinding.praiseView.visibility = if (mArticleBean.isLike_enabled) View.VISIBLE else View.GONE
        mBinding.praiseView.setLikeType(articleBean.like_type)
        // Binding shows the state without animation, unlike the animated update after a tap.
        updatePraiseView(false)
        // Listeners are set again on each bind; they read mArticleBean at tap time, so they act on
        // the latest article.
        mBinding.avatar.setOnClickListener(this)
        mBinding.userName.setOnClickListener(this)
        mBinding.praiseView.setOnTouchingListener(this)
    }
}
