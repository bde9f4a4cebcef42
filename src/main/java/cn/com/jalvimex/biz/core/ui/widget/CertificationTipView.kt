/*
 * A prompt view for certification, built by inflating a layout into this ConstraintLayout. Back
 * finishes the host activity, the certify button opens the face certification route, and the "not
 * now" link only detaches this view from its parent. Any tap that ClickTracker.isFastClick flags
 * is ignored.
 */
package cn.com.jalvimex.biz.core.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.UserBiz

import com.selrovel.core.utils.click.ClickTracker

class CertificationTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var btnBack: View
    var btnGoCertificate: View
    var btnNotNow: TextView

    init {
        View.inflate(context, R.layout.module_biz_layout_certification_tip, this)
        btnBack = findViewById(R.id.btnBack)
        btnGoCertificate = findViewById(R.id.btnGoCertificate)
        btnNotNow = findViewById(R.id.btnNotNow)
        btnNotNow.paint.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG /*添加下划线*/ }
        // The skip link is shown only when UserBiz reports that publishing does not require
        // certification.
        btnNotNow.visibility = if (UserBiz.get().isPublishMustCert()) View.GONE else View.VISIBLE

        // The context must be an Activity, or this cast throws ClassCastException on tap.
        btnBack.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            (context as Activity).finish()
        }

        btnGoCertificate.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            jumpCertification()
        }

        btnNotNow.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            // Removing the view from its parent is the only dismissal. If the view is not attached
            // to a ViewGroup, the tap does nothing.
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
            }
        }
    }

    private fun jumpCertification() {
        // The extra is_need_return=true is sent with the route path, and 501 is passed to Nav with
        // it.
        val bundle = bundleOf("is_need_return" to true)
        Nav.with(context)
            .setExtras(bundle)
            .to(context.getString(R.string.router_path_native_face_cert), 501)
    }
}
