/*
 * Defines compile-time String constants that name template settings, most of them as "attrs/..."
 * paths and some as bare names. The class holds no state and no methods, and other code refers to
 * these fields by name. Each field is a static final String set from a literal, so javac inlines
 * its value into every class that uses it. A changed value therefore reaches those callers only
 * after they are recompiled too.
 */
package com.zenbefen.android.factory.constants;

/**
 * Holds only constants. The key strings are case-sensitive, so the exact spelling and prefix of
 * each value decide which setting is meant, not the field name.
 */
public class TemplateConstants {
    public static final String menuActualHeight = "attrs/menuActualHeight";// 菜单实际高度
    public static final String menuTextSize = "attrs/menuTextSize";// 菜单文本大小
    public static final String menuHeight = "attrs/menuHeight";// 菜单模块显示高度，menuActualHeight需要小于模块最小高度
    public static final String menuDividerHeight = "attrs/menuDividerHeight";// 菜单分割线高度
    public static final String menuDividerColor = "attrs/menuDividerColor";// 菜单分割线颜色
    public static final String menuIconSize = "attrs/menuIconSize";// 菜单图标大小
    public static final String menuTextNormalColor = "attrs/menuTextNormalColor";// 菜单文本默认颜色
    public static final String menuTextPressColor = "attrs/menuTextPressColor";// 菜单文本按下颜色
    public static final String menuBackgroundColor = "attrs/menuBackgroundColor";// 菜单背景颜色
    public static final String globalBackground = "attrs/globalBackground";// 全局的背景
    /**
     * The key text does not follow the field name. tvLive maps to "attrs/watchTV", while the
     * "attrs/TVLive" key belongs to tvVod on the next line, so search by value when tracing a
     * setting.
     */
    public static final String tvLive = "attrs/watchTV";// 电视直播
    public static final String tvVod = "attrs/TVLive";// 电视点播
    /**
     * Same pattern as the TV pair: radioLive uses "attrs/listenRadio", and the "attrs/radioLive"
     * key is held by radioVod.
     */
    public static final String radioLive = "attrs/listenRadio";// 电台直播
    public static final String radioVod = "attrs/radioLive";// 电台点播
    public static final String cloudCollection = "attrs/cloudCollection";
    public static final String USERCENTERSIGN = "attrs/UserCenterSign"; //个人中心签到
    public static final String ShouldShowNavLogo = "attrs/shouldShowNavLogo"; //导航栏上是否显示首页
    public static final String appJumpStyle = "attrs/appJumpStyle";//板块跳转样式
    public static final String hideLoginNovel = "attrs/hideLoginNovel";//是否隐藏掉登录页面的小说
    public static final String statusbar_color = "attrs/statusbar_color";//状态栏的颜色
    public static final String isCloudServicesWeather = "attrs/isCloudServicesWeather";//是否显示云服务天气
    public static final String inviteCodeForRegistr = "attrs/inviteCodeForRegistr";//邀请码
    public static final String city_latitude = "attrs/city_latitude";//城市纬度信息
    public static final String city_longitude = "attrs/city_longitude";//城市经度信息
    public static final String navBarBackground = "attrs/navBarBackground";//导航栏颜色
    public static final String navBarTitleColor = "attrs/navBarTitleColor"; //标题颜色
    public static final String navbarDividerColor = "attrs/navbarDividerColor";//导航的分割线颜色
    public static final String navigate_magin_percent = "attrs/navigate_magin_percent";//导航间隙控制
    /**
     * The value uses the underscore form "navigate_magin_left" although the field is camel-cased.
     * It shares the "attrs/navigate_magin_" stem with navigate_magin_percent above.
     */
    public static final String navigateMaginLeft="attrs/navigate_magin_left";//导航左边距
    public static final String tabBarInteractiveModelStyle = "attrs/tabBarInteractiveModelStyle";//底部tabbar点击时动画效果
    public static final String tabStyle = "attrs/tabStyle";//栏目样式
    public static final String navbarTitlePosition = "attrs/navBarTitlePosition";//标题位置
    /**
     * There is no "attrs/" prefix here, unlike the menu keys above, so this key is separate from
     * any "attrs/menuCheckedColor".
     */
    public static final String menuCheckedColor = "menuCheckedColor";//左侧菜单选中项文字的颜色设置
    public static final String tabModuleSelectColor = "attrs/tabmoduleselectcolor";//底部Tab点击时变色 颜色值
    /**
     * Also unprefixed, and its value starts with a capital letter, so "userCenterType" would not
     * match it.
     */
    public static final String userCenterType = "UserCenterType";
    public static final String userLoginType = "attrs/userLoginType";//用户登录类型
    public static final String showTabbarPoint = "attrs/showTabbarPoint";//底部栏是否显示小红点
    public static final String daftBullet = "attrs/daftBullet";
    public static final String  daftDigg= "attrs/daftDigg";
     public static final String daftKeywordsSearch= "attrs/daftKeywordsSearch";
    public static final String heightWidthRatio = "attrs/heightWidthRatio";
    public static final String push_type = "attrs/push_type";

    public static final String exitType ="attrs/exitType";
    public static final String weatherFontTextColor = "attrs/weatherFontTextColor";//天气字体的颜色

