/*
 * Describes the top of the reporter help page: a rotation interval, a floating window made of an
 * icon and a link, and a service recommendation list. The floating window is the nested
 * GtpWindowBean held by the gpt_windows field; the nested class implements Serializable so it can
 * travel inside the serializable header.
 */
package zjol.com.cn.news.reporterhelp.bean;

import java.io.Serializable;

public class ReporterHelpHeaderBean implements Serializable {
    private static final long serialVersionUID = 4343739181546462626L;
    /**
     * 轮播间隔时间
     */
    private int cycle_time;
    /**
     * 浮窗（图标及链接）
     */
    private GtpWindowBean gpt_windows;
    /**
     * 服务推荐列表
     */
    private ReporterHelpServiceBean report_zone_recommends;

    /**
     * Returns the interval exactly as stored; no unit or bound is enforced here, and an unset
     * value reads 0.
     */
    public int getCycle_time() {
        return cycle_time;
    }

    public GtpWindowBean getGpt_windows() {
        return gpt_windows;
    }

    public ReporterHelpServiceBean getReport_zone_recommends() {
        return report_zone_recommends;
    }

    public void setCycle_time(int cycle_time) {
        this.cycle_time = cycle_time;
    }

    public void setGpt_windows(GtpWindowBean gpt_windows) {
        this.gpt_windows = gpt_windows;
    }

    public void setReport_zone_recommends(ReporterHelpServiceBean report_zone_recommends) {
        this.report_zone_recommends = report_zone_recommends;
    }

    /**
     * Static nested, so it needs no header instance and can be built on its own.
     */
    public static class GtpWindowBean implements Serializable {
        private static final long serialVersionUID = 1153795079284467049L;
        /**
         * 图标
         */
        private String image_url;
        /**
         * 跳转链接
         */
        private String link_url;

        public String getImage_url() {
            return image_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }
}
