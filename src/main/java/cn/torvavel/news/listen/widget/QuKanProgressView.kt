/*
 * Ties a seek bar, two time labels and a play button to the AudioPlayer singleton. The owner calls
 * refreshProgress to pull the position and duration into the views. userSeeking is true from the
 * start to the end of a drag, so a refresh during a drag does not overwrite the user's thumb.
 * Releasing the thumb seeks the player to the chosen progress, in the same units that
 * refreshProgress writes. The button's selected state means not playing, both here and in
 * setPlaying.
 */
package cn.torvavel.news.listen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.torvavel.news.listen.databinding.ModuleListenQukanProgressViewBinding
import cn.torvavel.news.listen.utils.AudioPlayer
import com.selrovel.core.utils.click.ClickTracker

/**
 * 趣看进度条
 */
class QuKanProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ModuleListenQukanProgressViewBinding =
        ModuleListenQukanProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set and cleared only by the seek bar's tracking callbacks, and checked by refreshProgress.
     */
    private var userSeeking = false

    init {
        initListener()
    }

    private fun initListener() {
        binding.playerSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags update the label here; refreshProgress sets the label itself when it
                // moves the bar.
                if (fromUser) {
                    binding.tvProgress.text = FormatUtils.formatDuration(seekBar.progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                userSeeking = false
                // Progress is in the same units as the player position that refreshProgress loads
                // into the bar.
                AudioPlayer.getInstance()?.seekTo(seekBar.progress.toLong())
            }

        })

        binding.cbPlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickTracker.isFastClick()) return
                // Selected is computed from the state before resume is called, matching
                // setPlaying's inverted flag.
                binding.cbPlay.isSelected = !AudioPlayer.getInstance().isPlaying()
                AudioPlayer.getInstance().resume()
            }

        })

    }

    fun setProgressVisible(visible: Boolean) {
        binding.progressGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPlaying(playing: Boolean) {
        // Inverted: selected marks the paused state.
        binding.cbPlay.isSelected = !playing
    }

    /**
     * 刷新进度
     */
    fun refreshProgress() {
        if (!userSeeking) {
            val player: AudioPlayer = AudioPlayer.getInstance()
            if (player != null) {
                var position = player.currentPosition
                // A negative position is shown as 0, e.g. -1 becomes 0.
                if (position < 0) {
                    position = 0
                }
                val duration = player.duration
                // Max is set before progress so the new position is not clamped to an older,
                // smaller max.
                binding.playerSeekBar.max = duration.toInt()
                binding.playerSeekBar.progress = position.toInt()
                binding.tvProgress.text = FormatUtils.formatDuration(position)
                binding.tvDuration.text =
                    FormatUtils.formatDuration(AudioPlayer.getInstance().duration)
            }
        }
    }
}
