/*
 * Lists the streams of a live broadcast taken from a NativeLiveInfoBean, which must be non-null at
 * construction.
 */
package zjol.com.cn.player.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import zjol.com.cn.player.ui.holder.LiveStreamHolder;

public class LiveStreamAdapter extends BaseRecyclerAdapter<NativeLiveInfoBean.StreamInfoBean> {

    /**
     * Handed to each holder as it is created, so changing it later affects only holders built
     * afterwards.
     */
    public int streamIndex;

    public LiveStreamAdapter(NativeLiveInfoBean nativeLiveInfoBean, int streamIndex) {
        super(nativeLiveInfoBean.getStream_infos());
        this.streamIndex = streamIndex;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveStreamHolder(parent, streamIndex);
    }
}
