package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;

public class StickerWidgetContainer extends LinearLayout implements View.OnClickListener {

    TextView stickerText;
    private ArticleBean article;

    public StickerWidgetContainer(Context context) {
        this(context, null);
    }

    public StickerWidgetContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerWidgetContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.module_player_sticker_widget, this, true);
        stickerText = view.findViewById(R.id.tv_sticker);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so the publish screen opens only once.
        if (ClickTracker.isFastClick()) return;
        Bundle bundle = new Bundle();
        // The id goes in as a string extra under sticker_id for the publish screen to read.
        bundle.putString("sticker_id", String.valueOf(article.getUgc_sticker().getId()));
        Analytics.createWithPageTypeAndEnd("210011", "新闻详情页", false)
                .setObjectId(article.getMlf_id()).setEventName("点击贴纸").setArticleId(article.getId()).setObjectName(article.getDoc_title())
                .setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name())
                .setAccountId(article.getAccount_id()).setAccountNickName(article.getAccount_nick_name()).setObjectTypeName("C01").build().sendEvent();
        Nav.with(v.getContext()).setExtras(bundle).to(getContext().getString(R.string.router_path_native_publish_video));
    }

    public void setData(ArticleBean article) {
        this.article = article;
        this.setOnClickListener(this);
        // The article must carry a sticker, since both this line and onClick read it without a
        // null check.
        stickerText.setText("贴纸" + " | " + article.getUgc_sticker().getName());
    }
}
