/*
 * Describes a question set: a name, rule text, two activity id strings, a daily count and a list
 * of questions, each with its own list of answer options. Data is reached through nested getters,
 * from this bean to QuestionListBean to OptionListBean. Only the option level carries per-option
 * boolean state for correctness, selection, enabling and visibility beside its code and text.
 */
package cn.com.jalvimex.im.bean;

import java.io.Serializable;
import java.util.List;

public class QueryQuestionBean implements Serializable {
    private String name;
    private String rule;
    private String qy_activity_id;
    private String qy_back_activity_id;
    private List<QuestionListBean> question_list;
    /**
     * Primitive int, so it reads as 0 when never set.
     */
    private int num_current_day;

    public String getName() {
        return name;
    }

    public int getNum_current_day() {
        return num_current_day;
    }

    public List<QuestionListBean> getQuestion_list() {
        return question_list;
    }

    public String getQy_activity_id() {
        return qy_activity_id;
    }

    public String getQy_back_activity_id() {
        return qy_back_activity_id;
    }

    public String getRule() {
        return rule;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum_current_day(int num_current_day) {
        this.num_current_day = num_current_day;
    }

    public void setQuestion_list(List<QuestionListBean> question_list) {
        this.question_list = question_list;
    }

    public void setQy_activity_id(String qy_activity_id) {
        this.qy_activity_id = qy_activity_id;
    }

    public void setQy_back_activity_id(String qy_back_activity_id) {
        this.qy_back_activity_id = qy_back_activity_id;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public static class QuestionListBean implements Serializable {
        /**
         * Primitive long, so an unset id reads as 0.
         */
        private long id;
        private String content;
        /**
         * The field keeps snake_case but its accessors are getOptionList and setOptionList, so the
         * JavaBeans-style property name differs from the field name.
         */
        private List<OptionListBean> option_list;

        public String getContent() {
            return content;
        }

        public long getId() {
            return id;
        }

        public List<OptionListBean> getOptionList() {
            return option_list;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOptionList(List<OptionListBean> option_list) {
            this.option_list = option_list;
        }

        /**
         * Each option starts enabled, because isEnable is initialised to true, while isRight,
         * isSelected and isVisible start false; a freshly built option is usable but not marked
         * right, selected or shown until setters change it.
         */
        public static class OptionListBean implements Serializable {
            private String option_code;
            private String option_content;
            /**
             * Fields named with an is prefix get accessors without it doubled: isRight() reads
             * isRight and setRight writes it.
             */
            private boolean isRight;
            private boolean isSelected;
            private boolean isEnable = true;
            private boolean isVisible;

            public String getOptionCode() {
                return option_code;
            }

            public String getOptionContent() {
                return option_content;
            }

            public boolean isEnable() {
                return isEnable;
            }

            public boolean isRight() {
                return isRight;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isVisible() {
                return isVisible;
            }

            /**
             * Writes isEnable; only the parameter name differs from the pattern of the other
             * setters.
             */
            public void setEnable(boolean et) {
                isEnable = et;
            }

            public void setOptionCode(String option_code) {
                this.option_code = option_code;
            }

            public void setOptionContent(String option_content) {
                this.option_content = option_content;
            }

            public void setRight(boolean right) {
                isRight = right;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setVisible(boolean visible) {
                isVisible = visible;
            }
        }
    }
}
