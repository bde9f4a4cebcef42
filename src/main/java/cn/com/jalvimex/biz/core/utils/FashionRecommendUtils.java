/*
 * Picks a recommendation style code from remote settings and a stored preference, through a lazily
 * created singleton. Both methods return 2 only when the video recommend switch is on and the
 * stored "recommend_status" flag, true when unset, is also true.
 */
package cn.com.jalvimex.biz.core.utils;

import com.selrovel.core.db.SPHelper;

/**
 * description: 推荐样式utils
 */
public class FashionRecommendUtils {

    private static FashionRecommendUtils mInstance;

    private FashionRecommendUtils() {

    }

    /**
     * Double-checked locking creates the instance once, on the first call.
     */
    public static FashionRecommendUtils getInstance() {
        if (mInstance == null) {
            synchronized (FashionRecommendUtils.class) {
                if (mInstance == null) {
                    mInstance = new FashionRecommendUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * An argument of 1 always yields 3; any other value yields 2 or 3 from the switch and flag.
     */
    public int getCommunityRecommendType(int mRecommendType) {
        if (mRecommendType == 1) {
            return 3;
        }
        if (SettingBiz.get().isVideoRecommendSwitchEnable() && SPHelper.getInstance().getBoolean("recommend_status", true)) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Falls back to 1 when the SC switch is on, and to 0 otherwise.
     */
    public int getRecommendType() {

        if (SettingBiz.get().isVideoRecommendSwitchEnable() && SPHelper.getInstance().getBoolean("recommend_status", true)) {
            return 2;
        } else if (SettingBiz.get().isVideoSCSwitchEnable()) {
            return 1;
        } else {
            return 0;
        }
    }

}
