package cn.com.jalvimex.me.bean.feedback;

import java.io.Serializable;

/**
 * A question the user picked, shown on the user's side of the help chat.
 */
public class FeedbackLocalBean implements Serializable {
    private final String question;

    public FeedbackLocalBean(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }
}
