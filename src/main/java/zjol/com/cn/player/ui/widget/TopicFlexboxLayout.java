/*
 * Builds a wrapping row of topic tags from an article's topic labels. Each tag opens its label's
 * URL on tap and reports two analytics events. setTopicTag removes all children and rebuilds them,
 * so it can be called again when the article changes.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.PlayerAnalyUtils;
import cn.torvavel.news.analytics.Analytics;

import com.google.android.flexbox.FlexboxLayout;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;

public class TopicFlexboxLayout extends FlexboxLayout {

    /**
     * Converted from dp once, at construction: the gap placed before each tag except the first,
     * and the minimum tag width.
     */
    private int labelMargin = UIUtils.dp2px(10);
    private int minLabelWidth = UIUtils.dp2px(50);

    public TopicFlexboxLayout(Context context) {
        this(context, null);
    }

    public TopicFlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopicTag(ArticleBean article){
        removeAllViews();
        // The article's topic label list must be non-null; an empty list leaves the layout empty.
        int topicLabelCount = article.getTopic_labels().size();
        for (int n = 0; n < topicLabelCount; n++) {
            // Declared final so each click listener captures its own iteration's label.
            final TopicLabelBean label = article.getTopic_labels().get(n);
            // Inflated with this view as the parent but not attached, so the XML layout params
            // resolve; they are then replaced by the params built below.
            View topicView = LayoutInflater.from(getContext()).inflate(R.layout.module_player_item_topic, this, false);
            TextView topicTag = topicView.findViewById(R.id.tv_content);
            topicTag.setText(label.getName());
            topicTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated fast taps are ignored so the topic page opens once.
                    if (ClickTracker.isFastClick()) return;
                    Nav.with(v.getContext()).to(label.getUrl());
                    PlayerAnalyUtils.analyClickTopicLabel(v.getContext(), article, label.getName(), label.getId());
                    Analytics.createWithPageTypeAndEnd("200006", "新闻详情页", false).setArticleId(article.getId()).setObjectId(article.getMlf_id())
                            .setObjectName(article.getDoc_title()).setUrl(article.getUrl()).setObjectTypeName("C01").setAccountNickName(article.getAccount_nick_name()).setAccountId(article.getAccount_id())
                            .setTopicId(label.getId()).setTopicName(label.getName()).build().sendEvent();
                }
            });
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The margin goes only between tags, so the row starts flush with its left edge.
            if (n > 0) layoutParams.leftMargin = labelMargin;
            layoutParams.setMinWidth(minLabelWidth);
            addView(topicView, layoutParams);
        }
    }
}
