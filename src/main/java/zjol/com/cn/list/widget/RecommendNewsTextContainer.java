/*
 * Shows one recommended article title as a clickable row. bindData stores the article and its
 * recommend entry, sets the title, selects it when ReadNewsHelper reports the article as read, and
 * installs the click handler. A click opens the article through NewsUtils, via the hosting
 * Fragment when one is found, and selects the title. It then sends an E0002 analytics event
 * carrying the channel from the Fragment's arguments and the recommend entry's id, type and title.
 */
package zjol.com.cn.list.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.utils.ReadNewsHelper;

import zjol.com.cn.list.R;

public class RecommendNewsTextContainer extends ConstraintLayout {
    /**
     * Both values are set together by bindData and read on click; trackClick reads recommend
     * without a null check.
     */
    private ArticleBean article;
    private ProposalRecommendBean recommend;
    private TextView titleView;

    public RecommendNewsTextContainer(Context context) {
        this(context, null);
    }

    public RecommendNewsTextContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendNewsTextContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_list_item_news_text_recommend, this, true);
        titleView = rootView.findViewById(R.id.tv);
    }

    public void bindData(ArticleBean articleBean, ProposalRecommendBean proposalRecommendBean) {
        article = articleBean;
        recommend = proposalRecommendBean;
        titleView.setText(articleBean.getList_title());
        // The selected state mirrors whether ReadNewsHelper has this article's id marked as read.
        titleView.setSelected(ReadNewsHelper.getInstance().isRead(articleBean.getId()));
        // Replaces any earlier listener, so a row bound again keeps one handler that reads the
        // latest article.
        setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // With a Fragment found, the item click is routed through it; otherwise it goes through
        // the view's context.
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment == null) {
            NewsUtils.itemClick(view.getContext(), article);
        } else {
            NewsUtils.itemClick(fragment, article);
        }
        // Selected straight away, so the row shows as read without waiting for another bindData.
        titleView.setSelected(true);
        trackClick(view, article);
    }

    private void trackClick(View view, ArticleBean article) {
        // Channel fields stay as empty strings when there is no Fragment or no arguments. An
        // arguments Bundle without those keys yields null instead.
        String channelId = "";
        String channelName = "";
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment != null) {
            Bundle bundle = fragment.getArguments();
            if (bundle != null) {
                channelId = bundle.getString("channel_id");
                channelName = bundle.getString("channel_name");
            }
        }
        // The recommend entry's id, type and title go into the event's end field as JSON.
        String endString = new Analytics.AnalyticsExtBuilder()
                .setOpId(recommend.getId())
                .setOpType(recommend.getRef_type())
                .setOpTitle(recommend.getTitle())
                .toJsonString();
        Analytics.createWithPageTypeAndEnd("E0002", "", false)
                .setEventName("运营位点击")
                .setObjectId(article.getMlf_id())
                .setSelfObjectId(article.getId())
                .setObjectShortName(article.getList_title())
                .setLinkUrl(article.getUrl())
                .setChannelClassId(channelId)
                .setChannelClassName(channelName)
                .setEndEventName(endString)
                .build()
                .sendEvent();

    }
}
