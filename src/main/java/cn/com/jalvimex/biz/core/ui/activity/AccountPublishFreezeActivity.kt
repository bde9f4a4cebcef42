/*
 * Shows a notice that the user's publishing permission is frozen, built from a
 * UGCPublishPermissionData passed as a serializable extra under KEY_PUBLISH_PERMISSION_DATA.
 * onCreate binds the three views in initView and then runs initArgs. initArgs writes the message,
 * turns the rules title and the appeal phrase into tappable ColorClickSpan links that open pages
 * through Nav, and makes the button close the screen.
 */
package cn.com.jalvimex.biz.core.ui.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.model.UGCPublishPermissionData
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder
import cn.com.jalvimex.biz.core.ui.widget.span.ColorClickSpan

import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.TimeUtils

class AccountPublishFreezeActivity : DailyActivity() {

    private lateinit var tvFreezeTip: TextView
    var data = UGCPublishPermissionData()
    private lateinit var btnIKnow: TextView
    private lateinit var tvAppeal: TextView

    private fun initArgs() {
        if (intent != null) {
            data =
                intent.getSerializableExtra(KEY_PUBLISH_PERMISSION_DATA) as UGCPublishPermissionData
        }

        var time = ""
        // A time of 0 means a permanent freeze. Any other value is formatted to the minute, and if
        // formatting returns an empty string the whole time clause is left out.
        if (data.time != 0L) {
            time = TimeUtils.formatTime(data.time, "yyyy-MM-dd HH:mm")
            if ( time.isNotEmpty()) {
                time = "，已被冻结发布权限至$time"
            } else {
                time = ""
            }
        } else {
            time = "，已被永久冻结发布权限"
        }
        var reason = ""
        if ( data.reason.isNotEmpty()) {
            reason = "，具体原因为${data.reason}"
        }
        var remark = ""
        if ( data.remark.isNotEmpty()) {
            remark = "，${data.remark}"
        }

        // Falls back to a fixed rules title when tips is null or its title is empty.
        var title = if (!data.tips?.title.isNullOrEmpty()) data.tips?.title else "嘉友圈发帖行为规范"
        val text = "您的账号存在异常发布情况${time}${reason}${remark}。请遵守《${title}》。"
        val spannableString = SpannableString(text)
        // The span runs from the last 《 to one past the last 》, so it covers the brackets and the
        // title. Because the title comes last in the text, brackets earlier in the reason or
        // remark do not move it. For example, text ending in 《ABC》。 gets a span over exactly
        // 《ABC》.
        spannableString.setSpan(
            object : ColorClickSpan(ContextCompat.getColor(this, R.color.color_main)) {
                override fun onClick(v: View) {
                    // Tapping does nothing unless tips has a non-empty url. The is_show_share
                    // false extra uses the same key BrowserActivity reads, with a default of true
                    // there.
                    if (data.tips != null && !data.tips?.url.isNullOrEmpty()) {
                        Nav.with(this@AccountPublishFreezeActivity)
                            .setExtras(bundleOf("is_show_share" to false))
                            .to(data.tips?.url)
                    }
                }
            },
            text.lastIndexOf("《", text.length, true),
            text.lastIndexOf("》", text.length, true) + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvFreezeTip.text = spannableString
        // LinkMovementMethod is what sends taps on the text to the span's onClick.
        tvFreezeTip.movementMethod = LinkMovementMethod.getInstance()

        btnIKnow.setOnClickListener { finish() }

        val appealText = SpannableString("如有疑问，请点击这里，进行申诉")
        // Offsets 8 to 10, with the end excluded, cover the two characters meaning "here" in the
        // fixed sentence. Editing that sentence means moving these offsets too.
        appealText.setSpan(object : ColorClickSpan(ContextCompat.getColor(this, R.color.color_main)) {
            override fun onClick(v: View) {
                Nav.with(this@AccountPublishFreezeActivity).to(getString(R.string.router_path_native_feedback))
            }
        },8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvAppeal.text = appealText
        tvAppeal.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateTopBar(container: ViewGroup?): View {
        val holder = DailyWhiteTopBarHolder(container, this, "")
        return holder.view
    }

    private fun initView() {
        tvFreezeTip = findViewById(R.id.tvFreezeTip)
        btnIKnow = findViewById(R.id.btnIKnow)
        tvAppeal = findViewById(R.id.tvAppeal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        setContentView(R.layout.module_biz_activity_publish_freeze)
        // initView must run first, because initArgs writes to the lateinit views it assigns.
        initView()
        initArgs()
    }

    companion object {
        const val KEY_PUBLISH_PERMISSION_DATA = "key_publish_permission_data"
    }
}
