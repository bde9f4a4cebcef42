/*
 * Plays a fixed series of short videos named by the ids extra. initData closes the screen when ids
 * is missing, and startLoading fetches the whole series once with ShortVideoSeriesTask. No further
 * pages are requested.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.content.Intent;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.task.ShortVideoSeriesTask;

/**
 * 文件描述：短视频合集播放
 */
public class PlayShortVideoSeriesActivity extends AbsScrollPlayStatusActivity {

    private String ids;
    private String id;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            // finish() is followed by return, leaving ids empty. startLoading also checks ids, so
            // no request is made if it still runs.
            finish();
            return;
        }
        ids = intent.getStringExtra("ids");
        if (TextUtils.isEmpty(ids)) {
            finish();
            return;
        }
        id = intent.getStringExtra("id");
    }

    @Override
    protected void startLoading() {
        if (TextUtils.isEmpty(ids)) {
            return;
        }

        // The list is marked ended before the request, since the series arrives in one response.
        layoutManager.setListEnd(true);
        new ShortVideoSeriesTask(new APIExpandCallBack<ShortVideoBean>() {
            @Override
            public void onSuccess(ShortVideoBean shortVideoBean) {
                if (shortVideoBean == null
                        || shortVideoBean.getArticle_list() == null
                        || shortVideoBean.getArticle_list().isEmpty()) {
                    return;
                }

                // When an id was given, every item is marked as from recommend. The scroll target
                // becomes the index whose getLikeAndCollectId value equals id: with several
                // matches the last wins, and with none the target is unchanged.
                if (id != null) {
                    for (int i = 0; i < shortVideoBean.getArticle_list().size(); i++) {
                        ArticleBean bean = shortVideoBean.getArticle_list().get(i);
                        if (bean != null) {
                            bean.setFromRecommend(true);
                            if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(bean))) {
                                pendingScrollPosition = i;
                            }
                        }
                    }
                }

                addArticles(shortVideoBean.getArticle_list(), false);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(loadView, true)).exe(ids);
    }

    /**
     * Left empty, so no further pages are fetched.
     */
    @Override
    protected void loadMoreArticles() {

    }
}
