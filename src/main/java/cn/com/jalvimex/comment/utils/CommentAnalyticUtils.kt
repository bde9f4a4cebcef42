/*
 * Sends analytics events for clicks on the comment input, comment submissions, comment likes and
 * reply clicks. Most functions switch on the host object. An ArticleBean fills channel and object
 * fields from the article. A ReporterHelpDetailBean fills account fields from account_info and
 * adds a content-type extension. Any other type, including null, sends nothing. Every event is
 * built through Analytics.createWithPageType with the caller's page type, then a chain of setters
 * and build().
 */
package cn.com.jalvimex.comment.utils

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.CommentBean
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.torvavel.news.analytics.Analytics

/**
 * 上报评论输入事件
 */
fun trackCommentInput(
    any: Any?,
    pageType: String?
) {
    // Article input events take the object type name from doc_type: live, video and short video
    // share one code, and every other type gets the other. Unlike submit and like, short types
    // keep id here rather than uuid.
    when (any) {
        is ArticleBean -> {
            Analytics.createWithPageType("800002", pageType)
                .setEventName("点击评论输入框")
                .setObjectId(any.mlf_id)
                .setLinkUrl(any.url)
                .setChannelClassId(any.channel_id)
                .setChannelClassName(any.channel_name)
                .setSelfObjectId(any.id)
                .setAccountId(any.account_id)
                .setAccountName(any.account_nick_name)
                .setObjectTypeName(
                    when (any.doc_type) {
                        DocType.LIVE, DocType.VIDEO, DocType.SHORT_VIDEO -> "C21"
                        else -> "C01"
                    }
                )
                .setObjectShortName(any.doc_title)
                .build()
                .reset()
        }
        is ReporterHelpDetailBean -> {
            // Report items have no channel fields. Their account comes from the nested
            // account_info, and the extension JSON carries content type 1.
            Analytics.createWithPageType("800002", pageType)
                .setEventName("点击评论输入框")
                .setLinkUrl(any.url)
                .setSelfObjectId(any.id)
                .setObjectShortName(any.title)
                .setAccountId(any.account_info.account_id)
                .setAccountName(any.account_info.account_nick_name)
                .setObjectTypeName("C91")
                .setEndEventName(
                    Analytics.AnalyticsExtBuilder()
                        .setContentType(1)
                        .toJsonString()
                )
                .build()
                .reset()
        }
    }
}

/**
 * 上报评论成功事件
 */
