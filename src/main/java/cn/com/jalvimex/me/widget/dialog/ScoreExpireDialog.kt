/*
 * Full-screen dialog about expiring score. newInstance packs the tip text, score and expiry date
 * into arguments. onViewCreated reads them back and highlights the score and date inside the tip.
 * onStart then makes the window transparent, edge to edge and dimmed. Tapping storeText routes to
 * another page and dismisses; closeImage only dismisses.
 */
package cn.com.jalvimex.me.widget.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat

import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.databinding.ModuleMeDialogScoreExpireBinding

import com.selrovel.core.utils.click.ClickTracker

/**
 * @description: 积分过期提醒
 */
class ScoreExpireDialog : CommonDialogFragment(), View.OnClickListener {

    private lateinit var mExpiredScoreTip: String
    /**
     * Searched for in the tip as its decimal string.
     */
    private var score: Long = 0
    private lateinit var mExpiredScoreDate: String

    private lateinit var mBinding: ModuleMeDialogScoreExpireBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is created, for the no-title full-screen
        // style to apply.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ModuleMeDialogScoreExpireBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then.
        initWindow()
    }

    private fun initWindow() {
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Removing the decor padding lets the MATCH_PARENT layout reach the screen edges.
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val params: WindowManager.LayoutParams = attributes
                // Dims what lies behind the dialog to 40%.
                params.dimAmount = 0.4f
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On API 28 and above, content may extend into short-edge display cutouts.
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                decorView.nextFocusUpId = 0x500
                // Reassigned so the window applies the changed attributes.
                attributes = params
            }
        }
    }

    private fun initArgs() {
        val bundle: Bundle = arguments ?: return
        // Missing keys fall back to empty strings and 0.
        mExpiredScoreTip = bundle.getString("tip", "")
        score = bundle.getLong("data", 0)
        mExpiredScoreDate = bundle.getString("date", "")
    }

    private fun initView() {
        val tips = SpannableString(mExpiredScoreTip)
        val number = score.toString()
        val scoreLength = number.length
        // Case-sensitive first occurrence: score 120 in "You have 120 points" gives scoreBegin 9
        // and spans 9 to 12, end exclusive.
        val scoreBegin = tips.indexOf(score.toString(), 0, false)
        // indexOf returns -1 when the score is absent from the tip, so no highlight is applied.
        if (scoreBegin >= 0) {
            // Color from color_ff8300 plus bold over the same range. EXCLUSIVE_EXCLUSIVE keeps the
            // spans from growing over text inserted at either end.
            tips.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.color_ff8300)), scoreBegin, scoreBegin + scoreLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tips.setSpan(StyleSpan(Typeface.BOLD), scoreBegin, scoreBegin + scoreLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val dateBegin = tips.indexOf(mExpiredScoreDate, 0, false)
        if (dateBegin >= 0) {
            // The date gets bold only, with no color.
            tips.setSpan(StyleSpan(Typeface.BOLD), dateBegin, dateBegin + mExpiredScoreDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.contentText.text = tips
        // Lets any clickable spans in the text respond to taps.
        mBinding.contentText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.closeImage.setOnClickListener(this)
        mBinding.storeText.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Drops taps that come too soon after the previous one.
        if (ClickTracker.isFastClick()) {
            return
        }
        // Compared by view identity against the binding's views.
        when (view) {
            mBinding.storeText -> {
                Nav.with(activity).to(getString(R.string.router_path_native_duiba_html))
                // Does not throw if the fragment's state has already been saved.
                dismissAllowingStateLoss()
            }
            mBinding.closeImage -> dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(expiredScoreTip: String, expiredScore: Long, expiredScoreDate: String): ScoreExpireDialog {
            val dialog = ScoreExpireDialog()
            val bundle = Bundle()
            bundle.putString("tip", expiredScoreTip)
            bundle.putLong("data", expiredScore)
            bundle.putString("date", expiredScoreDate)
            dialog.arguments = bundle
            return dialog
        }
    }
}
