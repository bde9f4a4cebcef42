/*
 * Requests one ad of a given kind from the ad server and turns the first bid of the first seat
 * into an AdsData for the caller, then fires tracking URLs as ad events arrive. Each public load
 * method passes loadAds a listener that sends events to trackEvent for its ad type. loadAds builds
 * the request with buildRequest on an IO coroutine, parses the JSON reply with Gson, and stores
 * the bid's tracking list by response id and by type before calling back on the main thread.
 * Because later events look up trackingByType, a newer load of the same type replaces the list
 * that earlier ads of that type use. The report methods instead fire URLs from a tracking list the
 * caller passes in.
 */
package com.ads.adscore.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.config.AdsConfig
import com.ads.adscore.datastore.DStore
import com.ads.adscore.model.AdsData
import com.ads.adscore.model.AdsEvent
import com.ads.adscore.model.AdsRequest
import com.ads.adscore.model.AdsResult
import com.ads.adscore.model.AdsType
import com.ads.adscore.model.App
import com.ads.adscore.model.Device
import com.ads.adscore.model.Geo
import com.ads.adscore.model.Imp
import com.ads.adscore.model.Logo
import com.ads.adscore.model.Tracking
import com.ads.adscore.repository.AdsRepository
import com.ads.adscore.utils.AppUtils
import com.ads.adscore.utils.DebugUtils
import com.ads.adscore.utils.DeviceUtils
import com.ads.adscore.utils.MD5Utils
import com.ads.adscore.utils.NetUtil
import com.ads.adscore.web.WebActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Collections

class AdsHelper {

    private var tag = "AdsHelper"

    /**
     * Holds the latest bid's tracking list for each ad type. loadAds writes it and trackEvent
     * reads it, both from IO coroutines, hence the synchronized wrapper.
     */
    private val trackingByType = Collections.synchronizedMap(mutableMapOf<AdsType, List<Tracking>>())
    /**
     * Holds tracking lists keyed by response id, written on each successful load and never cleared
     * here, so it gains one entry per distinct id.
     */
    private val trackingByEvent = Collections.synchronizedMap(mutableMapOf<String, List<Tracking>>())

    fun openClickUrl(context: Context, clickUrl: String, deeplink: String?) {
        WebActivity.start(context, clickUrl, deeplink)
    }

    /**
     * Uses AdsManager.adsContext in place of a caller-supplied context.
     */
    fun openClickUrl(clickUrl: String, deeplink: String?) {
        WebActivity.start(AdsManager.adsContext, clickUrl, deeplink)
    }

    fun loadBannerAds(
        config: AdsConfig,
        callback: AdsCallBack
    ) {
        // The listener forwards only the event name together with the fixed type, so events from
        // this ad use whichever tracking list was stored last for BANNER_ADS; the other load
        // methods follow the same pattern.
        loadAds(AdsType.BANNER_ADS, config, callback, object : LoadAdsEventListener {
            override fun onAdsEvent(adsEvent: AdsEvent) {
                trackEvent(AdsType.BANNER_ADS, adsEvent.name)
            }
        })
    }

    fun loadInterstitialAds(
        config: AdsConfig,
        callback: AdsCallBack
    ) {
        loadAds(AdsType.INTERSTITIAL_ADS, config, callback, object : LoadAdsEventListener {
            override fun onAdsEvent(adsEvent: AdsEvent) {
                trackEvent(AdsType.INTERSTITIAL_ADS, adsEvent.name)
            }
        })
    }

    fun loadNativeAds(
        config: AdsConfig,
        callback: AdsCallBack
    ) {
        loadAds(AdsType.NATIVE_ADS, config, callback, object : LoadAdsEventListener {
            override fun onAdsEvent(adsEvent: AdsEvent) {
                trackEvent(AdsType.NATIVE_ADS, adsEvent.name)
            }
        })
    }

    fun loadRewardedVideoAds(
        config: AdsConfig,
        callback: AdsCallBack
    ) {
        loadAds(AdsType.REWARDED_VIDEO_ADS, config, callback, object : LoadAdsEventListener {
            override fun onAdsEvent(adsEvent: AdsEvent) {
                trackEvent(AdsType.REWARDED_VIDEO_ADS, adsEvent.name)
            }
        })
    }

    fun loadSplashAds(
        config: AdsConfig,
        callback: AdsCallBack
    ) {
        loadAds(AdsType.SPLASH_ADS, config, callback, object : LoadAdsEventListener {
            override fun onAdsEvent(adsEvent: AdsEvent) {
                trackEvent(AdsType.SPLASH_ADS, adsEvent.name)
            }
        })
    }


