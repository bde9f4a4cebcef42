/*
 * Holds one page of a user's own short videos together with that account's avatar URL and
 * nickname.
 */
package zjol.com.cn.player.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class MineShortVideoBean implements Serializable {

    /**
     * elements : XXXX      //视频列表
     * has_more : true      //是否还有下一页
     * account_img : www.baidu.com/index.html   //账户头像
     * nick_name : xxxxxxxx  //昵称（用户账户信息）
     */

    private List<ArticleBean> elements;
    /**
     * Defaults to false, so a flag that was never set reads as the last page.
     */
    private boolean has_more;
    /**
     * account_img and nick_name describe the account once per page, not once per video in
     * elements.
     */
    private String account_img;
    private String nick_name;

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
     * every other holder of this bean.
     */
    public List<ArticleBean> getElements() {
        return elements;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public String getAccount_img() {
        return account_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setElements(List<ArticleBean> elements) {
        this.elements = elements;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setAccount_img(String account_img) {
        this.account_img = account_img;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
