/*
 * Mutable progress record for one activity task, held in public fields with no methods. The
 * counters change in place.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.Set;

public class ActivityTaskBean implements Serializable {
    public String mTaskType;
    public String mARId;
    public String mArticleId;
    public String mActivityId;
    public String mActivityUrl;

    public String mTaskId;
    public boolean mNeedAudit;

    public int mReadDuration;
    public int mCurrentReadDuration;
    public int mCurrentDuration;//当前已阅读时长
    /**
     * On construction mTaskDuration starts at 30 and mTaskCount at 3, while every other int starts
     * at 0.
     */
    public int mTaskDuration = 30;//任务规定阅读时长
    /**
     * Null until assigned, so code must create the set before adding to it.
     */
    public Set<String> mTaskCountSet;//浏览过的文章
    public int mTaskCount = 3;//任务总篇数

    public int mTaskTotalLikeCount;
    public int mTaskCurrentLikeCount;

    public int mTaskCommentWords;
}
