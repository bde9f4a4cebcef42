/*
 * Binds a live or replay article into a double-column cell: cover image, read-state title,
 * optional view count, and, for LIVE items, a status badge inflated lazily from a ViewStub. The
 * badge views are cached in nullable fields the first time a LIVE item is bound. Later binds reuse
 * them, showing the badge for LIVE items and hiding it for all others, since the holder is
 * recycled across items. mData, simpleMode, mainColor and setTitleOnly come from SuperNewsHolder.
 */
package zjol.com.cn.list.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.SettingBiz
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.daily.db.utils.ReadNewsHelper
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListDoubleColumnLivePlaybackHolderBinding

/**
 * Description 直播回放列表
 */
class DoubleColumnLivePlaybackHolder(parent: ViewGroup) : SuperNewsHolder(parent, R.layout.module_list_double_column_live_playback_holder) {
    /**
     * All seven fields stay null until the first LIVE bind inflates the stub. They are assigned
     * together, which is what lets the later !! uses hold.
     */
    private var liveStatusLayout: RelativeLayout? = null
    private var livePreviewLayout: LinearLayout? = null
    private var livingLayout: LinearLayout? = null
    private var livePlaybackText: TextView? = null
    private var livingText: TextView? = null
    private var livePreviewText: TextView? = null
    private var livingIcon: ImageView? = null

    var binding : ModuleListDoubleColumnLivePlaybackHolderBinding

    init {
        binding = ModuleListDoubleColumnLivePlaybackHolderBinding.bind(itemView)
    }

    override fun bindView() {
        GlideApp.with(binding.moduleListIvPic)
                .load(mData.urlByIndex(0))
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(binding.moduleListIvPic)
        // The title is marked selected when ReadNewsHelper reports this id as read.
        binding.moduleListTvTitle.isSelected = (ReadNewsHelper.getInstance().isRead(mData.id))
        setTitleOnly(binding.moduleListTvTitle)

        // The count shows only when the list setting is on and read_total is above zero. Its text
        // is the unit label for the doc type followed by the formatted count.
        if (SettingBiz.get().isListReadCountEnable && mData.read_total > 0) {
            binding.moduleListTvViewCount.visibility = View.VISIBLE
            binding.moduleListTvViewCount.setText(FormatUtils.getViewUnits(
                    false, mData.doc_type) + FormatUtils.getCountGeneral(false,
                    mData.read_total))
        } else {
            binding.moduleListTvViewCount.visibility = View.GONE
        }

        if (mData.doc_type == DocType.LIVE) {
            // 直播状态布局首次使用时才加载
            if (liveStatusLayout == null) {
                // ViewStub.inflate can succeed only once, so this branch runs only on the first
                // LIVE bind and caches the inflated children.
                val liveStatusViewStub = binding.moduleListViewStubLiveStatus
                val view = liveStatusViewStub.inflate()
                liveStatusLayout = view.findViewById(
                        R.id.module_player_rl_live_status) as RelativeLayout
                livePreviewLayout = view.findViewById(R.id.module_player_ll_live_preview) as LinearLayout
                livingLayout = view.findViewById(R.id.module_player_ll_living) as LinearLayout
                livePlaybackText = view.findViewById(R.id.module_player_tv_live_playback) as TextView
                livingText = view.findViewById(R.id.module_player_tv_living) as TextView
                livePreviewText = view.findViewById(R.id.module_player_tv_live_preview) as TextView
                livingIcon = view.findViewById(R.id.module_player_iv_living) as ImageView
            } else {
                liveStatusLayout!!.visibility = View.VISIBLE
            }

            // live_status 0 shows the replay label, 1 shows the living layout with its icon
            // hidden, and any other value shows the preview layout. simpleMode switches each label
            // to English.
            when (mData.live_status) {
                0 -> {
                    livePreviewLayout!!.visibility = View.GONE
                    livingLayout!!.visibility = View.GONE
                    livePlaybackText!!.visibility = View.VISIBLE
                    livePlaybackText!!.text = if (simpleMode) "Replay" else "回放"
                }
                1 -> {
                    livePreviewLayout!!.visibility = View.GONE
                    livingLayout!!.visibility = View.VISIBLE
                    livePlaybackText!!.visibility = View.GONE
                    livingIcon!!.visibility = View.GONE
                    livingText!!.text = if (simpleMode) "Live Now" else "直播中"
                }
                else -> {
                    livePreviewLayout!!.visibility = View.VISIBLE
                    livingLayout!!.visibility = View.GONE
                    livePlaybackText!!.visibility = View.GONE
                    // Integer.MIN_VALUE marks mainColor as unset, in which case the preview text
                    // keeps its existing background.
                    if (mainColor != Integer.MIN_VALUE) {
                        livePreviewText!!.setBackgroundColor(mainColor)
                    }
                    livePreviewText!!.text = if (simpleMode) "Upcoming Events" else "预告"
                }
            }
        } else {
            // A null layout means no LIVE item has been bound yet, so there is nothing to hide.
            if (liveStatusLayout != null)
                liveStatusLayout!!.visibility = View.GONE
        }
    }
}
