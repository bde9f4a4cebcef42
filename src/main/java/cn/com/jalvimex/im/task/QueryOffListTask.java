/*
 * Builds a shared list of ids by placing two fixed entries in the static offListIds and then
 * appending the ids returned by a GET with no parameters. fetchOffList runs the whole flow. It
 * signals completion by calling the listener with a null view, on success and on error alike.
 */
package cn.com.jalvimex.im.task;

import android.view.View;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.im.bean.QueryOffListBean;

import com.core.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class QueryOffListTask extends APIGetTask {

    /**
     * Shared static list; fetchOffList clears it and then fills it again on each call.
     */
    public static List<String> offListIds = new ArrayList<>();

    public QueryOffListTask(ApiCallback<QueryOffListBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/social_group/query_off_list";
    }

    @Override
    public void onSetupParams(Object... objects) {
    }

    public static void fetchOffList(View.OnClickListener listener){
        // Clearing first stops repeated calls from piling up duplicates; until the response
        // arrives, readers see only the two fixed ids.
        QueryOffListTask.offListIds.clear();
        QueryOffListTask.offListIds.add("@TGS#1PO7ELXIH");
        QueryOffListTask.offListIds.add("@TGS#1IAEFLXIB");
        new QueryOffListTask(new APIExpandCallBack<QueryOffListBean>() {
            @Override
            public void onSuccess(QueryOffListBean data) {
                // Server ids are added after the fixed ones, so the list then holds both sets.
                QueryOffListTask.offListIds.addAll(data.getList());
                listener.onClick(null);
            }

            @Override
            public void onError(String errorMessage, final int code) {
                super.onError(errorMessage, code);
                // The listener also fires on error, so the caller can go on with only the two
                // fixed ids.
                listener.onClick(null);
            }
        }).exe();
    }
}
