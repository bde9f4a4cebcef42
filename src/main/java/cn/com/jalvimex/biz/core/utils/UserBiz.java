/*
 * Keeps the current user's session, account, sign prompt flag, client ID and device ID in one
 * lazily built singleton. These are restored from the sp_user_info preferences when it is first
 * built, and each setter writes its value back. setZBLoginBean is the login path: it stores
 * session, account and flag and refreshes the personal config, which broadcasts user_login or
 * user_logout. It then either fetches praise progress and user rights or clears local caches.
 * Login state comes from the session: logged in means a valid, unexpired, non-anonymous session.
 */
package cn.com.jalvimex.biz.core.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.PersonalConfigBean;
import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.model.user.UserRightsBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.UpdateDefaultChannelTask;
import cn.com.jalvimex.biz.core.network.task.UploadCidTask;
import cn.com.jalvimex.biz.core.network.task.user.UserRightsTask;
import cn.com.jalvimex.biz.core.praise.PraiseTaskProgressBean;
import cn.com.jalvimex.biz.core.praise.PraiseTaskProgressTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.torvavel.news.analytics.AnalyticsManager;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.UIUtils;

import java.lang.ref.WeakReference;

public class UserBiz {

    /**
     * volatile makes the double-checked locking in get() publish a fully built instance to other
     * threads.
     */
    private static volatile UserBiz mInstance;
    private AccountBean account;
    private String clientId = "";
    private String uniqueUUID = "";
    private boolean isNeedShowSign;
    private SessionBean session;
    /**
     * Held weakly so the preferences helper can be collected; spHelper() rebuilds it on demand.
     */
    private WeakReference<SPHelper> spHelperWeak;

    /**
     * Restores state under the same keys the setters write. Absent string keys come back as empty
     * strings and the sign flag as false.
     */
    private UserBiz() {
        session = (SessionBean) spHelper().getObject("key_session");
        account = (AccountBean) spHelper().getObject("key_account");
        isNeedShowSign = spHelper().getBoolean("key_sign_login_flag", false);
        clientId = spHelper().getString("key_client_id", "");
        uniqueUUID = spHelper().getString("key_unique_UUID", "");
    }

    public static UserBiz get() {
        if (mInstance == null)
            synchronized (UserBiz.class) {
                if (mInstance == null)
                    mInstance = new UserBiz();
            }
        return mInstance;
    }

    /**
     * Reuses the cached helper while it is still reachable. Otherwise it opens sp_user_info again
     * and caches the new helper.
     */
    private SPHelper spHelper() {
        if (spHelperWeak != null) {
            SPHelper spHelper = spHelperWeak.get();
            if (spHelper != null)
                return spHelper;
        }
        SPHelper spHelper = SPHelper.newInstance("sp_user_info");
        spHelperWeak = new WeakReference<>(spHelper);
        return spHelper;
    }

    /**
     * Clears the client ID in memory and in storage; the stored device ID is left as is.
     */
    public void clearClientId() {
        this.clientId = "";
        spHelper().put("key_client_id", "").applyChanges();
    }

    /**
     * Removing user_rights_status and account_migrate_dialog makes the next logged-in
     * checkUserRights query the rights again and allows the migrate broadcast again.
     */
    public void clearLocalCache() {
        // 清除活动任务数据
        ActivityTaskManager.mActivityTaskBean = null;
        // 清除缓存的红包视频id
        PersonalConfigTaskManager.getInstance().clearRedPacketVideoId();
        SPHelper.getInstance().remove("user_rights_status");
        SPHelper.getInstance().remove("account_migrate_dialog");
    }

    public int getCertIcon(int userIdCertStatus, int lockAccountType) {
        return 0;
    }

    public String getAccessToken() {
        return session != null ? session.getAccess_token() : null;
    }

    public AccountBean getAccount() {
        return account;
    }

