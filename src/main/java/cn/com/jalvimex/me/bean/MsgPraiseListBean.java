package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.List;

import cn.com.jalvimex.biz.core.model.MsgCommentData;

/**
 * Likes of one's content, for the like notification list.
 */
public class MsgPraiseListBean implements Serializable {
    public boolean has_more;
    public List<MsgCommentData> like_dynamic_list;
}
