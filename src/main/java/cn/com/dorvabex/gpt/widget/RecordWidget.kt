/*
 * Recording overlay that inflates its layout into itself, shows elapsed time and a tip, and
 * forwards level and colour to the voice line view. applyTheme loads theme images from local files
 * into the background and button views and remembers the button image paths. setCancelMode later
 * uses those paths, or bundled icons when none were stored, and switches between the recording and
 * cancel/submit view groups. Call applyTheme before setCancelMode for themed button images to
 * appear.
 */
package cn.com.dorvabex.gpt.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dorvabex.gpt.R
import cn.com.dorvabex.gpt.databinding.ModuleGptLayoutRecordWidgetBinding
import cn.com.jalvimex.biz.core.model.GPTThemeBean
import com.selrovel.core.glide.GlideApp
import java.io.File

class RecordWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ModuleGptLayoutRecordWidgetBinding
    /**
     * Paths are kept only when the named file existed at applyTheme time; null means the bundled
     * icons are used.
     */
    private var normalVoicePath:String? = null
    private var pressedVoicePath:String? = null

    init {
        binding = ModuleGptLayoutRecordWidgetBinding.inflate(LayoutInflater.from(context), this)
        // 消费点击事件，避免点击穿透
        setOnClickListener(::onWidgetClick)
    }

    private fun onWidgetClick(view: View?) {}

    fun setTime(time:String) {
        binding.timeText.text = time
    }

    fun applyTheme(bean:GPTThemeBean?) {
        // 背景、按钮背景、按钮图、声波颜色
        if (null != bean ) {
            // Each path is checked with File.exists before loading, so a missing file leaves the
            // current image in place. The try block also catches an invalid theme_color, which
            // Color.parseColor rejects with an exception; the image steps before it have already
            // been applied by then.
            try {
                if (!bean.voice_bg.isNullOrEmpty()) {
                    val voiceBg = File(bean.voice_bg!!)
                    if (voiceBg.exists()) {
                        GlideApp.with(binding.voiceBg).load(bean.voice_bg).into(binding.voiceBg)
                    }
                }
                if (!bean.voice_btn_bg.isNullOrEmpty()) {
                    val voiceBtnBg = File(bean.voice_btn_bg!!)
                    if (voiceBtnBg.exists()) {
                        GlideApp.with(binding.voiceBtnBg).load(bean.voice_btn_bg).into(binding.voiceBtnBg)
                    }
                }
                if (!bean.voice_btn_pressed.isNullOrEmpty()) {
                    val voiceBtnPressed = File(bean.voice_btn_pressed!!)
                    if (voiceBtnPressed.exists()) {
                        // The pressed image is stored and shown at once; the normal image is only
                        // stored for later.
                        pressedVoicePath = bean.voice_btn_pressed
                        GlideApp.with(binding.voiceBtn).load(bean.voice_btn_pressed).into(binding.voiceBtn)
                    }
                }
                if (!bean.voice_btn_normal.isNullOrEmpty()) {
                    val voiceBtnNormal = File(bean.voice_btn_normal!!)
                    if (voiceBtnNormal.exists()) {
                        normalVoicePath = bean.voice_btn_normal
                    }
                }
                bean.theme_color?.let {
                    binding.voiceLine.setLineColor(Color.parseColor(it))
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setCancelMode(cancelMode: Boolean) {
        // Cancel mode dims the waveform to 40% and shows the normal button image; recording mode
        // shows the pressed image at full opacity.
        binding.voiceLine.alpha = if (cancelMode) 0.4f else 1.0f
        if (cancelMode) {
            if (normalVoicePath.isNullOrEmpty()) {
                GlideApp.with(binding.voiceBtn).load(R.mipmap.module_gpt_ic_audio_normal).into(binding.voiceBtn)
            }else {
                GlideApp.with(binding.voiceBtn).load(normalVoicePath).into(binding.voiceBtn)
            }
        }else {
            if (pressedVoicePath.isNullOrEmpty()) {
                GlideApp.with(binding.voiceBtn).load(R.mipmap.module_gpt_ic_audio_pressed).into(binding.voiceBtn)
            }else {
                GlideApp.with(binding.voiceBtn).load(pressedVoicePath).into(binding.voiceBtn)
            }
        }
        // Exactly one of the two groups is visible at a time.
        binding.moduleGptGroupRecord.visibility = if (cancelMode) View.GONE else View.VISIBLE
        binding.moduleGptGroupCancelSubmit.visibility = if (cancelMode) View.VISIBLE else View.GONE
    }

    fun setTip(tip: String?) {
        binding.tipText.text = tip
    }

    fun setVoiceColor(voiceColor:Int) {
        binding.voiceLine.setLineColor(voiceColor)
    }

    fun setVoiceProgress(progress:Float) {
        binding.voiceLine.setProgress(progress)
    }
}
