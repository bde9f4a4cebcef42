/*
 * Holds a chat theme's colour settings and a resource URL. initResource turns that URL into local
 * image paths: a folder under the app's external "gpt_theme" directory, named by the MD5 of the
 * URL. Each image field stays null until initResource runs with a non-null resource_url.
 */
package cn.com.jalvimex.biz.core.model

import cn.com.jalvimex.biz.core.utils.MD5
import com.selrovel.core.utils.UIUtils
import java.io.File
import java.io.Serializable

/**
 * As a data class, its equals, hashCode, toString and copy cover only theme_color, font_color and
 * resource_url, so two themes differing only in image paths compare equal.
 */
data class GPTThemeBean(
    var theme_color: String? = null,//主色调
    var font_color: Int? = 1,
    var resource_url: String? = null//资源地址
) : Serializable {

    var logo: String? = null//gpt logo

    var chat_top: String? = null//聊天界面顶部
    var chat_bg: String? = null//聊天界面背景

    var hello_dawn: String? = null//您好xxx，现在是黎明时分
    var hello_early_morning: String? = null//您好xxx，现在是凌晨
    var hello_morning: String? = null//您好xxx，现在是清晨
    var hello_noon: String? = null//您好xxx，现在是中午
    var hello_afternoon: String? = null//您好xxx，现在是午后
    var hello_night: String? = null//您好xxx，现在是夜晚

    var related: String? = null//相关提问

    var send_enable: String? = null//发送-输入框有内容
    var send_disable: String? = null//发送-输入框为空

    var voice_bg: String? = null//语音输入
    var voice_btn_normal: String? = null//语音按钮-未选中
    var voice_btn_pressed: String? = null//语音按钮-选中
    var voice_btn_bg: String? = null//语音按钮-背景

    var stop_answer: String? = null//停止回答

    var input_area_bg: String? = null//输入区域背景

    var deep_seek_normal: String? = null//深度思考-未选中
    var deep_seek_selected: String? = null//深度思考-选中
    var online_search_normal: String? = null//联网搜索-未选中
    var online_search_selected: String? = null//联网搜索-选中

    var ask_company: String? = null//问公司
    var ask_invest: String? = null//问投资
    var ask_fund: String? = null//问基金

    /**
     * Builds paths only and leaves every field untouched when resource_url is null. It never
     * checks that the png files exist, and calling it again yields the same paths.
     */
    fun initResource() {
        resource_url?.let { url ->
            val save = UIUtils.getApplication().getExternalFilesDir("gpt_theme")
            // Each distinct resource URL gets its own hashed folder, so files for different themes
            // never share a directory.
            val path = MD5.md5(url)
            // null when the external files dir is unavailable; all resource paths then stay null
            val realPath = save?.absolutePath?.let { it + File.separator + path + File.separator }
            val logoPath = realPath?.plus("cbb.gif") ?: ""
            // The gif is preferred: logo points at cbb.gif when that file exists, otherwise at
            // cbb.png, whether or not the png exists.
            logo = if (File(logoPath).exists()) realPath?.plus("cbb.gif") else realPath?.plus("cbb.png")
            chat_top = realPath?.plus("chat_top.png")
            chat_bg = realPath?.plus("chat_bg.png")
            // hello_1 to hello_6 map in order onto the six greeting slots, from dawn to night.
            hello_dawn = realPath?.plus("hello_1.png")
            hello_early_morning = realPath?.plus("hello_2.png")
            hello_morning = realPath?.plus("hello_3.png")
            hello_noon = realPath?.plus("hello_4.png")
            hello_afternoon = realPath?.plus("hello_5.png")
            hello_night = realPath?.plus("hello_6.png")
            related = realPath?.plus("related.png")
            send_enable = realPath?.plus("send_1.png")
            send_disable = realPath?.plus("send_2.png")
            voice_bg = realPath?.plus("voice_bg.png")
            voice_btn_normal = realPath?.plus("voice_1.png")
            voice_btn_pressed = realPath?.plus("voice_2.png")
            voice_btn_bg = realPath?.plus("voice_3.png")
            stop_answer = realPath?.plus("stop_answer.png")
            input_area_bg = realPath?.plus("input_area.png")
            deep_seek_normal = realPath?.plus("deep_think_1.png")
            deep_seek_selected = realPath?.plus("deep_think_2.png")
            online_search_normal = realPath?.plus("online_search_1.png")
            online_search_selected = realPath?.plus("online_search_2.png")
            ask_company = realPath?.plus("ask_company.png")
            ask_invest = realPath?.plus("ask_invest.png")
            ask_fund = realPath?.plus("ask_fund.png")
        }
    }
}