    /**
     * Fires every URL of the first Tracking whose event equals adsEvent.name, then stops. Later
     * entries with the same event are ignored, and an unmatched event sends nothing. Each URL is
     * tracked through a new AdsRepository on an IO coroutine.
     */
    fun reportAdsEvent(adsEvent: AdsEvent, rackingList: List<Tracking>) {
        MainScope().launch(Dispatchers.IO) {
            for (tracking in rackingList) {
                if (tracking.event == adsEvent.name) {
                    for (url in tracking.urls) {
                        Log.d(tag, "onTacking: ${adsEvent.name}  url=${url}")
                        AdsRepository().track(url)
                    }
                    break
                }
            }
        }
    }

    /**
     * Matches trackings whose event string equals the enum constant's name, e.g. BANNER_ADS, by
     * delegating to reportEvent.
     */
    fun reportAdsType(type: AdsType, rackingList: List<Tracking>
    ) {
        reportEvent(type.name, rackingList)
    }

    /**
     * Applies the same first-match rule as reportAdsEvent, but to a raw event string, so the
     * caller must pass the exact event text used in the tracking list.
     */
    fun reportEvent(event: String, rackingList: List<Tracking>) {
        MainScope().launch(Dispatchers.IO) {
                for (tracking in rackingList) {
                    if (tracking.event == event) {
                        for (url in tracking.urls) {
                            Log.d(tag, "onTacking: ${event}  url=${url}")
                            AdsRepository().track(url)
                        }
                        break
                    }
                }
        }
    }

    private fun loadAds(
        type: AdsType,
        config: AdsConfig,
        callback: AdsCallBack,
        listener: LoadAdsEventListener
    ) {


        // Runs on IO so that building the request and calling the repository stay off the main
        // thread.
        MainScope().launch(Dispatchers.IO) {
            val request = buildRequest(type, config)
            val repository = AdsRepository()
            // Inside this callback, each path ends in exactly one callback call: null JSON, a
            // missing or empty seatbid or bid list, a null response id, or an exception all lead
            // to onAdNo, and only a complete bid leads to onAdLoaded.
            repository.requestAds(request) { json ->
                try {
                    if (json == null) {
                        dispatchNoAd(callback)
                        return@requestAds
                    }
                    var adsResult = Gson().fromJson(json, AdsResult::class.java)
                    if (adsResult.seatbid.isNullOrEmpty()) {
                        dispatchNoAd(callback)
                        return@requestAds
                    }
                    if (adsResult.seatbid.isEmpty()) {
                        dispatchNoAd(callback)
                        return@requestAds
                    }
                    // Only the first seat and its first bid are used; any other bids in the reply
                    // are dropped.
                    val seatbid = adsResult.seatbid[0]
                    if (seatbid.bid.isNullOrEmpty()) {
                        dispatchNoAd(callback)
                        return@requestAds
                    }
                    if (seatbid.bid.isEmpty()) {
                        dispatchNoAd(callback)
                        return@requestAds
                    }
                    val firstBid = seatbid.bid[0]
                    // A missing or empty image list falls back to an empty image URL instead of
                    // failing the load.
                    val imageUrl =
                        if (!firstBid.images.isNullOrEmpty()) firstBid.images[0].url else ""
                    val videoUrl = firstBid.video?.url ?: ""

                    // A null response id aborts the whole load with onAdNo from inside this
                    // constructor call, so nothing is built or stored. Other missing text fields
                    // default to empty, and the isDown, isMin and isDeep flags default to 0.
                    val adsData = AdsData(
                        id = adsResult.id ?: run {
                            dispatchNoAd(callback)
                            return@requestAds
                        },
                        title = firstBid.title ?: "",
                        desc = firstBid.desc ?: "",
                        adId = firstBid.adid,
                        logo = firstBid.logo ?: Logo("", ""),
                        imageUrl = imageUrl,
                        clickUrl = firstBid.clickurl ?: "",
                        nUrl = firstBid.nurl ?: "",
                        deeplink = firstBid.deeplink,
                        mini_program_id = firstBid.mini_program_id ?: "",
                        mini_program_path = firstBid.mini_program_path ?: "",
                        isDown = firstBid.isdown ?: 0,
                        isMin = firstBid.ismin ?: 0,
                        isDeep = firstBid.isdeep ?: 0,
                        bidId = adsResult.bidid ?: "",
                        crId = firstBid.crid,
                        impId = firstBid.impid ?: "",
                        videoUrl = videoUrl,
                        tracking = firstBid.tracking
                    )
                    // Both maps are filled before the callback is posted, so events the caller
                    // fires after receiving the ad can find this bid's list.
                    trackingByEvent[adsData.id] = firstBid.tracking
                    trackingByType[type] =  firstBid.tracking;
                    // Posts onAdLoaded to the main thread along with the listener, through which
                    // the caller reports events back into trackEvent.
                    MainScope().launch(Dispatchers.Main) {
                        callback.onAdLoaded(adsData, listener)
                    }

                } catch (e: Exception) {
                    // Any exception during parsing or mapping is printed and reported as no ad.
                    e.printStackTrace()
                    dispatchNoAd(callback)
                }
            }
        }
    }

