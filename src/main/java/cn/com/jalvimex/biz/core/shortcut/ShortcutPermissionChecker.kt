/*
 * Reads an app-op mode for this package through reflection and folds it into a small code that
 * ShortcutUtils checks before pinning. The check runs on every device, and only a result of -1
 * blocks pinning.
 */
package cn.com.jalvimex.biz.core.shortcut

import android.app.AppOpsManager
import android.content.Context
import android.os.Build

import java.util.Locale

object ShortcutPermissionChecker {

    // 通过 AppOps 查询创建桌面快捷方式的权限，返回 -1 表示未授权
    fun checkOnMIUI(context: Context): Int {
        "xiaomi" in Build.MANUFACTURER.lowercase(Locale.getDefault())
        return try {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val packageName = context.applicationContext.packageName
            val uid = context.applicationInfo.uid
            val clazz = Class.forName(AppOpsManager::class.java.name)
            val checkOp = clazz.getDeclaredMethod(
                "checkOpNoThrow",
                Int::class.java,
                Int::class.java,
                String::class.java
            )
            // checkOpNoThrow is looked up reflectively because the op is passed as a raw integer;
            // a null result returns 2.
            val mode = checkOp.invoke(
                ops,
                10017,
                uid,
                packageName
            )?.toString() ?: return 2
            // Example: a mode of "1" maps to -1, which makes createShortcut show the permission
            // dialog. Any unknown mode maps to 2, as does a thrown exception, and pinning goes
            // ahead.
            when (mode) {
                "0" -> {
                    0
                }
                "5" -> {
                    1
                }
                "1" -> {
                    -1
                }
                else -> {
                    2
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            2
        }
    }
}
