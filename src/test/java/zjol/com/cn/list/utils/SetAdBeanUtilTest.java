/*
 * Turns hand-built AdInfo objects into BusinessAdBean feed items with
 * SetAdBeanUtil.toBusinessAdBean and checks the mapped fields. The ad helper fills the fields
 * every case shares, and each test adds images or a video. mapAdTag is tested separately with the
 * English-page flag on and off.
 */
package zjol.com.cn.list.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.com.jalvimex.biz.core.model.ad.AdInfo;
import cn.com.jalvimex.biz.core.model.ad.Image;
import cn.com.jalvimex.biz.core.model.ad.Video;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zjol.com.cn.list.bean.BusinessAdBean;

/**
 * A server ad becomes a feed item (NewsCommonAdapter inserts it): its type picks the holder, its
 * picture, link and trackers come from the ad, and its tag is shown in English on English pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SetAdBeanUtilTest {

    /**
     * Position is always 3 and the tag 广告, so the tests can compare ad_position and businessTag
     * directly.
     */
    private static AdInfo ad(int type, String mediaId) {
        AdInfo info = new AdInfo();
        info.ad_type = type;
        info.media_id = mediaId;
        info.position = 3;
        info.title = "t";
        info.tag = "广告";
        info.click_url = "https://m.news.example/ad";
        info.imp_tracker = "https://m.news.example/imp";
        info.click_tracker = "https://m.news.example/click";
        return info;
    }

    @Test
    public void imageAdBecomesTextImageItemWithFirstPicture() {
        AdInfo info = ad(1, "app_newssum_1");
        Image first = new Image();
        first.url = "https://m.news.example/1.jpg";
        Image second = new Image();
        second.url = "https://m.news.example/2.jpg";
        info.images = new Image[]{first, second};

        BusinessAdBean bean = SetAdBeanUtil.toBusinessAdBean(info);

        // An ad_type 1 image ad maps to doc_type 2 and businessAdType 3, and only the first of the
        // two images becomes a picture.
        assertEquals(2, bean.getDoc_type());
        assertEquals(Collections.singletonList(first.url), bean.getList_pics());
        assertEquals(3, bean.getBusinessAdType());
        assertEquals(3, bean.getAd_position());
        assertEquals(info.click_url, bean.getUrl());
        assertEquals(info.imp_tracker, bean.getImp_tracker());
        assertEquals("广告", bean.getBusinessTag());
    }

    @Test
    public void videoAdBecomesVideoItemWithThumbAsPicture() {
        AdInfo info = ad(4, "app_videorec_1");
        info.video = new Video();
        info.video.thumb = "https://m.news.example/thumb.jpg";
        info.video.url = "https://m.news.example/v.mp4";

        BusinessAdBean bean = SetAdBeanUtil.toBusinessAdBean(info);

        // An ad_type 4 video ad maps to doc_type 9, keeps the video URL, and uses the thumb as its
        // only picture; here businessAdType equals the ad type, 4.
        assertEquals(9, bean.getDoc_type());
        assertEquals(info.video.url, bean.getVideo_url());
        assertEquals(Collections.singletonList(info.video.thumb), bean.getList_pics());
        assertEquals(4, bean.getBusinessAdType());
    }

    @Test
    public void imageWithoutUrlLeavesNoPicture() {
        AdInfo info = ad(1, "app_jiaodian_1");
        info.images = new Image[]{new Image()};

        // An image whose url is unset gives null list_pics, not a list holding null.
        assertNull(SetAdBeanUtil.toBusinessAdBean(info).getList_pics());
    }

    @Test
    public void adTagsAreTranslatedOnlyForEnglishPages() {
        // With the English flag on, 广告 maps to AD and 策划 to INFO; with it off, tags stay as they
        // are.
        assertEquals("AD", SetAdBeanUtil.mapAdTag("广告", true));
        assertEquals("INFO", SetAdBeanUtil.mapAdTag("策划", true));
        assertEquals("广告", SetAdBeanUtil.mapAdTag("广告", false));
        // Tags without an English form are returned unchanged even on English pages.
        assertEquals("推广", SetAdBeanUtil.mapAdTag("推广", true));
    }
}
