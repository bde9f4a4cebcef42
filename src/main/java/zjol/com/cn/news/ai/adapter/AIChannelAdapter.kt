/*
 * Picks a row layout for the mixed list of the AI channel page. Each position's view type comes
 * from its data: a header bean gets the fixed header code, and every other element is cast to an
 * item bean whose type code becomes the view type, or 0 when that code is null. The holder factory
 * then turns that code back into a holder.
 */
package zjol.com.cn.news.ai.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.ai.holder.AIAssistantHolder
import zjol.com.cn.news.ai.holder.AIAudioHolder
import zjol.com.cn.news.ai.holder.AIAvatarHolder
import zjol.com.cn.news.ai.holder.AIChannelHeaderHolder
import zjol.com.cn.news.ai.holder.AICreationHolder
import zjol.com.cn.news.ai.holder.AIDailyPaperHolder
import zjol.com.cn.news.ai.holder.AISearchDocumentHolder
import zjol.com.cn.news.ai.holder.DigitalJournalistHolder
import zjol.com.cn.news.ai.holder.TideHelpHolder
import zjol.com.cn.news.ai.model.AIChannelHeaderBean
import zjol.com.cn.news.ai.model.AIChannelItemBean
import zjol.com.cn.news.ai.model.AIChannelItemType

class AIChannelAdapter(list: List<Any>?) : BaseRecyclerAdapter<Any>(list) {

    companion object {
        /**
         * Header view type; an item bean whose own type code were 100 would also get the header
         * holder.
         */
        const val HEADER_VIEW_TYPE = 100
    }

    override fun getAbsItemViewType(position: Int): Int {
        // The list may hold only header and item beans; any other element makes the cast throw.
        return when (val bean = getData(position)) {
            is AIChannelHeaderBean -> HEADER_VIEW_TYPE
            else -> (bean as AIChannelItemBean).type ?: 0
        }
    }

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<*> {
        // Type 0, which a null item type maps to, and any code not listed below fall back to the
        // daily paper holder.
        return when (viewType) {
            HEADER_VIEW_TYPE -> AIChannelHeaderHolder(parent)
            AIChannelItemType.AI_ASSISTANT.type -> AIAssistantHolder(parent)
            AIChannelItemType.AI_BROADCAST.type -> AIAudioHolder(parent)
            AIChannelItemType.AI_SEARCH_DOCUMENT.type -> AISearchDocumentHolder(parent)
            AIChannelItemType.TIDE_HELP.type -> TideHelpHolder(parent)
            AIChannelItemType.AI_CREATION.type -> AICreationHolder(parent)
            // Tide shot items reuse the tide help holder.
            AIChannelItemType.TIDE_SHOT.type -> TideHelpHolder(parent)
            AIChannelItemType.DIGITAL_JOURNALIST.type -> DigitalJournalistHolder(parent)
            AIChannelItemType.AI_AVATAR.type -> AIAvatarHolder(parent)
            else -> AIDailyPaperHolder(parent)
        }
    }

}
