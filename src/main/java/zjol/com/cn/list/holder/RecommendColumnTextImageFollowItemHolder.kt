/*
 * Shows one recommended column as a row with a circular logo, a name and a follow button, and lets
 * the user follow or unfollow it from the list. bindView fills the row and calls setFollowStatus,
 * which styles the button from the bound bean's is_studio and isFollow_studio flags. A tap on the
 * button goes through onClick to followTopic, whose callback updates the bean, restyles the row if
 * it still shows that bean, and records the change in LocalFollowTopicChangeManager. The theme
 * colour read once in init only affects the unfollowed button.
 */
package zjol.com.cn.list.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.FollowTopicTask
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager
import cn.com.jalvimex.biz.core.utils.ThemeManager
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListRecommendColumnTextImageFollowItemHolderBinding

class RecommendColumnTextImageFollowItemHolder(var parent: ViewGroup) :
    BaseRecyclerViewHolder<TopicLabelBean>(ModuleListRecommendColumnTextImageFollowItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root), View.OnClickListener {
    private val binding: ModuleListRecommendColumnTextImageFollowItemHolderBinding = ModuleListRecommendColumnTextImageFollowItemHolderBinding.bind(itemView)

    /**
     * Int.MIN_VALUE marks that there is no theme colour. It changes only when the host context is
     * a MainActivityInterface with a non-empty main_color that Color.parseColor accepts.
     */
    private var themeColor = Int.MIN_VALUE

    init {
        // The outline spot shadow colour can only be set from API 28 (P) onward, so older devices
        // keep the default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.cvHeader.setOutlineSpotShadowColor(ContextCompat.getColor(binding.root.context, R.color.color_p50d3d3d3))
            binding.cvContent.setOutlineSpotShadowColor(ContextCompat.getColor(binding.root.context, R.color.color_p50d3d3d3))
        }

        // Only the follow button gets this listener; taps elsewhere on the row go to whatever
        // listener is set on itemView.
        binding.clFollow.setOnClickListener(this)

        if (parent.context is MainActivityInterface) {
            val themeBean = (ThemeManager.instance.themeBean) ?: null
            if (!themeBean?.global_config?.main_color.isNullOrEmpty()) {
                try {
                    themeColor =
                        Color.parseColor(themeBean?.global_config?.main_color)
                } catch (e: Exception) {
                    // An unparsable colour string is logged and ignored, so themeColor keeps its
                    // marker and the default drawable is used.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun followTopic() {
        // The bean is captured so the callback updates the item that was tapped, even if the
        // holder has since been rebound. The identity checks below keep a rebound row from being
        // restyled with the wrong state.
        val data = mData
        FollowTopicTask(object : APIExpandCallBack<Void?>() {
            override fun onError(error: String?, code: Int) {
                // Error code 56100 is handled as if the follow went through. The bean is marked
                // followed and the local change is recorded, and no toast is shown.
                if (code == 56100) {
                    data.isFollow_studio = true
                    if (mData === data) setFollowStatus()
                    LocalFollowTopicChangeManager.getInstance()
                        .addLocalFollowStatusChange(data.getId(), true)
                } else {
                    ZBToast.showShortText(itemView.context, error)
                }
            }

            override fun onSuccess(result: Void?) {
                // The request asked for the opposite of the flag at send time, so success flips
                // it. For example, false sends true, the flag becomes true and the follow-success
                // toast appears.
                data.isFollow_studio = !data.isFollow_studio
                if (mData === data) setFollowStatus()
                ZBToast.showShortText(
                    itemView.context, if (data.isFollow_studio)
                        itemView.context.getString(R.string.module_biz_follow_column_success) else
                        itemView.context.getString(R.string.module_biz_unfollow_success)
                )

                LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(
                    data.getId(), data.isFollow_studio
                )
            }
        }).setTag(itemView.context).exe(mData.getId(), !mData.isFollow_studio)
    }

    private fun setFollowStatus() {
        // There are three looks: studio and followed (grey background and icon), studio and not
        // followed (theme or default background, white icon and text), and non-studio, where the
        // icon is hidden.
        if (mData.is_studio) {
            if (mData.isFollow_studio) {
                binding.clFollow.setBackgroundResource(R.drawable.module_list_bg_r11_f5f5f5)
                binding.ivFollow.visibility = View.VISIBLE
                binding.ivFollow.setImageResource(R.mipmap.module_biz_ic_followed_gray)
                binding.tvFollow.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.color_999999
                    )
                )
                binding.tvFollow.text = "已关注"
            } else {
                if (themeColor != Int.MIN_VALUE) {
                    val drawable = GradientDrawable()
                    drawable.cornerRadius = 11f.toAdaptedPx().toFloat()
                    drawable.setColor(themeColor)
                    binding.clFollow.background = drawable
                } else {
                    binding.clFollow.setBackgroundResource(R.drawable.module_list_bg_follow_column)
                }
                binding.ivFollow.visibility = View.VISIBLE
                binding.ivFollow.setImageResource(R.mipmap.module_biz_ic_add_follow_white)
                binding.tvFollow.setTextColor(Color.WHITE)
                binding.tvFollow.text = "关注"
            }
        } else {
            binding.clFollow.setBackgroundResource(R.drawable.module_list_bg_view_column)
            binding.ivFollow.visibility = View.GONE
            binding.tvFollow.setTextColor(
                ContextCompat.getColor(
                    itemView.context, R.color.color_505050
                )
            )
            binding.tvFollow.text = "查看"
        }
    }

    override fun bindView() {
        if (mData == null) return
        // The follow button is restyled on every bind, because a recycled holder still shows the
        // previous bean's look.
        GlideApp.with(binding.ivPic).load(mData.logo_url)
            .apply(AppGlideOptions.circleAvatarDefault()).into(binding.ivPic)
        binding.tvName.text = mData.name

        setFollowStatus()
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped so that one press cannot send two toggles that cancel each
        // other.
        if (ClickTracker.isFastClick()) return

        if (mData != null) {
            if (mData.is_studio) {
                followTopic()
            } else {
                // For a non-studio column the button follows nothing. It forwards to the row's own
                // click handling, so it acts like tapping the item.
                itemView.callOnClick()
            }
        }
    }
}
