/*
 * Plain serializable holders for a help answer and its list of self-service question and answer
 * pairs, read through getters.
 */
package cn.com.jalvimex.me.bean.feedback;

import java.io.Serializable;
import java.util.List;

/**
 * An answer of the help assistant, with the self-service questions (/api/account/self_service).
 */
public class FeedbackListResponse implements Serializable {
    private String answer;
    private List<HelpListBean> self_service;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Nothing in this class assigns self_service, so it is null unless filled by reflection or
     * deserialization.
     */
    public List<HelpListBean> getSelf_service() {
        return self_service;
    }

    public static class HelpListBean implements Serializable {
        private String pre_question;
        private String pre_answer;

        public String getPre_question() {
            return pre_question;
        }

        public String getPre_answer() {
            return pre_answer;
        }
    }
}
