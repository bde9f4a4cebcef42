/*
 * Typed reply for the step query, with ZBJTReturnBean's result code and a DataBean holding the
 * count.
 */
package com.common.bridge.bean;

import java.io.Serializable;

/** Reply of getTotalSteps: today's step count. */
public class ZBJTStepBean extends ZBJTReturnBean<ZBJTStepBean.DataBean> {

    public static class DataBean implements Serializable {

        /**
         * Kept as text rather than a number; null until set.
         */
        private String stepCount;

        public String getStepCount() {
            return stepCount;
        }

        public void setStepCount(String stepCount) {
            this.stepCount = stepCount;
        }
    }
}
