/*
 * Plays a fixed list of short videos handed over in the intent, with no network paging. initData
 * reads the list and the start position, and startLoading shows the list. The list is marked as
 * ended both there and whenever more articles are requested.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.content.Intent;
import android.os.Bundle;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;

import com.selrovel.core.utils.JsonUtils;

import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;

/**
 * 本地数据短视频播放
 */
public class PlayLocalDataActivity extends AbsScrollPlayStatusActivity {

    private List<ArticleBean> localArticles;

    @Override
    protected void loadMoreArticles() {
        // There is nothing more to fetch, so each load-more call only marks the list as ended
        // again.
        layoutManager.setListEnd(true);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        try {
            BigDataWrapper bigDataWrapper = (BigDataWrapper) bundle.getBinder("data");
            if (bigDataWrapper != null) {
                // The cast list is replaced by one parsed from its JSON form, and any failure in
                // the cast or conversion is caught. The position is read afterwards in either
                // case.
                localArticles = (List<ArticleBean>) bigDataWrapper.getData();
                String json = JsonUtils.toJson(localArticles);
                localArticles = JsonUtils.listFromJson(json, ArticleBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pendingScrollPosition = bundle.getInt("position", 0);
    }

    @Override
    protected void startLoading() {
        if (localArticles == null || localArticles.isEmpty()) {
            return;
        }
        layoutManager.setListEnd(true);
        addArticles(localArticles, false);
    }
}
