/*
 * Serializable record pairing a content id with how often it appeared and when it was last
 * handled, built through either constructor and updated through setters.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * 推荐记录
 */
public class RecommendRecordBean implements Serializable {

    /**
     * Fixed so that previously serialized records still deserialize after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = -3732306305129906798L;
    private long lastTime;//上次处理时间
    private int frequency;//出现次数
    private String content;//对应的id
    
    public RecommendRecordBean(long lastTime, int frequency, String content) {
        this.lastTime = lastTime;
        this.frequency = frequency;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getFrequency() {
        return frequency;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public RecommendRecordBean() {
    }
   
}
