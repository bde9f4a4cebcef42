/*
 * Maps a two-character weather code to the drawable for its icon. Codes 00 through 31 and 53 each
 * have an icon, and every other string returns 0. The matching is a plain lookup, with no ranges
 * or parsing of the code.
 */
package cn.com.jalvimex.biz.core.utils;

import cn.com.jalvimex.biz.core.R;

public class WeatherUtils {
    public static int getWeatherIcon(String code) {
        // The code must not be null, because a switch on a null String throws
        // NullPointerException. Matching is exact string equality, so "1" without its leading
        // zero, or " 01" with a space, does not match "01" and falls through to the final return.
        switch (code) {
            case "00":
                return R.mipmap.module_biz_ic_weather_qing;
            case "01":
                return R.mipmap.module_biz_ic_weather_duoyun;
            case "02":
                return R.mipmap.module_biz_ic_weather_yin;
            case "03":
                return R.mipmap.module_biz_ic_weather_zhenyu;
            case "04":
                return R.mipmap.module_biz_ic_weather_leizhenyu;
            case "05":
                return R.mipmap.module_biz_ic_weather_xuezhenyu;
            case "06":
                return R.mipmap.module_biz_ic_weather_yujiaxue;
            case "07":
                return R.mipmap.module_biz_ic_weather_xiaoyu;
            case "08":
                return R.mipmap.module_biz_ic_weather_zhongyu;
            case "09":
                return R.mipmap.module_biz_ic_weather_dayu;
            case "10":
                return R.mipmap.module_biz_ic_weather_baoyu;
            case "11":
                return R.mipmap.module_biz_ic_weather_dabaoyu;
            case "12":
                return R.mipmap.module_biz_ic_weather_tedabaoyu;
            case "13":
                return R.mipmap.module_biz_ic_weather_chenxue;
            case "14":
                return R.mipmap.module_biz_ic_weather_xiaoxue;
            case "15":
                return R.mipmap.module_biz_ic_weather_zhongxue;
            case "16":
                return R.mipmap.module_biz_ic_weather_daxue;
            case "17":
                return R.mipmap.module_biz_ic_weather_dabaoxue;
            case "18":
                return R.mipmap.module_biz_ic_weather_wu;
            case "19":
                return R.mipmap.module_biz_ic_weather_dongyu;
            case "20":
                return R.mipmap.module_biz_ic_weather_shachenbao;
            case "21":
                return R.mipmap.module_biz_ic_weather_xiaodaozhongyu;
            case "22":
                return R.mipmap.module_biz_ic_weather_zhongdaodayu;
            case "23":
                return R.mipmap.module_biz_ic_weather_dadaobaoyu;
            case "24":
                return R.mipmap.module_biz_ic_weather_baoyudaodabaoyu;
            case "25":
                return R.mipmap.module_biz_ic_weather_dabaoyudaotedaobaoyu;
            case "26":
                return R.mipmap.module_biz_ic_weather_xiaodaozhongxue;
            case "27":
                return R.mipmap.module_biz_ic_weather_zhongdaodaoxue;
            case "28":
                return R.mipmap.module_biz_ic_weather_dadaobaoxue;
            case "29":
                return R.mipmap.module_biz_ic_weather_fuchen;
            case "30":
                return R.mipmap.module_biz_ic_weather_yangchen;
            case "31":
                return R.mipmap.module_biz_ic_weather_qiangshachenbao;
            // 53 is the only code outside the 00 to 31 run, so codes 32 to 52 have no icon and
            // return 0.
            case "53":
                return R.mipmap.module_biz_ic_weather_mai;
        }
        // Any code that matches no case ends here, for example "32" or an empty string. Callers
        // receive 0 rather than an exception, so a caller must handle 0 before using the result as
        // a drawable.
        return 0;
    }
}
