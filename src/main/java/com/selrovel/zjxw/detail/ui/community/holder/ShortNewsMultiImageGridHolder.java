/*
 * A list cell lays out an article's pictures in a non-scrolling grid. Two or four pictures use two
 * columns inside a narrowed card; any other count uses three columns at full width. The usable
 * width is worked out once in the constructor from the parent's size and margins. Each bind builds
 * a new adapter, layout manager and click listener. A tap builds the full URL list, adding an OSS
 * processing query to non-GIF images when watermark arguments exist, and opens the image preview
 * route at the tapped position.
 */
package com.selrovel.zjxw.detail.ui.community.holder;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.DecorAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.ShortNewsMultiImageBean;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.list.adapter.CommunityMultiImageAdapter;
import zjol.com.cn.list.bean.CommunityMultiImageBean;

/**
 *
 * 短内容多图网格组件
 *
 */
public class ShortNewsMultiImageGridHolder extends BaseRecyclerViewHolder<ShortNewsMultiImageBean> {

    private RecyclerView recyclerView;

    /**
     * 卡片组件，每次需要更新下宽度
     */
    private CardView cardView;

    /**
     * 组件可用宽度
     */
    private int availableWidth;

    public ShortNewsMultiImageGridHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_item_short_news_multi_image_grid);
        initViews(parent);
    }

    /**
     *
     * 初始化
     *
     * @param parent 父容器
     */
    private void initViews(ViewGroup parent) {
        recyclerView = itemView.findViewById(R.id.module_detail_rv_multi_image);
        cardView = itemView.findViewById(R.id.module_detail_card_view);

        ViewGroup.MarginLayoutParams parentLayoutParams = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        ViewGroup.MarginLayoutParams cardViewLayoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        // Computed once, from the parent's width at construction, minus the parent's margins and
        // padding and the card's margins. Later size changes of the parent are not picked up.
        availableWidth = parent.getWidth()
                - parentLayoutParams.getMarginStart()
                - parentLayoutParams.getMarginEnd()
                - parent.getPaddingStart()
                - parent.getPaddingEnd()
                - cardViewLayoutParams.getMarginStart()
                - cardViewLayoutParams.getMarginEnd();

        // 初始化图片间隔
        recyclerView.addItemDecoration(new GridSpaceDivider(3f));

    }

    @Override
    public void bindView() {
        if (mData == null || mData.getArticle() == null) {
            return;
        }
        ArticleBean articleBean = mData.getArticle();

        // The picture count selects the column layout below.
        final int count = articleBean.getList_pics().size();

        List<CommunityMultiImageBean> dataList = new ArrayList<>();
        for (String url : articleBean.getList_pics()) {
            dataList.add(new CommunityMultiImageBean(url));
        }
        // A new adapter is built on every bind, so the grid always reflects the current article.
        DecorAdapter<CommunityMultiImageBean> adapter = new CommunityMultiImageAdapter(dataList);

        //数据个数为2，4时，列数为2；否则为3
        int spanCount = 3;
        //图片容器宽度计算
        ViewGroup.LayoutParams cardViewLayoutParams = cardView.getLayoutParams();
        if (count == 2 || count == 4) {
            // The formula gives the width of two of three equal columns plus one gap. With
            // availableWidth 990 and dp2px(3f) = 9, it is (990 - 18) * 2 / 3 + 9 = 648 + 9 = 657
            // px.
            cardViewLayoutParams.width = ((availableWidth - (UIUtils.dp2px(3f) * 2)) * 2 / 3) + UIUtils.dp2px(3f);
            spanCount = 2;
        } else {
            cardViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // 设置Adapter，禁用嵌套滑动，布局管理器等
        recyclerView.setNestedScrollingEnabled(false);
        // Vertical scrolling is disabled so the grid never scrolls on its own and moves with its
        // parent list.
        final GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), spanCount) {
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
                // The array has the same length and order as list_pics, so the tapped position
                // indexes the same picture in the preview.
                String[] urls = new String[articleBean.getList_pics().size()];
                for (int i = 0; i < articleBean.getList_pics().size(); i++) {
                    String url = articleBean.getList_pics().get(i);
                    String ext = FileUtils.getFileExtension(url);
                    boolean isGif = false;
                    // GIFs are left untouched so the conversion below does not turn an animation
                    // into a still JPEG.
                    if (!TextUtils.isEmpty(ext) && ext.equalsIgnoreCase("gif")) {
                        isGif = true;
                    }
                    if (!TextUtils.isEmpty(articleBean.getImage_watermark_args()) && !isGif) {
                        String processStr;
                        // JPEG sources only get the watermark arguments; any other type is first
                        // converted to JPEG at quality 100. For example, "a.png" with arguments W
                        // gets x-oss-process=image/quality,Q_100/format,jpg/W, while "a.jpg" gets
                        // image/W.
                        if (!TextUtils.isEmpty(ext) && (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg"))) {
                            processStr = "image/" + articleBean.getImage_watermark_args();
                        } else {
                            processStr = "image/quality,Q_100/format,jpg/" + articleBean.getImage_watermark_args();
                        }
                        // appendQueryParameter encodes the value and keeps any existing query
                        // parameters on the URL.
                        url = Uri.parse(url).buildUpon()
                                .appendQueryParameter("x-oss-process", processStr)
                                .build()
                                .toString();
                    }
                    urls[i] = url;
                }
                // The preview route reads the URL array from "data" and the start index from
                // "position".
                bundle.putStringArray("data", urls);
                bundle.putInt("position", position);
                Nav.with(view.getContext())
                        .setExtras(bundle)
                        .to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
            }
        });
    }

}
