/*
 * Turns raw OkHttp responses into task callbacks. onParseResponse sends non-200 replies straight
 * to task.onError and reads the body of a 200 reply once. That JSON is first parsed as a plain
 * ReturnBean to check the server code, which may lead to session renewal, login, real-name
 * handling or an error. On success the body is parsed again with the callback's generic type so
 * the data arrives typed, and a score popup may be shown from data.score_notify.
 */
package cn.com.jalvimex.biz.core.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.constant.APICode;
import cn.com.jalvimex.biz.core.model.ReturnBean;
import cn.com.jalvimex.biz.core.model.ScoreNotify;
import cn.com.jalvimex.biz.core.model.SkipScoreInterface;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.task.ApiInit;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.PrintUtils;
import cn.com.jalvimex.biz.core.utils.RealNameAuthHelper;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.core.network.ApiManager;
import com.core.network.BaseTask;
import com.core.network.api.ApiGenericCarrier;
import com.core.network.cache.CachePolicy;
import com.core.network.callback.ApiCallback;
import com.core.network.option.ParseResponse;
import com.core.network.utils.Generics;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.ToastStringFormatter;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

public class DailyParseResponse implements ParseResponse {

    /**
     * Context given at construction; used for toasts, the local logout broadcast, session
     * re-creation and the network check behind the cache flag.
     */
    private Context mContext;

    public DailyParseResponse(Context context) {
        this.mContext = context;
    }

