/*
 * A list cell shows an article's pictures as a non-scrolling vertical list and passes a
 * precomputed usable width to its adapter. When watermark arguments exist, each bind turns every
 * non-GIF URL into an OSS-processed URL before display. A tap rebuilds the same list with the same
 * rules and opens the image preview route at the tapped position, so the preview gets the URLs
 * that were shown.
 */
package com.selrovel.zjxw.detail.ui.community.holder;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.DecorAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.ShortNewsMultiImageBean;
import com.selrovel.zjxw.detail.ui.community.adapter.ShortNewsMultiImageLinearAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 短内容多图列表组件
 *
 */
public class ShortNewsMultiImageLinearHolder extends BaseRecyclerViewHolder<ShortNewsMultiImageBean> {

    private RecyclerView recyclerView;

    /**
     * 组件可用宽度
     */
    private int availableWidth;

    public ShortNewsMultiImageLinearHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_item_short_news_multi_image_linear);
        recyclerView = itemView.findViewById(R.id.module_detail_rv_multi_image);
        ViewGroup.MarginLayoutParams parentLayoutParams = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        ViewGroup.MarginLayoutParams recyclerViewLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // Computed once from the parent's width at construction, minus the parent's margins and
        // padding and the list's own margins and padding. The adapter receives this value for
        // sizing its items.
        availableWidth = parent.getWidth()
                - parentLayoutParams.getMarginStart()
                - parentLayoutParams.getMarginEnd()
                - parent.getPaddingStart()
                - parent.getPaddingEnd()
                - recyclerViewLayoutParams.getMarginStart()
                - recyclerViewLayoutParams.getMarginEnd()
                - recyclerView.getPaddingStart()
                - recyclerView.getPaddingEnd()
        ;
        // Added once here rather than in bindView, so rebinding a recycled holder does not stack
        // decorations.
        recyclerView.addItemDecoration(new ListSpaceDivider(6, 0, false));
    }

    @Override
    public void bindView() {
        if (mData == null || mData.getArticle() == null) {
            return;
        }
        ArticleBean articleBean = mData.getArticle();
        List<String> dataList = new ArrayList<>();
        // Without watermark arguments the URLs are used as they are; the branch only affects what
        // is displayed.
        if (!TextUtils.isEmpty(articleBean.getImage_watermark_args())) {
            for (String url : articleBean.getList_pics()) {
                String ext = FileUtils.getFileExtension(url);
                boolean isGif = false;
                if (!TextUtils.isEmpty(ext) && ext.equalsIgnoreCase("gif")) {
                    isGif = true;
                }
                // GIFs are left unchanged so they are not converted to a still JPEG.
                if (!isGif) {
                    String processStr;
                    // For example, "b.webp" with arguments W becomes
                    // b.webp?x-oss-process=image/quality,Q_100/format,jpg/W, while "b.jpeg" gets
                    // image/W.
                    if (!TextUtils.isEmpty(ext) && (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg"))) {
                        processStr = "image/" + articleBean.getImage_watermark_args();
                    } else {
                        processStr = "image/quality,Q_100/format,jpg/" + articleBean.getImage_watermark_args();
                    }
                    url = Uri.parse(url).buildUpon()
                            .appendQueryParameter("x-oss-process", processStr)
                            .build()
                            .toString();
                }
                // URLs keep the order of list_pics, so adapter positions match the picture
                // indexes.
                dataList.add(url);
            }
        } else {
            dataList.addAll(articleBean.getList_pics());
        }

        // A new adapter is created on every bind and given the width computed in the constructor.
        DecorAdapter<String> adapter = new ShortNewsMultiImageLinearAdapter(dataList, availableWidth);

        recyclerView.setNestedScrollingEnabled(false);

        // Vertical scrolling is disabled so the list moves with its parent instead of scrolling on
        // its own.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        // Item点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickTracker.isFastClick()) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The same rules are applied as at bind time, so the preview opens the same
                // processed URLs that are displayed, in the same order.
                String[] urls = new String[articleBean.getList_pics().size()];
                for (int i = 0; i < articleBean.getList_pics().size(); i++) {
                    String url = articleBean.getList_pics().get(i);
                    String ext = FileUtils.getFileExtension(url);
                    boolean isGif = false;
                    if (!TextUtils.isEmpty(ext) && ext.equalsIgnoreCase("gif")) {
                        isGif = true;
                    }
                    if (!TextUtils.isEmpty(articleBean.getImage_watermark_args()) && !isGif) {
                        String processStr;
                        if (!TextUtils.isEmpty(ext) && (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg"))) {
                            processStr = "image/" + articleBean.getImage_watermark_args();
                        } else {
                            processStr = "image/quality,Q_100/format,jpg/" + articleBean.getImage_watermark_args();
                        }
                        url = Uri.parse(url).buildUpon()
                                .appendQueryParameter("x-oss-process", processStr)
                                .build()
                                .toString();
                    }
                    urls[i] = url;
                }
                bundle.putStringArray("data", urls);
                // The tapped adapter position matches the index into the URL array because both
                // come from list_pics in order.
                bundle.putInt("position", position);
                Nav.with(view.getContext())
                        .setExtras(bundle)
                        .to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
            }
        });
    }

}
