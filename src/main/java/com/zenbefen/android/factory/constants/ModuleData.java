/*
 * Holds the string keys used to look up module fields and module style settings. A few are
 * top-level names such as id, name, api or native_ui. Most join Attrs and a field name with "/",
 * and component settings add a component segment such as CompColumnBar, CompSlider or
 * CompLiveInteractive between the two. Every concatenation here is a constant expression, so the
 * compiler builds the final strings and copies them into each class that uses them, and a changed
 * value reaches callers only when they are recompiled.
 */
package com.zenbefen.android.factory.constants;

public class ModuleData {
	/**
	 * Constant names and key strings often differ, as here where Sign holds "uniqueid"; renaming a
	 * constant changes nothing at runtime, while editing a string changes the key callers receive.
	 */
	public static final String Sign = "uniqueid";// sign
	public static final String Id = "id";
	public static final String Module_Id = "module_id";
	public static final String Name = "name";
	public static final String English_Name = "english_name";
	public static final String WebUrl = "webview";
	/**
	 * Attrs is the root segment for most keys below; each Attrs + "/" + name yields a string such
	 * as "attrs/name", so both the prefix and the separator are part of the key.
	 */
	public static final String Attrs = "attrs";
	// 新闻详情页 card样式属性
	public static final String API = "api";
	public static final String Icon = "icon";
	public static final String Pic = "pic";
	/**
	 * Two-segment form: this evaluates to "attrs/index_content".
	 */
	public static final String Index_Content = Attrs + "/" + "index_content";
	public static final String Ui = "native_ui";
	public static final String Card_Horizontal_Space = Attrs + "/" + "card_horizontal_space";// 卡片水平间距
	public static final String Card_Vertical_Space = Attrs + "/" + "card_vertical_space";// 卡片垂直间距
	public static final String Card_Content_Side_Distance = Attrs + "/" + "card_content_side_distance";// 卡片内容边距
	public static final String Card_Content_Top_Distance = Attrs + "/" + "card_content_top_distance";
	public static final String Card_Item_Topline_Color = Attrs + "/" + "card_item_topline_color";// 卡片顶部line颜色
	public static final String Card_Item_Baseline_Color = Attrs + "/" + "card_item_baseline_color";// 卡片底部line颜色
	/**
	 * Key spellings mix snake_case and camelCase, such as card_item_topline_color above and
	 * cardTitleColor here, and each is kept exactly as written because string comparison is exact
	 * and case-sensitive.
	 */
	public static final String Card_Item_Header_Title_Color = Attrs + "/" + "cardTitleColor";// 卡片标题颜色
	public static final String Card_Item_Header_Title_Font = Attrs + "/" + "cardTitleFont";// 卡片标题大小
	public static final String NavBarTitleColor = Attrs + "/" + "navBarTitleColor";
	public static final String NavBarBackground = Attrs + "/" + "navBarBackground";
	public static final String SlideHeight = Attrs + "/" + "slideHeight";
	public static final String WidthHeightPercent = Attrs + "/" + "widthHeightPercent";
	public static final String DividerColor = Attrs + "/" + "dividerColor";// 导航条按钮分割线颜色
	public static final String showCoverColumn = Attrs + "/" + "showCoverColumn";// 竖切页标题下面的栏目导航动态设置
	public static final String SpecialColumnShortCut = Attrs + "/" + "SpecialColumnShortCut";// 专题列表首页,应该显示右上角的对应栏目的快速索引的名字
	public static final String NeedContributeLogin = Attrs + "/" + "need_contribute_login";// 投稿是否需要登录
	public static final String SliderStyle = Attrs + "/" + "sliderStyle";//幻灯片样式
	public static final String CornerPicLocation = Attrs + "/" + "cornerPicLocation";//图片的角标应该显示的位置
	public static final String tabar_navi = Attrs + "/" + "tabar_navi";// tab底部导航样式
	/**
	 * Three segments: the result is "attrs/CompSlider/slider_aspect_ratio".
	 */
	public static final String slider_aspect_ratio = Attrs + "/" + "CompSlider" + "/"
			+ "slider_aspect_ratio";// 图片轮播组件长宽比

