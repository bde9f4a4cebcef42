/*
 * Extends AdInfo with a deep link, picture URL and a Tracking list.
 */
package cn.com.jalvimex.biz.core.model.ad;

import com.ads.adscore.model.Tracking;

import java.util.List;

public class HzAdInfo extends AdInfo {
    public String deep_link;
    public String pic_url;
    public List<Tracking> tracking;
}
