/*
 * Shows live chat messages and appends new ones to the end of the list one at a time.
 */
package zjol.com.cn.player.ui.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerAdapter;

import java.util.List;

import zjol.com.cn.player.bean.LiveMessageBean;
import zjol.com.cn.player.ui.holder.LiveMessageHolder;

public class LiveMessageAdapter extends BaseRecyclerAdapter<LiveMessageBean> {

    public LiveMessageAdapter(List<LiveMessageBean> data) {
        super(data);
    }

    @Override
    public LiveMessageHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveMessageHolder(parent);
    }

    public void addMessage(String liveId, String message) {
        LiveMessageBean bean = new LiveMessageBean(liveId, message);
        // This is the adapter position just after the last data item, counting headers: with one
        // header and three messages the new row lands at 4. getData() must be a modifiable list,
        // and notifying a single insert avoids rebinding the existing rows.
        int insertPosition = getHeaderCount() + getDataSize();
        getData().add(bean);
        this.notifyItemRangeInserted(insertPosition, 1);
    }
}
