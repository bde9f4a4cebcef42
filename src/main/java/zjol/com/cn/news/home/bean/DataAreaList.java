/*
 * Carries a list of area tabs together with an integer show_style. The list is stored and returned
 * by reference, and neither value is checked.
 */
package zjol.com.cn.news.home.bean;

import com.selrovel.core.model.TabBean;

import java.io.Serializable;
import java.util.List;

/**
 * 区域切换接口
 */
public class DataAreaList implements Serializable {
    private static final long serialVersionUID = -4106719714591831169L;

    private List<TabBean> areas;
    private int show_style;

    public List<TabBean> getAreas() {
        return areas;
    }

    public void setAreas(List<TabBean> areas) {
        this.areas = areas;
    }

    public int getShow_style() {
        return show_style;
    }

    public void setShow_style(int show_style) {
        this.show_style = show_style;
    }
}
