/*
 * Reports one flag, whether the like task has been finished; it reads false until the setter runs.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class NewsPraiseBean implements Serializable{

    /**
     * 是否完成点赞
     */
    private boolean is_finish_like_task;

    /**
     * Named after the field rather than with an is or get prefix, so tools that discover
     * properties by bean naming will not pair it with setIs_finish_like_task.
     */
    public boolean is_finish_like_task() {
        return is_finish_like_task;
    }

    public void setIs_finish_like_task(boolean is_finish_like_task) {
        this.is_finish_like_task = is_finish_like_task;
    }

}
