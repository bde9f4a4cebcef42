/*
 * Holds one notice message with its content, images, reply and link. Two extra flags track whether
 * the content text and the reply text are expanded.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.List;

public class UserMsgNoticeBean implements Serializable {
    public String content;
    public String image_url;
    public String notice_title;
    public int type;
    public String reply_content;
    public String link_url;
    public boolean isContentUnfold; // 内容是否展开
    public boolean isReplayContentUnfold; // 回复内容是否展开
    public List<String> image_url_list;
    public String time_line;
    public boolean red_flag;
}
