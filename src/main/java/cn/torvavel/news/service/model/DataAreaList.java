package cn.torvavel.news.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of ServiceAreaListTask: the areas whose services can be chosen.
 */
public class DataAreaList implements Serializable {
    private List<AreaBean> areas;

    public List<AreaBean> getAreas() {
        return areas;
    }
}
