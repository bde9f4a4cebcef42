/*
 * Shows one recommendation card that holds a title and a horizontally scrolling row of match
 * schedule entries. bindView gives the card's bean to the title view and builds a fresh adapter
 * over its matchs list. Each item holder fills in the date, weekday, time range, name and a status
 * label with a colour and icon. Item holders are inner classes, so a click can read the outer
 * card's data and send its id with the analytics event. The click then navigates to the item's
 * jump_url.
 */
package zjol.com.cn.list.holder.asiangames

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.model.AsianGamesScheduleData
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.DateUtils
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.isNotBlank
import com.selrovel.core.utils.toAdaptedPx

import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListAsianGamesRecommendScheduleHolderBinding
import zjol.com.cn.list.databinding.ModuleListAsianGamesRecommendScheduleItemBinding
import zjol.com.cn.list.utils.getChannelInfoByHolder

class AsianGamesScheduleRecommendHolder(val parent: ViewGroup) : BaseRecyclerViewHolder<ProposalRecommendBean>(
    parent, R.layout.module_list_asian_games_recommend_schedule_holder
) {

    /**
     * Bound lazily to itemView, but the init block touches it at once, so binding happens during
     * construction.
     */
    private val binding by lazy { ModuleListAsianGamesRecommendScheduleHolderBinding.bind(itemView) }
    private lateinit var adapter: AsianGamesScheduleAdapter


    init {
        // Horizontal orientation lays the matches side by side in a single scrollable row.
        binding.listView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.listView.addItemDecoration(ListSpaceDivider(10.0, 0, 0f, 0f, false, false, false))
    }

    override fun bindView() {
        binding.titleView.setData(data)
        // A new adapter replaces the previous one on every bind, so a recycled card never keeps
        // the old match list; the lateinit field is only set after the first bindView.
        adapter = AsianGamesScheduleAdapter(data.matchs)
        binding.listView.adapter = adapter
    }


    /**
     * Declared inner so its item holders can reach the enclosing card and its data.
     */
    inner class AsianGamesScheduleAdapter(list: MutableList<AsianGamesScheduleData>) :
        BaseRecyclerAdapter<AsianGamesScheduleData>(list) {
        override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
            return AsianGamesScheduleItemHolder(parent)
        }

    }

    inner class AsianGamesScheduleItemHolder(val parent: ViewGroup) : BaseRecyclerViewHolder<AsianGamesScheduleData>(
        parent, R.layout.module_list_asian_games_recommend_schedule_item
    ) {

        private val binding = ModuleListAsianGamesRecommendScheduleItemBinding.bind(itemView)

        override fun bindView() {
            val builder = StringBuilder()

            // The listener is set again on every bind, and onItemClick reads data when the click
            // happens, so it always acts on the item bound at that moment.
            binding.root.setOnClickListener { onItemClick(it) }

            // The date text becomes "<date> <weekday>"; the space is added only after a non-blank
            // date, and if both parts are blank the view shows an empty string.
            var ymd = DateUtils.getDateFormatString(data.begin_datetime, "M月d日")
            if (ymd.isNotBlank()) {
                builder.append(ymd).append(" ")
            }

            val week = DateUtils.getWeekDay(data.begin_datetime)
            if (week.isNotBlank()) {
                builder.append(week)
            }

            binding.date.text = builder
            val startHM = DateUtils.getDateFormatString(data.begin_datetime, "HH:mm")
            val endHM = DateUtils.getDateFormatString(data.end_datetime, "HH:mm")


            // A range such as "09:00-11:30" appears only when both ends format to non-blank text;
            // otherwise the text is cleared so a recycled view does not keep an old time.
            if (startHM.isNotBlank() && endHM.isNotBlank()) {
                binding.time.text = "${startHM}-${endHM}"
            } else {
                binding.time.text = ""
            }

            binding.name.text = data.name

            // Status codes 0, 1 and 2 mean not started, in progress and finished; only the
            // in-progress state uses the orange colour, and the other two share the grey one.
            when (data.status) {
                0 -> {
                    binding.status.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_818181))
                    binding.status.text = "未开始"
                    binding.status.applyLeftDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.module_list_ic_game_schedule_not_begin)
                    )
                }

                1 -> {
                    binding.status.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_f95f23))
                    binding.status.text = "进行中"
                    binding.status.applyLeftDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.module_list_ic_game_schedule_begining)
                    )
                }

                2 -> {
                    binding.status.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_818181))
                    binding.status.text = "已结束"
                    binding.status.applyLeftDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.module_list_ic_game_schedule_finish)
                    )
                }
            }
        }


        private fun onItemClick(view: View) {
            // Entries with a blank jump_url ignore clicks; for the rest, the event is logged
            // before navigation starts.
            if (data.jump_url.isNotBlank()) {
                // The pair's first value is used as the channel name and its second as the channel
                // id.
                val pair = this@AsianGamesScheduleItemHolder.getChannelInfoByHolder()
                Analytics.createWithPageTypeAndEnd("550002", "", false)
                    .setEventName("点击赛事日程")
                    .setUrl(data.jump_url)
                    .setChannelName(pair.first)
                    .setChannelId(pair.second)
                    .setExtraJson(
                        Analytics.AnalyticsExtBuilder().setOperationId(this@AsianGamesScheduleRecommendHolder.data.id)
                            .toJsonString()
                    )
                    .build()
                    .reset()
                Nav.with(itemView.context).to(data.jump_url)
            }
        }

    }

    // Shows the drawable at the left of the text; does nothing when there is no drawable
    fun TextView.applyLeftDrawable(drawable: Drawable?) {
        drawable?.apply {
            // setCompoundDrawables draws using the drawable's current bounds, so the bounds are
            // first set to its minimum size; without this the icon may not appear.
            setBounds(0, 0, minimumWidth, minimumHeight)
        }?.let {
            setCompoundDrawables(it, null, null, null)
            setCompoundDrawablePadding(5f.toAdaptedPx())
        }
    }
}
