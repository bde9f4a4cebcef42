/*
 * Binds a newspaper collection entry by putting its title into a single text view; a null item
 * leaves the view unchanged.
 */
package zjol.com.cn.list.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obribex.adapter.BaseRecyclerViewHolder;

import zjol.com.cn.list.R;
import zjol.com.cn.list.bean.NewspaperBean;

public class NewspaperHolder  extends BaseRecyclerViewHolder<NewspaperBean.CollectListBean> {
    private TextView titleView;

    public NewspaperHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_newspapar_holder);

        titleView = itemView.findViewById(R.id.module_list_tv_newspaper_title);
    }

    @Override
    public void bindView() {
        if (mData == null){
            return;
        }
        titleView.setText(mData.getTitle());
    }
}
