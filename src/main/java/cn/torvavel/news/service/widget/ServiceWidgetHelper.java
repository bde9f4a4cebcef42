package cn.torvavel.news.service.widget;

/**
 * A final class with no members, so it holds no state or behavior.
 */
public final class ServiceWidgetHelper {
}
