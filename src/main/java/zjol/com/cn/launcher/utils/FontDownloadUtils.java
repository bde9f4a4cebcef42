/*
 * Makes sure the font file exists in the app's external files directory. It does nothing when that
 * directory is unavailable or the file is already there; otherwise it starts a download from
 * FONT_URL to that path.
 */
package zjol.com.cn.launcher.utils;

import cn.com.jalvimex.biz.core.utils.FileDownLoadUtil;

import com.common.bridge.util.CssJsUtils;
import com.selrovel.core.utils.UIUtils;

import java.io.File;

/**
 * 后台下载字体文件
 */
public class FontDownloadUtils {

    public static final String FONT_URL = "http://font-cdn.example/font/FZKTK.TTF";

    public static void downloadFont() {
        File root = UIUtils.getApplication().getExternalFilesDir(CssJsUtils.fontDirName);

        if (root == null) {
            return;
        }

        File dest = new File(root, CssJsUtils.fontFileName);
        // Only existence is checked, so any file already at this path prevents a new download.
        if (!dest.exists()) {
            FileDownLoadUtil.download(root.getAbsolutePath(), CssJsUtils.fontFileName, FONT_URL);
        }
    }
}
