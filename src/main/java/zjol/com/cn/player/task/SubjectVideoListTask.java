/*
 * Loads a subject group's video list from /api/article/subject_group_list, taking every filter
 * from a SubjectVerticalVideoParam; the expanded callback receives a SubjectVideoListBean.
 */
package zjol.com.cn.player.task;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import zjol.com.cn.player.bean.SubjectVerticalVideoParam;
import zjol.com.cn.player.bean.SubjectVideoListBean;

public class SubjectVideoListTask extends APIGetTask {
    public SubjectVideoListTask(APIExpandCallBack<SubjectVideoListBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Without a SubjectVerticalVideoParam as the first argument, the request has no
        // parameters.
        if (params != null && params.length > 0 && params[0] != null && params[0] instanceof SubjectVerticalVideoParam) {
            SubjectVerticalVideoParam param = (SubjectVerticalVideoParam) params[0];
            // All four fields are strings, and each is sent only when non-empty. For example, a
            // param with only id and start set sends just those two fields.
            if (!TextUtils.isEmpty(param.getId())) {
                put("id", param.getId());
            }
            if (!TextUtils.isEmpty(param.getChannel_article_id())) {
                put("channel_article_id", param.getChannel_article_id());
            }
            if (!TextUtils.isEmpty(param.getGroup_id())) {
                put("group_id", param.getGroup_id());
            }
            if (!TextUtils.isEmpty(param.getStart())) {
                put("start", param.getStart());
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/article/subject_group_list";
    }
}
