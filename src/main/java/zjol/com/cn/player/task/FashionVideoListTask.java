/*
 * Loads a feed of short videos into a ShortVideoBean, where the constructor's type picks the
 * endpoint, the request type and the parameter set together. Type 2 is sent as a form POST built
 * from login state, screen size and the topped flag. Other types send fields read from a
 * ShortVideoParam. The article id from the param is added for every type.
 */
package zjol.com.cn.player.task;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.model.ShortVideoParam;
import cn.com.jalvimex.biz.core.network.compatible.APIBaseTask;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.utils.UIUtils;

public class FashionVideoListTask extends APIBaseTask {
    /**
     * Set once in the constructor; getApi and onSetupParams both branch on it, which keeps each
     * endpoint paired with its own parameters.
     */
    private int listType;
    /**
     * Read only for type 2, where it is sent as is_topped.
     */
    private boolean topped;

    public FashionVideoListTask(ApiCallback<ShortVideoBean> callback, int type, boolean topped) {
        // Type 2 uses ApiType.POST_FORM and every other type uses ApiType.GET.
        super(callback, type == 2 ? ApiType.POST_FORM : ApiType.GET);
        this.listType = type;
        this.topped = topped;
    }

    public boolean isLargeScreen(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The masked size class is compared with LARGE, so LARGE and XLARGE give true while SMALL
        // and NORMAL give false.
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public String getApi() {
        switch (listType) {
            case 1:
                return "/api/article/proposal_article_list";
            case 2:
                return "/api/article/recommend_chaoke_list";
            case 3:
                return "/api/community/video_list";
            default:
                return "/api/article/slide_list";
        }
    }

    @Override
    public void onSetupParams(Object... params) {
        ShortVideoParam param = null;
        if (params != null && params.length > 0 && params[0] != null && params[0] instanceof ShortVideoParam) {
            param = (ShortVideoParam) params[0];
        }
        if (listType == 2) {
            // Guests, where isLogin is 0, also send their account id as uuid.
            int isLogin = UserBiz.get().isLoginUser() ? 1 : 0;
            put("is_login", isLogin);
            if (isLogin == 0) {
                put("uuid", UserBiz.get().getAccountID());
            }
            // type is "2" on large screens and "1" otherwise.
            put("type", isLargeScreen(UIUtils.getApplication()) ? "2" : "1");
            put("is_topped", topped);
        } else if (param != null) {
            // start is skipped when it is null or zero, so a first page omits it.
            if (param.getStart() != null && param.getStart() != 0) {
                put("start", param.getStart());
            }
            if (listType == 0 || listType == 1) {
                if (!TextUtils.isEmpty(param.getChannelId())) {
                    put("channel_id", param.getChannelId());
                }
                if (listType == 0) {
                    // list_count is sent only for type 0, and position only when it is zero or
                    // more.
                    put("list_count", param.getListCount());
                    if (param.getPosition() >= 0) {
                        put("position", param.getPosition());
                    }
                }
            }
        }

        // This runs after the branches for every type, so type 2 also sends id when a param is
        // given.
        if (param != null && !TextUtils.isEmpty(param.getArticleId()))
            put("id", param.getArticleId());
    }
}
