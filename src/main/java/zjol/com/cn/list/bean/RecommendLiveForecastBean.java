/*
 * Wraps a single ArticleBean list, which is null until set, and as an InsertData item always
 * reports insert position 1 regardless of the list.
 */
package zjol.com.cn.list.bean;

import cn.com.jalvimex.biz.core.callbacks.InsertData;
import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class RecommendLiveForecastBean implements InsertData, Serializable {

    private List<ArticleBean> elements;

    public List<ArticleBean> getElements() {
        return elements;
    }

    public void setElements(List<ArticleBean> elements) {
        this.elements = elements;
    }

    @Override
    public int getInsertPosition() {
        return 1;
    }
}
