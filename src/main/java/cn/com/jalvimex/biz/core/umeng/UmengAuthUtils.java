/*
 * Runs third-party login through the Umeng SDK for one platform, starting as soon as the object is
 * constructed. The SDK hands the platform profile to the listener field. That listener maps the
 * platform to a numeric type and asks ZbPassport whether the third-party account is already
 * linked. A linked account gets a ZbPassport auth code, which UmengLoginValidateTask posts to the
 * server to log in. An unlinked account is routed to the bind-mobile page. The loading dialog
 * shown when the profile arrives is dismissed on every ending path, and the platform fields are
 * written by loginValidate before the task callbacks read them.
 */
package cn.com.jalvimex.biz.core.umeng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.LastAccountBean;
import cn.com.jalvimex.biz.core.model.code.ErrorCode;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.utils.ZBUtils;
import cn.torvavel.news.analytics.Analytics;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.Entity.CheckPhoneInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;

import java.util.Map;

/**
 * 友盟授权
 */

public class UmengAuthUtils {

    private Activity mActivity;
    private UMShareAPI mShareAPI;
    //登录平台
    private String mPlatForm;
    /**
     * Display name of the platform, set together with mPlatForm in loginValidate and used as the
     * login type and event detail in analytics.
     */
    private String mPlatFormName;
    /**
     * Receives the profile fetched in the constructor, and also the result of a re-authorisation
     * it starts itself, because it passes itself back to doOauthVerify.
     */
    private UMAuthListener umUserInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            if (map != null) {
                // A map carrying "errcode" is treated as a failed profile fetch, so the user is
                // re-authorised and the new result comes back into this same onComplete.
                if (map.containsKey("errcode")) {
                    mShareAPI.doOauthVerify(mActivity, platform, umUserInfoListener);
                } else {
                    LoadingDialogUtils.newInstance().showLoading(mActivity, "正在登录");
                    String union_id = map.get("unionid");
                    // The union id is preferred and the plain uid is the fallback, e.g.
                    // {"unionid": "", "uid": "u1"} gives "u1".
                    String auth_uid = TextUtils.isEmpty(union_id) ? map.get("uid") : union_id;
                    String access_token = map.get("accessToken");
                    // The numeric type is what ZbPassport expects: SINA 3, QQ 2, WEIXIN and
                    // WEIXIN_CIRCLE 1, and any other platform keeps the initial 1.
                    int Type = 1;
                    switch (platform) {
                        case SINA:
                            Type = 3;
                            break;
                        case QQ:
                            Type = 2;
                            break;
                        case WEIXIN:
                        case WEIXIN_CIRCLE:
                            Type = 1;
                            break;
                        default:
                    }
                    checkThird(Type, auth_uid, access_token, map, platform);
                }

            } else {
                // A null profile ends the flow with a failure toast. The dismiss call also covers
                // a loading dialog left from an earlier attempt.
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(mActivity, "登录失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            ZBToast.showShortText(mActivity, "登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            ZBToast.showShortText(mActivity, "登录失败");

        }
    };

    /**
     * The constructor starts authorisation immediately, so the caller has nothing else to call
     * except onResult.
     */
    public UmengAuthUtils(@NonNull Activity activity, SHARE_MEDIA share_media) {
        this.mActivity = activity;
        mShareAPI = UMShareAPI.get(mActivity);
        // If the platform app is missing, checkInstall shows the install-prompt toast and no SDK
        // call is made, so no callback ever fires.
        if (UmengHelper.checkInstall(share_media, true))
            mShareAPI.getPlatformInfo(mActivity, share_media, umUserInfoListener);
    }