    /**
     * Returns false only for APICode.SUCCEED. Every other code is consumed here by error, login,
     * session or real-name handling, and returns true so that parsing stops.
     */
    private boolean handleBackstageCode(ReturnBean resultBean, BaseTask task) {
        int code = resultBean.getCode();
        switch (code) {
            case APICode.SUCCEED:  // success
                return false;
            case APICode.error.INVALID_SESSION:
            case APICode.error.ZJXW_INVALID_SESSION: // invalid sessionId
                // 在重新建立session之前检查sessionId是否有效
                if (UserBiz.get().ifValidSessionId()) {
                    // The server message is shown only while the locally held session id still
                    // counts as valid.
                    UIUtils.runOnUiThread(() -> ZBToast.showLongText(mContext, resultBean.getMessage()));
                }
                // 标记会话过期
                boolean isLoginUser = UserBiz.get().isLoginUser();
                // Login state is read before sessionExpired is called, so the cache clearing and
                // the user_logout broadcast follow the state at the moment the error arrived. A
                // new session is then requested for the same task.
                UserBiz.get().sessionExpired();
                if (isLoginUser) {
                    UserBiz.get().clearLocalCache();
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("user_logout"));
                }
                // 重新建立session
                ApiInit.createSession(mContext, task);
                return true;
            case APICode.error.LOGIN_REQUIRED: // invalid token
                if (UserBiz.get().isLoginUser()) { // token无效则清除用户本地缓存信息
                    UserBiz.get().clearLocalCache();
                }

                // APIs on the APIManager white list are cancelled quietly instead of opening the
                // login flow for this task.
                if (APIManager.isAtWhiteList(task.getApi())) {
                    UIUtils.runOnUiThread(task::onCancel);
                } else {
                    UIUtils.runOnUiThread(() -> LoginHelper.get().login(task));
                }
                return true;
            case APICode.error.REAL_NAME_AUTH:
                RealNameAuthHelper.get().toAuth(task, resultBean.getCode(), resultBean.getMessage());
                return true;
            default:
                // Any unlisted code reaches the task as an error carrying the server's code and
                // message.
                task.onError(resultBean.getCode(), resultBean.getMessage());
                return true;
        }
    }

    private <T> void handleBody(Map<String, Object> map, @NonNull okhttp3.Response response, BaseTask task) throws IOException {

        // ResponseBody.string consumes the stream, so the body is read once here and the string is
        // reused for every later parse.
        String strResponse = response.body().string();  // 此处只能调用一次，捕获IO异常

        if (UIUtils.isDebug()) {
            PrintUtils.INSTANCE.printHttpJson("net_response", map, response.request(), strResponse);
        }

        if (task instanceof IgnoreParseResult) {  // 直接返回结果，不做解析
            // The flag is true only when the network is available and OkHttp supplied a cached
            // response; offline, it is false even for a cached reply.
            task.onSuccess(strResponse, !NetUtils.isAvailable(mContext) || response.cacheResponse() == null ? false : true);
            return;
        }

        ReturnBean resultBean;
        try {
            resultBean = JsonUtils.objectFromJson(strResponse, ReturnBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            resultBean = null;
        }

        T realT;

        // A body that does not parse as a ReturnBean, or parses to null, ends as HANDLE_BODY_ERROR
        // with no message.
        if (resultBean == null) {

            task.onError(APICode.code.HANDLE_BODY_ERROR, null);

            return;
        }

        String message = resultBean.getMessage();
        String englishMessage = resultBean.getEn_message();
        if (!TextUtils.isEmpty(englishMessage) && !TextUtils.isEmpty(message)) {
            // Maps message to en_message in ToastStringFormatter only when both are present.
            ToastStringFormatter.getInstance().addMapping(message, englishMessage);
        }

        if (handleBackstageCode(resultBean, task)) {
            // Once a non-success code has been handled, the cache-policy header key is removed
            // from the task.
            task.removeHeader(CachePolicy.getHeaderKey());
            return;
        }

        Type generic = null;

        ApiCallback callback = task.getCallback();
        if (callback != null) {
            // 泛型反解析
            generic = Generics.resolveGenericArgument(callback.getClass(), ApiCallback.class);

            // When the callback class does not declare the type argument itself, it may carry the
            // type through ApiGenericCarrier.
            if (generic == null) { // 如果没找到，就从ApiGenericCarrier中获取
                if (callback instanceof ApiGenericCarrier) {
                    ApiGenericCarrier carrier = (ApiGenericCarrier) callback;
                    generic = Generics.resolveGenericArgument(carrier.getGenericCarrierClass(), carrier.getGenericInterface());
                }
            }

            if (generic != null) {
                // The score popup is skipped only when the generic is a plain Class implementing
                // SkipScoreInterface; parameterized types such as List<X> still get the popup
                // check.
                if (!(generic instanceof Class) || !SkipScoreInterface.class.isAssignableFrom((Class<?>) generic)) {  // 实现SkipScoreInterface的类型不处理积分提示
                    try {
                        handleScoreNotify(strResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // Re-parses the same string as ReturnBean<generic>, e.g. ReturnBean<Foo> for
                    // generic Foo, so getData returns the typed object.
                    resultBean = JsonUtils.genericFromJson(strResponse, newParameterizedType(ReturnBean.class, generic));
                } catch (Exception e) {
                    e.printStackTrace();
                    task.onError(APICode.code.PARSE_JSON_EXCEPTION, e.getMessage());
                    return;
                }

                if (resultBean != null) {
                    // For a String generic the data is re-serialized, so data {"a":1} reaches
                    // onSuccess as the text {"a":1}. Otherwise the parsed data object is passed
                    // through.
                    realT = generic == String.class ? (T) JsonUtils.toJson(resultBean.getData()) : (T) resultBean.getData();
                } else {
                    realT = generic == String.class ? (T) strResponse : null;
                }
            } else {
                realT = null;
            }
        } else {
            // Without a callback the data type cannot be resolved, so only the score popup is
            // checked; failures inside it are caught there.
            handleScoreNotify(strResponse);
            realT = null;  // 无callback时当前解析方案无法获取到data的泛型，因此返回data:null
        }

        // This check runs after parsing, so a Void callback always receives null.
        if (generic == Void.class) {
            realT = null;  // 若泛型指定为Void，则以null返回，避免不必要的转换
        }

        task.onSuccess(realT, !NetUtils.isAvailable(mContext) || response.cacheResponse() == null ? false : true);
    }

    /**
     * Shows a long toast from data.score_notify when its popup flag is set. Missing keys,
     * non-object data and bad JSON are caught and logged.
     */
    private void handleScoreNotify(String strResponse) {
        if (TextUtils.isEmpty(strResponse)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            if (jsonObject.has("data")) {
                JSONObject dataOb = jsonObject.getJSONObject("data");
                if (dataOb.has("score_notify")) {
                    final ScoreNotify scoreNotify = JsonUtils.objectFromJson(dataOb.getJSONObject("score_notify").toString(), ScoreNotify.class);
                    if (scoreNotify != null && scoreNotify.isPopup()) {
                        UIUtils.runOnUiThread(() -> {
                            // 文案展示
                            StringBuffer showWords = new StringBuffer();
                            if (!TextUtils.isEmpty(scoreNotify.getTask())) {
                                showWords.append(scoreNotify.getTask()).append(" ");
                            }
                            // Negative values already carry their own sign, so only zero and above
                            // get a "+". Task "Read" with obtained 5 gives "Read +5分"; obtained -3
                            // gives "Read -3分".
                            if (scoreNotify.getObtained() >= 0) {
                                showWords.append('+');
                            }
                            showWords.append(scoreNotify.getObtained()).append("分");

                            // 埋入多语言映射
                            String initMsg = showWords.toString();
                            String taskLanguage = scoreNotify.getTask_language();
                            if (!TextUtils.isEmpty(initMsg) && !TextUtils.isEmpty(taskLanguage)) {
                                // The built text is mapped to task_language so the toast formatter
                                // can swap in that text.
                                ToastStringFormatter.getInstance().addMapping(initMsg, taskLanguage);
                            }

                            ZBToast.show(mContext, showWords, Toast.LENGTH_LONG);
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建ParameterizedType
     */
    private static ParameterizedType newParameterizedType(Class rawType, Type... typeArguments) {
        // Minimal ParameterizedType for JSON parsing: it has no owner type, and equals and
        // hashCode fall back to object identity.
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return typeArguments;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type getRawType() {
                return rawType;
            }
        };
    }

    @Override
    public void onParseResponse(Map<String, Object> map, @NonNull okhttp3.Response response, BaseTask task) {
        // Only status 200 reaches body parsing. Any other status, including other 2xx codes such
        // as 204, goes to onError with the HTTP code and a fixed message.
        if (HttpURLConnection.HTTP_OK == response.code()) {
            try {
                handleBody(map, response, task);
            } catch (IOException e) {
                // An IOException from reading the body goes to the configured exception transform
                // rather than straight to onError.
                ApiManager.getConfig().getExceptionTransform().onExceptionTransform(e, task);
            }
        } else {
            if (UIUtils.isDebug()) {
                PrintUtils.INSTANCE.printHttpJson("net_response", map, response.request(), response.code() + ":" + response.message());
            }
            task.onError(response.code(), "网络不给力");
        }


    }
}
