/*
 * Wraps an optional advertisement. has_page and app_advert_page are set independently, so a reader
 * checking has_page should still guard against a null app_advert_page.
 */
package zjol.com.cn.news.home.bean;

import java.io.Serializable;

public class AdvertiseResponse implements Serializable {
    private boolean has_page;
    private AdvertiseBean app_advert_page;

    public boolean isHas_page() {
        return has_page;
    }

    public void setHas_page(boolean has_page) {
        this.has_page = has_page;
    }

    public AdvertiseBean getApp_advert_page() {
        return app_advert_page;
    }

    public void setApp_advert_page(AdvertiseBean app_advert_page) {
        this.app_advert_page = app_advert_page;
    }
}
