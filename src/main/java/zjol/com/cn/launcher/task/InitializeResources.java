/*
 * Fetches the app's initialization resources once, fills gaps in them from the last complete
 * response, applies them as settings, and hands the result to any number of subscribers.
 * requestResources creates an AsyncSubject and starts a GET. On success it first merges the data
 * with the local cache on an io thread and waits for that, then stores the data in SettingBiz,
 * applies the feature switches and completes the subject. A null body or a network error falls
 * back to the last stored response, and the subject fails only when none is stored. subscribe
 * starts the request if needed and attaches to the subject, so late subscribers still get the
 * single result.
 */
package zjol.com.cn.launcher.task;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ResCacheBean;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.utils.SettingBiz;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.AsyncSubject;

import java.util.List;

/**
 * 拉取初始化资源接口
 */
public class InitializeResources {

    /**
     * Double-checked locking in getInstance relies on this field being volatile, so other threads
     * never see a half-built instance.
     */
    private static volatile InitializeResources instance;
    /**
     * Null until the first requestResources call and never reset after that, so the network
     * request runs at most once per instance. As an AsyncSubject it replays only its final value,
     * or its error, to subscribers that attach after completion.
     */
    AsyncSubject<ResourceBiz> resultSubject;

    private InitializeResources() {

    }

    public static InitializeResources getInstance() {
        if (instance == null) {
            synchronized (InitializeResources.class) {
                if (instance == null) {
                    instance = new InitializeResources();
                }
            }
        }
        return instance;
    }

