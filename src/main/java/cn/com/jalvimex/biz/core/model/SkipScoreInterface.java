package cn.com.jalvimex.biz.core.model;

/**
 * Marker: responses of this type show their own score prompt, so DailyParseResponse skips the
 * generic score_notify toast.
 */
public interface SkipScoreInterface {
}
