/*
 * Turns raw values into display text, and tracks how often recommendation requests and reminder
 * popups may happen. The interval checks read a RecommendRecordBean from SPHelper under a caller
 * key and compare its last time with today's local midnight from getTodayStartTime. The popup
 * variants write the updated record back only when a field changed. The formatters turn
 * millisecond or second durations, timestamps, counts and action types into Chinese or English
 * strings. Their Context or Activity overloads decide the language through ContextUtils and pass a
 * flag to the boolean overloads that hold the logic.
 */
package cn.com.jalvimex.biz.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.RecommendRecordBean;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.TimeUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 数据格式化
 */
public class FormatUtils {

    /**
     * 获取当天零点的毫秒数
     */
    public static long getTodayStartTime() {
        // Uses the device's default time zone, so the result is local midnight. Every interval
        // check below compares against this value rather than the current instant, so intervals
        // count whole calendar days.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);//小时数归零
        calendar.set(Calendar.MINUTE, 0);//分钟数归零
        calendar.set(Calendar.SECOND, 0);//秒钟数归零
        calendar.set(Calendar.MILLISECOND, 0);//毫秒归零
        return calendar.getTime().getTime();
    }

    /**
     * 校验是否需要请求推荐视频列表,大于设置天数就需要
     *
     * @param key
     */
    public static boolean needRequestRecommend(String key) {
        // A null or empty key never triggers a request.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        //保存的内容
        RecommendRecordBean record = SPHelper.getInstance().getObject(key);
        //没有记录
        if (record == null) {
            //初始化
            return true;
        }
        // The interval in days is converted to milliseconds with long arithmetic: frequency 3
        // gives 259,200,000 ms, so a record whose last time is midnight three days ago qualifies
        // today. This method only reads the record and never updates lastTime or frequency.
        long today = getTodayStartTime();
        return today - record.getLastTime() >= record.getFrequency() * 24L * 60 * 60 * 1000;
    }

    /**
     * 检验是否需要弹出提醒窗口
     *
     * @param key
     * @return
     */
    public static boolean needShowPopupWindow(String key, int frequency) {
        // A null or empty key means never show, and nothing is stored.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        //保存的内容
        RecommendRecordBean record = SPHelper.getInstance().getObject(key);
        //没有记录
        if (record == null) {
            //初始化
            record = new RecommendRecordBean();
        }

        // needReset gathers whether any field changed, so the record is written at most once per
        // call and not at all when nothing changed.
        boolean needReset = false;
        //当前的时间 获取当天零点的毫秒数 转化日期更方便理解
        long today = getTodayStartTime();
        // The interval uses the frequency argument, not the stored one. When lastTime was written
        // by this method it is a midnight value, so with frequency 1 the popup shows once per
        // calendar day, and with frequency 0 the difference is zero and it shows on every call.
        boolean needShow = today - record.getLastTime() >= frequency * 24L * 60 * 60 * 1000;
        // Storing the new frequency keeps the record in step with the caller's setting, even on
        // days the popup is not shown.
        if (record.getFrequency() != frequency) {
            needReset = true;
            record.setFrequency(frequency);
        }
        if (needShow) {
            needReset = true;
            // Stamping today's midnight, not the current time, restarts the interval from the
            // start of the day.
            record.setLastTime(today);
        }
        if (needReset) {
            // applyChanges persists the record, and the next call for the same key reads this
            // state.
            SPHelper.getInstance().put(key, record).applyChanges();
        }
        return needShow;
    }

    /**
     * 更新 frequency 设置
     *
     * @param key
     * @param frequency
     */
    public static void updateFrequency(String key, int frequency) {
        // Only the frequency is touched, while lastTime and content keep their stored values.
        // Nothing is written when the key is empty or the value is unchanged.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        RecommendRecordBean record = SPHelper.getInstance().getObject(key);
        if (record == null) {
            record = new RecommendRecordBean();
        }
        if (record.getFrequency() != frequency) {
            record.setFrequency(frequency);
            SPHelper.getInstance().put(key, record).applyChanges();
        }

    }