    public static final String modularCustomizationLink = "attrs/modularCustomizationLink";//版块定制跳转链接

	/**
	 * From here the file indents with tabs instead of spaces, and the values keep the "attrs/"
	 * prefix down to showMenuNavigate.
	 */
	public static final String startAppLoginFirst = "attrs/startAppLoginFirst";//启动app先登录
	public static final String subscribeSign = "attrs/subscribeSign";//订阅标题签
	public static final String shareTypeForNew = "attrs/shareStyle";//分享样式
	public static final String webNavTextcolor = "attrs/webNavTextcolor";//网页详情右上角标题颜色
	public static final String webviewstyle = "attrs/webViewStyle";//网页详情加载样式
	public static final String contentDetailStyle = "attrs/contentDetailStyle";//内容详情样式
	public static final String newsDetailVideoCache = "attrs/newsDetailVideoCache";//网页详情视频缓存
	public static final String webviewDownRefresh="attrs/webviewDownRefresh";//网页详情界面下拉框刷新
	public static final String  readNewsStyle="attrs/readNewsStyle";//阅读新闻
	public static final String  hasRefreshAdvertisement="attrs/hasRefreshAdvertisement";//是否开启广告刷新机制
	public static final String  share_plant="attrs/share_plant";//分享平台
	public static final String  ad_style="attrs/ad_style";//广告样式设置
	/**
	 * From here down most keys are bare names without the "attrs/" prefix. A few, such as debug
	 * and canShowQuickEntry, still carry it, so check each value before copying a pattern.
	 */
	public static final String showMenuNavigate="show_menu_navigate";
	public static final String drawerLeftListItemHight = "drawerLeftListItemHight";//右侧栏目管理的高度
	public static final String menuBackgroundColorAlpha = "menuBackgroundColorAlpha";
	/**
	 * The value spells "Separatorline" with a lower-case l, while the field uses "SeparatorLine".
	 * The colour key below does the same.
	 */
	public static final String moduleSeparatorLineWidth = "moduleSeparatorlineWidth";//间隔线宽度
	public static final String moduleSeparatorLineColor = "moduleSeparatorlineColor";//间隔线颜色
	public static final String moduleListTopDistance = "moduleListTopDistance";//置顶间隔线
	public static final String moduleSizePercent = "moduleSizePercent";//几分之一
	/**
	 * Holds the same string as navBarTitleColor, so both fields name one key and cannot be told
	 * apart by value.
	 */
	public static final String moduleNavTitleColor = "attrs/navBarTitleColor";//TITLE颜色
	public static final String menuTopBgColor="menuTopBgColor";//顶部背景色
	public static final String menuTopBgColorAlpha="menuTopBgColorAlpha";//顶部背景透明度
	public static final String menuTopHeight="menuTopHeight";//顶部背景色高度
	public static final String menuItemHeight="menuItemHeight";//单条高度
	public static final String menuItemBgNormalColor="menuItemBgNormalColor";//单条背景色
	public static final String menuItemBgNormalAlpha="menuItemBgNormalAlpha";//单条背景透明度
	public static final String menuItemBgPressColor="menuItemBgPressColor";//单条按下背景色
	public static final String menuItemBgPressAlpha="menuItemBgPressAlpha";//单条透明度
	public static final String menuBottomBgColor="menuBottomBgColor";
	public static final String menuBottomBgColorAlpha="menuBottomBgColorAlpha";
	public static final String menuBottomHeight="menuBottomHeight";
	public static final String textDetailsDatabaseCacheTime = "textDetailsDatabaseCacheTime";
	public static final String userInfoHeight ="userInfoHeight";
	public static final String rightmenuTextNormalColor = "rightmenuTextNormalColor";//右侧菜单字体颜色
	public static final String  debug="attrs/debug";//判断是正式系统还是test系统
	public static final String left_menu_url = "left_menu_url";
	public static  final String config_download = "config_download";
	public static final String ui_uniqueid="ui_uniqueid";//app的唯一标识
	public static final String userTemplateSet="userTemplateSet";//记录copy的模板
	/**
	 * The field is camel-cased, but its value is the snake-case "comment_count_style".
	 */
	public static final String commentCountStyle="comment_count_style";//评论数量的样式
	public static final String mainModule="mainModule";//主模块的id
	public static final String showUserInfo = "showUserInfo";//是否显示个人中心
	public static final String FeedbackType = "FeedbackType";//反馈相关样式
	public static final String canShowQuickEntry = "attrs/canShowQuickEntry";// 是否显示快捷入口
	public static final String BUTTONBACKGROUNDCOLOR = "attrs/button_backgroundcolor"; //按钮背景颜色配置
	public static final String messageType = "messageType";
	public static final String showDraftNigthModeBtn = "showDraftNigthModeBtn";
	public static final String showDrawerShade = "showDrawerShade";
	public static final String uploadProgressColor = "uploadProgressColor";
	public static final String showWeatherInfo = "showWeatherInfo";
	public static final String showWeather = "showWeather";
	public static final String hasScreenProjectionFunction = "hasScreenProjectionFunction";
	public static final String hasModuleCustomization = "hasModuleCustomization";
	/**
	 * Last key here, and it carries the "attrs/" prefix even though the keys just before it do
	 * not.
	 */
	public static final String colorScheme = "attrs/colorScheme";
}
