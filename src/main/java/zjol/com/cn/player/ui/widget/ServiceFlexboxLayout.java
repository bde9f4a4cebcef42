/*
 * Row of related-service entries for an article, built in a FlexboxLayout. setServices clears the
 * row, then inflates one item per service with its icon and name, in list order. A tap on an item
 * opens that service's URL unless it follows a fast click.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.RelatedServicesBean;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.google.android.flexbox.FlexboxLayout;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;

/**
 * @Describe 快直播里的服务
 */
public class ServiceFlexboxLayout extends FlexboxLayout {

    /**
     * Both sizes are converted from dp once in the constructor: 10 dp spacing and 50 dp minimum
     * item width.
     */
    private int itemSpacing;//每个item的左间距
    private int itemMinWidth;

    public ServiceFlexboxLayout(Context context) {
        this(context, null);
    }

    public ServiceFlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemSpacing = UIUtils.dp2px(10);
        itemMinWidth = UIUtils.dp2px(50);
    }

    private static void onServiceClick(RelatedServicesBean data, View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        Nav.with(v.getContext()).to(data.getService_url());
    }

    public void setServices(ArticleBean article) {
        // Clears earlier items so repeated calls replace the row instead of adding to it.
        removeAllViews();
        int size = article.getRelated_services().size();
        for (int i = 0; i < size; i++) {
            RelatedServicesBean data = article.getRelated_services().get(i);
            View item = LayoutInflater.from(getContext()).inflate(R.layout.module_player_item_service, this, false);
            ImageView iv_icon = item.findViewById(R.id.iv_icon);
            GlideApp.with(iv_icon).load(data.getPic_url()).centerCrop().into(iv_icon);
            TextView tv_content = item.findViewById(R.id.tv_content);
            tv_content.setText(data.getName());
            item.setOnClickListener(v -> onServiceClick(data, v));
            // Items wrap their width and fill the row height. Example: three services give left
            // margins of 0, 10 and 10 dp, each at least 50 dp wide.
            FlexboxLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            if (i > 0) {
                //除掉第一个view 每个左边外间距
                params.leftMargin = itemSpacing;
            }
            params.setMinWidth(itemMinWidth);
            addView(item, params);
        }
    }
}
