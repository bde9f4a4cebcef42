/*
 * Page list item built from the module_me_my_score_footer layout, inflated against the given
 * parent.
 */
package cn.com.jalvimex.me.widget

import android.view.ViewGroup

import cn.com.jalvimex.me.R

import com.obribex.adapter.page.PageItem

class MyScoreFooter(group: ViewGroup?) : PageItem(inflate(R.layout.module_me_my_score_footer, group, false))
