package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.friends.ContactsListResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET users found among the uploaded phone contacts (paging start).
 */
public class ContactsListTask extends APIGetTask {

    public ContactsListTask(ApiCallback<ContactsListResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("start", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.CONTACTS_LIST;
    }
}