	public static final String SpecialColumnLimitNum = Attrs + "/" + "specialColumnLimit";

	public static final String MixListTopLineColor = Attrs + "/" + "mixListTopLineColor";

	public static final String CanSubscribe = Attrs + "/" + "canSubscribe"; // 是否可以订阅

	/**
	 * This key and the ones down to ColunnOrderType share the "attrs/CompColumnBar/" prefix and so
	 * have three segments; for example, ColumnHeight becomes "attrs/CompColumnBar/columnHeight".
	 */
	public static final String ColomnUnchangeTitle = Attrs + "/" + "CompColumnBar" + "/" + "colomnUnchangeTitle"; // 不会改变位置的栏目
	public static final String ColumnSpace = Attrs + "/" + "CompColumnBar" + "/" + "columnSpace"; // 一个栏目所占的宽度

	public static final String ColumnStyle = Attrs + "/" + "CompColumnBar" + "/" + "columnStyle"; // 新闻竖切栏目样式

	// 配置左向右栏目的字体大小
	public static final String ColumnFontSize = Attrs + "/" + "CompColumnBar" + "/" + "columnFontSize";
	public static final String ColumnFontColor = Attrs + "/" + "CompColumnBar" + "/" + "columnFontColor";
	public static final String ColumnHeight = Attrs + "/" + "CompColumnBar" + "/" + "columnHeight";
	public static final String ColumnBackgroundColor = Attrs + "/" + "CompColumnBar" + "/" + "columnBackgroundColor";
	/**
	 * The value is split over two source lines but is still one constant:
	 * "attrs/CompColumnBar/subColumnBackgroundColor".
	 */
	public static final String SubColumnBackgroundColor = Attrs + "/" + "CompColumnBar" + "/"
			+ "subColumnBackgroundColor";
	// 配置左向右子栏目背景的透明度
	public static final String SubColumnBackgroundColorAlpha = Attrs + "/" + "CompColumnBar" + "/"
			+ "subColumnBackgroundColorAlpha";

	// 配置左向右栏目选中后的背景色
	public static final String ColumnCheckedBackgroundColor = Attrs + "/" + "CompColumnBar" + "/"
			+ "columnCheckedBackgroundColor";
	// 配置左向右栏目把线的距离
	public static final String ColumnUnderLineHeight = Attrs + "/" + "CompColumnBar" + "/" + "columnUnderLineHeight";

	// 配置左向右栏目是否均分
	public static final String ColumnAverage = Attrs + "/" + "CompColumnBar" + "/" + "columnAverage";

	// 配置左向右栏目下线的高度颜色
	public static final String columnBottomLineHeight = Attrs + "/" + "CompColumnBar" + "/" + "columnBottomLineHeight";
	/**
	 * The bottom-line height, colour and distance keys are three separate CompColumnBar children,
	 * so each has to be read on its own.
	 */
	public static final String columnBottomLineColor = Attrs + "/" + "CompColumnBar" + "/" + "columnBottomLineColor";

	public static final String columnBottomLineDistance = Attrs + "/" + "CompColumnBar" + "/"
			+ "columnBottomLineDistance";
	// 是否显示左向右栏目的分割线
	public static final String columnShowSeparationLine = Attrs + "/" + "CompColumnBar" + "/"
			+ "columnShowSeparationLine";

	// 配置左向右栏目选中的字体大小
	public static final String selectedColumnFontSize = Attrs + "/" + "CompColumnBar" + "/" + "selectedColumnFontSize";

	// 控制栏目下面的线的圆角和宽度
	public static final String columnUnderLineCorner = Attrs + "/" + "CompColumnBar" + "/" + "columnUnderLineCorner";
	public static final String columnUnderLineWidth = Attrs + "/" + "CompColumnBar" + "/" + "columnUnderLineWidth";

	public static final String ColumnStyle2 = Attrs + "/" + "CompColumnBar" + "/" + "columnStyle2";

	public static final String ColumnLocalCity = Attrs + "/" + "CompColumnBar" + "/" + "columnLocalCity";

