/*
 * Takes the article id, from_channel and top_id query parameters from the launching intent's data
 * URI and requests the article detail. The same URI is then given a new path: the horizontal live
 * chat room route or the horizontal live detail route. onCreate finishes at once when there is no
 * data URI. Otherwise fetchArticleAndNavigate runs the request, and both of its callbacks end in
 * navigate. navigate opens the rewritten URI with the original intent extras and then finishes
 * this activity.
 */
package com.selrovel.zjxw.detail.ui.video.activity;

import android.net.Uri;
import android.os.Bundle;

import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask;

import com.selrovel.core.base.TransparentActivity;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;

/**
 * @description: 中转Activity，根据文章的直播状态跳转到横屏直播聊天室或横屏直播详情页
 */
public class HorizontalLiveJumpControllerActivity extends TransparentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a data URI there is nothing to route on, so the activity closes instead of
        // starting a request.
        if (getIntent() != null && getIntent().getData() != null) {
            fetchArticleAndNavigate();
        } else {
            finish();
        }
    }

    private void fetchArticleAndNavigate() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        String articleId = uri.getQueryParameter("id");
        String fromChannel = uri.getQueryParameter("from_channel");
        String topId = uri.getQueryParameter("top_id");
        // buildUpon keeps the scheme, host and query of the incoming URI, and only the path is
        // replaced later, so id, from_channel and top_id reach the target page unchanged.
        Uri.Builder builder = uri.buildUpon();
        new ArticleDetailTask(new APIExpandCallBack<ArticleDetailBean>() {
            // The chat room also requires a non-zero live_room_type, and a null at any step of the
            // chain falls through to the detail route.
            @Override
            public void onSuccess(ArticleDetailBean data) {
                // 正在直播且有可用的直播流时进入聊天室，否则进入直播详情页
                if (data != null && data.getArticle() != null && data.getArticle().getLive_room_type() != 0
                        && data.getArticle().getLive_status() == 1
                        && data.getArticle().getNative_live_info() != null
                        && data.getArticle().getNative_live_info().getStream_infos() != null
                        && !data.getArticle().getNative_live_info().getStream_infos().isEmpty()
                        && data.getArticle().getNative_live_info().getStream_infos().get(0) != null) {
                    builder.path(UIUtils.getStringById(R.string.router_path_native_horizontal_live_chat_room));
                } else {
                    builder.path(UIUtils.getStringById(R.string.router_path_native_horizontal_live_detail));
                }
                navigate(builder);
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // A failed request still navigates to the detail route, so the activity always
                // moves on and finishes whether the request succeeds or fails.
                builder.path(UIUtils.getStringById(R.string.router_path_native_horizontal_live_detail));
                navigate(builder);
            }
        })
                .setTag(this)
                .exe(articleId, fromChannel, topId, "1", null, true);
    }

    /**
     * Forwards the original extras with the rewritten URI, and finishes only after Nav has been
     * asked to open the target.
     */
    private void navigate(Uri.Builder builder) {
        Bundle extras = getIntent().getExtras();
        Nav.with(this)
                .setExtras(extras)
                .to(builder.toString());
        // 将中转Activity从栈中删除
        finish();
    }

}
