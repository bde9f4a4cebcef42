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

    /**
     * Arguments must be passed in this order: union id, auth uid, platform string, passport code,
     * nickname, avatar url. The first two must be Strings and are encrypted; the rest are sent as
     * given.
     */
    @Override
    public void onSetupParams(Object... obj) {
        //联合ID
        put("union_id", EncryptUtil.encrypt("YOUR_ENCRYPT_KEY", (String) obj[0]));
        // 第三方用户ID
        put("auth_uid", EncryptUtil.encrypt("YOUR_ENCRYPT_KEY", (String) obj[1]));
        //授权类型
        put("auth_type", obj[2]);
        // 授权code
        put("code", obj[3]);
        // 昵称
        put("nick_name", obj[4]);
        // 头像地址
        put("portrait_url", obj[5]);
    }

    @Override
    public String getApi() {
        return "/api/account/auth_login";
    }
}
