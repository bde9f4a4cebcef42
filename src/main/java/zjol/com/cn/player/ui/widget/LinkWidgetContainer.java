/*
 * Shows a single link row with a title and an icon. setData stores the article, fills both views
 * and registers the container as its own click listener. A click on the container opens the
 * article's recommend URL through Nav and sends an analytics event carrying that URL.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;

public class LinkWidgetContainer extends LinearLayout implements View.OnClickListener {
    TextView titleView;
    ImageView iconView;

    public LinkWidgetContainer(Context context) {
        this(context, null);
    }

    public LinkWidgetContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkWidgetContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_player_buy_link_widget, this, true);
        titleView = view.findViewById(R.id.tv_link);
        iconView = view.findViewById(R.id.iv_icon);
    }

    /**
     * Null until setData runs; the click listener is registered only there, so onClick can read it
     * once clicks arrive through that listener.
     */
    private ArticleBean article;

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are dropped before any navigation or event.
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Acts only when the click came from this container itself and the URL is non-empty;
        // otherwise the click does nothing.
        if (v.getId() == getId() && !TextUtils.isEmpty(article.getRecommend_url())) {
            Nav.with(v.getContext()).to(article.getRecommend_url());

            Analytics.createWithPageTypeAndEnd("800050","新闻详情页",false)
                    .setUrl(article.getRecommend_url())
                    .build()
                    .sendEvent();
        }
    }

    public void setData(ArticleBean article) {
        this.article = article;
        setOnClickListener(this);
        titleView.setText(article.getRecommend_text());

        // Type 1 selects the live-shopping icon; every other value selects the other icon.
        if (this.article.getRecommend_type() == 1) {
            // 直播购物
            iconView.setImageResource(R.mipmap.module_player_live_shopping_icon);
        } else {
            // 天目号
            iconView.setImageResource(R.mipmap.module_player_tianmuhao_link_icon);
        }
    }
}
