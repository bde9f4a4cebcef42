/*
 * Plays a list of short videos handed over by the opening screen, then pages further videos from
 * TianMuShortVideoListTask. initData unpacks the list and the scroll position from the extras, and
 * startLoading shows them without any network call. loadMoreArticles fetches pages after the last
 * article's sort number, and the request field allows only one such call at a time.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.os.Bundle;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.TianMuShortVideoListTask;

import com.core.network.api.ApiCall;
import com.selrovel.core.utils.JsonUtils;

import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;

/**
 * 描述：天目短视频
 */
public class PlayTianMuVideoActivity extends AbsScrollPlayStatusActivity {

    private ApiCall request;
    @Override
    protected void loadMoreArticles() {
        if(request != null){
            return;
        }
        // Start stays 0 for an empty list, and 0 is then sent as null. A last item with sort
        // number 880 sends 880.
        long start = 0;
        if(!articles.isEmpty()){
            ArticleBean bean = articles.get(articles.size() - 1);
            start = bean.getSort_number();
        }

        request = new TianMuShortVideoListTask(new APIExpandCallBack<ShortVideoBean>() {
            @Override
            public void onSuccess(ShortVideoBean data) {
                if (data == null) {
                    return;
                }

                layoutManager.setNoMore(!data.isHas_more());
                List<ArticleBean> newList = filterNewArticles(data.getArticle_list());
                if (newList == null || newList.isEmpty()) {
                    return;
                }
                addArticles(newList, true);

            }

            @Override
            public void onAfter() {
                super.onAfter();
                request = null;
            }
        }).setTag(this).exe(start > 0 ? start : null);
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if(b != null){

            try {
                // The "data" binder is cast to BigDataWrapper, and its list is serialised to JSON
                // and parsed back into ArticleBean objects. Any exception is printed and leaves
                // passedArticles as whatever was assigned before it failed.
                BigDataWrapper bigDataWrapper = (BigDataWrapper) b.getBinder("data");
                if (bigDataWrapper != null) {
                    passedArticles = (List<ArticleBean>)bigDataWrapper.getData();
                    String list = JsonUtils.toJson(passedArticles);
                    passedArticles = JsonUtils.listFromJson(list, ArticleBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Defaults to 0 when the extra is absent.
            pendingScrollPosition = b.getInt("position", 0);
        }

    }

    private List<ArticleBean> passedArticles;
    @Override
    protected void startLoading() {
        // With no passed list, nothing is loaded at start; items then come only from load-more.
        if (passedArticles != null && !passedArticles.isEmpty()) {
            resetRecentArticles(passedArticles);
            addArticles(passedArticles, false);
        }
    }
}
