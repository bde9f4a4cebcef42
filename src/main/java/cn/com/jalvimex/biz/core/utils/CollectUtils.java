/*
 * Classifies favorite categories by number and posts favorite or unfavorite requests to
 * "/api/favorite/collect". The overloads fill in a null listener, a count of 0 and a null
 * refer_from, ending in the one method that builds the form task. On success it shows a toast,
 * notifies the listener and records the new state and count in LocalCollectChangeManager. On
 * failure it shows the error message and notifies the listener.
 */
package cn.com.jalvimex.biz.core.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.FavoriteResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.selrovel.core.utils.ZBToast;

/**
 * 收藏操作工具类
 */
public class CollectUtils {


    /**
     * 是否是话题类型
     */
    public static boolean isTopic(int category) {
        return category == 2;
    }


    /**
     * 是否是文章类型
     */
    public static boolean isArticle(int category) {
        // Any category other than 7 and 2 counts as an article, so unrecognised values are treated
        // as articles too.
        return category != 7 && category != 2;
    }

    /**
     * 是否是音频类型
     */
    public static boolean isAudio(int category) {
        return category == 7;
    }


    public static void favorite(final Context context, final boolean action, final String id, final int category) {
        favorite(context,action,id,category,null);
    }

    public static void favorite(final Context context, final boolean action, final String id, final int category, final OnCollectListener listener) {
        // With the default count of 0, a successful favorite records 1 and a successful cancel
        // records -1.
        favorite(context,action,id,category,0L,listener);
    }
    public static void favorite(final Context context, final boolean action, final String id, final int category, final long collectCount, final OnCollectListener listener) {
        favorite(context,action,id,category,collectCount,listener,null);
    }

    /**
     * 收藏/取消收藏
     */
    public static void favorite(final Context context, final boolean action, final String id, final int category, final long collectCount, final OnCollectListener listener, final String refer_from) {
        new APIPostFormTask(new APIExpandCallBack<FavoriteResponse>() {
            @Override
            public void onSuccess(FavoriteResponse result) {
                // The toast uses the collect-success string when action is true and the
                // cancel-success string when it is false.
                ZBToast.showShortText(context, context.getString(action ? R.string.module_biz_collect_successful : R.string.module_biz_cancel_collect_successful));
                if (listener != null) {
                    listener.onOperationSuccess();
                }
                //本地缓存存储收藏的数据变化
                LocalCollectChangeManager.getInstance().addLocalCollectStatusChange(id,category,action,action?collectCount+1:collectCount-1);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // super.onError runs first, then the server message is shown and the listener is
                // told.
                super.onError(errMsg, errCode);
                ZBToast.showShortText(context, errMsg);
                if (listener != null) {
                    listener.onOperationFail();
                }
            }
        }) {
            @Override
            public void onSetupParams(Object... p) {
                // The id is sent only when non-empty, and refer_from likewise; action and category
                // are always sent.
                if (!TextUtils.isEmpty(id)) {
                    put("id", id);
                }
                put("action", action);//此字段代表新的状态，true：收藏 false：取消收藏
                put("category", category);
                if (!TextUtils.isEmpty(refer_from)) {
                    put("refer_from", refer_from);
                }
            }

            @Override
            public String getApi() {
                return "/api/favorite/collect";
            }
        }.exe();
    }
}
