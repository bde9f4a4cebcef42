/*
 * Network task for the advertising space list: it takes a BusinessAdCodeBean callback, sets no
 * request parameters and supplies only its API path.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.home.bean.BusinessAdCodeBean;

public class BusinessAdCodeTask extends APIGetTask {
    public BusinessAdCodeTask(ApiCallback<BusinessAdCodeBean> callback) {
        super(callback);

    }

    @Override
    public void onSetupParams(Object... params) {

    }

    @Override
    public String getApi() {
        return "/api/advertise/space_list";
    }
}
