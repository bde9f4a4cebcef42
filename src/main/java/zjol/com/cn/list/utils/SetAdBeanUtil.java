/*
 * Converts ad payloads from two ad sources into BusinessAdBean list items so they can be shown
 * among articles, and maps ad tag labels to short codes. toBusinessAdBean picks the doc type and
 * picture from the ad's media type. hzAdToBusinessAdBean always marks the bean as an Hz ad and
 * gives it the default style and a single picture.
 */
package zjol.com.cn.list.utils;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ad.AdInfo;
import cn.com.jalvimex.biz.core.model.ad.HzAdInfo;
import cn.com.jalvimex.biz.core.utils.AdTypeManager;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.list.bean.BusinessAdBean;

/**
 * 改变实体类（将原有接口中的广告实体类改变为BusinessAdBean实体类）
 */
public class SetAdBeanUtil {
    public static BusinessAdBean toBusinessAdBean(AdInfo adInfo) {
        BusinessAdBean businessAdBean = new BusinessAdBean();
        /* ********************** set ad base bean ********************** */
        businessAdBean.setAd_position(adInfo.position);
        businessAdBean.setList_title(adInfo.title);
        // Ad type 4 becomes doc type 9 and uses the video thumbnail as its only picture. A missing
        // video leaves the duration, URL and pictures unset.
        if (adInfo.ad_type == 4) {//video
            businessAdBean.setDoc_type(9);
            if (adInfo.video != null) {
                businessAdBean.setVideo_duration(adInfo.video.video_duration);
                businessAdBean.setVideo_url(adInfo.video.url);
                List<String> pic_url_list = new ArrayList<>();
                pic_url_list.add(adInfo.video.thumb);
                businessAdBean.setList_pics(pic_url_list);
            }
        } else {//image and other
            // Every other ad type becomes doc type 2 and takes just the first image, and only when
            // that image URL is non-empty.
            businessAdBean.setDoc_type(2);
            if (adInfo.images != null && adInfo.images.length > 0) {
                if (!TextUtils.isEmpty(adInfo.images[0].url)) {
                    List<String> pic_url_list = new ArrayList<>();
                    pic_url_list.add(adInfo.images[0].url);
                    businessAdBean.setList_pics(pic_url_list);
                }
            }
        }
        // The display style comes from the media id through AdTypeManager.
        businessAdBean.setBusinessAdType(AdTypeManager.getAdStyle(adInfo.media_id));
        businessAdBean.setBusinessTag(adInfo.tag);
        businessAdBean.setUrl(adInfo.click_url);//广告页面跳转Url
        businessAdBean.setImp_tracker(adInfo.imp_tracker);//曝光Url
        businessAdBean.setClick_tracker(adInfo.click_tracker);//点击Url
        return businessAdBean;
    }

    public static BusinessAdBean hzAdToBusinessAdBean(HzAdInfo adInfo) {
        BusinessAdBean businessAdBean = new BusinessAdBean();
        businessAdBean.setHzAd(true);
        /* ********************** set ad base bean ********************** */
        businessAdBean.setAd_position(adInfo.position);
        businessAdBean.setList_title(adInfo.title);
        List<String> pic_url_list = new ArrayList<>();

        // The picture URL is added without a check, so the list can hold a null or empty entry.
        pic_url_list.add(adInfo.pic_url);
        businessAdBean.setList_pics(pic_url_list);
        businessAdBean.setBusinessAdType(1);//默认样式
        businessAdBean.setBusinessTag(adInfo.tag);
        businessAdBean.setUrl(adInfo.click_url);//广告页面跳转Url
        businessAdBean.setDeep_link(adInfo.deep_link);//DeepLink
        businessAdBean.setTracking(adInfo.tracking);//广告Tracking地址
        return businessAdBean;
    }

    /**
     * When mlfHasAd is true, the two Chinese tags for advertisement and planning become AD and
     * INFO. Any other tag, or any tag when the flag is false, is returned unchanged.
     */
    public static String mapAdTag(String tag, boolean mlfHasAd) {
        if (mlfHasAd) {
            if (TextUtils.equals(tag, "广告")) {
                return "AD";
            } else if (TextUtils.equals(tag, "策划")) {
                return "INFO";
            }
        }
        return tag;
    }
}
