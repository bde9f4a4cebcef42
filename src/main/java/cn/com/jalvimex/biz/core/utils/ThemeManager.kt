/*
 * Manages the app's theme: it picks the active theme from the stored global theme, or else from
 * the stored locally selected theme, and makes sure that theme's resource zip is present and
 * extracted on external storage. initTheme reads both stored themes and starts an IO clean-up of
 * stale folders. It also re-fetches the selected theme's detail and downloads it through
 * downloadTheme, then sends an analytics event. downloadTheme checks, in order, for an extracted
 * folder, then a leftover zip, then downloads. Files sit under theme/<id>/<zip base name>, and one
 * shared lazy instance is used.
 */
package cn.com.jalvimex.biz.core.utils

import cn.com.jalvimex.biz.core.callbacks.OnThemeDownLoadListener
import cn.com.jalvimex.biz.core.model.ThemeBean
import cn.com.jalvimex.biz.core.model.ThemeDetail
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.ThemeDetailTask
import cn.torvavel.news.analytics.Analytics
import com.selrovel.core.db.SPHelper
import com.selrovel.core.utils.FileUtils
import com.selrovel.core.utils.UIUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 主题管理类
 */
class ThemeManager {

    /**
     * 当前使用的主题
     */
    var themeBean: ThemeBean? = null;

    /**
     * 本地选择主题
     */
    var localSelectedTheme: ThemeBean? = null
    /**
     * 是否有新的主题
     */
    var hasNewsTheme: Boolean = false;

    /**
     * Returns the theme stored under "sp_key_global_theme"; initTheme gives it priority over the
     * locally selected theme.
     */
    fun getGlobalTheme(): ThemeBean? {
        return SPHelper.getInstance().getObject<ThemeBean>("sp_key_global_theme")
    }

    /**
     * The stored selected theme is always re-queried even when a global theme wins, so its
     * resources are refreshed in the background either way.
     */
    fun initTheme() {
        val globalTheme = getGlobalTheme()
        localSelectedTheme = SPHelper.getInstance().getObject<ThemeBean>("sp_key_selected_theme")
        if (globalTheme != null) {
            themeBean = globalTheme
            themeBean?.resources_config?.url
            deleteInvalidThemeResource(themeBean!!)
        } else {
            localSelectedTheme?.let {
                themeBean = it
                it.resources_config?.url
                deleteInvalidThemeResource(themeBean!!)
            }
        }
        // Stays null when no theme was selected locally, so the analytics event below is still
        // sent, just with a null extra.
        var themeAnalytics: String? = null
        localSelectedTheme?.apply {
            //查询本地选择主题的详情, 并下载其资源
            ThemeDetailTask(object : APIExpandCallBack<ThemeDetail>() {
                override fun onError(error: String?, errorCode: Int) {
                    super.onError(error, errorCode)
                    when (errorCode) {
                        // On error code 32001 the stored selection is removed, so the next
                        // initTheme no longer queries it.
                        32001 -> {
                            val spHelper = SPHelper.getInstance()
                            spHelper.remove("sp_key_selected_theme")
                        }
                    }
                }

                override fun onSuccess(themeDetail: ThemeDetail?) {
                    themeDetail?.apply {
                        var theme = detail
                        theme?.apply {
                            // On a successful download the fetched detail theme, not the one read
                            // from storage, is initialised and saved back under the selected-theme
                            // key.
                            ThemeManager.instance.downloadTheme(this, object : OnThemeDownLoadListener {
                                override fun onSuccess(isExist: Boolean) {
                                    this@apply.initResource()
                                    val spHelper: SPHelper = SPHelper.getInstance()
                                    spHelper.put("sp_key_selected_theme", this@apply).applyChanges()
                                }

                                override fun onFail() {
                                }
                            })
                        }
                    }
                }
            }).exe(id)
            // Built right after the request is started, so it uses the stored id, not the fetched
            // detail.
            themeAnalytics = Analytics.AnalyticsExtBuilder().setId(id).toJsonString()
        }
        //上报主题id打点
        Analytics.createWithPageTypeAndEnd("620009", "", false)
                .setEventName("上报主题id")
                .setExtra(themeAnalytics)
                .build().reset()
    }


    /**
     * Runs on IO and keeps, inside theme/<id>, only the entry named after the current zip's base
     * name; every other file or folder is deleted recursively.
     */
    private fun deleteInvalidThemeResource(themeBean: ThemeBean) {

        CoroutineScope(Dispatchers.IO).launch {
            //zip全路径
            val zipRootDir = UIUtils.getApplication().getExternalFilesDir(THEME_ROOT_DIR)

            val themeDirectory = File(zipRootDir!!.absolutePath + File.separator + themeBean.id.toString())
            if (!themeDirectory.exists()) return@launch

            val allResourceName = FileUtils.getFileNameFromUrl(themeBean.resources_config?.url)
            if (allResourceName.isNullOrEmpty() || !allResourceName.contains(".")) return@launch
            // Cuts at the first dot, e.g. "blue.zip" gives "blue" and "blue.v2.zip" also gives
            // "blue", matching the folder name downloadTheme extracts into.
            val currentResourceName = allResourceName.substring(0, allResourceName.indexOf("."))

            val files = themeDirectory.listFiles()
            if (files.isNullOrEmpty()) {
                return@launch
            }
            files.forEach {
                if (currentResourceName != it.name) {
                    FileUtils.deleteRecursively(it)
                }
            }
        }
    }

