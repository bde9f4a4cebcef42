/*
 * Contract for a fragment with selectable tabs: callers pick a tab by default, by index, by
 * channel and city, or by data index, push resource updates, and hand it a RecyclerView.
 */
package cn.com.jalvimex.biz.core.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ResourceBiz;

public interface HomeFragmentInterface {
    boolean isSecondFloorOpen();

    void selectDefaultTab();

    void selectTabIndex(int index);

    void selectChannelAndCity(String navType, String cityName);

    void selectTianmuTab(int dataIndex);

    boolean isChannelTextBold();

    void onResourceUpdated(ResourceBiz resourceEntity);

    void bindRecyclerView(RecyclerView recyclerView);
}