    /**
     * 检验是否需要弹出提醒窗口
     *
     * @param key
     * @param frequency
     * @param content
     * @return 返回true代表需要弹窗提醒窗口
     */
    public static boolean needShowPopupWindow(String key, int frequency, String content) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        //保存的内容
        RecommendRecordBean record = SPHelper.getInstance().getObject(key);
        //没有记录
        if (record == null) {
            //初始化
            record = new RecommendRecordBean();
        }
        //是否间隔N天弹窗
        boolean needShow = false;
        //是否刷新当前状态
        boolean needReset = false;
        //提醒的内容变化
        boolean changeContent = !TextUtils.equals(record.getContent(), content);
        //当前的时间 获取当天零点的毫秒数 转化日期更方便理解
        long today = getTodayStartTime();
        //今天时间点-保存的时间点 是否已超过间隔天数
        needShow = today - record.getLastTime() >= frequency * 24L * 60 * 60 * 1000;

        //重置内容
        if (changeContent) {
            // A different content string forces a popup even inside the interval. TextUtils.equals
            // also treats null versus non-null as a change. The content is stored so the same
            // content does not trigger a popup again on this ground.
            needReset = true;
            record.setContent(content);
        }
        //重置弹窗频率
        if (record.getFrequency() != frequency) {
            needReset = true;
            record.setFrequency(frequency);
        }
        //刷新弹出状态
        if (needShow) {
            needReset = true;
            // lastTime moves only when the interval has elapsed, so a change of content alone does
            // not restart the day count.
            record.setLastTime(today);
        }
        if (needReset) {
            SPHelper.getInstance().put(key, record).applyChanges();
        }
        // True when either the content changed or the interval elapsed. For example, with
        // frequency 7, last shown two days ago and new content, the result is true while lastTime
        // stays at two days ago.
        return changeContent || needShow;


    }


    /**
     * 视频播放时长格式化
     *
     * @param mss
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(long mss) {
        // Negative input shows a placeholder instead of a time.
        if (mss < 0) {
            return "--:--";
        }
        // Milliseconds are truncated to whole seconds: 3,725,999 ms becomes 3725 s, which is 1 h,
        // 2 min, 5 s, giving "01:02:05", while 65,000 ms gives "01:05". Hours are not wrapped, so
        // 100 hours prints "100:00:00".
        int times = (int) (mss / 1000);
        int sec = times % 60;
        int min = (times / 60) % 60;
        int hour = times / 3600;
        return hour > 0 ? String.format("%02d:%02d:%02d", hour, min,
                sec) : String.format("%02d:%02d", min, sec);
    }

    /**
     * 强制带小时
     *
     * @param mss
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String formatDurationWithHour(long mss) {
        if (mss < 0) {
            return "--:--";
        }
        int times = (int) (mss / 1000);
        int sec = times % 60;
        int min = (times / 60) % 60;
        int hour = times / 3600;
        // Always prints three fields, so 65,000 ms gives "00:01:05".
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }


    /**
     * 强制返回分和秒
     *
     * @param mss
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String formatDurationWithMinutes(long mss) {
        if (mss < 0) {
            return "--:--";
        }
        int times = (int) (mss / 1000);
        int sec = times % 60;
        // Minutes are not split into hours, so 3,725,000 ms gives "62:05".
        return String.format("%02d:%02d", times / 60, sec);


    }

    /**
     * 直播时长格式化
     *
     * @param duration 时长，单位为秒
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String formatTotalTime(long duration) {
        if (duration < 0) {
            return "";
        }
        // Input is in seconds, and minute is the remainder after whole hours: 3725 s gives 1 hour
        // and 2 minutes.
        int hour = (int) (duration / 3600);
        int minute = (int) (duration / 60) % 60;
        // Under 60 s the result is a fixed text. Under an hour it gives minutes only, so 125 s
        // gives " 2 分钟". Otherwise it gives hours and minutes, so 3725 s gives " 1 小时 2 分钟". Each
        // result starts with a space, and negative input returns an empty string.
        if (duration < 60) {
            return " 小于 1 分钟";
        } else if (duration < 3600) {
            return String.format(" %d 分钟", minute);
        } else {
            return String.format(" %d 小时 %d 分钟", hour, minute);
        }
    }


    /**
     * 格式化评论时间
     * 现在
     * <p>
     * 2分钟前
     * <p>
     * 2小时前
     * <p>
     * 2019-03-08
     *
     * @param millis
     * @return
     */
    public static String getCommentTime(long millis) {
        String time;
        // A timestamp in the future gives a negative difference and falls into the first branch.
        long sub = System.currentTimeMillis() - millis;
        if (sub < TimeUnit.SECONDS.toMillis(5)) {
            time = "刚刚";
        } else if (sub >= TimeUnit.SECONDS.toMillis(5) && sub < TimeUnit
                .MINUTES.toMillis(1)) {
            // Each unit is truncated, so a difference of 90 seconds reaches the next branch and
            // gives "1分钟前".
            time = sub / (TimeUnit.SECONDS.toMillis(1)) + "秒前";
        } else if (sub >= TimeUnit.MINUTES
                .toMillis(1) && sub < TimeUnit.HOURS.toMillis(1)) {
            time = sub / (TimeUnit.MINUTES.toMillis(1)) + "分钟前";
        } else if (sub >= TimeUnit.HOURS
                .toMillis(1) && sub < TimeUnit.DAYS.toMillis(1)) {
            time = sub / (TimeUnit.HOURS.toMillis(1)) + "小时前";
        } else {
            // From one day back the absolute date is shown, using a Chinese locale.
            time = TimeUtils.formatTime(millis, "yyyy-MM-dd", Locale.CHINA);
        }
        return time;
    }


    /**
     * 通用
     *
     * @param context   上下文
     * @param millis    时间戳
     * @param timeStamp 时间戳格式化格式
     * @return String
     */
    public static String getCommonTime(@NonNull Context context, long millis, String timeStamp) {
        String time;
        // Same thresholds as getCommentTime, but the words come from string resources.
        long sub = System.currentTimeMillis() - millis;
        if (sub < TimeUnit.SECONDS.toMillis(5)) {
            time = context.getString(R.string.module_biz_time_now);
        } else if (sub >= TimeUnit.SECONDS.toMillis(5) && sub < TimeUnit
                .MINUTES.toMillis(1)) {
            int seconds = (int) (sub / TimeUnit.SECONDS.toMillis(1));
            // A count of exactly 1 picks the singular string. The number is put in front of the
            // resource text with no separator, so any spacing has to come from the resource.
            if (seconds > 1) {
                time = seconds + context.getString(R.string.module_biz_time_seconds_ago);
            } else {
                time = seconds + context.getString(R.string.module_biz_time_one_second_ago);
            }
        } else if (sub >= TimeUnit.MINUTES
                .toMillis(1) && sub < TimeUnit.HOURS.toMillis(1)) {
            int minutes = (int) (sub / TimeUnit.MINUTES.toMillis(1));
            if (minutes > 1) {
                time = minutes + context.getString(R.string.module_biz_time_minutes_ago);
            } else {
                time = minutes + context.getString(R.string.module_biz_time_one_minute_ago);
            }
        } else if (sub >= TimeUnit.HOURS
                .toMillis(1) && sub < TimeUnit.DAYS.toMillis(1)) {
            int hour = (int) (sub / TimeUnit.HOURS.toMillis(1));
            if (hour > 1) {
                time = hour + context.getString(R.string.module_biz_time_hours_ago);
            } else {
                time = hour + context.getString(R.string.module_biz_time_one_hour_ago);
            }
        } else {
            // Past one day the absolute date uses the caller's pattern, with an English locale
            // when ContextUtils reports English and a Chinese locale otherwise.
            boolean isSimple = ContextUtils.isEnglish(context);
            time = TimeUtils.formatTime(millis, timeStamp, isSimple ? Locale.ENGLISH : Locale.CHINA);
        }
        return time;
    }

    /**
     * 默认， 模块名称称天，小时，分钟，秒钟
     *
     * @param application
     * @param millis
     * @return
     */
    public static String getCommonTime(@NonNull Context application, long millis) {
        // The date pattern comes from a string resource, so each language can supply its own
        // layout.
        return getCommonTime(application, millis,
                application.getString(R.string.module_biz_comment_time_format));
    }

    /**
     * 适用于 arrow-view 采用自定义 计数
     *
     * @param context
     * @param count
     * @return
     */
    public static String getCountGeneral(@NonNull Context context, long count) {
        boolean isSimple = ContextUtils.isEnglish(context);
        return getCountGeneral(isSimple, count);
    }

    /**
     * 根据数值生成点赞单位，适用于 arrow-liked-lib 模块
     *
     * @param context
     * @param count
     * @return
     */
    public static String getCountGeneral(Activity context, long count) {
        // When the argument's static type is Activity, Java picks this overload over the Context
        // one, so the language comes from isEnglishLocale instead of isEnglish.
        boolean isSimple = ContextUtils.isEnglishLocale(context);
        return getCountGeneral(isSimple, count);
    }

    public static String getCountGeneral(boolean isSimple, long count) {
        StringBuilder sb = new StringBuilder();
        // Zero and negative counts render as an empty string, not "0".
        if (count <= 0) {
            return "";
        }
        // Below 10,000 the plain number is shown in both languages, so English output never shows
        // 1K to 9.9K.
        if (count < 10000) {
            sb.append(count);
            return sb.toString();
        }

        if (!isSimple) {
            // Chinese output uses 万 below 100 million and 亿 above. One decimal is kept, truncated
            // rather than rounded, and dropped when it is zero: 12,345 gives "1.2万", 10,050 gives
            // "1万" and 259,990,000 gives "2.5亿".
            if (count < 100000000) {//1 亿
                long w = count / 10000;
                long remainder = count % 10000 / 1000;
                sb.append(w);
                if (remainder != 0) {
                    sb.append(".").append(remainder);
                }
                sb.append("万");
                return sb.toString();
            } else {
                long w = count / 100000000;
                long remainder = count % 100000000 / 10000000;
                sb.append(w);
                if (remainder != 0) {
                    sb.append(".").append(remainder);
                }
                sb.append("亿");
                return sb.toString();
            }
        } else {
            // English output uses K, M and B with the same truncated single decimal: 15,678 gives
            // "15.6K", 1,234,567 gives "1.2M" and 3,050,000,000 gives "3B".
            if (count < 1000000) {//K: 1 thousand
                long w = count / 1000;
                long remainder = count % 1000 / 100;
                sb.append(w);
                if (remainder != 0) {
                    sb.append(".").append(remainder);
                }
                sb.append("K");
                return sb.toString();
            } else if (count < 1000000000) {//M : 1 million
                long w = count / 1000000;
                long remainder = count % 1000000 / 100000;
                sb.append(w);
                if (remainder != 0) {
                    sb.append(".").append(remainder);
                }
                sb.append("M");
                return sb.toString();
            } else {//B : 1 billion
                long w = count / 1000000000;
                long remainder = count % 1000000000 / 100000000;
                sb.append(w);
                if (remainder != 0) {
                    sb.append(".").append(remainder);
                }
                sb.append("B");
                return sb.toString();
            }
        }
    }

    /**
     * 根据type 生成点赞文字，type 为1 2 3 的时候使用
     *
     * @param context
     * @param type    3、喝彩 2、祈福 1、献花
     * @return
     */
    public static String getPriseMsg(Context context, int type) {
        String priseMsg;
        // Types 1, 2 and 3 map to their own strings, and any other value, including 0, falls back
        // to the plain like text.
        switch (type) {
            case 3:
                priseMsg = context.getString(R.string.module_biz_cheer);
                break;
            case 2://祈福
                priseMsg = context.getString(R.string.module_biz_pray);
                break;
            case 1://献花
                priseMsg = context.getString(R.string.module_biz_mourn);
                break;
            default:
                priseMsg = context.getString(R.string.module_biz_like);
                break;
        }
        return priseMsg;
    }

    /**
     * 点赞等状态异常信息
     *
     * @param context
     * @param type
     * @param errorCode
     * @return
     */
    public static String getPriseErrorMsg(Context context, int type, int errorCode) {
        // Uses the already-liked text as the fallback message.
        return getPriseErrorMsg(context, type, errorCode, context.getString(R.string.module_biz_already_liked));
    }

    public static String getPriseErrorMsg(Context context, int type, int errorCode, String def) {
        String priseMsg = def;
        // Only the single error code in this switch yields a type-specific message, and every
        // other code returns def unchanged. Within that code, types outside 1 to 3 give the
        // already-liked text.
        switch (errorCode) {
            case 52009://点赞 献花 祈福 ，重复
                switch (type) {
                    case 3:
                        priseMsg = context.getString(R.string.module_biz_already_cheer);
                        break;
                    case 2://祈福
                        priseMsg = context.getString(R.string.module_biz_already_pray);
                        break;
                    case 1://献花
                        priseMsg = context.getString(R.string.module_biz_already_mourn);
                        break;
                    default:
                        priseMsg = context.getString(R.string.module_biz_already_liked);
                        break;
                }
                break;
        }
        return priseMsg;
    }

    /**
     * 点赞
     *
     * @param context
     * @param type
     * @return
     */
    public static String getPriseUnits(@NonNull Context context, int type) {
        boolean isSimple = ContextUtils.isEnglish(context);
        return getPriseUnits(isSimple, type);
    }

    /**
     * @param context
     * @param type
     * @return
     */
    public static String getPriseUnits(@NonNull Activity context, int type) {
        boolean isSimple = ContextUtils.isEnglishLocale(context);
        return getPriseUnits(isSimple, type);
    }

    public static String getPriseUnits(boolean isSimple, int type) {
        String priseUnits;
        // Returns fixed words rather than string resources, English or Chinese by isSimple, and
        // unknown types fall back to likes.
        switch (type) {
            case 3:
                priseUnits = isSimple ? "cheers" : "喝彩";
                break;
            case 2://祈福
                priseUnits = isSimple ? "prays" : "祈祷";
                break;
            case 1://献花
                priseUnits = isSimple ? "mourns" : "哀悼";
                break;
            default:
                priseUnits = isSimple ? "likes" : "赞";
                break;
        }
        return priseUnits;
    }

    /**
     * 根据type返回 浏览量、观看量、播放量
     *
     * @param context
     * @param type
     * @return
     */
    public static String getViewUnits(@NonNull Context context, int type) {
        boolean isSimple = ContextUtils.isEnglish(context);
        return getViewUnits(isSimple, type);
    }

    /**
     * 根据type返回 浏览量、观看量、播放量
     *
     * @param context
     * @param type
     * @return
     */
    public static String getViewUnits(@NonNull Activity context, int type) {
        boolean isSimple = ContextUtils.isEnglishLocale(context);
        return getViewUnits(isSimple, type);
    }

    public static String getViewUnits(boolean isSimple, int type) {
        String priseUnits;
        // In English the type is ignored and the word ends with a space. In Chinese, type 8, types
        // 9 and 10, and all other types each get their own word.
        if (isSimple) {
            priseUnits = "views ";
        } else {
            switch (type) {
                case 8:
                    priseUnits = "观看量";
                    break;
                case 9:
                case 10:
                    priseUnits = "播放量";
                    break;
                default:
                    priseUnits = "浏览量";
                    break;
            }
        }
        return priseUnits;
    }
}
