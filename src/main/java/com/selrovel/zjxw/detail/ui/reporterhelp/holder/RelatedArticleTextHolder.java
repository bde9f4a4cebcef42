package com.selrovel.zjxw.detail.ui.reporterhelp.holder;

import android.view.ViewGroup;

import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.list.holder.NewsTextHolder;

/** A related article without a picture under a report, padded like its picture twin. */
public class RelatedArticleTextHolder extends NewsTextHolder {

    public RelatedArticleTextHolder(ViewGroup inflate) {
        super(inflate);
        itemView.setPadding(UIUtils.dp2px(15), UIUtils.dp2px(0), UIUtils.dp2px(15), UIUtils.dp2px(0));
    }
}
