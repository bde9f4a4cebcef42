/*
 * Binds one topic tile. It chooses a colour theme for the tile and its description box, then fills
 * in the name, the optional description, a counts line and the rounded logo. The theme number is
 * stored in the bean itself, so once chosen, a tile keeps its colour across rebinds.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.isNotBlank
import kotlin.random.Random
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListAsianGamesRecommendTopicItemBinding

/**
 * 推荐话题，第二种样式中的每个 item 的 holder
 */
class RecommendTopicSecondStyleItemHolder(val parent: ViewGroup) :
    BaseRecyclerViewHolder<TopicLabelBean>(
        ModuleListAsianGamesRecommendTopicItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).container
    ) {

    private val binding = ModuleListAsianGamesRecommendTopicItemBinding.bind(itemView)

    override fun bindView() {
        // A style of 0 is replaced by a random value from 1 to 4, since nextInt's upper bound is
        // exclusive. That value is written back into the bean, so the choice sticks on later
        // binds.
        if (data.topic_style == 0) {
            data.topic_style = Random.nextInt(1, 5)
        }
        // A style outside 1..4 matches no branch, so both backgrounds stay as the reused view last
        // had them.
        when (data.topic_style) {
            1 -> {
                binding.container.background = ContextCompat.getDrawable(itemView.context, R.mipmap.module_list_bg_subject_topic_recommend_purple)
                binding.detail.background = ContextCompat.getDrawable(itemView.context, R.drawable.module_list_bg_subject_topic_recommend_content_purple)
            }

            2 -> {
                binding.container.background = ContextCompat.getDrawable(itemView.context, R.mipmap.module_list_bg_subject_topic_recommend_green)
                binding.detail.background = ContextCompat.getDrawable(itemView.context, R.drawable.module_list_bg_subject_topic_recommend_content_green)
            }

            3 -> {
                binding.container.background = ContextCompat.getDrawable(itemView.context, R.mipmap.module_list_bg_subject_topic_recommend_orange)
                binding.detail.background = ContextCompat.getDrawable(itemView.context, R.drawable.module_list_bg_subject_topic_recommend_content_orange)
            }

            4 -> {
                binding.container.background = ContextCompat.getDrawable(itemView.context, R.mipmap.module_list_bg_subject_topic_recommend_blue)
                binding.detail.background = ContextCompat.getDrawable(itemView.context, R.drawable.module_list_bg_subject_topic_recommend_content_blue)
            }
        }
        binding.topic.text = data.name
        val hasDetail = data.description.isNotBlank()
        if (hasDetail) {
            binding.detail.text = data.description
        }
        // INVISIBLE rather than GONE keeps the description's layout space. The old text is left in
        // place, since it is hidden anyway.
        binding.detail.visibility = if (hasDetail) View.VISIBLE else View.INVISIBLE
        // Builds the counts line. For example, article_count 12 with type 1 and like_count_general
        // "30" gives "12视频 | 30点赞". A zero count with blank likes gives an empty line.
        val extraData = ArrayList<String>()
        if (data.article_count != 0) {
            extraData += data.article_count.toString() + if (data.type == 1) {
                "视频"
            } else {
                "参与"
            }
        }
        if (data.like_count_general.isNotBlank()) {
            extraData += data.like_count_general + "点赞"
        }
        binding.info.text = extraData.joinToString(separator = " | ")
        // The logo loads into the image view with the shared centre-crop rounded options on every
        // bind.
        GlideApp.with(itemView.context).load(data.logo_url)
            .apply(AppGlideOptions.centerCropRoundedSixDefault())
            .into(binding.image)
    }
}
