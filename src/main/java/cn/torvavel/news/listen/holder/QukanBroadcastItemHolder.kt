/*
 * Shows one program in the 趣看 broadcast schedule: the constructor tints the more view's shadow
 * where the platform allows, and bindView writes the start time and name and colors both texts by
 * the program's state.
 */
package cn.torvavel.news.listen.holder

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.bean.QuKanProgramBean
import cn.torvavel.news.listen.databinding.ModuleListenQukanBroadcastProgramItemBinding
import com.obribex.adapter.BaseRecyclerViewHolder

/**
 * 趣看广播节目单列表
 */
class QukanBroadcastItemHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<QuKanProgramBean>(ModuleListenQukanBroadcastProgramItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private val mBinding = ModuleListenQukanBroadcastProgramItemBinding.bind(itemView)
    init {
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            mBinding.more.outlineSpotShadowColor=ContextCompat.getColor(itemView.context,R.color.color_p12d8dfe7)
        }
    }
    override fun bindView() {
        mData?:return
        mBinding.moduleListenProgramTime.text=mData.play_start_time
        mBinding.moduleListenProgramName.text=mData.name
        // Every path sets both colors, which matters because rows are recycled: a play_state of 3
        // gives gray, otherwise a highlighted program gets color_main and the rest black.
        if (mData.play_state==3){
            mBinding.moduleListenProgramTime.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_999999))
            mBinding.moduleListenProgramName.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_999999))
        }else{
            // The play_state check comes first, so a highlighted program with state 3 still shows
            // gray.
            if (mData.isNeedHighLightTitle){
                mBinding.moduleListenProgramTime.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_main))
                mBinding.moduleListenProgramName.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_main))
            }else{
                mBinding.moduleListenProgramTime.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_000000))
                mBinding.moduleListenProgramName.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_000000))
            }
        }
    }
}