fun trackCommentSubmit(
    any: Any?,
    bean: CommentBean?,
    pageType: String?
) {
    when (any) {
        is ArticleBean -> {
            // Stays empty when the article has no circle. Otherwise it holds extension JSON with
            // the circle id, which is later passed as the end event name.
            var circleId: String = ""
            if (any.circle != null) {
                circleId = Analytics.AnalyticsExtBuilder()
                    .setCircleId(any.circle?.id!!)
                    .toJsonString()
            }
            var linkId: String = any.id
            var objTypeName: String = "C01"
            // Short news and short video send uuid as the self object id, with type C61. A VIDEO
            // doc, for example, keeps id and C01.
            if (any.doc_type == DocType.SHORT_NEWS || any.doc_type == DocType.SHORT_VIDEO) {
                linkId = any.uuid
                objTypeName = "C61"
            }
            // A null bean or an empty parent_id counts as a new top-level comment. Any other
            // parent_id makes the event a reply, and the action becomes "评论" instead of a content
            // label.
            Analytics.createWithPageType("A0023", pageType)
                .setEventName(
                    if (bean?.parent_id.isNullOrEmpty()) "发布评论成功" else "回复评论成功"
                )
                .setAction(
                    if (bean?.parent_id.isNullOrEmpty())
                        (when (any.doc_type) {
                            // For a new comment, the action follows doc_type: a SHORT_VIDEO post
                            // sends "视频", and a SHORT_NEWS post sends "文章".
                            DocType.LIVE, DocType.VIDEO, DocType.SHORT_VIDEO -> "视频";  else -> "文章"
                        }) else "评论"
                )
                .setObjectId(any.mlf_id)
                .setSelfObjectId(linkId)
                .setLinkUrl(any.url)
                .setChannelClassId(any.channel_id)
                .setChannelClassName(any.channel_name)
                .setObjectTypeName(objTypeName)
                .setObjectShortName(
                    if (any.doc_type != DocType.SHORT_NEWS) {
                        // Short news posts send no short name here, although the like event still
                        // sends doc_title for them.
                        any.doc_title
                    } else {
                        null
                    }
                )
                .setEndEventName(circleId)
                .build()
                .sendEvent()
        }
        is ReporterHelpDetailBean -> {
            // Report item posts use the fixed C91 type. They add a mention flag to the extension,
            // which is true when the submitted comment has a non-empty comment_link_list.
            Analytics.createWithPageType("A0023", pageType)
                .setEventName(
                    if (bean?.parent_id.isNullOrEmpty())
                        "发布评论成功" else "回复评论成功"
                )
                .setAction(
                    if (bean?.parent_id.isNullOrEmpty())
                        "报料" else "评论"
                )
                .setLinkUrl(any.url)
                .setSelfObjectId(any.id)
                .setObjectShortName(any.title)
                .setAccountId(any.account_info.account_id)
                .setAccountName(any.account_info.account_nick_name)
                .setObjectTypeName("C91")
                .setEndEventName(
                    Analytics.AnalyticsExtBuilder()
                        .setContentType(1)
                        .setMentionUser(
                            !(bean?.comment_link_list.isNullOrEmpty())
                        )
                        .toJsonString()
                )
                .build()
                .reset()
        }
    }
}

/**
 * 上报评论点赞事件
 */
fun trackCommentLike(
    any: Any?,
    pageType: String?
) {
    when (any) {
        is ArticleBean -> {
            // Likes on articles choose the circle extension, self id and type name exactly as
            // trackCommentSubmit does, so the two should be kept in step when either changes.
            var circleId: String = ""
            if (any.circle != null) {
                circleId = Analytics.AnalyticsExtBuilder()
                    .setCircleId(any.circle?.id!!)
                    .toJsonString()
            }
            var linkId: String = any.id
            var objTypeName: String = "C01"
            if (any.doc_type == DocType.SHORT_NEWS || any.doc_type == DocType.SHORT_VIDEO) {
                linkId = any.uuid
                objTypeName = "C61"
            }
            Analytics.createWithPageType("A0021", pageType)
                .setEventName("评论点赞")
                .setObjectId(any.mlf_id)
                .setSelfObjectId(linkId)
                .setLinkUrl(any.url)
                .setChannelClassId(any.channel_id)
                .setChannelClassName(any.channel_name)
                .setObjectTypeName(objTypeName)
                .setObjectShortName(any.doc_title)
                .setEndEventName(circleId)
                .build()
                .sendEvent()
        }
        is ReporterHelpDetailBean -> {
            // Unlike the input and submit events for report items, this branch sets no object type
            // name.
            Analytics.createWithPageType("A0021", pageType)
                .setEventName("评论点赞")
                .setLinkUrl(any.url)
                .setSelfObjectId(any.id)
                .setObjectShortName(any.title)
                .setAccountId(any.account_info.account_id)
                .setAccountName(any.account_info.account_nick_name)
                .setEndEventName(
                    Analytics.AnalyticsExtBuilder()
                        .setContentType(1)
                        .toJsonString()
                )
                .build()
                .reset()
        }
    }
}

/**
 * 上报评论回复点击事件
 */
fun trackReplyClick(commentId: String?, pageType: String?) {
    // Not tied to a host object. Only the comment id is sent, inside the extension JSON, and a
    // null id is handed to the builder unchanged.
    Analytics.createWithPageType("800003", pageType)
        .setEventName("评论点击回复")
        .setEndEventName(
            Analytics.AnalyticsExtBuilder()
                .setCommentId(commentId)
                .toJsonString()
        )
        .build()
        .reset()
}
