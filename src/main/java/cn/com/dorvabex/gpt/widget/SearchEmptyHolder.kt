/*
 * List item that inflates the search-empty layout without attaching it to parent, then binds the
 * same root view again to set the given message text once at construction.
 */
package cn.com.dorvabex.gpt.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.dorvabex.gpt.databinding.ModuleGptLayoutSearchEmptyBinding
import com.obribex.adapter.page.PageItem

class SearchEmptyHolder(parent: ViewGroup, text: String): PageItem(ModuleGptLayoutSearchEmptyBinding.inflate(
    LayoutInflater.from(parent.context),parent,false).root) {
    private val binding = ModuleGptLayoutSearchEmptyBinding.bind(itemView)
    init {
        binding.emptyText.text = text
    }
}
