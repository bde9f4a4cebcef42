/*
 * Shows a paged list of service entries, each with an icon and a name, and highlights the matched
 * parts of each name. The constructor takes the first page straight from the response and sets the
 * footer state. onLoadMore requests the next page using the item count and the sort_number of the
 * last entry, and onLoadMoreSuccess appends non-empty pages. The inner holder loads the icon with
 * Glide and adds a highlight span for each highlight range that passes beanValid.
 */
package com.selrovel.daily.search.result.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.HighLightBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.result.model.SearchServiceResponse;
import com.selrovel.daily.search.result.model.ServicesBean;
import com.selrovel.daily.search.result.task.SearchServiceTask;

import zjol.com.cn.list.widget.HighLightSpan;

public class SearchServiceAdapter extends BaseRecyclerAdapter<ServicesBean>
        implements LoadMoreListener<SearchServiceResponse> {
    private FooterLoadMoreV2<SearchServiceResponse> footerLoadMore;
    private String searchWord;

    public SearchServiceAdapter(RecyclerView recyclerView, String word, SearchServiceResponse response) {
        super(response != null ? response.getServices() : null);
        this.footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        this.searchWord = word;
        // Set after the list is filled, using the same end-of-results test as later pages: no
        // response, no services, or has_more false.
        footerLoadMore.setState(isNoMore(response) ? 2 : 0);
    }

    private boolean isNoMore(SearchServiceResponse data) {
        return data == null || data.getServices() == null || data.getServices().size() == 0 || !data.has_more;
    }

    @Override
    public void onLoadMoreSuccess(SearchServiceResponse response, LoadMore loadMore) {
        loadMore.setState(isNoMore(response) ? 2 : 0);
        if (response != null && response.getServices() != null && !response.getServices().isEmpty()) {
            addData(response.getServices(), true);
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(parent);
    }

    @Override
    public void onLoadMore(ApiCallback<SearchServiceResponse> callback) {
        // Reads the last held entry, whose sort_number is sent with the request. If getData gives
        // null for that position, sortNumber stays 0.
        ServicesBean dataBean = this.getData(getDataSize() - 1);
        long sortNumber = 0;
        if (dataBean != null) {
            sortNumber = dataBean.sort_number;
        }
        SearchServiceTask searchCompositeTask = new SearchServiceTask(callback);
        // Example: with 15 services held, the offset is 15 and the sort number comes from the 15th
        // entry.
        searchCompositeTask.exe(searchWord, getDataSize(), sortNumber);
    }

    //便民服务数据
    class ServiceViewHolder extends BaseRecyclerViewHolder<ServicesBean> {

        private ImageView iconView;
        private TextView nameView;

        public ServiceViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_search_result_item_service);
            initView();
        }

        //校验高亮的有效性
        private boolean beanValid(HighLightBean bean, int length, String origin) {
            return origin != null
                    && bean != null
                    && bean.getStart() >= 0
                    && bean.getEnd() <= length && origin.startsWith(bean.getContent(), bean.getStart());
        }

        private void initView() {
            iconView = itemView.findViewById(R.id.search_service_icon);
            nameView = itemView.findViewById(R.id.search_service_name);
        }

        @Override
        public void bindView() {
            GlideApp.with(iconView)
                    .load(getData().pic_url)
                    .apply(AppGlideOptions.centerCropRoundedSixDefault())
                    .into(iconView);

            // The span is built over a copy of the name, so highlights do not touch the bean.
            SpannableString name = new SpannableString(getData().name);

            if (mData.getHighlight_fields() != null &&
                    mData.getHighlight_fields().getName() != null &&
                    !mData.getHighlight_fields().getName().isEmpty()) {
                for (HighLightBean bean : mData.getHighlight_fields().getName()) {
                    // The length comes from the spannable and the origin from mData.name, so both
                    // checks run against the same text being styled.
                    if (beanValid(bean, name.length(), mData.name)) {
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range
                        // out of the highlight.
                        name.setSpan(new HighLightSpan(
                                R.color.color_main, nameView.getContext()
                        ), bean.getStart(), bean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            nameView.setText(name);
        }
    }

}