    /**
     * Preloads recommend_yayun_right_pic, if set, into Glide's disk cache without showing it. Then
     * maps each known feature name to its SettingBiz switch, passing the server's enabled flag
     * straight through.
     */
    private void applyResources(ResourceBiz resourceBiz) {
        if (!TextUtils.isEmpty(resourceBiz.recommend_yayun_right_pic)) {
            GlideApp.with(UIUtils.getApplication())
                    .load(resourceBiz.recommend_yayun_right_pic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload();
        }

        final List<ResourceBiz.FeatureListBean> features = resourceBiz.feature_list;
        // With no feature list, no switch is touched and SettingBiz keeps the values it already
        // held.
        if (features == null || features.isEmpty()) {
            return;
        }
        for (ResourceBiz.FeatureListBean feature : features) {
            // Entries with a null or empty name are skipped, because a switch on a null String
            // would throw.
            if (TextUtils.isEmpty(feature.name)) {
                continue;
            }
            // Unknown names fall to default and are ignored. If a name repeats, the later entry
            // wins because each set call overwrites the earlier one. Example: name "music_switch"
            // with enabled false calls setMusicSwitchEnable(false).
            switch (feature.name) {
                case "ai_create_switch":
                    SettingBiz.get().setAICreateSwitchEnable(feature.enabled);
                    break;
                case "user_rights":
                    SettingBiz.get().setUserRightsSwitchEnable(feature.enabled);
                    break;
                case "ai_dailynews_switch":
                    SettingBiz.get().setAIDailyPaperEnable(feature.enabled);
                    break;
                case "ugc_shows_switch":
                    SettingBiz.get().setUgcShowsSwitchEnable(feature.enabled);
                    break;
                case "post_certification_switch":
                    SettingBiz.get().setCertificationSwitchEnable(feature.enabled);
                    break;
                case "music_switch":
                    SettingBiz.get().setMusicSwitchEnable(feature.enabled);
                    break;
                case "hongz_ad_switch":
                    SettingBiz.get().setHzAdSwitchEnable(feature.enabled);
                    break;
                case "one_key_login":
                    SettingBiz.get().setOneKeyLoginSwitchEnable(feature.enabled);
                    break;
                case "create_encourage_switch":
                    SettingBiz.get().setEncourageSwitchEnable(feature.enabled);
                    break;
                case "gpt_search_switch":
                    SettingBiz.get().setGPTSwitchEnable(feature.enabled);
                    break;
                case "chaoke_recommend_switch":
                    SettingBiz.get().setVideoRecommendSwitchEnable(feature.enabled);
                    break;
                case "official_search_switch":
                    SettingBiz.get().setOfficialSearchEnable(feature.enabled);
                    break;
                case "ugc_views_switch":
                    SettingBiz.get().setUgcViewsSwitchEnable(feature.enabled);
                    break;
                case "propsal_switch":
                    SettingBiz.get().setVideoSCSwitchEnable(feature.enabled);
                    break;
                case "day_sign_show_switch":
                    SettingBiz.get().setSignSwitchEnable(feature.enabled);
                    break;
                case "chaoke_like_guide":
                    SettingBiz.get().setLikeAnimOpen(feature.enabled);
                    break;
                case "slow_live_stream":
                    SettingBiz.get().setSlowLiveSwitchEnable(feature.enabled);
                    break;
                case "im_letter":
                    SettingBiz.get().setPrivateChatEnable(feature.enabled);
                    break;
                case "xyqm":
                    SettingBiz.get().setYqmEnable(feature.enabled);
                    break;
                case "chaoke_rank":
                    SettingBiz.get().setChaoKeRankSwitchEnable(feature.enabled);
                    break;
                case "black_white_style":
                    SettingBiz.get().setBlackWhiteStyle(feature.enabled);
                    break;
                case "custom_bg_switch":
                    SettingBiz.get().setCustomBgEnable(feature.enabled);
                    break;
                case "channel_list_views":
                    SettingBiz.get().setListReadCountEnable(feature.enabled);
                    break;
                case "news_detail_views":
                    SettingBiz.get().setDetailReadCountEnable(feature.enabled);
                    break;
                case "news_detail_spread":
                    SettingBiz.get().setSpreadCountEnable(feature.enabled);
                    break;
                case "automatic_update_wifi":
                    SettingBiz.get().setWifiAutoUpdateSwitchEnable(feature.enabled);
                    break;
                case "video_list_play":
                    SettingBiz.get().setListVideoAutoPlayByServer(feature.enabled);
                    break;
                case "channel_broadcast":
                    SettingBiz.get().setListAudioEnable(feature.enabled);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on an io thread through cacheInBackground and edits resourceBiz in place; the emitter
     * only signals that the work is done.
     */
    private static void mergeWithCache(ResourceBiz resourceBiz, ObservableEmitter emitter) throws Exception {
        // The response is stored first, under the key that both fallback paths in requestResources
        // read back.
        SPHelper.getInstance().put("initialization_resources", resourceBiz).applyChanges();

        // Four header fields are treated as a group. If any one is missing, each missing field is
        // restored from the last complete set; only when all four are present does the response
        // replace that set. Example: a response with custom_url empty and the other three present
        // takes custom_url from the cache and leaves the cache unchanged.
        if (TextUtils.isEmpty(resourceBiz.custom_icon_url)
                || TextUtils.isEmpty(resourceBiz.custom_url)
                || TextUtils.isEmpty(resourceBiz.gpt_common_url)
                || resourceBiz.paper_list == null
                || resourceBiz.paper_list.isEmpty()) {
            // If no set was ever saved, the missing fields stay empty.
            ResCacheBean resCacheBean = (ResCacheBean) SPHelper.getInstance().getObject("last_request_resources_headers");
            if (resCacheBean != null) {
                if (TextUtils.isEmpty(resourceBiz.custom_icon_url)) {
                    resourceBiz.custom_icon_url = resCacheBean.custom_icon_url;
                }
                if (TextUtils.isEmpty(resourceBiz.custom_url)) {
                    resourceBiz.custom_url = resCacheBean.custom_url;
                }
                if (resourceBiz.paper_list == null || resourceBiz.paper_list.isEmpty()) {
                    resourceBiz.paper_list = resCacheBean.paper_list;
                }
                if (resourceBiz.gpt_common_url == null || TextUtils.isEmpty(resourceBiz.gpt_common_url)) {
                    // The cache bean names this field gtp_common_url; the save branch below shows
                    // it holds gpt_common_url.
                    resourceBiz.gpt_common_url = resCacheBean.gtp_common_url;
                }
            }
        } else {
            ResCacheBean resCacheBean = new ResCacheBean();
            resCacheBean.custom_icon_url = resourceBiz.custom_icon_url;
            resCacheBean.custom_url = resourceBiz.custom_url;
            resCacheBean.paper_list = resourceBiz.paper_list;
            resCacheBean.gtp_common_url = resourceBiz.gpt_common_url;
            SPHelper.getInstance().put("last_request_resources_headers", resCacheBean).applyChanges();
        }

        // The emitted value is ignored; emitting and completing is what lets blockingSubscribe
        // return.
        emitter.onNext("");
        emitter.onComplete();
    }

    /**
     * Blocks the calling thread until the merge finishes on the io scheduler, so onSuccess sees
     * the gap-filled fields before handing resourceBiz to SettingBiz and subscribers.
     * blockingSubscribe() has no error consumer, so an exception in the merge goes to RxJava's
     * global error handler.
     */
    private void cacheInBackground(ResourceBiz resourceBiz) {
        Observable
                .create(emitter -> mergeWithCache(resourceBiz, emitter))
                .subscribeOn(Schedulers.io())
                .blockingSubscribe();

    }

    public void requestResources() {
        // A second call returns without a new request, whether the first is still running or
        // already done.
        if (resultSubject != null) {
            return;
        }
        // Created before the task runs, so subscribe can attach at once, even while the request is
        // in flight.
        resultSubject = AsyncSubject.create();
        new APIGetTask(new APIExpandCallBack<ResourceBiz>() {
            @Override
            public void onSuccess(ResourceBiz resourceBiz) {
                if (resultSubject == null) {
                    return;
                }
                if (resourceBiz != null) {
                    //缓存
                    cacheInBackground(resourceBiz);
                    SettingBiz.get().setResourceBiz(resourceBiz);

                    applyResources(resourceBiz);
                    resultSubject.onNext(resourceBiz);
                    resultSubject.onComplete();
                } else {
                    // A successful call with no body is treated like a failure, and the last
                    // stored response is used instead.
                    ResourceBiz data = (ResourceBiz) SPHelper.getInstance().getObject("initialization_resources");
                    if (data != null) {
                        SettingBiz.get().setResourceBiz(data);
                        applyResources(data);
                        resultSubject.onNext(data);
                        resultSubject.onComplete();
                    } else {
                        // Subscribers get a Throwable with no message when neither the server nor
                        // the cache supplies data.
                        resultSubject.onError(new Throwable());
                    }
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                if (resultSubject == null) {
                    return;
                }
                // Same fallback as the null-body case, except that the error carries the server
                // message.
                ResourceBiz data = (ResourceBiz) SPHelper.getInstance().getObject("initialization_resources");
                if (data != null) {
                    SettingBiz.get().setResourceBiz(data);
                    applyResources(data);
                    resultSubject.onNext(data);
                    resultSubject.onComplete();
                } else {
                    resultSubject.onError(new Throwable(message));
                }
            }
        }) {
            @Override
            public String getApi() {
                return "/api/resource";
            }

            @Override
            public void onSetupParams(Object... obj) {
            }
        }.exe();
    }

    /**
     * Starts the request on first use and otherwise attaches to the existing subject. If the
     * subject has already completed, the callbacks run at once on the calling thread; otherwise
     * they run on the thread that completes it.
     */
    public void subscribe(Consumer<ResourceBiz> onNext, Consumer<Throwable> onError) {
        if (resultSubject == null) {
            requestResources();
        }
        resultSubject.subscribe(onNext, onError);
    }


}
