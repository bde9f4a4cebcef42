/*
 * Holds a list of areas. Each area points to its parent through parent_id and shows its name as
 * the picker text.
 */
package cn.com.jalvimex.me.bean;

import com.selrovel.core.ui.widget.wheel.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class UserCityResponse implements Serializable {

    private static final long serialVersionUID = -2461421908143837946L;
    // 地区实体集合
    public List<AreasBean> areas;

    public static class AreasBean implements IPickerViewData {

        public long id; // 地区ID
        public int parent_id; // 父级地区ID
        public String code; // 地区编码
        public String name; // 地区名称

        @Override
        public String getPickerViewText() {
            // Returns the raw name with no fallback, so a null name gives null.
            return name;
        }
    }
}