	/**
	 * The two keys are "attrs/CompColumnBar/openColumn" and "attrs/CompColumnBar/openColumnSort";
	 * the second is a separate key, not a sub-entry of the first.
	 */
	public static final String OpenColumn = Attrs + "/" + "CompColumnBar" + "/" + "openColumn"; // 开启新闻竖切的编辑功能
	public static final String OpenColumnSort = Attrs + "/" + "CompColumnBar" + "/" + "openColumnSort"; // 栏目排序功能

	/**
	 * The constant name and the key differ: the string ends in "columnOrderType".
	 */
	public static final String ColunnOrderType = Attrs + "/" + "CompColumnBar" + "/" + "columnOrderType";//栏目切换类型

	// 新闻详情 选择背景色
	public static final String TitleBgColor = Attrs + "/" + "titleBgColor";
	public static final String TitleBgAlpha = Attrs + "/" + "titleBgAlpha";;
	public static final String Title_Center = Attrs + "/" + "title_center";

	public static final String ListBackground = Attrs + "/" + "listBackground";

	/**
	 * The value is all lower case, "attrs/listpicshow", unlike the camelCase constant name.
	 */
	public static final String ListPicShow = Attrs + "/" + "listpicshow"; // 是否显示图片

	public static final String contributeModuleSign = Attrs + "/" + "contributeModuleSign"; // 投稿模块标识

	// 业务模块的需求
	public static final String ModulePagerStyle = Attrs + "/" + "modulePagerStyle"; // 模块的标题布局样式
	public static final String ModuleDetailSlide = Attrs + "/" + "moduleDetailSlide";// 模块详情里面无分类的滑动效果
	public static final String govModelName = Attrs + "/" + "govModelName";// 政务模块页面的标题
	public static final String Navigate_Left_Action = Attrs + "/" + "navigate_left_action";
	public static final String Navigate_Right_Action = Attrs + "/" + "navigate_right_action";

	/**
	 * The three share keys are "attrs/shareSetTitle", "attrs/shareSetBrief" and
	 * "attrs/shareSetLink".
	 */
	public static final String SHARE_SET_TITLE = Attrs + "/" + "shareSetTitle";// 分享是否需要设置
	public static final String SHARE_SET_BRIEF = Attrs + "/" + "shareSetBrief";
	public static final String SHARE_SET_LINK = Attrs + "/" + "shareSetLink";
	
	public static final String ShowSlide = Attrs + "/" + "showSlide";// 是否显示幻灯片
	public static final String SlidePicCount = Attrs + "/" + "slidePicCount";
	public static final String SlideScale = Attrs + "/" + "slideScale";
	public static final String govHasMap = Attrs + "/" + "govHasMap";
	public static final String mapShouldFirst = Attrs + "/" + "mapShouldFirst";

	public static final String Card_Color = Attrs + "/" + "card_color";
	public static final String Card_Item_Line_Color = Attrs + "/" + "card_line_color";
	public static final String Navigate_Left_Action_Icon = Attrs + "/" + "navigate_left_action_icon";
	/**
	 * This key is "attrs/moduleLogoImage", not a navigate_ name like the keys around it.
	 */
	public static final String Navigate_Logo_Action_Icon = Attrs + "/" +"moduleLogoImage";
	public static final String Navigate_Right_Action_Icon = Attrs + "/" + "navigate_right_action_icon";
	public static final String NavigateImageLeft = Attrs + "/" + "navigate_image_left";

	public static final String SlideTitleBold = Attrs + "/" + "slideTitleBold";
	public static final String ShouldShowSlideTitle = Attrs + "/" + "shouldShowSlideTitle";
	public static final String ModuleIconPercent = Attrs + "/" + "moduleIconPercent";
	public static final String ModuleIsLevel2 = Attrs + "/" + "moduleIsLevel2";
	/**
	 * Unlike the Attrs keys around it, this one has no prefix and starts with an underscore, so
	 * the whole key is "_navbarStyleSet".
	 */
	public static final String NavbarStyleSet = "_navbarStyleSet";// 样式
	public static final String ButtonBgColor = Attrs + "/" + "button_backgroundcolor";
	/**
	 * ButtonGo is a top-level key with no Attrs prefix, although ButtonBgColor just above is
	 * prefixed.
	 */
	public static final String ButtonGo = "button_go";

