package zjol.com.cn.player.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;

/**
 * 已失效视频
 */
public class InvalidVideoBean extends ArticleBean {
}
