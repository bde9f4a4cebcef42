/*
 * Holds one step of a report's processing history: its text, a time already formatted as a string,
 * and two flags that control showing a top line and a bottom line.
 */
package cn.com.jalvimex.biz.core.model.reporthelp;

import java.io.Serializable;

public class ReporterHelpDetailProcessBean implements Serializable {

    private String process_content;
    /**
     * The time is kept as a ready-made string, so no parsing or formatting happens in this bean.
     */
    private String process_time_str;

    // default false
    private boolean show_top_line;
    /**
     * This flag is also false by default. The two flags are set independently, and nothing here
     * works them out from the step's position in a list.
     */
    private boolean show_bottom_line;

    public String getProcess_content() {
        return process_content;
    }

    public void setProcess_content(String process_content) {
        this.process_content = process_content;
    }

    public String getProcess_time_str() {
        return process_time_str;
    }

    public void setProcess_time_str(String process_time_str) {
        this.process_time_str = process_time_str;
    }

    public boolean isShow_bottom_line() {
        return show_bottom_line;
    }

    public void setShow_bottom_line(boolean show_bottom_line) {
        this.show_bottom_line = show_bottom_line;
    }

    public boolean isShow_top_line() {
        return show_top_line;
    }

    public void setShow_top_line(boolean show_top_line) {
        this.show_top_line = show_top_line;
    }
}
