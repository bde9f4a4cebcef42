/*
 * Defines a GET request for the personal configuration, whose result reaches the given callback as
 * a PersonalConfigBean.
 */
package cn.com.jalvimex.biz.core.redpacket;

import cn.com.jalvimex.biz.core.model.PersonalConfigBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class PersonalConfigTask extends APIGetTask {
    public PersonalConfigTask(ApiCallback<PersonalConfigBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/config/personal";
    }

    /**
     * Adds no query parameters, whatever arguments are passed.
     */
    @Override
    public void onSetupParams(Object... value) {

    }
}