    /**
     * Assembles the request from app identity, device data and a single impression built from
     * config and type.
     */
    private suspend fun buildRequest(type: AdsType, config: AdsConfig): AdsRequest {
        // 应用信息
        val app = App().apply {
            id = config.adId
            name = AppUtils.getAppName()
            bundle = AppUtils.packageName
            ver = AppUtils.getLocalVersion()
        }

        // 设备信息
        val device = Device().apply {
            // Caches the user agent: the stored value is used when non-empty; otherwise it is read
            // from DeviceUtils and saved, so later requests skip that lookup.
            val dStore = DStore()
            var ua = dStore.getUa()
            if (ua.isEmpty()) {
                ua = DeviceUtils.getUserAgent()
                  DStore().saveUa(ua)
            }
            this.ua = ua
            geo = Geo()
            // The local IP is filled only when ACCESS_WIFI_STATE is granted; otherwise ip keeps
            // its Device default.
            if (ContextCompat.checkSelfPermission(
                    AdsManager.adsContext,
                    Manifest.permission.ACCESS_WIFI_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ip = NetUtil.getLocalIpAddress()
            }
            devicetype = DeviceUtils.getDeviceType()
            make = DeviceUtils.getBrand()
            model = DeviceUtils.getModel()
            os = "ANDROID"
            osv = DeviceUtils.getOsVersion()
            osl = DeviceUtils.getSdkVersion()
            h = DeviceUtils.getScreenHeight()
            w = DeviceUtils.getScreenWidth()
            ppi = DeviceUtils.getDensityDpi()
            dip = DeviceUtils.getDensity()
            carrier = DeviceUtils.getSimOperatorCode()
            // Without READ_PHONE_STATE, connectiontype is sent as 0 and imsi and did stay unset.
            // With the permission, a null net type also yields 0.
            if (ContextCompat.checkSelfPermission(
                    AdsManager.adsContext,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                connectiontype = NetUtil.getNetType()?.value ?: 0
                // 设备标识
                DeviceUtils.getSubscriberId()?.let {
                    imsi = it
                }
                // The device id is read only on Android 10 (Q) and below, and didmd5 is set only
                // when hashing returns non-null.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    DeviceUtils.getDeviceId()?.let {
                        did = it
                        MD5Utils.md5(it)?.let { didmd5 = it }
                    }
                }

            } else {
                connectiontype = 0
            }

            // The config's unitId is sent in the oaid field along with its MD5; an empty unitId
            // leaves both unset.
            if (config.unitId.isNotEmpty()) {
                oaid = config.unitId
                MD5Utils.md5(config.unitId)?.let { oaidmd5 = it }
            }
            // The Android ID is always sent, while its hash is added only when md5 returns
            // non-null.
            dpid = DeviceUtils.getAndroidId()
            MD5Utils.md5(DeviceUtils.getAndroidId())?.let { dpidmd5 = it }
            NetUtil.getMacAddress()?.let {
                mac = it
                MD5Utils.md5(it)?.let { macmd5 = it }
            }
            orientation = DeviceUtils.getOrientation()
            appstore_ver = AppUtils.getStoreVersion()

        }

        // 请求版本
        val req = "1.0.0"
        // Generates a fresh UUID for the impression, separate from the request id generated below,
        // so each request carries two different ids.
        val impId = DeviceUtils.generateUuid()

        // 广告位信息
        val imp = Imp(
            bidfloor = 0,
            bidfloorcur = 1,
            id = impId,
            pos = config.retryCount,
            type = type.value
        )

        // The single impression has a floor of 0 and takes pos from config.retryCount. test is 1
        // only while DebugUtils.isDebug is true, and tmax is fixed at 300.
        return AdsRequest(
            app = app,
            device = device,
            id = DeviceUtils.generateUuid(), // 生成唯一请求ID
            imp = listOf(imp),
            test = if (DebugUtils.isDebug) 1 else 0,
            tmax = 300,
            version = req
        )


    }

    /**
     * Posts onAdNo to the main thread, so failures reach the callback on the same thread as
     * onAdLoaded.
     */
    private fun dispatchNoAd(callback: AdsCallBack) {
        MainScope().launch(Dispatchers.Main) {
            callback.onAdNo()
        }
    }

    /**
     * Uses the list stored by the most recent successful load of this type, so an older ad of the
     * type fires the newer bid's URLs. Only the first entry matching the event is used, and a
     * missing list or missing match sends nothing.
     */
    private fun trackEvent(type: AdsType, event: String) {
        MainScope().launch(Dispatchers.IO) {
            val tracking = trackingByType[type]?.firstOrNull {
                it.event == event
            } ?: return@launch

            for (url in tracking.urls) {
                Log.d(tag, "onTacking: ${event}  url=${url}")
                AdsRepository().track(url)
            }
        }
    }


    companion object {
        /**
         * Creates a lazy singleton on first access; lazy's default synchronized mode yields one
         * instance, whose tracking maps every caller shares.
         */
        @JvmStatic
        val instance by lazy { AdsHelper() }
    }

}
