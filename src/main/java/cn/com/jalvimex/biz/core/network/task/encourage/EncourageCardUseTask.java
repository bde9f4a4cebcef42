/*
 * Defines a form POST that applies an incentive card to an article. It sends the card id and the
 * article id, and its callback is typed Void.
 */
package cn.com.jalvimex.biz.core.network.task.encourage;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * 使用卡片
 */
public class EncourageCardUseTask extends APIPostFormTask {

    public EncourageCardUseTask(ApiCallback<Void> callback) {
        super(callback);
    }

    /**
     * @param objects 按顺序 1: id, 2:article_id 文章id
     */
    @Override
    public void onSetupParams(Object... objects) {
        // article_id is read only after a card id is found. So (null, 42) sends neither field, and
        // (7) sends only id.
        if (objects != null && objects.length > 0 && objects[0] != null) {
            put("id", objects[0]);
            if (objects.length > 1 && objects[1] != null) {
                put("article_id", objects[1]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/ugc/encourage/card/use";
    }
}