    /**
     * 是否已绑定
     */
    private void checkThird(int type, String openId, String accessToken, Map<String, String> map, SHARE_MEDIA share_media) {
        // The type is sent as a string here, e.g. 2 becomes "2" for QQ, while authenticateByType
        // below takes the int.
        ZbPassport.checkThirdPartyAccount(type + "", openId, accessToken, new ZbCheckThirdListener() {
            @Override
            public void onSuccess(CheckPhoneInfo email) {
                // Only a non-null result whose isExist() is true counts as already bound. Anything
                // else, including a null result, goes to the bind-mobile page.
                if (email != null && email.isExist()) {// 已绑定
                    ZbPassport.authenticateByType(openId, type, accessToken, new ZbAuthListener() {
                        @Override
                        public void onSuccess(AuthInfo authInfo) {
                            if (authInfo != null) {
                                // The passport code is exchanged for an app session in
                                // loginValidate. The original profile map is passed along so name
                                // and avatar reach the server.
                                loginValidate(map, authInfo.getCode(), share_media);
                            } else {
                                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                                ZBToast.showShortText(mActivity, "登录失败");
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                            ZBToast.showShortText(mActivity, "登录失败");
                        }
                    });
                } else {
                    // The loading dialog is dismissed before navigating, because the bind page
                    // carries on the flow with the auth data in the extras bundle.
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    Bundle bundle = new Bundle();
                    bundle.putInt("auth_type", type);
                    bundle.putString("auth_uid", openId);
                    bundle.putString("auth_access_token", accessToken);
                    // The null checks send an empty string for name or icon when no map is given.
                    bundle.putString("auth_name", map == null ? "" : map.get("name"));
                    bundle.putString("auth_icon", map == null ? "" : map.get("iconurl"));
                    Nav.with(mActivity).setExtras(bundle).to(mActivity.getString(R.string.router_path_login_bind_mobile));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(mActivity, "登录失败");
            }
        });
    }

    /**
     * 第三方登录授权验证
     */
    private void loginValidate(Map<String, String> map, String code, SHARE_MEDIA share_media) {
        // The union id is derived again from the map, with the same uid fallback as in onComplete,
        // so both calls send the same identifier.
        String union_id = map.get("unionid");
        String openId = map.get("uid");
        if (TextUtils.isEmpty(union_id)) union_id = openId;
        String name = map.get("name");
        String iconurl = map.get("iconurl");
        // Only WEIXIN, QQ and SINA set the platform fields. Any other platform leaves them with
        // their previous values, which are null on first use.
        if (share_media == SHARE_MEDIA.WEIXIN) {
            mPlatForm = "wei_xin";
            mPlatFormName = "微信";
        } else if (share_media == SHARE_MEDIA.QQ) {
            mPlatForm = "qq";
            mPlatFormName = "QQ";
        } else if (share_media == SHARE_MEDIA.SINA) {
            mPlatForm = "wei_bo";
            mPlatFormName = "微博";
        }
        // The exe arguments must stay in the order union id, uid, platform, code, name, icon,
        // because UmengLoginValidateTask reads them by position 0 to 5.
        new UmengLoginValidateTask(new APIExpandCallBack<ZBLoginBean>() {

            @Override
            public void onError(String error, int status) {
                setWMData(share_media);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // An account-cancellation status shows the server message in a dialog that needs
                // dismissing. Other errors show only a short toast.
                if (status == ErrorCode.ERROR_CANCELLATION) {
                    new ZBDialog(mActivity).applyBuilder(new ZBDialog.Builder()
                            .setMessage(error)
                            .setShowDivider(false)
                            .setRightText(mActivity.getString(R.string.module_biz_login_cancellation_ok))).show();
                } else {
                    ZBToast.showShortText(mActivity, error);
                }
            }

            @Override
            public void onSuccess(ZBLoginBean data) {
                if (data != null && data.getAccount() != null) {
                    //保存ZbLoginBean
                    UserBiz.get().setZBLoginBean(data);
                    // The last-login record always carries the mainland China code and name from
                    // resources, plus the platform key and the phone number as both account and
                    // phone.
                    final LastAccountBean accountBean = new LastAccountBean();
                    accountBean.setCountryCode(mActivity.getString(R.string.module_biz_china_code));
                    accountBean.setCountryName(mActivity.getString(R.string.module_biz_china_mainland));
                    accountBean.setPlatform(mPlatForm);
                    accountBean.setAccount(UserBiz.get().getAccount().getPhone_number());
                    accountBean.setPhoneNumber(UserBiz.get().getAccount().getPhone_number());
                    SPHelper.getInstance().put("last_login_account", accountBean).applyChanges();
                    // The client id is copied from the "sp_user_info" preferences into UserBiz,
                    // and is an empty string when none is stored.
                    UserBiz.get().setClientId(SPHelper.newInstance("sp_user_info").getString("key_client_id", ""));
                    //注册积分
                    if (data.getAccount().isFirst_login()) {//首次登录
                        Nav.with(mActivity).to(mActivity.getString(R.string.router_path_native_center_score));
                    }
                    //积分弹窗
                    ZBUtils.showPointDialog(data);
                    //埋点
                    Analytics.createWithPageTypeAndEnd("A0001", "登录注册页", false)
                            .setLoginType(mPlatFormName).setEventDetail(mPlatFormName + "登录成功").build().reset();

                    // The activity is finished only in the dismiss callback, so the success text
                    // shows before the screen closes.
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(true, "登录成功",
                            () -> mActivity.finish());

                } else {
                    // A response without an account is treated as a failure and logged through
                    // setWMData like an error.
                    setWMData(share_media);
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(mActivity, "登录失败");

                }
            }

        }).setTag(this).exe(union_id, openId, mPlatForm, code, name, iconurl);
    }

    /**
     * 设置埋点
     */
    private void setWMData(SHARE_MEDIA share_media) {
        // Only QQ, WEIXIN and SINA record an event. The login type is fixed per platform and the
        // detail comes from mPlatFormName set in loginValidate.
        if (share_media == SHARE_MEDIA.QQ) {
            Analytics.createWithPageTypeAndEnd("A0001", "登录注册页", false)
                    .setEventDetail(mPlatFormName).setLoginType("QQ").build().reset();
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            Analytics.createWithPageTypeAndEnd("A0001", "登录注册页", false)
                    .setEventDetail(mPlatFormName).setLoginType("微信").build().reset();
        } else if (share_media == SHARE_MEDIA.SINA) {
            Analytics.createWithPageTypeAndEnd("A0001", "登录注册页", false)
                    .setEventDetail(mPlatFormName).setLoginType("微博").build().reset();
        }
    }
    /**
     * The hosting activity must forward its onActivityResult here so the Umeng SDK can finish
     * authorisation and call the listener.
     */
    public void onResult(int requestCode, int resultCode, Intent data){
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

}
