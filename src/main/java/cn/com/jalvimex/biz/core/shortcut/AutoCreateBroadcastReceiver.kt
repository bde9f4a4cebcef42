/*
 * Completes the rename for shortcuts pinned under a temporary dotted label. ShortcutUtils points
 * that pin request's callback here with the id, the real title and a tip. The receiver looks up
 * the pinned shortcut by id, writes the title back and shows the tip only if the update succeeds.
 */
package cn.com.jalvimex.biz.core.shortcut

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.pm.ShortcutManagerCompat

import com.selrovel.core.utils.ZBToast

class AutoCreateBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if ("action_update_shortcut" == intent.action) {
            val id = intent.getStringExtra("id")
            val title = intent.getStringExtra("title")
            val tip = intent.getStringExtra("tip")
            if (id != null && title != null) {
                // Nothing happens if the shortcut is no longer pinned or if the id or title extra
                // is missing.
                val fetchExitShortcut = ShortcutUtils.fetchExitShortcut(context, id)
                if (fetchExitShortcut != null) {
                    try {
                        // The label is changed in place through the private mLabel field; if that
                        // field is absent from the runtime class, the catch prints the error and
                        // no toast appears.
                        val field = fetchExitShortcut.javaClass.getDeclaredField("mLabel")
                        field.isAccessible = true
                        field.set(fetchExitShortcut, title)
                        val update =
                            ShortcutManagerCompat.updateShortcuts(context, listOf(fetchExitShortcut))
                        if (update) {
                            ZBToast.showShortText(context, tip)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