    /**
     * 下载主题资源 zip包
     * @param onThemeDownLoadListener 资源下载 监听器
     */
    fun downloadTheme(themeBean: ThemeBean?, onThemeDownLoadListener: OnThemeDownLoadListener?) {

        val zipUrl = themeBean?.resources_config?.url
        // A null theme or blank URL fails at once on the caller's thread.
        if (themeBean == null || zipUrl.isNullOrEmpty()) {
            onThemeDownLoadListener?.onFail()
            return
        }

        //zip全路径
        val zipRootDir = UIUtils.getApplication().getExternalFilesDir(THEME_ROOT_DIR)
        //以theme Id做为目录
        val themeDirectory = File(zipRootDir, themeBean.id.toString())
        // Created up front so both the unzip target and the download folder exist.
        if (!themeDirectory.exists()) {
            themeDirectory.mkdirs()
        }

        //1、探测主题文件夹 , 文件夹即为主题资源路径 返回
        val zipName = FileUtils.getFileNameFromUrl(zipUrl)
        if (zipName.isNullOrEmpty() || !zipName.contains(".")) {
            onThemeDownLoadListener?.onFail()

            return
        }
        val zipNameWithoutSuffix = zipName.substring(0, zipName.indexOf("."))
        val fileThemeZipDir = File(themeDirectory, zipNameWithoutSuffix)
        // A non-empty extracted folder counts as ready: onSuccess(true) is called on the caller's
        // thread and nothing is fetched. An empty folder falls through to the zip and download
        // steps.
        if (fileThemeZipDir.isDirectory && fileThemeZipDir.exists()) {
            val flies: Array<File>? = fileThemeZipDir.listFiles()
            if (flies != null && flies.isNotEmpty()) {
                //存在主题资源 直接回调返回
                onThemeDownLoadListener?.onSuccess(true)
                return
            }
        }

        //2、探测zip 如果有 解压后 删除  并 返回
        val fileThemeZip = File(themeDirectory, zipName!!)
        // A zip with no extracted content is unzipped on IO, and the listener is then called on
        // the MainScope.
        if (fileThemeZip.exists()) {

            // 协程 ， 解压zip ，删除Zip包
            MainScope().launch {
                val unZipSuccess = withContext(Dispatchers.IO) {
                    return@withContext if (FileUtils.unzipToDirectory(fileThemeZipDir.absolutePath, fileThemeZip)) {
                        // The zip is deleted only after a successful unzip. On failure it stays,
                        // so the next call retries this step instead of downloading again.
                        fileThemeZip.delete()
                        true
                    } else {
                        false
                    }
                }

                if (unZipSuccess) {
                    onThemeDownLoadListener?.onSuccess(false)
                } else {
                    onThemeDownLoadListener?.onFail()
                }
            }
            return
        }

        //3、上面步骤都不满足条件 走下载
        val zipRoot = themeDirectory.absolutePath

        // The zip is requested into theme/<id> under zipName, and onSuccess then looks for it at
        // that exact path, fileThemeZip.
        FileDownLoadUtil.download(zipRoot, zipName, themeBean.resources_config?.url, object : FileDownLoadUtil.OnDownLoadListener {
            override fun onFail() {
                UIUtils.getMainHandler().post { onThemeDownLoadListener?.onFail() }
            }

            override fun onSuccess() {
                //下载成功, 解压缩并删除
                if (fileThemeZip.exists()) {
                    // The unzip runs on whatever thread calls this listener; only the calls to
                    // onThemeDownLoadListener are posted to the main handler.
                    if (FileUtils.unzipToDirectory(fileThemeZipDir.absolutePath, fileThemeZip)) {
                        fileThemeZip.delete()
                        //资源下载成功!!
                        UIUtils.getMainHandler().post { onThemeDownLoadListener?.onSuccess(false) }
                    } else {
                        //解压失败
                        UIUtils.getMainHandler().post { onThemeDownLoadListener?.onFail() }
                    }
                } else {
                    //文件不存在
                    UIUtils.getMainHandler().post { onThemeDownLoadListener?.onFail() }
                }
            }
        })
    }

    /***
     * 主页创建方式: CREATE_NORMAL / RECREATE_BY_RECOMMEND_THEME / RECREATE_BY_SWITCH_THEME
     */
    var homepageCreateType = CREATE_NORMAL
    var isNavSignShown = false
    var isNavLiveShown = false
    var isNavRecommendShown = false

    companion object {
        /**
         * Subfolder name passed to getExternalFilesDir; it is the root of the theme/<id>/<zip base
         * name> layout.
         */
        const val THEME_ROOT_DIR = "theme"

        /**
         * 整体样式不变换
         */
        const val CREATE_NORMAL = 0
        /**
         * 因推荐主题而重建
         */
        const val RECREATE_BY_RECOMMEND_THEME = 1

        /**
         * 因切换主题而重建
         */
        const val RECREATE_BY_SWITCH_THEME = 2

        @JvmStatic
        val instance: ThemeManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ThemeManager() }
    }
}