    public String getAccountID() {
        return session != null ? session.getAccount_id() : null;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Types 1, 2 and 3 each map to their own official certification icon; any other type returns
     * 0.
     */
    public int getOfficialCertIcon(int lockAccountType) {
        if (lockAccountType == 1) {
            return R.mipmap.module_biz_ic_official_cert_anchor;
        } else if (lockAccountType == 2) {
            return R.mipmap.module_biz_ic_official_cert_circle;
        } else if (lockAccountType == 3) {
            return R.mipmap.module_biz_ic_official_cert;
        }
        return 0;
    }

    public String getSessionId() {
        return session != null ? session.getId() : null;
    }

    public String getUniqueUUID() {
        return uniqueUUID;
    }

    /**
     * All three must hold: a session exists, its ID is non-empty and it has no expired mark.
     * sessionExpired sets that mark.
     */
    public boolean ifValidSessionId() {
        return session != null && !TextUtils.isEmpty(session.getId()) && !session.isExpired();
    }

    public boolean isAnonymous() {
        // 是否匿名账号
        return session != null && session.isAnonymous();
    }

    public boolean isCertification() {
        // 是否已经手机号认证
        return account != null && !TextUtils.isEmpty(account.getPhone_number());
    }

    /**
     * face_cert values 2 and 3 both count. needShowCertification uses the same threshold, asking
     * for face_cert below 2.
     */
    public boolean isRealPersonAuth() {
        // 是否实名认证
        return account != null && (account.getFace_cert() == 2 || account.getFace_cert() == 3);
    }

    /**
     * An anonymous session can be valid yet does not count as a logged-in user here.
     */
    public boolean isLoginUser() {
        return ifValidSessionId() && !session.isAnonymous();
    }

    public boolean isNeedShowSign() {
        return isNeedShowSign;
    }

    public boolean isPublishMustCert() {
        return PersonalConfigTaskManager.getInstance().isPublishMustCert();
    }

    /**
     * clientId and uniqueUUID survive logout. Only the session, account and sign flag are removed,
     * followed by the shared caches.
     */
    public void logout() {
        this.session = null;
        this.account = null;
        spHelper().remove("key_session");
        spHelper().remove("key_account");
        spHelper().remove("key_sign_login_flag");
        //清除本地缓存
        clearLocalCache();
    }

    /**
     * Fetches rights only when the switch is on and the stored status is not 1. Otherwise it goes
     * straight to the migrate check.
     */
    private void checkUserRights() {
        // 1.用户权益开关状态 2.用户权益状态（1为已同意）
        if (SettingBiz.get().isUserRightsSwitchEnable() && SPHelper.getInstance().getInt("user_rights_status", 0) != 1) {
            new UserRightsTask(new APIExpandCallBack<UserRightsBean>() {
                @Override
                public void onSuccess(UserRightsBean bean) {
                    if (null == bean)
                        return;
                    // 状态为0：跳转用户权益页面
                    if (bean.getAgree_status() == 0 && !TextUtils.isEmpty(bean.getContent())) {
                        // Status 0 with content opens the rights page and stores nothing, so the
                        // next check asks the server again.
                        Bundle bundle = new Bundle();
                        bundle.putString("content", bean.getContent());
                        Nav.with(UIUtils.getApplication()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_user_rights));
                    } else {
                        // Any other reply stores the status. A stored 0, which happens when
                        // content was empty, still differs from 1, so rights are fetched again
                        // next time.
                        SPHelper.getInstance().put("user_rights_status", bean.getAgree_status()).applyChanges();

                        // 账号迁移弹窗
                        if (!SPHelper.getInstance().getBoolean("account_migrate_dialog", false)) {
                            LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(new Intent("action_account_migrate"));
                        }
                    }
                }
            }).exe();
        }

        // 账号迁移弹窗
        else if (!SPHelper.getInstance().getBoolean("account_migrate_dialog", false)) {
            // This branch also runs when the rights switch is off, so the migrate broadcast does
            // not depend on the rights feature.
            LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(new Intent("action_account_migrate"));
        }
    }

    /**
     * True only when all of these hold: the certification switch is on, the personal config is
     * absent or its in_pub_white is not 1, an account exists, face_cert is below 2 and cert_type
     * is not 2. For example, face_cert 1 and cert_type 1 with no config give true.
     */
    public boolean needShowCertification() {
        // 真人认证
        return SettingBiz.get().isCertificationSwitchEnable() &&
                (PersonalConfigTaskManager.getInstance().getPersonalConfigBean() == null ||
                        PersonalConfigTaskManager.getInstance().getPersonalConfigBean().getIn_pub_white() != 1) &&
                get().account != null &&
                get().account.getFace_cert() < 2 &&
                get().account.getCert_type() != 2;
    }

    /**
     * Marks the in-memory session only; nothing is written to storage here, and a null session is
     * ignored.
     */
    public void sessionExpired() {
        if (session != null) {
            session.setExpired(true);
        }
    }

