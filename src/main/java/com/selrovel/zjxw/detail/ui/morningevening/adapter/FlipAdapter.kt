/*
 * Supplies one view per news page to a list-style container, picking one of four page layouts from
 * each page's page_type. A recycled view is reused through the holder stored in its tag.
 * getItemViewType drives both the holder class and the reuse path in getView, so the two must stay
 * in step.
 */
package com.selrovel.zjxw.detail.ui.morningevening.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import cn.com.jalvimex.biz.core.model.MorningEveningNewsPageList
import cn.com.jalvimex.biz.core.model.type.MorningEveningNewsPageType

import com.selrovel.zjxw.detail.ui.morningevening.holder.BaseNewsViewHolder
import com.selrovel.zjxw.detail.ui.morningevening.holder.FourNewsHolder
import com.selrovel.zjxw.detail.ui.morningevening.holder.OneNewsHolder
import com.selrovel.zjxw.detail.ui.morningevening.holder.ThreeVerticalNewsHolder
import com.selrovel.zjxw.detail.ui.morningevening.holder.TwoNewsHolder

class FlipAdapter(var pages: List<MorningEveningNewsPageList>?) : BaseAdapter() {

    /**
     * These values must stay within 0 until getViewTypeCount, as BaseAdapter requires.
     */
    val typeOne = 0
    val typeTwo = 1
    val typeThreeVertical = 2
    val typeFour = 3

    override fun getCount(): Int {
        return pages?.size ?: 0
    }

    /**
     * Returns the position itself rather than the page; ids are positions too, which hasStableIds
     * declares stable.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getViewTypeCount(): Int {
        return 4
    }

    /**
     * Unknown or null page types, and a null page, fall back to the single-news layout.
     */
    override fun getItemViewType(position: Int): Int {
        val type = pages?.get(position)?.page_type
        return when (type) {
            MorningEveningNewsPageType.TWO.type -> typeTwo
            MorningEveningNewsPageType.THREE_VERTICAL.type -> typeThreeVertical
            MorningEveningNewsPageType.FOUR.type -> typeFour
            else -> typeOne
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view comes back only for the same view type, so its tag is cast to the holder
        // class of this position's type.
        val holder: BaseNewsViewHolder<MorningEveningNewsPageList> = when (getItemViewType(position)) {
            typeTwo -> {
                if (convertView == null) TwoNewsHolder(parent) else convertView.tag as TwoNewsHolder
            }
            typeThreeVertical -> {
                if (convertView == null) ThreeVerticalNewsHolder(parent) else convertView.tag as ThreeVerticalNewsHolder
            }
            typeFour -> {
                if (convertView == null) FourNewsHolder(parent) else convertView.tag as FourNewsHolder
            }
            else -> {
                if (convertView == null)
                    OneNewsHolder(parent)
                else
                    convertView.tag as OneNewsHolder
            }
        }
        // getCount is 0 when pages is null, so getView is only reached with a list present.
        holder.bind(pages?.get(position)!!)
        return holder.requireContentView()
    }
}
