/*
 * Holds one shared GPTConfigBean and downloads theme packages into app-specific external storage.
 * Each package is unpacked into a folder named by MD5.md5 of its resource URL. downloadTheme
 * checks three things in turn: a non-empty unpacked folder, then a leftover archive, then a fresh
 * download through FileDownLoadUtil. The listener gets onSuccess(true) for an existing folder,
 * onSuccess(false) after a new unpack, and onFail otherwise.
 */
package cn.com.jalvimex.biz.core.utils

import cn.com.jalvimex.biz.core.callbacks.OnThemeDownLoadListener
import cn.com.jalvimex.biz.core.model.GPTConfigBean
import cn.com.jalvimex.biz.core.model.GPTThemeBean
import com.selrovel.core.utils.FileUtils
import com.selrovel.core.utils.UIUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GPTConfigManager {
    private var configBean: GPTConfigBean? = null

    fun getConfigBean(): GPTConfigBean? {
        return configBean
    }

    fun setConfigBean(configBean: GPTConfigBean?) {
        this.configBean = configBean
    }

    /**
     * Results for bad input and for an existing folder are sent at once on the caller's thread;
     * results for unpack or download are sent on the main thread.
     */
    fun downloadTheme(theme: GPTThemeBean?, listener: OnThemeDownLoadListener?){
        val url = theme?.resource_url
        if(theme == null || url.isNullOrEmpty()){
            listener?.onFail()
        }else{
            // 准备基础的目录
            var baseDir = UIUtils.getApplication().getExternalFilesDir(THEME_ROOT_DIR)
            // A null or empty hash fails at once, because both the folder and the archive names
            // depend on it.
            var md5 = MD5.md5(url)
            if(md5.isNullOrEmpty()){
                listener?.onFail()
            }else{
                // 检测是否已经成功解压过了
                val dir = File(baseDir, md5)
                // A folder that exists but holds no files counts as not unpacked, so the code
                // moves on to the archive check.
                if(dir.isDirectory && dir.exists()){
                    val arr = dir.listFiles()
                    if(arr.isNullOrEmpty()){
                        // 目录下面没有文件 需要下载解压
                    }else{
                        // 已经解压过 直接给成功
                        listener?.onSuccess(true)
                        return
                    }
                }
                // 这里是开始下载
                val ext = FileUtils.getFileExtension(url)
                // The archive keeps the URL's extension, so hash abc with extension zip gives
                // abc.zip beside the folder abc.
                var fileName = "$md5.$ext"
                // 先看zip文件是否存在了
                val zipFile = File(baseDir, fileName)
                if (zipFile != null && zipFile.exists()){
                    // 开始解压
                    MainScope().launch {
                        // Unpacking runs on the IO dispatcher, and the archive is deleted only on
                        // success, so a failed unpack leaves it for the next call to try again.
                        val suc = withContext(Dispatchers.IO){
                            val suc = FileUtils.unzipToDirectory(dir.absolutePath, zipFile);
                            if(suc){
                                zipFile.delete();
                            }
                            suc;
                        }
                        if(suc){
                            listener?.onSuccess(false)
                        }else{
                            listener?.onFail()
                        }
                    }
                }else{
                    // 下载zip包
                    FileDownLoadUtil.download(baseDir?.absolutePath, fileName, url, object: FileDownLoadUtil.OnDownLoadListener{
                        override fun onFail() {
                            UIUtils.getMainHandler().post {
                                listener?.onFail()
                            }
                        }

                        override fun onSuccess() {
                            // The download counts as done only if the file exists at
                            // baseDir/fileName; if it is missing, the listener gets onFail.
                            if(zipFile != null && zipFile.exists()){
                                // 解压
                                if(FileUtils.unzipToDirectory(dir.absolutePath, zipFile)){
                                    zipFile.delete();
                                    UIUtils.getMainHandler().post {
                                        listener?.onSuccess(false)
                                    }
                                }else{
                                    UIUtils.getMainHandler().post {
                                        listener?.onFail()
                                    }
                                }
                            }else{
                                UIUtils.getMainHandler().post {
                                    listener?.onFail()
                                }
                            }

                        }

                    })
                }
            }
        }
    }
    companion object {
        const val THEME_ROOT_DIR = "gpt_theme"

        @JvmStatic
        val instance : GPTConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GPTConfigManager()
        }

    }
}