	public static final String Module_Type = Attrs + "/" + "module_type";// 模块type
	public static final String ContributeListStyle = Attrs + "/" + "contributeListStyle";// 投稿记录类型
	public static final String ShouldShowNavLogo = Attrs + "/" + "shouldShowNavLogo"; // 导航栏logo
	public static final String DraftMore = Attrs + "/" + "draftMore"; // 草稿箱

	// 字体
	public static final String TitleTextSize = Attrs + "/" + "titleTextSize";
	/**
	 * Title and brief text have matching keys for size, leading, line count and colour, each under
	 * Attrs, such as "attrs/titleLines" and "attrs/briefLines".
	 */
	public static final String TitleTextLeading = Attrs + "/" + "titleTextLeading";
	public static final String TitleLines = Attrs + "/" + "titleLines";
	public static final String TitleColor = Attrs + "/" + "titleColor";
	public static final String BriefTextSize = Attrs + "/" + "briefTextSize";
	public static final String BriefTextLeading = Attrs + "/" + "briefTextLeading";
	public static final String BriefLines = Attrs + "/" + "briefLines";
	public static final String BriefColor = Attrs + "/" + "briefColor";
	public static final String ShowTitle = Attrs + "/" + "showTitle";// 是否显示标题
	public static final String ShowBrief = Attrs + "/" + "showBrief";// 是否显示摘要
	public static final String ShowTime = Attrs + "/" + "showTime";// 是否显示时间
	public static final String ShowWeather = Attrs + "/" + "showWeather";// 是否显示天气
	public static final String ShowViews = Attrs + "/" + "showViews";// 是否显示浏览量

	/**
	 * These four join Attrs to a single literal that already starts with "/", which gives the same
	 * form, for example "attrs/subColumnBtnSelectedTextColor".
	 */
	public static final String SubButtonUnCheckedTextColor = Attrs + "/subColumnBtnUnSelectedTextColor";// 新闻订阅页面按钮未选中的字体颜色
	public static final String SubButtonCheckedTextColor = Attrs + "/subColumnBtnSelectedTextColor";// 新闻订阅页面按钮选中的字体颜色
	public static final String SubButtonUnCheckedBgColor = Attrs + "/subColumnBtnUnSelectedBackgroundColor";// 新闻订阅页面按钮未选中的背景颜色
	public static final String SubButtonCheckedBgColor = Attrs + "/subColumnBtnSelectedBackgroundColor";// 新闻订阅页面按钮选中的背景颜色

	public static final String moduleIndex = Attrs + "/" + "moduleIndex";//栏目排序功能 排序的序号
	public static final String moduleGuideFirstShow = Attrs + "/" + "moduleGuideFirstShow";
	public static final String SlideImageHeightAsWidthRatio = Attrs + "/" + "slideImageHeightAsWidthRatio";  //高度与宽度的比例

	/**
	 * Column_id is top-level like Id and Module_Id, not under Attrs.
	 */
	public static final String Column_id = "column_id";

	public static final String suspensionButtonOutLink = Attrs + "/" + "suspensionButtonOutLink"; //浮窗按钮的外链接

	public static final String IsOpenShare = Attrs + "/" + "isOpenShare";  //是否显示分享功能
	public static final String IsOpenComment = Attrs + "/" + "isOpenComment";  //是否显示评论功能

	/**
	 * Here the underscore-led segment comes after the prefix, giving "attrs/_listStyleSet",
	 * whereas NavbarStyleSet has no prefix at all.
	 */
	public static final String ListStyleSet=Attrs + "/" + "_listStyleSet";//列表页样式设置
	public static final String ItemPicWidth =  Attrs + "/" + "itemPicWidth"; //列表图片

	public static final String ItemPicHeight = Attrs + "/" + "itemPicHeight";

	public static final String NavBarTitle=Attrs+"/"+"navBarTitle"; //点图导航条的title

