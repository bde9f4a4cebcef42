/*
 * Binds a topic card with a header image, a title or a tag, and a vertical list of its
 * sub-articles that does not scroll on its own. bindView picks title or tag visibility, sizes and
 * loads the header image, and installs a new list adapter whose row taps go to openArticle.
 * openArticle sends the sub-article either to the single-video player or to the normal article
 * page, and then logs an analytics event that links the click to this card.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.TopicNewsItemAdapter;
import zjol.com.cn.list.databinding.ModuleListTopicCardVerticalHolderBinding;

public class NewsSpecialTopicCardHolder extends SuperNewsHolder {
    private ModuleListTopicCardVerticalHolderBinding binding;

    public NewsSpecialTopicCardHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_topic_card_vertical_holder);
        binding = ModuleListTopicCardVerticalHolderBinding.bind(itemView);
        binding.recycler.setNestedScrollingEnabled(false);
        // Vertical scrolling is refused so the inner list lays out all rows within the card;
        // nested scrolling is also off.
        binding.recycler.setLayoutManager(new LinearLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // The title hides when empty, or when hidden_list_title is 1 and no non-empty highlighted
        // title exists. It is then replaced by the tag icon for the literal tag checked below, by
        // text for any other non-empty tag, or by nothing.
        if (TextUtils.isEmpty(mData.getList_title()) || (mData.getHidden_list_title() == 1 && (mData.getHighlight_fields() == null || mData.getHighlight_fields().getList_title() == null || mData.getHighlight_fields().getList_title().isEmpty()))) {
            binding.tvTitle.setVisibility(View.GONE);
            if (TextUtils.equals(mData.getList_tag(), "专题")) {
                binding.ivTag.setVisibility(View.VISIBLE);
                binding.tvTag.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(mData.getList_tag())) {
                    binding.ivTag.setVisibility(View.GONE);
                    binding.tvTag.setVisibility(View.VISIBLE);
                    binding.tvTag.setText(mData.getList_tag());
                } else {
                    binding.ivTag.setVisibility(View.GONE);
                    binding.tvTag.setVisibility(View.GONE);
                }
            }
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            setTitleWithTag(binding.tvTitle, true, 0);
            binding.ivTag.setVisibility(View.GONE);
            binding.tvTag.setVisibility(View.GONE);
        }
        String scale = "16:9";
        // Only a scale like "3:2", two positive integers without leading zeros joined by a colon,
        // overrides the 16:9 default.
        if (!TextUtils.isEmpty(mData.getListPicCustomScale()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", mData.getListPicCustomScale())) {
            scale = mData.getListPicCustomScale();
        }
        setAspectRatio(binding.layout, binding.ivHeader, scale);
        // Posting loads the image after the ratio change; mData is read at run time, and the load
        // is skipped for a finishing or destroyed Activity or a non-Activity context.
        binding.ivHeader.post(new Runnable() {
            @Override
            public void run() {
                if (binding.ivHeader.getContext() instanceof Activity && !((Activity) binding.ivHeader.getContext()).isFinishing() && !((Activity) binding.ivHeader.getContext()).isDestroyed()) {
                    GlideApp.with(binding.ivHeader).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropCornersDefault(RoundedCornersTransformation.CornerType.TOP)).into(binding.ivHeader);
                }
            }
        });
        // An adapter is built and set only when the sub-article list is non-null.
        if (mData.getSubject_article_list() != null) {
            TopicNewsItemAdapter adapter = new TopicNewsItemAdapter(mData.getSubject_article_list());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    if (ClickTracker.isFastClick()) {
                        return;
                    }
                    // The tapped position indexes the adapter's own data; ClickTracker drops
                    // repeated taps that come too fast.
                    ArticleBean subArticle = adapter.getData(position);
                    openArticle(subArticle);
                }
            });
            binding.recycler.setAdapter(adapter);
        }
    }

    /**
     * Channel id and name default to the sub-article's own. When the fragment has arguments, they
     * are replaced by its values, null or 0 when a key is absent, and video_jump_mode is read as
     * well.
     */
    private void openArticle(ArticleBean subArticle) {
        String nav_down = subArticle.getChannel_id();
        String nav_up = subArticle.getChannel_name();
        int videoJumpMode = 0;
        if (fragment != null && fragment.getArguments() != null) {
            Bundle bundle = fragment.getArguments();
            nav_up = bundle.getString("channel_name");
            nav_down = bundle.getString("channel_id");
            videoJumpMode = bundle.getInt("video_jump_mode");
        }
        // Short videos always go to the single-video player. Videos go there when the jump mode is
        // 1 or the URL counts as vertical, with only the URL's path replaced by the router path.
        // Other types open through the normal item click.
        if (subArticle.getDoc_type() == DocType.SHORT_VIDEO || (subArticle.getDoc_type() == DocType.VIDEO && (videoJumpMode == 1 || NewsUtils.isVerticalVideo(subArticle.getUrl())))) {
            //播放视频
            String link = Uri.parse(subArticle.getUrl()).buildUpon().path(itemView.getContext().getString(R.string.router_path_play_single_video)).build().toString();
            Nav.with(itemView.getContext()).to(link);
        } else {
            NewsUtils.itemClick(itemView.getContext(), subArticle);
        }
        // The analytics title prefers doc_title, falling back to list_title when that is empty.
        String tit = subArticle.getDoc_title();
        if (TextUtils.isEmpty(tit)) {
            tit = subArticle.getList_title();
        }

        // The exposure ids carry the card's own article id, so the event links the sub-article
        // click to its topic card.
        String exposureIds = new Analytics.AnalyticsExtBuilder().setSubjectArticleId(mData.getId()).toJsonString();
        Analytics.createWithPageTypeAndEnd("200007", "", false).setLoc("1+N专题下稿件点击").setStyle(subArticle.getId()).setNavDown(subArticle.getMlf_id()).setNavUp(tit).setId(subArticle.getUrl()).setDataSource(nav_down).setDate(nav_up).setExposureIds(exposureIds).build().reset();
    }
}
