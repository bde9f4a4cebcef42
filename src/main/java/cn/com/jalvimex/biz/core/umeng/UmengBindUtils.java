/*
 * Links a third-party account to the logged-in user through the Umeng SDK, starting as soon as the
 * object is constructed. Once the platform profile arrives, the listener maps the platform to a
 * numeric type and a platform key. It then fetches an app access token with the current session id
 * and passes both tokens to ZbPassport.bindThirdParty. Results reach the optional
 * BindAccountListener. Success reports the platform key, failure a code and message, and
 * cancellation has no arguments. Only the SDK error and null-profile paths end with just a toast.
 */
package cn.com.jalvimex.biz.core.umeng;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.AccessTokenBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.GetAccessTokenTask;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;

import java.util.Map;

/**
 * 友盟绑定
 */

public final class UmengBindUtils {
    
    private Activity mActivity;
    private UMShareAPI mShareAPI;

    /**
     * Optional receiver of the outcome. Every call is null-checked, so passing null just leaves
     * the toasts and dialog handling.
     */
    private BindAccountListener mBindAccountListener;

    private UMAuthListener umUserInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            if (map != null) {
                // A map carrying "errcode" triggers re-authorisation with this same listener, so
                // the fresh result comes back into onComplete.
                if (map.containsKey("errcode")) {
                    mShareAPI.doOauthVerify(mActivity, platform, umUserInfoListener);
                } else {
                    LoadingDialogUtils.newInstance().showLoading(mActivity, "正在绑定");
                    String unionId = map.get("unionid");
                    String openId = map.get("uid");
                    // The union id falls back to the uid when empty, e.g. {"unionid": "", "uid":
                    // "u9"} binds "u9".
                    String union_id = TextUtils.isEmpty(unionId) ? openId : unionId;
                    String access_token = map.get("accessToken");
                    int Type;
                    String auth_type;
                    // Unlike login, the default branch maps every other platform, WEIXIN_CIRCLE
                    // included, to type 1 and key "wei_xin".
                    switch (platform) {
                        case SINA:
                            Type = 3;
                            auth_type = "wei_bo";
                            break;
                        case QQ:
                            Type = 2;
                            auth_type = "qq";
                            break;
                        default:
                            Type = 1;
                            auth_type = "wei_xin";
                            break;
                    }
                    // These final copies are what the nested callbacks capture for the bind call
                    // and the success report.
                    final int finalType = Type;
                    final String finalAuthType = auth_type;
                    final String finalUnionid = union_id;
                    final String token = access_token;
                    // The app access token is requested with the current session id. Binding
                    // happens only after it returns, because bindThirdParty needs that token
                    // alongside the third-party one.
                    new GetAccessTokenTask(new APIExpandCallBack<AccessTokenBean>() {
                        @Override
                        public void onSuccess(AccessTokenBean bean) {
                            // A null token bean is reported as failure code -1, since binding
                            // cannot go ahead without it.
                            if (bean != null) {
                                //第三方绑定
                                ZbPassport.bindThirdParty(finalUnionid, finalType, token, bean.getAccess_token(), new ZbResultListener() {
                                    @Override
                                    public void onSuccess() {
                                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                                        if (mBindAccountListener != null) {
                                            mBindAccountListener.onBindSuccess(finalAuthType);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                                        if (mBindAccountListener != null) {
                                            mBindAccountListener.onBindFail(code, msg);
                                        }
                                    }
                                });
                            } else {
                                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                                if (mBindAccountListener != null) {
                                    mBindAccountListener.onBindFail(-1, "绑定失败");
                                }
                            }
                        }

                        @Override
                        public void onError(String error, int status) {
                            // The base handler runs first, then the loading dialog is dismissed
                            // and the status and message are passed on unchanged.
                            super.onError(error, status);
                            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                            if (mBindAccountListener != null) {
                                mBindAccountListener.onBindFail(status, error);
                            }
                        }
                    }).setTag(mActivity).exe(UserBiz.get().getSessionId());
                }

            } else {
                // A null profile or an SDK error only shows a toast. The listener is not told,
                // unlike on cancel.
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(mActivity, "绑定失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            ZBToast.showShortText(mActivity, "绑定失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            ZBToast.showShortText(mActivity, "取消绑定");
            if (mBindAccountListener != null) {
                mBindAccountListener.onBindCancel();
            }
        }
    };

    /**
     * If the platform app is missing, checkInstall shows an install prompt and the flow never
     * starts, so no listener method is called.
     */
    public UmengBindUtils(@NonNull Activity activity, SHARE_MEDIA share_media,
                          BindAccountListener bindAccountListener) {
        mActivity = activity;
        mBindAccountListener = bindAccountListener;
        mShareAPI = UMShareAPI.get(mActivity);
        if (UmengHelper.checkInstall(share_media, true))
            mShareAPI.getPlatformInfo(mActivity, share_media, umUserInfoListener);
    }

    /**
     * The hosting activity must forward its activity result here, or the SDK cannot deliver the
     * authorisation callback.
     */
    public void onResult(int requestCode, int resultCode, Intent data){
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

}
