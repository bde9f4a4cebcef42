/*
 * Holds stateless helpers that turn feed items (articles, topic labels, comments or raw URLs) into
 * navigation, and that derive display and share values from an ArticleBean. A click goes through
 * the public itemClick entry points into one private dispatcher. That dispatcher picks a URL and
 * extras, may report ad clicks or open a deep link, and may rewrite video URLs using the
 * fragment's arguments before handing off to Nav. Other members read live stream lists, cover
 * fallbacks, share text and images, counts and title spans from the bean. The only outside state
 * they touch is the theme, settings, the reading-history DAO and ReplyCommentData.mCommentData.
 */
package cn.com.jalvimex.biz.core.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.CommentBean
import cn.com.jalvimex.biz.core.model.MsgCommentData
import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean
import cn.com.jalvimex.biz.core.model.ReplyCommentData
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.model.type.VideoType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.task.AdReportTask
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager

import com.ads.adscore.manager.AdsHelper
import com.ads.adscore.model.AdsEvent
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.daily.db.bean.ReadNewsBean
import com.selrovel.daily.db.dao.ReadNewsDaoHelper

import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.math.max
import kotlin.math.min

object NewsUtils {

    @JvmStatic
    fun getVideoType(articleBean: ArticleBean): Int {//视频类型，ogc pgc ugc
        // Checks run in order, so an item with cert_type 2 is PGC even when it is also a VIDEO doc
        // or has doc_category 1.
        return if (articleBean.cert_type == 2) {
            VideoType.VIDEO_TYPE_PGC
        } else if (articleBean.doc_category == 1 || articleBean.doc_type == DocType.VIDEO) {
            VideoType.VIDEO_TYPE_OGC
        } else {
            VideoType.VIDEO_TYPE_UGC
        }
    }

    /**
     * 点击某条item
     */
    @JvmStatic
    fun itemClick(fragment: Fragment?, param: Any?) {
        // Silently ignores a missing fragment or item; a fragment with no attached context also
        // does nothing.
        if (fragment == null || param == null) return
        fragment.context?.let {
            itemClick(
                it,
                fragment,
                param
            )
        }
    }

    /**
     * Shared click handler: resolves a URL and optional extras from the item type, then either
     * returns early (ad item, rewritten short or vertical video) or falls through to a plain Nav
     * call at the end. Item types other than the four handled leave url null, so nothing happens.
     */
    private fun itemClick(context: Context, fragment: Fragment?, param: Any) {
        var url: String? = null
        var bundle: Bundle? = null

        when (param) {
            is ArticleBean -> {

                param.run {
                    // A URL stored as the literal text "null" is treated like a missing one, so no
                    // bundle is created and the later check returns without navigating.
                    if (!this.url.isNullOrEmpty() && this.url != "null") {
                        bundle = Bundle()
                        if (!strategy.isNullOrEmpty()) {
                            bundle?.putString("strategy", strategy)
                        }
                        url = this.url
                    }
                    // 上报广告点击
                    if (!businessTag.isNullOrEmpty()) {
                        click_tracker?.let {
                            if (it.isNotEmpty()) {
                                AdReportTask(click_tracker).exe()
                            }
                        }
                    }
                    // isHzAd items always end here: they try the deep link first and otherwise
                    // open the item URL with sharing hidden. The fragment-based video rewrite
                    // below never applies to them.
                    if (this.isHzAd) {
                        this@run.tracking?.let {
                            if (it.isNotEmpty()) {
                                AdsHelper.instance.reportEvent(AdsEvent.CLICK.name, tracking)
                            }
                        }
                        if (!this@run.deep_link.isNullOrEmpty()) {
                            // startActivity throws when no activity can handle the deep link; the
                            // catch turns that failure into the same in-app fallback as having no
                            // deep link.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(this@run.deep_link)
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                bundle = bundle ?: Bundle()
                                bundle?.putBoolean("is_show_share", false)
                                Nav.with(context).setExtras(bundle!!).to(this@run.url)
                            }
                        } else {
                            bundle = bundle ?: Bundle()
                            bundle?.putBoolean("is_show_share", false)
                            Nav.with(context).setExtras(bundle!!).to(this@run.url)
                        }
                        return
                    }
                }
            }
            is TopicLabelBean -> {
                with(param) {
                    if (!this.url.isNullOrEmpty()) {
                        url = this.url
                    }
                }
            }
            is CommentBean -> {
                with(param) {
                    if (!this.url.isNullOrEmpty()) {
                        url = this.url
                        // When a comment must be highlighted, its id and the id query parameter of
                        // its URL are left in the shared ReplyCommentData.mCommentData for the
                        // opened page to read.
                        if (!comment_id.isNullOrEmpty() && isNeedHighlight) {
                            val msgCommentData = MsgCommentData()
                            msgCommentData.apply {
                                this.id = comment_id
                                article_report_id = getArticleOrReportId(url)
                            }
                            ReplyCommentData.mCommentData = msgCommentData
                        }
                    }
                }

            }
            is String -> {
                url = param
            }
        }
        if (url.isNullOrEmpty() || url == "null") {
            return
        }
        // Only the fragment overload reaches this block; the context-only overload passes a null
        // fragment and goes straight to the final Nav call.
        if (fragment?.arguments != null) {
            val arguments = fragment.arguments
            arguments?.let {
                // With video_jump_mode 1, a normal-video URL gets isVertical=1 forced. Because
                // isNormalVerticalVideo is computed after this rewrite, such a URL then counts as
                // vertical in the channel check below.
                if (isNormalVideo(url) &&
                    it.getInt("video_jump_mode", 0) == 1
                ) {
                    url = replaceKey(url, "isVertical", "1")
                }
                val channelType = it.getString(
                    "channel_type",
                    ""
                )
                val isShortVideo = isShortVideo(
                    url
                )
                val isNormalVerticalVideo =
                    isNormalVerticalVideo(
                        url
                    )
                // Example: channel_type "english" with a short-video URL keeps its query string
                // but has its path swapped for the single-video route. Only "daguan" also copies
                // channel_type into the extras.
                if (channelType == "daguan" ||
                    channelType == "english"
                ) {
                    if (isShortVideo || isNormalVerticalVideo) {
                        bundle = bundle ?: Bundle()
                        if (channelType == "daguan") {
                            bundle!!.putString("channel_type", channelType)
                        }
                        url = Uri.parse(
                            url
                        ).buildUpon()
                            .encodedPath(context.getString(R.string.router_path_play_single_video))
                            .build().toString()
                        Nav.with(context).setExtras(bundle!!).to(url)
                        return
                    }
                }
            }
        }