    /**
     * The account must not be null. Phone number, real name and cert number are decrypted on the
     * passed object itself before it is cached and stored, so getAccount and storage both hold the
     * decrypted values.
     */
    public void setAccount(AccountBean account) {
        account.setPhone_number(EncryptUtil.decrypt("AES_KEY_PLACEHOLDER", account.getPhone_number()));
        account.setReal_account_name(EncryptUtil.decrypt("AES_KEY_PLACEHOLDER", account.getReal_account_name()));
        account.setReal_cert_no(EncryptUtil.decrypt("AES_KEY_PLACEHOLDER", account.getReal_cert_no()));
        this.account = account;
        spHelper().put("key_account", account).applyChanges();
    }

    /**
     * The new ID is kept in memory at once but stored only after UploadCidTask succeeds. An empty
     * ID skips the upload and is not stored.
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
        this.uniqueUUID = AppUtils.getUniqueDeviceId();
        String currentCity = SPHelper.getInstance().getString("current_user_city", "");
        // A city ending in 市 is cut before its first 市, so the server receives the name without
        // that character.
        if (currentCity.endsWith("市")) {
            currentCity = currentCity.substring(0, currentCity.indexOf("市"));
        }
        String currentCity2 = currentCity;
        if (!TextUtils.isEmpty(clientId)) {
            new UploadCidTask(new APIExpandCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    // Persists the ID, together with a freshly read device ID, only once the
                    // server has accepted them.
                    spHelper().put("key_client_id", clientId).put("key_unique_UUID", AppUtils.getUniqueDeviceId()).applyChanges();
                }
            }).exe(clientId, currentCity2);
        }
    }

    public void setNeedShowSign(boolean isNeedShowSign) {
        this.isNeedShowSign = isNeedShowSign;
        spHelper().put("key_sign_login_flag", isNeedShowSign).applyChanges();
    }

    /**
     * session must not be null when the analytics config is set, because its account ID is read
     * here.
     */
    public void setSession(SessionBean session) {
        this.session = session;
        spHelper().put("key_session", session).applyChanges();
        if (AnalyticsManager.config != null) {
            AnalyticsManager.config.setAccountId(session.getAccount_id());
        }
    }

    /**
     * Order matters: the session is stored first because isLoginUser and the config callbacks read
     * it.
     */
    public void setZBLoginBean(ZBLoginBean zbLoginBean) {
        setSession(zbLoginBean.getSession());
        setAccount(zbLoginBean.getAccount());
        setNeedShowSign(zbLoginBean.isSign_notify_flag());
        initPersonalConfig();
        CirclesPermissionManager.getInstance().initPermission();
        // 查询点赞任务
        if (isLoginUser()) {
            initPraise();
            // 查询用户权益
            checkUserRights();
        } else {
            clearLocalCache();
        }
        // 更新默认选择频道
        updateDefaultSelectChannel();
    }

    /**
     * The old config is cleared before the request, so until a reply arrives needShowCertification
     * treats the user as not whitelisted. Success and failure both broadcast the login state, so
     * listeners hear one either way.
     */
    private void initPersonalConfig() {
        PersonalConfigTaskManager.getInstance().setPersonalConfigBean(null);
        new PersonalConfigTask(new APIExpandCallBack<PersonalConfigBean>() {
            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                if (isLoginUser()) {
                    LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(new Intent("user_login"));
                } else {
                    LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(new Intent("user_logout"));
                }
            }

            @Override
            public void onSuccess(PersonalConfigBean bean) {
                PersonalConfigTaskManager.getInstance().setPersonalConfigBean(bean);
                if (isLoginUser()) {
                    LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(new Intent("user_login"));
                } else {
                    LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(new Intent("user_logout"));
                }
            }
        }).exe();
    }

    /**
     * Errors and cancel are ignored, so the stored praise flag keeps its earlier value.
     */
    private void initPraise() {
        new PraiseTaskProgressTask(new APIExpandCallBack<PraiseTaskProgressBean>() {
            @Override
            public void onSuccess(PraiseTaskProgressBean bean) {
                SPHelper.getInstance().put("key_praise_task_status", bean.is_finish_like_task()).applyChanges();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String message, int code) {
            }
        }).exe();
    }

    /**
     * Static and independent of the session. It sends only when a default channel name is stored,
     * and it ignores the reply.
     */
    public static void updateDefaultSelectChannel() {
        String name = SPHelper.getInstance().getString("sp_key_select_default_channel", "");
        if (!TextUtils.isEmpty(name)) {
            new UpdateDefaultChannelTask(new APIExpandCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {

                }
            }).exe(name);
        }
    }
}
