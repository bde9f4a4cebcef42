package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.List;

import cn.com.jalvimex.biz.core.model.MsgCommentData;

/**
 * Comments on one's content, for the comment notification list.
 */
public class MsgCommentListBean implements Serializable {
    public boolean has_more;
    public List<MsgCommentData> comment_dynamic_list;
}
