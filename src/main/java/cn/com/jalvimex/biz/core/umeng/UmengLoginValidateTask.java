/*
 * Posts the third-party login form to the account auth-login endpoint, with the union id and uid
 * encrypted. Parameters are read by position in the order loginValidate passes them.
 */
package cn.com.jalvimex.biz.core.umeng;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.EncryptUtil;

/**
 * 友盟注册登录
 */

public class UmengLoginValidateTask extends APIPostFormTask {

    public UmengLoginValidateTask(APIExpandCallBack<ZBLoginBean> mApiCallBack) {
        super(mApiCallBack);
    }

    @Override
    public void onSetupParams(Object... params) {
        //联合ID
        put("union_id", EncryptUtil.encrypt("YOUR_ENCRYPT_KEY", (String) params[0]));
        // 第三方用户ID
        put("auth_uid", EncryptUtil.encrypt("YOUR_ENCRYPT_KEY", (String) params[1]));
        //授权类型
        put("auth_type", params[2]);
        // 授权code
        put("code", params[3]);
        // 昵称
        put("nick_name", params[4]);
        // 头像地址
        put("portrait_url", params[5]);
    }

    @Override
    public String getApi() {
        return "/api/account/auth_login";
    }
}
