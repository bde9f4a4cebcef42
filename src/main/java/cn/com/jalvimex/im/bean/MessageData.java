/*
 * Public-field record for one message row; the five-argument constructor fills model, type, name,
 * time_line and the unread count.
 */
package cn.com.jalvimex.im.bean;

import java.io.Serializable;

public class MessageData implements Serializable {
    public int model; // 类别
    public int type; // 群聊类型 id
    public long unReadNum; //未读数
    public String userId; //用户账号
    public String name;  //消息类型
    public String time_line; //字符串列表时间
    public long latest_record_timestamp;


    public MessageData(){}

    /**
     * unRead is an int widened to the long unReadNum, while userId and latest_record_timestamp
     * stay at null and 0.
     */
    public MessageData(int model,int type,String name,String time_line,int unRead){
        this.model = model;
        this.type = type;
        this.name = name;
        this.time_line = time_line;
        this.unReadNum = unRead;
    }

}
