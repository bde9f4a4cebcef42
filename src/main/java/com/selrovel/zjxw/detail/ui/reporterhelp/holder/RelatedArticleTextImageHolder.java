/*
 * Reuses the list's text-and-image news row as a related-article item, padding its item view 15 dp
 * left and right and zero top and bottom.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.holder;

import android.view.ViewGroup;

import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.list.holder.NewsTextImageHolder;

public class RelatedArticleTextImageHolder extends NewsTextImageHolder{

    public RelatedArticleTextImageHolder(ViewGroup inflate) {
        super(inflate);

        itemView.setPadding(UIUtils.dp2px(15),UIUtils.dp2px(0),UIUtils.dp2px(15),UIUtils.dp2px(0));
    }
}
