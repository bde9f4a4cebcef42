/*
 * Models one theme as a serializable data class: the constructor properties carry the theme's
 * metadata and configs, and the body fields hold local file paths to its unpacked resources.
 * initResource() derives those paths from resources_config.url. It builds a directory for this
 * theme under the app's external "theme" files directory, then points each path field at a fixed
 * file name inside it. It does the same for the icon and Lottie paths of each tab in
 * tab_config_list. The path fields stay null until initResource() runs with a non-null url, so
 * they should be read only after that call.
 */
package cn.com.jalvimex.biz.core.model

import com.selrovel.core.utils.FileUtils
import com.selrovel.core.utils.UIUtils
import java.io.File
import java.io.Serializable

/**
 * Only the constructor properties take part in the generated equals, hashCode, toString and copy;
 * the path fields declared in the body do not, so copy() leaves the copy's paths null.
 */
data class ThemeBean(
    var cover_url: String? = null,
    var global_config: ThemeGlobalConfig? = null,
    var id: Long? = null,
    var name: String? = null,
    var preview_url_list: List<String>? = null,
    var resources_config: ThemeResourcesConfig? = null,
    var sort_number: Long? = 0,
    var summary: String? = null,
    var tab_config_list: List<ThemeTabConfig>? = null,
    var tip_type: Int? = 0,
    var updated_at: Long? = 0,
    var selected: Boolean? = false
) : Serializable {
    /**
     * 顶部导航背景图path
     */
    var top_navigation_above_bg_image_path: String? = null
    var top_navigation_below_bg_image_path: String? = null

    /**
     * 频道背景图path
     */
    var channel_indicator_image_path: String? = null
    var list_recommend_indicator_image_path: String? = null

    /**
     * 推荐圈子背景图path
     */
    var recommend_circles_icon_image_path: String? = null
    var recommend_circles_bg_image_path: String? = null
    var list_news_circles_image_path: String? = null

    /**
     * 底部导航背景图path
     */
    var bottom_navigation_bg_image_path: String? = null

    /**
     * 我的背景图path
     */
    var me_header_bg_image_path: String? = null

    /**
     * ==========互动 start======
     */
    var interact_above_bg_image_path: String? = null
    var like_default_select_image_path: String? = null
    var like_cheers_select_image_path: String? = null
    var like_bless_select_image_path: String? = null
    var like_candle_select_image_path: String? = null
    var reporter_publish_image_path: String? = null
    var related_report_image_path: String? = null

    /**
     * ==========互动 end======
     */

    /**
     * 潮客发布按钮
     */
    var fashion_publish_image_path: String? = null

    /**
     * 全局图
     */
    fun initResource() {
        // Does nothing when resources_config or its url is null, leaving every path field at its
        // earlier value; otherwise each call reassigns all of the bean's path fields.
        resources_config?.url?.let { url ->
            val dir = UIUtils.getApplication().getExternalFilesDir("theme")
            val fileName = FileUtils.getFileNameFromUrl(url)
            // The directory name is the file name up to its first dot, e.g. "pack.v2.zip" gives
            // "pack"; a name without a dot makes indexOf return -1, and substring then throws.
            val dirName = fileName.substring(0, fileName.indexOf("."))
            // 主题资源目录：<外部目录>/<id>/<文件名去扩展名>/，外部目录不可用时为null
            val dirPath =
                dir?.absolutePath?.plus(File.separator)?.plus(id)?.plus(File.separator)?.plus(dirName)
                    ?.plus(File.separator)
            //顶部导航背景图
            top_navigation_above_bg_image_path = dirPath?.plus("home_bg_1.gif")
            //老主题动图处理
            if (dirPath != null && !File(top_navigation_above_bg_image_path!!).exists()) {
                top_navigation_above_bg_image_path = dirPath?.plus("home_bg_1.png")
            }
            top_navigation_below_bg_image_path = dirPath?.plus("home_bg_2.gif")
            //老主题动图处理
            if (dirPath != null && !File(top_navigation_below_bg_image_path!!).exists()) {
                top_navigation_below_bg_image_path = dirPath?.plus("home_bg_2.png")
            }
            //顶部频道背景图
            channel_indicator_image_path = dirPath?.plus("home_nav.png")
            //标题背景图
            list_recommend_indicator_image_path = dirPath?.plus("default_title.png")
            //推荐圈子icon
            recommend_circles_icon_image_path = dirPath?.plus("group_1.png")
            //推荐圈子背景图
            recommend_circles_bg_image_path = dirPath?.plus("group_bg.png")
            //内容圈子icon
            list_news_circles_image_path = dirPath?.plus("group_2.png")
            //潮客发布按钮
            fashion_publish_image_path = dirPath?.plus("publish.png")
            //底部tab背景
            bottom_navigation_bg_image_path = dirPath?.plus("tabBar_bg.png")
            //我的头部背景
            me_header_bg_image_path = dirPath?.plus("mine_bg.png")
            //互动面板
            like_default_select_image_path = dirPath?.plus("like_0.png")
            like_cheers_select_image_path = dirPath?.plus("like_1.png")
            like_bless_select_image_path = dirPath?.plus("like_2.png")
            like_candle_select_image_path = dirPath?.plus("like_3.png")
            reporter_publish_image_path = dirPath?.plus("baoliao.png")
            related_report_image_path = dirPath?.plus("guanlianbd.png")
            interact_above_bg_image_path = dirPath?.plus("hudong_1.png")

            //tab
            tab_config_list?.forEach { tab ->
                when (tab?.type) {
                    1 -> {
                        tab.unselect_icon_image_path = dirPath?.plus("home_0.png")
                        tab.select_icon_image_path = dirPath?.plus("home_1.png")
                        tab.unselect_lottie_json_path = dirPath?.plus("home_2.json")
                    }
                    2 -> {
                        tab.unselect_icon_image_path = dirPath?.plus("chaoke_0.png")
                        tab.select_icon_image_path = dirPath?.plus("chaoke_1.png")
                        tab.unselect_lottie_json_path = dirPath?.plus("chaoke_2.json")
                    }
                    3 -> {
                        tab.unselect_icon_image_path = dirPath?.plus("video_0.png")
                        tab.select_icon_image_path = dirPath?.plus("video_1.png")
                        tab.select_lottie_json_path = dirPath?.plus("video_2.json")
                        tab.unselect_lottie_json_path = dirPath?.plus("video_3.json")
                    }
                    4 -> {
                        tab.unselect_icon_image_path = dirPath?.plus("activity_0.png")
                        tab.select_icon_image_path = dirPath?.plus("activity_1.png")
                        tab.unselect_lottie_json_path = dirPath?.plus("activity_2.json")
                    }
                    5 -> {
                        tab.unselect_icon_image_path = dirPath?.plus("mine_0.png")
                        tab.select_icon_image_path = dirPath?.plus("mine_1.png")
                        tab.unselect_lottie_json_path = dirPath?.plus("mine_2.json")
                    }
                }
            }
        }

    }
}
