/*
 * Static mCommentData is one slot shared by the whole process, not per instance.
 */
package cn.com.jalvimex.biz.core.model;

public class ReplyCommentData {

    public static MsgCommentData mCommentData;
    public ReplyCommentData(){}

}
