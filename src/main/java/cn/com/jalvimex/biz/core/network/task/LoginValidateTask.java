/*
 * Posts an authorised login with an encrypted union id and auth uid, the auth type and code, and
 * up to three optional extras: country code, nick name and portrait URL.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.EncryptUtil;

import com.core.network.callback.ApiCallback;

public class LoginValidateTask extends APIPostFormTask {

    public LoginValidateTask(ApiCallback<ZBLoginBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Four arguments are required, and the first two must be Strings. Both are encrypted with
        // the same fixed key before sending, while auth_type and code go out as given.
        put("union_id", EncryptUtil.encrypt("YOUR_AES_KEY_16B", (String) params[0]));
        put("auth_uid", EncryptUtil.encrypt("YOUR_AES_KEY_16B", (String) params[1]));
        put("auth_type", params[2]);
        put("code", params[3]);
        // Trailing arguments are read only as far as the array reaches, and each is skipped when
        // null. A caller can stop after the code, or pass null to leave out a middle extra.
        if (params.length > 4) {
            if (params[4] != null) {
                put("country_code", params[4]);
            }
            if (params.length > 5) {
                if (params[5] != null) {
                    put("nick_name", params[5]);
                }
                if (params.length > 6) {
                    if (params[6] != null) {
                        put("portrait_url", params[6]);
                    }
                }
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/account/auth_login";
    }
}
