/*
 * Serializable holder for a single flag that says whether the like task is finished; the accessor
 * names follow the field's underscore spelling.
 */
package cn.com.jalvimex.biz.core.praise;

import java.io.Serializable;

/**
 * Result of /api/account_score/get_like_task_progress.
 */
public class PraiseTaskProgressBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean finish_like_task;

    public boolean is_finish_like_task() {
        return finish_like_task;
    }

    public void setFinish_like_task(boolean finish_like_task) {
        this.finish_like_task = finish_like_task;
    }
}
