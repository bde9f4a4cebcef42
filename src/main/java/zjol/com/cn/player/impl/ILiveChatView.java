/*
 * Callbacks a live chat screen implements so chat logic can push data to it: group members, lucky
 * bag info, hiding the bag, and open results or errors. It also receives single chat messages,
 * clearing of the list, like counts, comment data, quiz questions, state refreshes and toast text.
 */
package zjol.com.cn.player.impl;

import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.util.List;

import zjol.com.cn.player.bean.LiveActivityBean;
import zjol.com.cn.player.bean.LuckBagInfoBean;
import zjol.com.cn.player.bean.OpenLuckyBagBean;

public interface ILiveChatView {
    //显示群成员数量
    void showGroupMembers(List<V2TIMGroupMemberInfo> memberInfos);

    //显示红包信息
    void showLuckyBagInfo(LuckBagInfoBean luckBagInfoBean);

    //隐藏红包
    void dismissLuckyBag();

    //拆红包的结果
    void showLuckyBagResult(OpenLuckyBagBean openLuckyBagBean,String errorMsg);

    //接收到聊天消息 直接展示
    void appendChatMessage(TUIMessageBean message);

    //清空list
    void clearChat();

    /**
     * The like count arrives as a String, so any number formatting happens before the call.
     */
    void setLikeCount(String likeCount);

    void setCommentResponse(CommentResponse commentResponse);


    /**
     * Receives the quiz part of a LiveActivityBean.
     */
    void setQuestion(LiveActivityBean.QuizBean quizBean);

    void refreshLiveState();

    void showToast(String msg);
}
