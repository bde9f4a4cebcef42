/*
 * Holds floating-window data in three slots that are set and read independently: a single
 * floating_window, a red_packet entry of the same bean type, and a floating_windows list. Any slot
 * may be null, so readers must check each one separately.
 */
package zjol.com.cn.news.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 悬浮窗影子相应实体
 */
public class FloatWindowResponse implements Serializable {
    private static final long serialVersionUID = 1187322319239792152L;

    private FloatWindowBean floating_window;
    private FloatWindowBean red_packet;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type, and
     * the getter returns the stored list itself.
     */
    private ArrayList<FloatWindowBean> floating_windows;

    public FloatWindowBean getFloating_window() {
        return floating_window;
    }

    public void setFloating_window(FloatWindowBean floating_window) {
        this.floating_window = floating_window;
    }

    public FloatWindowBean getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(FloatWindowBean red_packet) {
        this.red_packet = red_packet;
    }

    public ArrayList<FloatWindowBean> getFloating_windows() {
        return floating_windows;
    }

    public void setFloating_windows(ArrayList<FloatWindowBean> floating_windows) {
        this.floating_windows = floating_windows;
    }
}
