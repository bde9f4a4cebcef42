/*
 * Compares two dotted version strings numerically, segment by segment, and returns 1, -1 or 0;
 * main prints one sample comparison.
 */
package cn.com.jalvimex.biz.core.update.util;

/**
 * 版本号比较工具类
 */
public class VersionCompareUtils {

    /**
     * Equal strings return 0 at once. For "5.2.1" vs "5.2", segments 5 and 2 match and minLength 2
     * ends the loop with diff 0. The extra "1" is positive, so the result is 1. "5.2.0" vs "5.2"
     * gives 0 because trailing zero segments are skipped.
     */
    public static int compareVersionName(String versionName1,String versionName2){
        try {
            if (versionName1.equals(versionName2)) {
                return 0;
            }
            String[] versionArr1 = versionName1.split("\\.");
            String[] versionArr2 = versionName2.split("\\.");
            int idx = 0;
            int minLength = Math.min(versionArr1.length, versionArr2.length);//取最小长度值
            int diff = 0;
            while (idx < minLength
                    && (diff = Integer.parseInt(versionArr1[idx])
                    - Integer.parseInt(versionArr2[idx])) == 0) {//逐段比较
                idx++;
            }
            if (diff == 0) {
                for (int i = idx; i < versionArr1.length; i++) {
                    if (Integer.parseInt(versionArr1[i]) > 0) {
                        return 1;
                    }
                }
                for (int i = idx; i < versionArr2.length; i++) {
                    if (Integer.parseInt(versionArr2[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else if (diff > 0) {
                return 1;
            }
            return -1;
        }catch (Exception e){
            e.printStackTrace();
            // 无法比较时，默认相等
            return 0;
        }

    }

    public static void main(String[] args) {
        String version1 = "5.2.1";
        String version2 = "5.2.0";
        System.out.println(VersionCompareUtils.compareVersionName(version1,version2));
    }
}
