/*
 * List item for recorded-broadcast content: it inflates a square-image layout and, when tapped,
 * opens the live play detail screen in record mode with the clicked content.
 */
package com.zenbefen.android.factory.itemview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;

/**
 * 录播模式
 */
public class XXItemView4 extends XXBaseItemView {

    public XXItemView4(Context context, String sign) {
        super(context, sign);
        this.context = context;
    }

    @Override
    public void initView() {
        itemView = LayoutInflater.from(context).inflate(R.layout.mod_xx_item_4, null);
        super.initView();
    }

    @Override
    protected void setImageSize() {
        // Both sides are half of Variable.WIDTH, giving a square image; e.g. WIDTH 1080 gives 540
        // by 540.
        imgWidth = Variable.WIDTH / 2;
        imgHeight = Variable.WIDTH / 2;
    }

    @Override
    protected void onItemViewClickListener(Context context, XXContentBean data) {
        // The detail screen receives live_type set to live_record and the item's bean, as a
        // Serializable, under live_content.
        Bundle bundle = new Bundle();
        bundle.putString("live_type", "live_record");
        bundle.putSerializable("live_content",  data);
        Go2Util.startDetailActivity(context, sign, "ModXingXiuLivePlay", null, bundle);
    }
}
