/*
 * Builds the list of splash ads to show at launch from a live ad request, a cached response and
 * the initialization resources, each bounded by a two-second timeout. loadSplashAds zips three
 * sources, normalizes and truncates the ad response, and flattens it into single splash items. It
 * keeps only the items whose image is available locally and collects them into a Single list.
 * Splash images are cached under SPLASH_AD_DIR with a name built from the URL's MD5 plus its
 * extension, and prefetchSplashPics and ensureSplashPicReady must agree on that scheme.
 */
package zjol.com.cn.launcher.utils;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.model.ad.AdInfo;
import cn.com.jalvimex.biz.core.model.ad.AdResultBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.utils.FileDownLoadUtil;
import cn.com.jalvimex.biz.core.utils.MD5;

import com.ads.adscore.model.AdsData;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.SettingManager;
import com.selrovel.core.utils.UIUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import zjol.com.cn.launcher.bean.AdResponse;
import zjol.com.cn.launcher.task.InitializeResources;

public class AdStore {
    public static final String SPLASH_AD_DIR = "splash_ad_video";

    /**
     * A failed request emits an empty AdResponse instead of an error, so the zip in loadSplashAds
     * is not cancelled. A successful response is also written to the ad cache as JSON, for
     * loadCachedAdResponse to use after a later timeout.
     */
    private Flowable<AdResponse> fetchAdResponse() {

        return Flowable.create(new FlowableOnSubscribe<AdResponse>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull FlowableEmitter<AdResponse> emitter) {
                new APIGetTask(new APIExpandCallBack<AdResponse>() {

                    @Override
                    public void onSuccess(AdResponse adResponse) {
                        SettingManager.getInstance().setAdCache(JsonUtils.toJson(adResponse));
                        // The callback can arrive after the timeout has cancelled this source.
                        // Emitting is then skipped, but the cache write above still happens.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(adResponse);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String message, int errorCode) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(new AdResponse());
                            emitter.onComplete();
                        }
                    }
                }) {
                    @Override
                    public String getApi() {
                        return "/api/app_start_page/list";
                    }

                    @Override
                    public void onSetupParams(Object... obj) {
                    }
                }.exe();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits one empty AdResultBean and completes at once, only to fill its slot in the zip.
     */
    private Flowable<AdResultBean> fetchAdResult() {

        return Flowable.create(new FlowableOnSubscribe<AdResultBean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull FlowableEmitter<AdResultBean> emitter) {
                if (!emitter.isCancelled()) {
                    emitter.onNext(new AdResultBean());
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads the cache when this method is called, which is while loadSplashAds builds its chain,
     * not when the timeout fires. An empty cache yields an empty AdResponse.
     */
    private Flowable<AdResponse> loadCachedAdResponse() {
        String cache = SettingManager.getInstance().getAdCache();

        if (!TextUtils.isEmpty(cache)) {

            return Flowable.just(JsonUtils.objectFromJson(cache, AdResponse.class));
        } else {
            return Flowable.just(new AdResponse());
        }
    }

    /**
     * Waits for InitializeResources to succeed or fail and then emits a single empty AdsData. Both
     * outcomes emit, so this source finishes either way, unless the two-second timeout substitutes
     * first.
     */
    private Flowable<AdsData> loadAdsData() {

        return Flowable.<AdsData>create(emitter -> {
            subscribeResources(emitter);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    }

    private static void emitAdsData(FlowableEmitter emitter, ResourceBiz resourceBiz) throws Exception {
        if (!emitter.isCancelled()) {
            emitter.onNext(new AdsData());
            emitter.onComplete();
        }
    }

    private void subscribeResources(FlowableEmitter emitter) throws Exception {

        InitializeResources.getInstance().subscribe(res -> {
            emitAdsData(emitter, res);
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!emitter.isCancelled()) {
                    emitter.onNext(new AdsData());
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Replaces a null response or list with empty values, prefetches images, then caps the list:
     * rule_type 1 keeps at most one item and any other rule_type at most five. Example: rule_type
     * 1 with 3 items keeps the first; rule_type 2 with 7 keeps the first 5; rule_type 0 with 3
     * keeps all 3.
     */
    private AdResponse combineAdData(AdResponse response, AdResultBean adResultBean, AdsData adsData) throws Exception {

        if (response == null) {
            response = new AdResponse();
        }
        if (response.app_start_page_list == null) {
            response.app_start_page_list = new ArrayList<>();
        }

        // A failure while caching images, such as a null storage directory, is logged, and the ad
        // list is still returned.
        try {
            prefetchSplashPics(response);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Truncation comes after prefetching, so images for items cut here are still kept and
        // downloaded.
        final int size = response.app_start_page_list.size();

        if (response.rule_type == 1 && size > 1) {
            response.app_start_page_list = response.app_start_page_list.subList(0, 1);
        } else if (response.rule_type != 1 && size > 5) {
            response.app_start_page_list = response.app_start_page_list.subList(0, 5);
        }
        return response;
    }

    private static Publisher<AdResponse.AdSplashBean> toSplashPublisher(AdResponse response) throws Exception {
        return Flowable.fromIterable(response.app_start_page_list);
    }

    /**
     * Items with any view_type other than 1 always pass. A view_type 1 item passes only if its
     * image is already on disk, and then its pic_url is rewritten to that local absolute path.
     */
    private static boolean ensureSplashPicReady(AdResponse.AdSplashBean t) throws Exception {

        if (t.view_type == 1) {
            File file = new File(UIUtils.getApplication().getExternalFilesDir(AdStore.SPLASH_AD_DIR),
                    MD5.md5(t.pic_url) + "." + FileUtils.getFileExtension(t.pic_url));
            if (file.exists()) {
                t.pic_url = file.getAbsolutePath();
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 预缓存启动图
     */
    private void prefetchSplashPics(AdResponse response) {
        if (response == null) {
            return;
        }

        // Gathers distinct view_type 1 image URLs from both the current list and the preload list;
        // a URL found in both lists is added once.
        List<String> urls = new ArrayList<>();
        if (response.app_start_page_list != null) {
            for (AdResponse.AdSplashBean adSplashBean : response.app_start_page_list) {
                if (adSplashBean != null && adSplashBean.view_type == 1
                        && !TextUtils.isEmpty(adSplashBean.pic_url)
                        && !urls.contains(adSplashBean.pic_url)) {
                    urls.add(adSplashBean.pic_url);
                }
            }
        }
        if (response.preloading_start_page_list != null) {
            for (AdResponse.AdSplashBean adSplashBean : response.preloading_start_page_list) {
                if (adSplashBean != null && adSplashBean.view_type == 1
                        && !TextUtils.isEmpty(adSplashBean.pic_url)
                        && !urls.contains(adSplashBean.pic_url)) {
                    urls.add(adSplashBean.pic_url);
                }
            }
        }

        // With no image URLs the directory is left as it is, so old files are not deleted.
        if (urls.isEmpty()) {
            return;
        }

        // Each file whose name matches no wanted URL is deleted, so the directory keeps only
        // current and preloaded images.
        File adCacheDir = UIUtils.getApplication().getExternalFilesDir(SPLASH_AD_DIR);
        File[] files = adCacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                boolean needDelete = true;
                for (String url : urls) {
                    String dest = MD5.md5(url) + "." + FileUtils.getFileExtension(url);
                    if (TextUtils.equals(file.getName(), dest)) {
                        needDelete = false;
                        break;
                    }
                }
                if (needDelete) {
                    file.delete();
                }
            }
        }

        // Only missing files are downloaded; a file already present under the expected name is
        // reused.
        for (String url : urls) {

            String dest = MD5.md5(url) + "." + FileUtils.getFileExtension(url);
            if (!new File(adCacheDir, dest).exists()) {
                FileDownLoadUtil.download(UIUtils.getApplication().getExternalFilesDir(SPLASH_AD_DIR).getAbsolutePath(), dest, url);
            }
        }
    }

    /**
     * Bubble sort by ascending position, done in place. Only strictly greater positions swap, so
     * items with equal positions keep their order.
     */
    private void sortByPosition(AdInfo[] adInfos) {

        int len = adInfos.length;
        for (int i = 0; i < len; i++) {
            for (int j = 0; j < len - 1; j++) {

                if (adInfos[j].position > adInfos[j + 1].position) {
                    AdInfo temp = adInfos[j];
                    adInfos[j] = adInfos[j + 1];
                    adInfos[j + 1] = temp;
                }
            }
        }
    }

    /**
     * Each source gets 2000 ms: the ad request falls back to the cached response, the other two to
     * empty beans. An item whose image is not on disk yet, for example one still downloading, is
     * left out of this launch's list. The Single emits an empty list when no item passes.
     */
    public Single<List<AdResponse.AdSplashBean>> loadSplashAds() {

        return Flowable.zip(
                fetchAdResponse()
                        .timeout(2000, TimeUnit.MILLISECONDS, loadCachedAdResponse().subscribeOn(Schedulers.io())),
                fetchAdResult()
                        .timeout(2000, TimeUnit.MILLISECONDS, Flowable.just(new AdResultBean()))
                        .subscribeOn(Schedulers.io()),
                loadAdsData()
                        .timeout(2000, TimeUnit.MILLISECONDS, Flowable.just(new AdsData()))
                        .subscribeOn(Schedulers.io()),
                (adResponse, adResultBean, adsData) -> {
                    return combineAdData(adResponse, adResultBean, adsData);
                })
                //拆包
                .flatMap(response -> toSplashPublisher(response))

                .filter(t -> ensureSplashPicReady(t))

                .toList();
    }
}