	public static final String NavBarShortCut=Attrs+ "/" + "navBarShortCut"; //点图导航条的短标题

	public static final String navbarDividerColor = Attrs + "/" + "navbarDividerColor";
	public static final String firstNavbarBackground = Attrs + "/" + "firstNavbarBackground";
	public static final String firstTitleColor = Attrs + "/" + "firstTitleColor";
	// 新闻详情
	public static final String imageWidthAsScreenRatio=Attrs+ "/" + "imageWidthAsScreenRatio";//图片宽 占咔片的比列
	/**
	 * This is a separate key from SlideImageHeightAsWidthRatio; the two strings differ in their
	 * first word, "image" and "slideImage".
	 */
	public static final String imageHeightAsWidthRatio=Attrs+ "/" + "imageHeightAsWidthRatio";//图片高 占图片宽的比列
	/**
	 * Three segments under CompLiveInteractive: "attrs/CompLiveInteractive/liveInteractiveZan".
	 */
	public static final String LiveInteractiveZan = Attrs + "/" + "CompLiveInteractive" + "/" + "liveInteractiveZan";; 		// 是否需要显示点赞
	public static final String defaultpager = Attrs + "/" + "defaultpager";  //设置默认列表加载其中一个列表
	public static final String ShowNumRow = Attrs + "/" + "showNumRow";		// 是否需要显示序号
	public static final String VodPlayAutoNext = Attrs + "/" + "vodPlayAutoNext";//设置新闻珵段视频详情播放完后自动打开下一个视频详情各式
	public static final String ItemHeight = Attrs + "/" + "itemHeight"; 	//设置高度
	/**
	 * Written as one literal instead of Attrs + "/", so it equals the prefixed form only while
	 * Attrs stays "attrs"; a change to Attrs would not update it.
	 */
	public static final String subscribeSign = "attrs/subscribeSign";
	public static final String isInteract = Attrs+"/"+"isInteract";
	public static final String   ShowOrderFunctions = Attrs + "/" + "showOrderFunctions";// 是否显示排序功能
	public static final String IsOpenHeader=  Attrs + "/" + "isOpenHeader"; //是否显示头部
	
	/**
	 * The value is all lower case, "attrs/showfloatwindow".
	 */
	public static final String  ShowFloatWindow=Attrs+"/"+"showfloatwindow";//显示悬浮窗口
	//政务逻辑
	public static final String hasInvitationCode = Attrs + "/" + "hasInvitationCode"; 	//是否有邀请码，是否输入邀请码

	//新闻详情 暂时控制视频是否自动播放
	public static final String newsVodAutoPlay = Attrs+"/"+"newsVodAutoPlay";//新闻文章详情视频是否自动播放
    //车辆路况模式控制
	public static final String roadStyleType=Attrs+"/"+"roadStyleType";

	//模块排序
	public static final String solidify = Attrs + "/" + "solidify";//定格项 不可更改样式

	public static final String showModuleCustomization = Attrs+"/"+"showModuleCustomization"; //模块 是否显示自定义

	public static final String  movieHasBarrage=Attrs + "/" + "movieHasBarrage";///视频详情（点播/直播）牌价弹幕

	/**
	 * The show_ keys keep snake_case in both the constant name and the value; for example,
	 * show_air_quality is "attrs/show_air_quality".
	 */
	public static final String show_air_quality = Attrs + "/" + "show_air_quality";
	public static final String show_weather_forecast = Attrs + "/" + "show_weather_forecast";
	public static final String show_hot_attention = Attrs + "/" + "show_hot_attention";
	public static final String show_constellation = Attrs + "/" + "show_constellation";
	public static final String show_weather_index = Attrs + "/" + "show_weather_index";//天气
	public static final String show_play_audio = Attrs + "/" + "show_play_audio";
	/**
	 * Both beecloud keys sit directly under Attrs: "attrs/beecloud_appkey" and
	 * "attrs/beecloud_appid".
	 */
	public static final String BeeclouAppKey=Attrs + "/" + "beecloud_appkey";//beecloud支付 用到的appid和 key
	public static final String BeeclouAppid=Attrs + "/" + "beecloud_appid";

}
