/*
 * Shows picked images as grid tiles, where an entry with a null uri acts as the "add image" tile.
 * Each bind looks up the tile's views and picks one of two states from the uri. The states differ
 * in the image source and in whether the delete controls are visible.
 */
package zjol.com.cn.fashion.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.ScanEntity
import zjol.com.cn.fashion.R

class FashionAddPicAdapter(var parent: ViewGroup, scanEntityList: MutableList<ScanEntity>) : BaseRecyclerAdapter<ScanEntity>(scanEntityList) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return FashionAddViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.module_fashion_layout_item_select_image, parent, false))
    }

    inner class FashionAddViewHolder(itemView: View) : BaseRecyclerViewHolder<ScanEntity>(itemView) {
        override fun bindView() {
            // Views are looked up on each bind rather than cached, so every call resolves them
            // again from the recycled itemView.
            val cover = itemView.findViewById<ImageFilterView>(R.id.imgCover)
            val deleteButton = itemView.findViewById<ImageView>(R.id.btnDelete)
            val deleteContainer = itemView.findViewById<View>(R.id.btnDeleteContainer)
            // The uri alone decides the tile type: non-null loads the picture with delete controls
            // visible, null shows the add icon with them hidden.
            if (this.getData().uri != null) {
                GlideApp.requestsForContext(itemView.context)
                    .load(this.getData().uri)
                    .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                    .into(cover)
                // The button and its container are toggled together, so the tap area never stays
                // visible without the icon, or the other way round.
                deleteButton.visibility = View.VISIBLE
                deleteContainer.visibility = View.VISIBLE
            } else {
                // The clear comes first because a recycled tile may still have a load running for
                // an earlier image. That load could finish later and replace the add icon set on
                // the next line.
                GlideApp.requestsForContext(itemView.context).clear(cover)
                cover.setImageResource(R.drawable.module_fashion_ic_add_img)
                deleteButton.visibility = View.GONE
                deleteContainer.visibility = View.GONE
            }
        }
    }
}
