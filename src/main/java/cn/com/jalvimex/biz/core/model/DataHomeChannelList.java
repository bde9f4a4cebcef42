/*
 * Carries a navigation tab list with its version number, a preference type string and a
 * floating-window entry. It also has a public isFromCache flag that sits outside the getters and
 * setters.
 */
package cn.com.jalvimex.biz.core.model;

import com.selrovel.core.model.TabBean;

import java.io.Serializable;
import java.util.List;

public class DataHomeChannelList implements Serializable {

    private int nav_version;

    private List<TabBean> nav;

    private String preference_nav_type;

    private FloatWindowBean floating_window;

    public FloatWindowBean getFloating_window() {
        return floating_window;
    }

    public List<TabBean> getNav() {
        return nav;
    }

    public int getNav_version() {
        return nav_version;
    }

    public String getPreference_nav_type() {
        return preference_nav_type;
    }

    public void setFloating_window(FloatWindowBean floating_window) {
        this.floating_window = floating_window;
    }

    public void setNav(List<TabBean> nav) {
        this.nav = nav;
    }

    public void setNav_version(int nav_version) {
        this.nav_version = nav_version;
    }

    public void setPreference_nav_type(String preference_nav_type) {
        this.preference_nav_type = preference_nav_type;
    }

    /**
     * No method here sets this flag, so callers write it directly. It starts false and, being
     * non-transient, is also written by Java serialization.
     */
    public boolean isFromCache;
}
