/*
 * Shows one image per recycler row, passing the row's data straight to Glide as the load source.
 * The card's shadow colour is set once at construction, not on each bind.
 */
package cn.com.jalvimex.me.holder

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.databinding.ModuleMeItemSetDefaultHomeBinding
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.GlideApp

class SetDefaultHomeHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<Int>(
        ModuleMeItemSetDefaultHomeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {
    /**
     * Binds to the already inflated root, so these views are the same ones the superclass holds as
     * itemView.
     */
    private val binding = ModuleMeItemSetDefaultHomeBinding.bind(itemView)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.moduleMeCardHome.outlineSpotShadowColor =
                ContextCompat.getColor(itemView.context, R.color.color_p403f8c83)
        }
    }

    override fun bindView() {
        GlideApp.with(binding.moduleMeIvHome).load(mData).into(binding.moduleMeIvHome)
    }
}