        // Default route; bundle is null unless the ArticleBean branch filled in a strategy.
        Nav.with(context).setExtras(bundle).to(url)
    }

    /**
     * 点击某条item
     * @param param context、item bean
     */
    @JvmStatic
    fun itemClick(context: Context?, param: Any?) {
        // Context-only entry: same dispatch with no fragment, so no video_jump_mode or
        // channel_type rewriting takes place.
        if (context == null || param == null) return
        itemClick(
            context,
            null,
            param
        )
    }

    @JvmStatic
    fun isShowRedPacket(articleBean: ArticleBean?): Boolean {
        // All conditions must hold: a non-zero comment level, read reward and likes enabled, the
        // item's like id registered as a red-packet video, and one of the five listed doc types.
        // The result is then further gated by isAudited.
        val redPacket = articleBean != null && articleBean.comment_level != 0 &&
                articleBean.isRead_reward_switch && articleBean.isLike_enabled() &&
                PersonalConfigTaskManager.getInstance().isRedPacketVideo(getLikeAndCollectId(articleBean)) &&
                (articleBean.doc_type == DocType.SHORT_VIDEO ||
                        articleBean.doc_type == DocType.VIDEO ||
                        articleBean.doc_type == DocType.SHORT_NEWS ||
                        articleBean.doc_type == DocType.GENERAL ||
                        articleBean.doc_type == DocType.ATLAS)
        return if (redPacket) {
            articleBean?.isAudited ?: false
        } else false
    }

    /**
     * 视频播放时间获取，针对回放内容的
     */
    @JvmStatic
    fun getReplayLiveDuration(data: ArticleBean, pointOfVisit: Int): Int {
        // Guards a null live info, an empty list, an index past the end and a null entry, so an
        // index beyond the stream list returns 0 instead of throwing.
        val hasItem: Boolean =
            data.native_live_info != null && data.native_live_info.stream_infos != null && !data.native_live_info.stream_infos.isNullOrEmpty() && data.native_live_info.stream_infos.size > pointOfVisit && data.native_live_info.stream_infos[pointOfVisit] != null
        if (!hasItem) {
            return 0
        }
        val streamInfos = data.native_live_info.stream_infos[pointOfVisit]
        // Only a stream with status 2 reports its live_duration; any other status yields 0.
        return if (streamInfos.stream_status == 2) {
            streamInfos.live_duration
        } else {
            0
        }
    }

    /**
     * 直播是否正在进行
     */
    fun isLivePlaying(data: ArticleBean?): Boolean {
        if (data == null) return false
        // Looks only at the first stream: a LIVE doc with live_status 1 whose first stream has
        // status 1 and a non-empty stream_url.
        return (data.doc_type == DocType.LIVE
                && (data.native_live_info?.stream_infos ?: null )?.let { !it.isEmpty() } == true
                && (data.live_status == 1) && data.native_live_info.stream_infos[0] != null
                && data.native_live_info.stream_infos[0].stream_status == 1
                && !TextUtils.isEmpty(data.native_live_info.stream_infos[0].stream_url))
    }

    /**
     * 是否有可播放的视频
     */
    @JvmStatic
    fun isVideoPlaying(data: ArticleBean?): Boolean {
        if (data == null) return false
        // For native live items of live_type 1 there are two playable cases: live_status 1 with a
        // live stream URL on the first stream, or live_status 0 with status 2 and a playback URL.
        // Non-live items need a video doc type and a video_url.
        if (data.doc_type == DocType.LIVE && data.isNative_live && data.live_type == 1) {
            val streamInfos = data.native_live_info?.stream_infos
            var streamInfo: NativeLiveInfoBean.StreamInfoBean? = null
            if (!streamInfos.isNullOrEmpty()) {
                streamInfo = data.native_live_info.stream_infos[0]
            }
            if (data.live_status == 1 && streamInfo != null && streamInfo.stream_status == 1 && !streamInfo.stream_url.isNullOrEmpty()) {
                return true
            }
            if (data.live_status == 0 && streamInfo != null && streamInfo.stream_status == 2 && !streamInfo.playback_url.isNullOrEmpty()) {
                return true
            }
        } else if ((data.doc_type == DocType.SHORT_VIDEO || data.doc_type == DocType.VIDEO)
            && !data.video_url.isNullOrEmpty()
        ) {
            return true
        }
        return false
    }

    /**
     * 封面图
     */
    @JvmStatic
    fun getLiveVideoCover(articleBean: ArticleBean?): String? {
        // Shorthand for the cover of the first stream (index 0).
        return getLiveStreamCover(articleBean, 0)
    }

    /**
     * 封面图
     */
    @JvmStatic
    fun getLiveStreamCover(articleBean: ArticleBean?, postPosition: Int): String? {
        var cover: String? = null
        if (articleBean == null) return null
        // Cover priority, last assignment wins. For live_type 0, live_video_cover beats
        // live_image_cover. Otherwise the stream's replay_cover is used, replaced by frame_img
        // while the stream is live and live_status is not 2, then the info cover when it starts
        // with "http". Every path finally falls back to first_cover, then getFirstPic.
        if (articleBean.doc_type == DocType.LIVE && articleBean.isNative_live) {
            if (articleBean.native_live_info != null) {
                if (articleBean.live_type == 0) {
                    if (!articleBean.native_live_info.live_image_cover.isNullOrEmpty()) {
                        cover = articleBean.native_live_info.live_image_cover
                    }
                    if (!articleBean.native_live_info.live_video_cover.isNullOrEmpty()) {
                        cover = articleBean.native_live_info.live_video_cover
                    }
                } else {
                    var streamInfoBean: NativeLiveInfoBean.StreamInfoBean? = null
                    // An index that is negative or past the list end leaves streamInfoBean null,
                    // so the code moves on to the cover fallbacks.
                    if (articleBean.native_live_info.stream_infos != null && postPosition >= 0 && articleBean.native_live_info.stream_infos.size > postPosition) {
                        streamInfoBean = articleBean.native_live_info.stream_infos[postPosition]
                    }
                    if (streamInfoBean != null) {
                        cover = streamInfoBean.replay_cover
                        if (streamInfoBean.stream_status == 1 && !streamInfoBean.frame_img.isNullOrEmpty()
                            && articleBean.live_status != 2
                        ) {
                            cover = streamInfoBean.frame_img
                        }
                    }
                    if (cover.isNullOrEmpty()) {
                        if (!articleBean.native_live_info.cover.isNullOrEmpty() && articleBean.native_live_info.cover.startsWith(
                                "http"
                            )
                        ) {
                            cover = articleBean.native_live_info.cover
                        }
                    }
                }
            }
        }
        if (cover.isNullOrEmpty()) {
            cover = if (!articleBean.first_cover.isNullOrEmpty()) {
                articleBean.first_cover
            } else {
                articleBean.getFirstPic()
            }
        }
        return cover
    }

    @JvmStatic
    fun getStreamStatus(articleBean: ArticleBean?, postPosition: Int): Int {
        // Returns 0 both for a missing item and for a missing stream, so callers cannot tell these
        // apart from a real status of 0.
        if (articleBean == null) return 0
        var hasStream = false
        if (articleBean.native_live_info != null && articleBean.native_live_info.stream_infos != null) {
            val streamInfos = articleBean.native_live_info.stream_infos
            if (!streamInfos.isNullOrEmpty() && articleBean.native_live_info.stream_infos.size > postPosition && articleBean.native_live_info.stream_infos[postPosition] != null) {
                hasStream = true
            }
        }
        if (!hasStream) return 0
        return articleBean.native_live_info.stream_infos[postPosition].stream_status
    }

    // 获取高亮的shape
    @JvmStatic
    fun getTagBackground(context: Context, tag: String) : Drawable? {
        var drawable: Drawable? = null
        // The theme main color is only tried when the context implements MainActivityInterface; an
        // unparsable color string is logged and ignored.
        if (context is MainActivityInterface) {
            val themeBean = ThemeManager.instance.themeBean
            val mainColor = themeBean?.global_config?.main_color
            if (!mainColor.isNullOrEmpty()) {
                try {
                    val color = Color.parseColor(themeBean!!.global_config!!.main_color)
                    drawable = GradientDrawable()
                    drawable.setCornerRadius(UIUtils.dp2px(2f).toFloat())
                    drawable.setColor(color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The three listed tags always use the fixed drawable, even when a theme color was parsed.
        // Other tags keep the theme drawable and fall back to the main drawable resource only when
        // none was built.
        when (tag) {
            "热点", "独家", "突发" -> drawable = ContextCompat.getDrawable(context, R.drawable.moudle_biz_bg_r2_ff392d)
            else -> if (drawable == null) {
                drawable = ContextCompat.getDrawable(context, R.drawable.moudle_biz_bg_r2_main)
            }
        }
        return drawable
    }

    // 获取高亮的text颜色
    @JvmStatic
    fun getTagColor(context: Context, tag: String) : Int {
        // Int.MIN_VALUE marks "no theme color yet" so the fallback below can detect it.
        var color: Int = Int.MIN_VALUE
        if (context is MainActivityInterface) {
            val themeBean = ThemeManager.instance.themeBean
            val mainColor = themeBean?.global_config?.main_color
            if (!mainColor.isNullOrEmpty()) {
                try {
                    color = Color.parseColor(themeBean!!.global_config!!.main_color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Only two tags are forced to the fixed color here, while getTagBackground forces three;
        // the remaining tag keeps the theme color for its text.
        when (tag) {
            "独家", "突发" -> color = ContextCompat.getColor(context, R.color.color_ff392d)
            else -> if (color == Int.MIN_VALUE) {
                color = ContextCompat.getColor(context, R.color.color_main)
            }
        }
        return color
    }

    /**
     * 直播尺寸判断
     */
    fun isVerticalLive(data: ArticleBean?): Boolean {
        // A LIVE doc counts as vertical when its url carries isVertical=1; other doc types always
        // return false.
        if (data != null && data.doc_type == DocType.LIVE) {
            return isVerticalVideo(data.url)
        }
        return false
    }

    @JvmStatic
    fun recordHistory(articleBean: ArticleBean?) {
        if (articleBean == null || TextUtils.isEmpty(articleBean.id)) {
            return
        }
        // Audited items are saved or updated in reading history. Title order is list_title, then
        // doc_title, then a fixed literal. Items that are not audited are deleted from history by
        // id.
        if (articleBean.isAudited) {
            val readNewsBean =
                ReadNewsBean.newBuilder()
                    .id(articleBean.id)
                    .title(
                        if (!articleBean.list_title.isNullOrEmpty()
                        ) articleBean.list_title else if (!articleBean.doc_title.isNullOrEmpty()) articleBean.doc_title else "纯图片内容"
                    )
                    .url(articleBean.url)
                    .build()
            ReadNewsDaoHelper.getInstance().saveReadNews(readNewsBean)
        } else {
            ReadNewsDaoHelper.getInstance().deleteByKey(articleBean.id)
        }
    }

    @JvmStatic
    fun isTheSameArticle(id: String?, articleBean: ArticleBean?): Boolean {
        // The given id matches when it equals either the uuid or the id of the bean; an empty or
        // null id never matches.
        return articleBean != null && !id.isNullOrEmpty() && (id == articleBean.uuid || id == articleBean.id)
    }

    /**
     * Replaces the value of key in place when "key=" occurs in the text, keeping everything from
     * the next '&' onward. Example: "v?a=1&isVertical=0&b=2" with value "1" gives
     * "v?a=1&isVertical=1&b=2". When the key is absent, it is appended as a new query parameter
     * through Uri.Builder.
     */
    private fun replaceKey(url: String?, key: String?, value: String?) : String? {
        var returnUrl: String? = url
        // An empty key or value, or an empty url, returns the input unchanged.
        if (key.isNullOrEmpty() || value.isNullOrEmpty()) {
            return returnUrl
        }
        if (returnUrl.isNullOrEmpty()) {
            return returnUrl
        }

        val keyIndexStart = returnUrl.indexOf("$key=")
        if (keyIndexStart != -1) {
            val sb = StringBuilder()
            sb.append(returnUrl.substring(0, keyIndexStart))
            sb.append("$key=")
            sb.append(value)
            val keyIndexEnd = returnUrl.indexOf("&", keyIndexStart)
            if (keyIndexEnd != -1) {
                sb.append(returnUrl.substring(keyIndexEnd))
            }
            returnUrl = sb.toString()
        } else {
            val uri = Uri.parse(returnUrl).buildUpon()
                .appendQueryParameter(key, value).build()
            returnUrl = uri.toString()
        }
        return returnUrl
    }

    @JvmStatic
    fun isNormalVideo(url: String?): Boolean {
        // Matches on the URI path only, against the string resource for the video route, so query
        // parameters do not affect the result.
        return if (url.isNullOrEmpty()) {
            false
        } else UIUtils.getStringById(R.string.router_path_video) == Uri.parse(
            url
        )?.path
    }

    @JvmStatic
    fun isNormalVerticalVideo(url: String?): Boolean {
        // True only for a normal-video path that also carries isVertical=1.
        return if (url.isNullOrEmpty()) {
            false
        } else "1" == Uri.parse(url)?.getQueryParameter(
            "isVertical"
        ) && isNormalVideo(url)
    }

    @JvmStatic
    fun isVerticalVideo(url: String?): Boolean {
        // Checks only the isVertical query value, whatever the path; "true" or "0" give false.
        return if (url.isNullOrEmpty()) {
            false
        } else "1" == Uri.parse(url)?.getQueryParameter(
            "isVertical"
        )
    }

    @JvmStatic
    fun isShortVideo(url: String?): Boolean {
        return if (url.isNullOrEmpty()) {
            false
        } else UIUtils.getStringById(R.string.router_path_short_video) == Uri.parse(
            url
        )?.path
    }

    @JvmStatic
    fun getArticleOrReportId(url: String?): String? {
        // Returns the id query parameter, or null if absent. If parsing throws, the whole url is
        // returned in its place.
        return try {
            Uri.parse(url).getQueryParameter("id")
        } catch (e: Exception) {
            e.printStackTrace()
            url
        }
    }

    @JvmStatic
    fun getArticleShareImage(articleBean: ArticleBean?) : String? {
        if (articleBean == null) {
            return null
        }
        // Starts from the first custom list picture; each doc type then fills gaps from its own
        // sources.
        var imageUrl =
            if (articleBean.custom_list_pics == null) null else articleBean.custom_list_pics.firstOrNull()
        when (articleBean.doc_type) {
            DocType.SPECIAL -> {
                if (imageUrl.isNullOrEmpty()) {
                    // Only list_style 8 special items may use article_pic, and only when no custom
                    // picture exists.
                    if (articleBean.list_style == 8) {
                        if (!articleBean.article_pic.isNullOrEmpty()) {
                            imageUrl = articleBean.article_pic
                        }
                    }
                }
                imageUrl = if (!imageUrl.isNullOrEmpty()) {
                    imageUrl
                } else {
                    articleBean.list_pics?.firstOrNull()
                }
            }
            DocType.ATLAS -> {
                if (imageUrl.isNullOrEmpty()) {
                    val imageUrlTemp = if (articleBean.album_image_list == null)
                        null else articleBean.album_image_list.firstOrNull()?.image_url
                    if (!imageUrlTemp.isNullOrEmpty()) {
                        // The album image is used only when its first image_url is non-empty;
                        // otherwise the list_pics fallback below applies.
                        imageUrl = articleBean.album_image_list?.firstOrNull()?.image_url
                    }
                }
                imageUrl = if (!imageUrl.isNullOrEmpty()) {
                    imageUrl
                } else {
                    articleBean.list_pics?.firstOrNull()
                }
            }
            DocType.SHORT_VIDEO,
            DocType.SHORT_NEWS,
            DocType.LONG_NEWS
            -> {
                // These three types fall back to list_pics and then author_img; the result is
                // watermarked when a watermark is set.
                if (imageUrl.isNullOrEmpty()) {
                    imageUrl = articleBean.list_pics?.firstOrNull()
                }
                if (imageUrl.isNullOrEmpty()) {
                    imageUrl = articleBean.author_img
                }
                if (!imageUrl.isNullOrEmpty()) {
                    val watermark = articleBean.ugc_share_watermark
                    if (!watermark.isNullOrEmpty()) {
                        // 加入水印
                        val watermarkUrl = ("image/auto-orient,1/quality,Q_100/format,jpg/resize,m_fill,h_300,w_300,limit_0/"
                                + articleBean.ugc_share_watermark)
                        // Example: "p.jpg?x-oss-process=image/resize,w_100" becomes
                        // "p.jpg?x-oss-process=image/auto-orient,1/.../limit_0/<watermark>/resize,w_100",
                        // so the watermark steps run before the existing ones. Without that
                        // parameter, the whole chain is appended as a new, encoded query
                        // parameter.
                        imageUrl = if (imageUrl.contains("x-oss-process=image")) {
                            imageUrl.replace("x-oss-process=image", "x-oss-process=$watermarkUrl")
                        } else {
                            val _uri = Uri.parse(imageUrl).buildUpon().appendQueryParameter("x-oss-process", watermarkUrl).build()
                            _uri.toString()
                        }
                    }
                }
            }
            else -> {
                imageUrl = if (!imageUrl.isNullOrEmpty()) {
                    imageUrl
                } else {
                    articleBean.list_pics?.firstOrNull()
                }
            }
        }
        return imageUrl
    }

    @JvmStatic
    fun getArticleShareTitle(articleBean: ArticleBean?) : String? {
        if (articleBean == null) {
            return null
        }
        // Order is doc_title, then list_title. If both are empty, only SHORT_NEWS gets a fixed
        // literal; other types return null.
        var shareTitle = if (!articleBean.doc_title.isNullOrEmpty()) {
            articleBean.doc_title
        } else {
            if (!articleBean.list_title.isNullOrEmpty()) {
                articleBean.list_title
            } else {
                if (articleBean.doc_type == DocType.SHORT_NEWS) {
                    "分享图片"
                } else {
                    null
                }
            }
        }
        return shareTitle
    }

    @JvmStatic
    fun getArticleShareContent(articleBean: ArticleBean?) : String? {
        if (articleBean == null) {
            return null
        }
        var shareContent: String? = null
        // ATLAS uses summary or the first album description. The three short-form types use
        // ugc_share_recommend_text, or else build a line around account_nick_name. Every other
        // type returns summary, which may be null.
        shareContent = when (articleBean.doc_type) {
            DocType.ATLAS -> {
                if (!articleBean.summary.isNullOrEmpty()) {
                    articleBean.summary
                } else {
                    if (articleBean.album_image_list == null) {
                        null
                    } else {
                        articleBean.album_image_list.firstOrNull()?.description
                    }
                }
            }
            DocType.SHORT_VIDEO,
            DocType.SHORT_NEWS,
            DocType.LONG_NEWS
            ->
                if (articleBean.ugc_share_recommend_text.isNullOrEmpty()) {
                    "来自@" + articleBean.account_nick_name + "的作品分享"
                } else {
                    articleBean.ugc_share_recommend_text
                }
            else -> articleBean.summary
        }
        return shareContent
    }

    @JvmStatic
    fun getCommentId(articleBean: ArticleBean?) : String? {
        // Priority is comment_article_id, uuid, then id. Unlike the sibling getters, a null bean
        // gives an empty string here, not null.
        return if (articleBean == null) "" else if (!articleBean.comment_article_id.isNullOrEmpty()) articleBean.comment_article_id else if (!articleBean.uuid.isNullOrEmpty()) articleBean.uuid else articleBean.id
    }

    /**
     * 收藏逻辑里面，按大类去，不按子类
     */
    @JvmStatic
    fun getCollectCategory(article: ArticleBean?): Int {
        var category = 0
        if(article == null) {
            return category
        }
        // SHORT_VIDEO and SHORT_NEWS share category 1 and LONG_NEWS is 3; every other type keeps
        // 0.
        when (article.doc_type) {
            DocType.SHORT_VIDEO, DocType.SHORT_NEWS -> category = 1
            DocType.LONG_NEWS -> category = 3
            else -> category
        }
        return category
    }

    /**
     * 点赞与收藏使用的id
     */
    @JvmStatic
    fun getLikeAndCollectId(articleBean: ArticleBean?) : String? {
        // Prefers uuid and falls back to id; isShowRedPacket uses this same key for the red-packet
        // lookup.
        return if (articleBean == null) {
            null
        } else if (!articleBean.uuid.isNullOrEmpty()) {
            articleBean.uuid
        } else {
            articleBean.id
        }
    }

    /**
     * 获取图片尺寸信息
     */
    @JvmStatic
    fun getPictureSize(url: String?): IntArray {
        // Always returns a two-element array of width then height; a missing size stays 0.
        val result = IntArray(2)
        if (url.isNullOrEmpty()) {
            return result
        }
        try {
            val uri = Uri.parse(url)
            // Parsed as a float and then truncated, so "width=720.9" yields 720. Missing or
            // non-numeric values give 0.
            result[0] = uri.getQueryParameter("width")?.toFloatOrNull()?.toInt() ?: (0)
            result[1] = uri.getQueryParameter("height")?.toFloatOrNull()?.toInt() ?: ( 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取阅读或者传播数
     */
    @JvmStatic
    fun getSpreadOrReadCount(context: Context, articleBean: ArticleBean?): String? {
        if (articleBean == null) {
            return null
        }
        // LIVE docs show only the read total, and only when detail read counts are enabled and the
        // total is positive.
        if (articleBean.doc_type == DocType.LIVE) {
            if (SettingBiz.get().isDetailReadCountEnable() && articleBean.read_total > 0) {
                val readTotal = FormatUtils.getCountGeneral(context, articleBean.read_total)
                return FormatUtils.getViewUnits(context, articleBean.doc_type) + readTotal
            }
        } else if (SettingBiz.get().isSpreadCountEnable()) {
            // When spread counts are enabled, a present propagation count wins over read_total,
            // with a singular label for exactly 1. Example: 1 gives the singular label followed by
            // the formatted count.
            if (articleBean.propagation_read_count != null) {
                val readTotal = FormatUtils.getCountGeneral(context, articleBean.propagation_read_count.toLong())
                val readType = if (articleBean.propagation_read_count == 1) {
                    context.getString(R.string.module_biz_impression_in_all)
                } else {
                    context.getString(R.string.module_biz_impressions_in_all)
                }
                return readType + readTotal
            } else {
                if (SettingBiz.get().isDetailReadCountEnable() && articleBean.read_total > 0) {
                    val readTotal = FormatUtils.getCountGeneral(context, articleBean.read_total)
                    return FormatUtils.getViewUnits(context, articleBean.doc_type) + readTotal
                }
            }
        } else if (SettingBiz.get().isDetailReadCountEnable() && articleBean.read_total > 0) {
            val readTotal = FormatUtils.getCountGeneral(context, articleBean.read_total)
            return FormatUtils.getViewUnits(context, articleBean.doc_type) + readTotal
        }
        // Null means nothing should be shown: settings are off, or there are no counts to display.
        return null
    }

    /**
     * 计算缩放后的大小，如果原始大小小于最小尺寸则按比例放大（不超过最大尺寸），
     *               如果大于最大尺寸则按比例缩小（不小于最小尺寸）
     * @param w 宽度
     * @param h 高度
     * @param minSize 最小尺寸
     * @param maxSize 最大尺寸
     * @return 经过缩放后的尺寸
     */
    @JvmStatic
    fun scalePic(w: Int, h: Int, minSize: Int, maxSize: Int): IntArray {
        var tempWidth = w
        var tempHeight = h
        // Square sizes are clamped to minSize or maxSize. Example: 500x500 with max 400 gives
        // 400x400.
        if (tempWidth == tempHeight) { // 等宽高
            if (tempWidth < minSize) {
                tempWidth = minSize
                tempHeight = minSize
            } else if (tempWidth >= maxSize) {
                tempWidth = maxSize
                tempHeight = maxSize
            }
        } else {
            // The short side is raised to minSize and the long side is scaled in proportion, then
            // capped at maxSize. Example: 100x50 with min 120 and max 400 gives 240x120, using
            // integer division.
            if (tempWidth < minSize || tempHeight < minSize) { //宽和高有一个大小小于最小值
                if (tempHeight < tempWidth) {
                    tempWidth = min(tempWidth * minSize / tempHeight, maxSize)
                    tempHeight = minSize
                } else {
                    tempHeight = min(tempHeight * minSize / tempWidth, maxSize)
                    tempWidth = minSize
                }
            } else if (tempWidth > maxSize || tempHeight > maxSize) { //宽和高有一个大小大于最大值
                if (tempHeight < tempWidth) { //宽度较大
                    tempHeight = max(tempHeight * maxSize / tempWidth, minSize)
                    tempWidth = maxSize
                } else { // 高度较大
                    tempWidth = max(tempWidth * maxSize / tempHeight, minSize)
                    tempHeight = maxSize
                }
            }
        }
        return intArrayOf(tempWidth, tempHeight)
    }

    @JvmStatic
    fun highlightTitle(articleBean: ArticleBean?, isBold: Boolean): SpannableStringBuilder? {
        // Int.MIN_VALUE means "no highlight color", so the spans keep the TextView's default link
        // color.
        return highlightTitle(articleBean, Int.MIN_VALUE, isBold)
    }

    /**
     * 高亮话题标签跟@关注用户
     */
    @JvmStatic
    @JvmOverloads
    fun highlightTitle(articleBean: ArticleBean?, @ColorInt highlightColor: Int, isBold: Boolean = false): SpannableStringBuilder? {
        // Stays null when the title is empty, the doc type is not SHORT_NEWS or SHORT_VIDEO, or
        // there are no topics and no mentions. Callers must handle a null result.
        var ssb: SpannableStringBuilder? = null
        if (articleBean == null || articleBean.list_title.isNullOrEmpty()) {
            return ssb
        }
        val tagList = articleBean.topic_labels
        if ((articleBean.doc_type == DocType.SHORT_NEWS || articleBean.doc_type == DocType.SHORT_VIDEO) && tagList != null && tagList.isNotEmpty()) {
            ssb = SpannableStringBuilder(articleBean.list_title)
            for (tag in tagList) {
                // Pattern.quote makes the topic name match literally, and every occurrence in the
                // title gets its own bold and click span.
                val p: Pattern = Pattern.compile(Pattern.quote(tag.name))
                val m: Matcher = p.matcher(articleBean.list_title)
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    if (isBold) {
                        ssb.setSpan(StyleSpan(Typeface.BOLD), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    ssb.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Fast repeated taps are ignored. A tap opens the topic URL and
                            // records an analytics event with the topic name and id.
                            if (ClickTracker.isFastClick()) return
                            Nav.with(widget.context).to(tag.url)
                            PlayerAnalyUtils.analyClickTopicLabel(UIUtils.getApplication(), articleBean, tag.name, tag.id)
                        }
                        // Underline is always turned off; the color is set only when a real
                        // highlight color was passed.
                        override fun updateDrawState(ds: TextPaint) {
                            if (highlightColor != Int.MIN_VALUE) {
                                ds.color = highlightColor
                            }
                            ds.isUnderlineText = false
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        val userList = articleBean.mention_users
        if ((articleBean.doc_type == DocType.SHORT_NEWS || articleBean.doc_type == DocType.SHORT_VIDEO) && userList != null && userList.isNotEmpty()) {
            // Reuses the builder from the topic pass, so mention spans are added on top of any
            // topic spans.
            ssb = ssb ?: SpannableStringBuilder(articleBean.list_title)
            val p: Pattern = Pattern.compile("@")
            val m: Matcher = p.matcher(articleBean.list_title)
            val positionList = ArrayList<Int>()
            // Records the index of each '@' in order; user.position picks the nth one, counting
            // from zero.
            while (m.find()) {
                positionList.add(m.start())
            }
            val positionSize = positionList.size
            if (positionSize > 0) {
                val titleLength = articleBean.list_title.length
                for (user in userList) {
                    if (user.author_url.isNullOrEmpty()) {
                        continue
                    }
                    if (user.position < positionSize) {
                        val start = positionList[user.position]
                        val end = start + 1 + user.nick_name.length
                        // The span covers '@' plus the nick name, and only when the text after '@'
                        // equals nick_name. Example: in "hi @Ann and @Bo", position 1 with "Bo"
                        // gives start 12 and end 15. A mismatch or overrun adds no span.
                        if (end <= titleLength && ssb.subSequence(start + 1, end).toString() == user.nick_name) {
                            if (isBold) {
                                ssb.setSpan(StyleSpan(Typeface.BOLD), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            ssb.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    // Tapping a mention opens the user's author_url, with the same
                                    // fast-click guard; mentions send no analytics event.
                                    if (ClickTracker.isFastClick()) return
                                    Nav.with(widget.context).to(user.author_url)
                                }
                                override fun updateDrawState(ds: TextPaint) {
                                    if (highlightColor != Int.MIN_VALUE) {
                                        ds.color = highlightColor
                                    }
                                    ds.isUnderlineText = false
                                }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
        return ssb
    }
}
