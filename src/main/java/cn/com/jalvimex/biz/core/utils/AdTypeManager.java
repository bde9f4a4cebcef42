/*
 * Turns ad codes into slot request parameters and maps an ad code to a style number by substring.
 * The two public static maps are keyed by channel and are not used by the methods here.
 */
package cn.com.jalvimex.biz.core.utils;

import cn.com.jalvimex.biz.core.model.ad.Slot;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdTypeManager {

    public static HashMap<String, List<String>> channelAdCodeListMap = new HashMap();
    public static HashMap<String, HashMap<Integer, String>> channelHZAdCodeListMap = new HashMap();

    /**
     * Returns null for a null or empty list, and also when the fastjson conversion throws.
     * Otherwise it returns a JSON structure with one Slot per code, in list order.
     */
    public static Object getAdParam(List<String> adCodeList) {
        Object slotListS = null;
        if (adCodeList == null || adCodeList.isEmpty()) {
            return null;
        }
        List<Slot> slotList = new ArrayList<>();
        for (String adCode : adCodeList) {
            Slot slot = new Slot(adCode);
            slotList.add(slot);
        }
        try {
            slotListS = JSON.toJSON(slotList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return slotListS;
    }

    /**
     * Substrings are checked in this order, so a code containing both "jiaodian" and "banner" gets
     * 2. No match gives 0, and a null code throws.
     */
    public static int getAdStyle(String adCode) {
        if (adCode.contains("jiaodian")) {//焦点
            return 2;
        }
        if (adCode.contains("newssum")) {
            return 3;
        }
        if (adCode.contains("videorec")){ //视频推荐位
            return 4;
        }
        if (adCode.contains("banner")) {
            return 1;
        }
        return 0;
    }
}
