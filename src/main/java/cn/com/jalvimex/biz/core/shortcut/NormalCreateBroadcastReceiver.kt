/*
 * Shows the tip once a normal pin request has succeeded, because ShortcutUtils sends that callback
 * here; devices whose manufacturer name contains huawei or samsung get no toast.
 */
package cn.com.jalvimex.biz.core.shortcut

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.selrovel.core.utils.ZBToast

class NormalCreateBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if ("action_create_shortcut" == intent.action) {
            val tip = intent.getStringExtra("tip")
            val manufacturer = Build.MANUFACTURER.lowercase()
            if ("huawei" !in manufacturer && "samsung" !in manufacturer) {
                ZBToast.showShortText(context, tip)
            }
        }
    }
}
