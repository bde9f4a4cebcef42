/*
 * Lets the user pick a cover frame and crop position from a video passed in the intent, then
 * returns the chosen timestamp and crop ratio as the activity result. onCreate reads the
 * arguments, sizes a six-cell thumbnail strip to the screen, and defers adapter setup, crop-ratio
 * restore and seek restore until views are laid out. Thumbnails are decoded in parallel into a
 * shared frames list that the adapter reads. Dragging the cover view maps a fraction of the
 * duration to a timestamp and decodes that single frame, cancelling any earlier decode. The
 * thumbnail retriever is shared by the loader and onDestroy, which releases it once the job
 * completes.
 */
package com.jalvimex.video.activity

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.torvavel.news.analytics.Analytics
import com.jalvimex.video.R
import com.jalvimex.video.adapter.VideoCoverAdapter
import com.jalvimex.video.databinding.ModuleUgcActivitySelectCoverBinding
import com.jalvimex.video.impl.OnCoverScrollListener
import com.selrovel.core.db.SPHelper
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.core.utils.click.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectCoverActivity : DailyActivity(), View.OnClickListener {
    private lateinit var scanEntity : ScanEntity
    private val binding: ModuleUgcActivitySelectCoverBinding by lazy {
        ModuleUgcActivitySelectCoverBinding.inflate(layoutInflater)
    }
    private lateinit var adapter: VideoCoverAdapter
    /**
     * Selected frame time in milliseconds; it is multiplied by 1000 only when passed to
     * getFrameAtTime, which takes microseconds, and is returned under "time_stamp".
     */
    private var timeStamp = 0L
    private var retriever: MediaMetadataRetriever? = null
    private var thumbnailJob: Job? = null
    private var frameJob: Job? = null

    /**
     * 首次进来的默认位置
     */
    private var coverRatio : Float = 0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initArgs()
        initView()
    }

    private fun initArgs() {
        intent?.let {
            scanEntity = it.getSerializableExtra("data") as ScanEntity
            timeStamp = it.getLongExtra("time_stamp", 0)
            coverRatio = it.getFloatExtra("position", 0F)
        }
        getString(R.string.app_name)
    }

    private fun initView() {
        DarkStatusBar.getInstance().setLightStatusBar(this)
        (binding.ivCancel.layoutParams as ViewGroup.MarginLayoutParams).topMargin = UIUtils.getStatusBarHeight()

        val padding = 15F.toAdaptedPx()
        val spaceForThumbnail = UIUtils.getActivityWidth(this) - padding * 2
        // Integer division then a cap: if the space is 1000 and the cap is 180, each cell is 166
        // and the strip 996 wide, so a few pixels can stay unused.
        val itemWidth = (spaceForThumbnail / 6).coerceAtMost(60F.toAdaptedPx())
        val mCoverWidth = itemWidth * 6

        binding.rvCover.apply {
            layoutParams.width = mCoverWidth
            layoutParams.height = itemWidth
            requestLayout()
        }
        // Posted so the adapter, the frames list and the thumbnail loading are only set up after
        // the strip has been laid out.
        binding.rvCover.post { setupAdapter() }

        binding.coverView.apply {
            layoutParams.width = mCoverWidth
            layoutParams.height = itemWidth
            requestLayout()
            mImageSize = itemWidth
            setOnScrollBorderListener(object : OnCoverScrollListener {
                override fun onScrollBorder(distanceX: Float) {
                    // distanceX is used as a fraction of the duration, e.g. 0.25 of 30000 ms gives
                    // 7500 ms.
                    timeStamp = (scanEntity.duration * distanceX).toLong()
                    loadFrameAt(timeStamp)
                }
            })
        }
        // Square videos are not vertical, so they get the 16:9 crop.
        val isVertical = scanEntity.height > scanEntity.width

        binding.cropLayout.setCropParams(binding.ivCover, if (isVertical) 3 else 16, if (isVertical) 4 else 9)
        ConstraintSet().let { constraintSet ->
            constraintSet.clone(binding.layout)
            // The border box follows the video's own aspect ratio, e.g. "1080:1920".
            constraintSet.setDimensionRatio(
                binding.viewCoverBorder.id,
                "${scanEntity.width}:${scanEntity.height}"
            )
            constraintSet.setDimensionRatio(
                binding.cropLayout.id,
                if (isVertical) "3:4" else "16:9"
            )
            constraintSet.applyTo(binding.layout)
        }

        // Posted so the stored ratio is applied after the constraint changes above have been laid
        // out.
        binding.viewCoverBorder.post {
            applyCoverRatio()
        }

        binding.coverView.post { restoreSeekPosition() }
        binding.ivCancel.setOnClickListener(this)
        binding.ivConfirm.setOnClickListener(this)
        binding.viewGuide.setOnClickListener(this)
    }

    private fun loadFrameAt(positionUs: Long) {
        // Cancelling the previous job means a fast drag only shows the frame of the latest
        // position.
        frameJob?.cancel()
        frameJob = lifecycleScope.launch {
            val mmr = MediaMetadataRetriever()
            try {
            mmr.setDataSource(this@SelectCoverActivity, scanEntity.uri)
            // Decoding and cropping run on IO; the full frame goes to ivCover and a centered
            // square crop goes to the cover slider.
            val pair = withContext(Dispatchers.IO) {
                val frame = mmr.getFrameAtTime(positionUs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                // A null frame gives a null crop, so both views receive null.
                var scaleBitmap = frame?.run {
                    // A 1920x1080 frame is cut from x = 420 into a 1080x1080 square.
                    if (frame.width> frame.height) {
                        Bitmap.createBitmap(frame, (frame.width - frame.height) / 2, 0, frame.height, frame.height)
                    }else{
                        Bitmap.createBitmap(frame, 0, (frame.height - frame.width) / 2, frame.width, frame.width)
                    }
                }
                return@withContext Pair(frame,scaleBitmap)
            }
            binding.ivCover.setImageBitmap(pair.first)
            binding.coverView.setShowBitmap(pair.second)
            } finally {
                // Runs on cancellation too, so each job's own retriever is released.
                mmr.release()
            }
        }
    }

    private fun loadThumbnails() {
        thumbnailJob = lifecycleScope.launch {
            retriever = MediaMetadataRetriever()
            retriever?.setDataSource(this@SelectCoverActivity, scanEntity.uri)
            // With 12000 ms, frames are taken at 0, 2000 … 10000 ms, so the last instant is never
            // sampled.
            val intervalMs = scanEntity.duration / THUMBNAIL_COUNT

            (0 until THUMBNAIL_COUNT).map { index ->
                async(Dispatchers.IO) {
                    // All six decodes share the one retriever field.
                    val frame = retriever?.getFrameAtTime(index * intervalMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    index to frame   // 返回 index 保证顺序
                }
            }.forEach {
                val (index, frame) = it.await()   // 按顺序等，但并行解码
                // Null frames leave their cell as a null placeholder.
                if (frame != null) withContext(Dispatchers.Main) {
                    // This is the same list the adapter holds, so the write plus notifyItemChanged
                    // redraws just that cell.
                    frames[index] = frame
                    adapter.notifyItemChanged(index)
                }
            }
            // Reached only when every await finishes; after a cancellation, release is left to
            // onDestroy.
            retriever?.release()
            retriever = null
        }
    }

    /**
     * The adapter gets this same list through an unchecked cast, so its entries stay null until
     * their thumbnail arrives.
     */
    private val frames = mutableListOf<Bitmap?>()

    private fun setupAdapter() {
        binding.rvCover.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Pre-filling six slots keeps the index writes in loadThumbnails in range.
        repeat(THUMBNAIL_COUNT) { frames.add(null) }
        adapter = VideoCoverAdapter(frames as MutableList<Bitmap>)
        binding.rvCover.adapter = adapter
        loadThumbnails()
    }

    private fun applyCoverRatio() {
        binding.cropLayout.setCoverRatio(coverRatio)
        showGuideIfNeeded()
    }

    private fun restoreSeekPosition() {
        loadFrameAt(timeStamp)
        val percent = timeStamp.toFloat() / scanEntity.duration
        binding.coverView.setSeekPercent(percent)
    }

    private fun showGuideIfNeeded() {
        // The flag defaults to true and is set to false after the first display, so the guide
        // shows once.
        if (SPHelper.getInstance().getBoolean("tag_show_selelctCover",true)) {
            binding.viewGuide.visibility = View.VISIBLE
            binding.ivGuide.visibility = View.VISIBLE
            // The animation matches the crop layout's slide direction.
            binding.ivGuide.setAnimation(if(binding.cropLayout.isVerticalSlide()) R.raw.module_ugc_cover_guide_vertical else R.raw.module_ugc_cover_guide_horizontal)
            SPHelper.getInstance().put("tag_show_selelctCover",false).applyChanges()
        }
    }

    companion object {
        const val THUMBNAIL_COUNT = 6
    }

    /**
     * With the guide visible, back only hides it; otherwise the activity finishes without
     * setResult, so the caller gets RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (binding.viewGuide.visibility == View.VISIBLE) {
            hideGuide(); return
        }
        Analytics.createWithPageTypeAndEnd("110037", "短视频提交页", false).build().sendEvent()
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are dropped.
        if(ClickTracker.isFastClick()) return
        if (v === binding.ivCancel) {
            onBackPressed()
        } else if (v === binding.ivConfirm) {
            submitResult()
        } else if (v === binding.viewGuide) {
            hideGuide()
        }
    }

    private fun submitResult(){
        val intent = Intent().apply {
            // Uses the same keys that initArgs reads, so the caller can pass them back to reopen
            // at the same frame and crop.
            putExtra("time_stamp", timeStamp)
            putExtra("position", binding.cropLayout.getCoverRatio())
        }
        setResult(RESULT_OK, intent)
        Analytics.createWithPageTypeAndEnd("110036", "短视频提交页", false).build().sendEvent()
        finish()
    }

    private fun hideGuide(){
        binding.viewGuide.visibility = View.GONE
        binding.ivGuide.visibility = View.GONE
    }

    override fun onDestroy() {
        thumbnailJob?.let {
            if (it.isActive) it.cancel()
        }
        val r = retriever
        retriever = null
        // Release waits for the job to complete so the retriever is not freed while a decode still
        // uses it; with no job it is released at once.
        thumbnailJob?.invokeOnCompletion { r?.release() } ?: r?.release()
        super.onDestroy()
    }
}
