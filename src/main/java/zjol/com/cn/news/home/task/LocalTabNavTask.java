/*
 * Task for a city's sub-navigation list, returning a DataAreaList, with the city name as its one
 * optional argument.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.home.bean.DataAreaList;

public class LocalTabNavTask extends APIGetTask {

    public LocalTabNavTask(ApiCallback<DataAreaList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // params itself must be non-null; a null city name is still passed to put as is.
        if (params.length> 0) {
            put("city_name", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/app_nav/sub_list";
    }


}
