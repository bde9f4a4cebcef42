/*
 * Lists groups the content can be shared to. Each row is a ShareGroupListViewHolder that receives
 * the share payload and one id list owned by the adapter.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.CustomV2TIMGroupInfo;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.ShareGroupListViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShareGroupAdapter extends BaseRecyclerAdapter<CustomV2TIMGroupInfo> {
    //分享页面
    private UmengShareBean mUmengShareBean;
    /**
     * Created once per adapter and handed to every holder by reference, so each row and the
     * adapter see the same contents; rows made later still get this same list.
     */
    private List<String> mShardGroupIds;

    public ShareGroupAdapter(List<CustomV2TIMGroupInfo> data, UmengShareBean umengShareBean) {
        super(data);
        mShardGroupIds = new ArrayList<>();
        mUmengShareBean = umengShareBean;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareGroupListViewHolder(parent, mUmengShareBean, mShardGroupIds);
    }
}
