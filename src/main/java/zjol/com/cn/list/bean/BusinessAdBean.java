/*
 * An article that also reports an insert position through InsertData; getInsertPosition() and
 * getAd_position() both return ad_position, which reads 0 until set.
 */
package zjol.com.cn.list.bean;

import cn.com.jalvimex.biz.core.callbacks.InsertData;
import cn.com.jalvimex.biz.core.model.ArticleBean;

public class BusinessAdBean extends ArticleBean implements InsertData {
    private int ad_position;

    @Override
    public int getInsertPosition() {
        return ad_position;
    }

    public int getAd_position() {
        return ad_position;
    }

    public void setAd_position(int ad_position) {
        this.ad_position = ad_position;
    }
}
