/*
 * Serializable holder that pairs a text value with a list of CardListBean entries, read and
 * written only through its getters and setters.
 */
package cn.com.jalvimex.biz.core.web.model;

import cn.com.jalvimex.biz.core.model.CardListBean;

import java.io.Serializable;
import java.util.List;

public class ZBJTShareCardBean implements Serializable {
    private String cardContent;
    private List<CardListBean> cardList;

    public String getCardContent() {
        return cardContent;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    /**
     * Stores the given list reference as is, so the caller and this bean share the same list, and
     * null leaves the field null.
     */
    public void setCardList(List<CardListBean> card_list) {
        this.cardList = card_list;
    }
}
