/*
 * Pins app shortcuts that open a url through ShortcutEntryActivity. The public createShortcut
 * overloads first require launcher pin support and a permission result other than -1. They then
 * resolve an icon and hand off to the private overload. That overload updates an already pinned
 * id, pins under a dotted label to avoid a same-name clash, or pins normally. Pin callbacks go to
 * AutoCreateBroadcastReceiver or NormalCreateBroadcastReceiver, and any refused request opens the
 * permission dialog.
 */
package cn.com.jalvimex.biz.core.shortcut

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.bundleOf

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIManager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.ZBToast

object ShortcutUtils {

    /**
     * Builds a dialog that asks the user to enable the shortcut permission. Its message has a
     * clickable detail link to a help page, and its right button opens ShortcutSettingPage.
     */
    private fun grantShortcutPermission(context: Context) {
        val description = "请前往系统设置，为读嘉打开“创建桌面快捷方式”的权限\n了解详情>>"
        val spannableString = SpannableStringBuilder(description).apply {
            // The span starts at the detail phrase and covers 6 characters: the four-character
            // phrase plus the two > marks that end the message.
            val start = description.indexOf("了解详情")
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    bundle.putBoolean("is_show_share", false)
                    Nav.with(context)
                        .setExtras(bundle)
                        .to(APIManager.getCommonUrl("11", "如何添加到桌面"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(context, R.color.color_main)
                }

            }, start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        ZBDialog(context)
            .applyBuilder(ZBDialog.Builder()
                .setTitle("无法添加到桌面")
                .setContentGravity(Gravity.START)
                .setMessage(spannableString)
                .setRightText("前往设置")
                .setRightListener {
                    ShortcutSettingPage.start(context)
                })
            .show()
    }


    /**
     * Only pinned shortcuts are queried, so an id that exists only as a dynamic shortcut does not
     * count.
     */
    private fun isShortcutIdExit(context: Context, id: String): Boolean {
        val compats = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        if (compats.isEmpty()) {
            return false
        }
        compats.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }


    /**
     * Same scan as isShortcutIdExit, but it matches on the short label, so a shortcut with a
     * different id and the same label counts.
     */
    private fun isShortcutLabelExit(context: Context, label: CharSequence): Boolean {
        val compats = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        if (compats.isEmpty()) {
            return false
        }
        compats.forEach {
            if (it.shortLabel == label) {
                return true
            }
        }
        return false
    }

    // vivo 及 Android 8.1 及以下的华为需要检查同名快捷方式
    private fun needCheckSameName(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase()
        // Example: a Huawei device on Android 8.1 (API 27) gives true, while the same device on
        // Android 9 gives false.
        return "vivo" in manufacturer || ("huawei" in manufacturer && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1)
    }


    /**
     * The icon url loads asynchronously through Glide, so the shortcut is created from a listener
     * callback after this function returns. A failed load still creates the shortcut, using the
     * app logo.
     */
    fun createShortcut(
        context: Context,
        id: String,
        label: String,
        icon: String,
        url: String,
        tip: String
    ) {
        // Returns silently when the launcher cannot take pin requests, with no dialog or toast.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return
        }
        val result = ShortcutPermissionChecker.checkOnMIUI(context)
        // Only -1 stops here; 0, 1 and 2 all carry on to create the shortcut.
        if (result == -1) {
            grantShortcutPermission(context)
            return
        }

        // submit starts the load without a view target, so the listener is the only consumer of
        // the bitmap.
        GlideApp.with(context).asBitmap()
            .load(icon)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    val iconCompat =
                        IconCompat.createWithResource(context, R.mipmap.ic_app_logo)
                    createShortcut(context, id, label, iconCompat, url, tip)
                    // Returning false leaves Glide's own failure handling in place after the
                    // fallback shortcut has been created.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val iconCompat =
                        IconCompat.createWithBitmap(
                            resource
                        )
                    createShortcut(
                        context, id, label, iconCompat, url, tip
                    )
                    return false
                }

            })
            .submit()
    }

    /**
     * Returns the pinned shortcut with this id, or null if none matches;
     * AutoCreateBroadcastReceiver uses it to find the shortcut whose label it restores.
     */
    fun fetchExitShortcut(context: Context, id: String): ShortcutInfoCompat? {
        val compats = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        if (compats.isEmpty()) {
            return null
        }
        compats.forEach {
            if (it.id == id) {
                return it
            }
        }
        return null
    }

    /**
     * Same checks as the url overload, but the icon comes from a drawable resource, so the
     * shortcut is built without waiting on a load.
     */
    fun createShortcut(
        context: Context, id: String, label: String,
        @DrawableRes icon: Int, url: String, tip: String
    ) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return
        }
        val result = ShortcutPermissionChecker.checkOnMIUI(context)
        if (result == -1) {
            grantShortcutPermission(context)
            return
        }

        val iconCompat = IconCompat.createWithResource(context, icon)
        createShortcut(context, id, label, iconCompat, url, tip)
    }

    /**
     * Each branch builds the same ShortcutEntryActivity intent with the url extra and ACTION_VIEW.
     * The branches differ in the label, in whether a pin request is made and in which receiver
     * gets the callback.
     */
    private fun createShortcut(
        context: Context,
        id: String,
        label: String,
        icon: IconCompat,
        url: String,
        tip: String
    ) {
        if (isShortcutIdExit(context, id)) {
            // 已存在则直接更新
            val builder = ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(label)
                .setIcon(icon)
            val intent = Intent(context, ShortcutEntryActivity::class.java)
            intent.putExtra("url", url)
            intent.action = Intent.ACTION_VIEW
            builder.setIntent(intent)
            val compat = builder.build()
            // No pin callback is involved here, so the success toast is shown directly; a false
            // return is treated like a missing permission.
            if (ShortcutManagerCompat.updateShortcuts(context, listOf(compat))) {
                ZBToast.showShortText(context, context.getString(R.string.module_biz_shortcut_updated))
            } else {
                grantShortcutPermission(context)
            }
        } else if (needCheckSameName() && isShortcutLabelExit(context, label)) {
            // 同名快捷方式已存在时先以带点的名称创建，回调中再改回原名
            val builder = ShortcutInfoCompat.Builder(context, id)
                .setShortLabel("$label.")
                .setIcon(icon)
            val intent = Intent(context, ShortcutEntryActivity::class.java)
            intent.putExtra("url", url)
            intent.action = Intent.ACTION_VIEW
            builder.setIntent(intent)
            val compat = builder.build()
            // These extras let AutoCreateBroadcastReceiver find the shortcut by id, restore the
            // label without the dot and then show the tip.
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", label)
            bundle.putString("tip", tip)
            val broadcastIntent = Intent("action_update_shortcut")
            broadcastIntent.component =
                ComponentName(context, AutoCreateBroadcastReceiver::class.java)
            broadcastIntent.putExtras(bundle)
            // Both pin branches use request code 0 but different actions and components, so each
            // keeps its own PendingIntent; FLAG_UPDATE_CURRENT replaces the extras with those of
            // the latest request.
            val sender =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    broadcastIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ).intentSender
            // requestPinShortcut returns false when the request cannot be sent; the callback fires
            // only after the shortcut is actually pinned.
            if (!ShortcutManagerCompat.requestPinShortcut(
                    context,
                    compat,
                    sender
                )
            ) {
                grantShortcutPermission(context)
            }
        } else {
            // 正常创建，结果由 NormalCreateBroadcastReceiver 提示
            val builder = ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(label)
                .setIcon(icon)
            val intent = Intent(context, ShortcutEntryActivity::class.java)
            intent.putExtra("url", url)
            intent.action = Intent.ACTION_VIEW
            builder.setIntent(intent)
            val compat = builder.build()
            // Only the tip travels in this broadcast, because NormalCreateBroadcastReceiver
            // changes nothing and only shows it.
            val broadcastIntent = Intent("action_create_shortcut")
            broadcastIntent.component =
                ComponentName(context, NormalCreateBroadcastReceiver::class.java)
            broadcastIntent.putExtras(bundleOf("tip" to tip))
            val sender =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    broadcastIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ).intentSender
            if (!ShortcutManagerCompat.requestPinShortcut(
                    context,
                    compat,
                    sender
                )
            ) {
                grantShortcutPermission(context)
            }
        }
    }
}
