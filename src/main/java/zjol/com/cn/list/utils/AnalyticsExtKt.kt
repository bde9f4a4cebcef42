/*
 * Reads a channel's name and id from a fragment's arguments, where the fragment is either passed
 * in directly or found from a RecyclerView holder's item view.
 */
@file:JvmName("AnalyticsExtKt")

package zjol.com.cn.list.utils

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.core.base.BaseFragment

/**
 * 获取频道信息【方式一】：通过所在的fragment对象
 * 返回值：first 为频道名称，second 为频道 id
 */
fun getChannelInfo(fragment: Fragment?): Pair<String, String> {
    var channelName = ""
    var channelId = ""
    // A null fragment, null arguments or a missing key each yield empty strings, never null.
    fragment?.arguments?.let {
        channelId = it.getString("channel_id") ?: ""
        channelName = it.getString("channel_name") ?: ""
    }
    return channelName to channelId
}

/**
 * 获取频道信息【方式二】：通过ViewHolder的所属
 */
fun RecyclerView.ViewHolder.getChannelInfoByHolder(): Pair<String,String>  {
    return getChannelInfo(BaseFragment.findAttachFragmentByView(itemView))
}
