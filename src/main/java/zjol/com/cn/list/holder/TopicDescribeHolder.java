/*
 * Binds the header card of a topic list from a TopicLabelBean: a name with search highlights, an
 * optional description, a logo image or a one-character text fallback, hot, new and rank tags, and
 * a studio label. Views are looked up once in the constructor, and each bind sets every view's
 * visibility so recycled rows don't keep earlier state. sourcePage is the page reported with the
 * collect analytics event, taken from the activity name when one is found.
 */
package zjol.com.cn.list.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.callbacks.SearchActivityInterface;
import cn.com.jalvimex.biz.core.model.HighLightBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;

import java.util.List;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.HighLightSpan;

/**
 * 描述：专题顶部描述 holder
 */
public class TopicDescribeHolder extends BaseRecyclerViewHolder<TopicLabelBean> {

    private TextView studioText;
    private ImageView topicImage;
    private ImageView hotTagImage;
    private ImageView newTagImage;
    private TextView titleText;
    private TextView descText;
    private ImageView rankTagImage;
    private TextView collectView;
    /**
     * Default page name, replaced by the activity name when one is found.
     */
    private String sourcePage = "列表页";
    private TextView logoText;

    public TopicDescribeHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_topic_des_holder);
        initView();
        String activityName = ContextUtils.getActivityName(parent.getContext());
        if (!TextUtils.isEmpty(activityName)) {
            sourcePage = activityName;
        }
    }

    private void initView() {
        topicImage = itemView.findViewById(R.id.iv_topic);
        studioText = itemView.findViewById(R.id.module_list_tv_studio);
        hotTagImage = itemView.findViewById(R.id.iv_tag_hot);
        newTagImage = itemView.findViewById(R.id.iv_tag_new);
        titleText = itemView.findViewById(R.id.tv_title);
        rankTagImage = itemView.findViewById(R.id.iv_tag_rank);
        descText = itemView.findViewById(R.id.tv_desc);
        collectView = itemView.findViewById(R.id.tv_collect);
        logoText = itemView.findViewById(R.id.module_list_tv_logo);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        bindHighlightName(titleText);
        if(TextUtils.isEmpty(mData.getDescription())) {
            descText.setVisibility(View.GONE);
        } else {
            descText.setVisibility(View.VISIBLE);
            descText.setText(mData.getDescription());
        }

        // With a logo URL, the fallback text is hidden and the logo is loaded into topicImage.
        if (!TextUtils.isEmpty(mData.getLogo_url())) {
            logoText.setVisibility(View.GONE);
            GlideApp.with(itemView.getContext())
                    .load(mData.getLogo_url())
                    .apply(AppGlideOptions.centerCropRoundedDefault(2))
                    .into(topicImage);
        } else {
            // Without a logo, any pending Glide load is cleared and the image emptied before the
            // text fallback shows, so a load from an earlier bind cannot land here later.
            GlideApp.with(itemView.getContext()).clear(topicImage);
            topicImage.setImageResource(0);
            logoText.setVisibility(View.VISIBLE);
            // The fallback shows the second character of the name; for example, "ABC" gives "B",
            // while a one-character or empty name shows nothing.
            if (!TextUtils.isEmpty(mData.getName()) && mData.getName().length() > 1) {
                logoText.setText(mData.getName().substring(1, 2));
            } else {
                logoText.setText("");
            }
        }

        hotTagImage.setVisibility(mData.isShow_hot() ? View.VISIBLE : View.GONE);
        newTagImage.setVisibility(mData.isShow_new() ? View.VISIBLE : View.GONE);
        // The studio label shows only for type 0 and not on search screens.
        studioText.setVisibility((mData.getType() == 0 && !(itemView.getContext() instanceof SearchActivityInterface)) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mData.getRank_logo())) {
            rankTagImage.setVisibility(View.VISIBLE);
            GlideApp.with(rankTagImage).load(mData.getRank_logo())
                    .fitCenter()
                    .into(rankTagImage);
        } else {
            rankTagImage.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same rules as the list holders: start not negative, end within totalLength, and
     * the content matching the name at start.
     */
    private boolean beanValid(HighLightBean highLightBean, int totalLength, String title) {
        return !(title == null || highLightBean == null || highLightBean.getStart() < 0 || highLightBean.getEnd() > totalLength || !title.startsWith(highLightBean.getContent(), highLightBean.getStart()));
    }

    private void bindHighlightName(TextView title) {
        if (mData.getHighlight_fields() == null || mData.getHighlight_fields().getName() == null || mData.getHighlight_fields().getName().isEmpty()) {
            title.setText(mData.getName());
        } else {
            List<HighLightBean> highlightFields = mData.getHighlight_fields().getName();
            SpannableString spannableString = new SpannableString(mData.getName());
            for (HighLightBean highLightBean : highlightFields) {
                // The spannable is built from the name, so its length equals the name length.
                if (beanValid(highLightBean, spannableString.length(), mData.getName())) {
                    spannableString.setSpan(
                            new HighLightSpan(R.color.color_main, title.getContext()), highLightBean.getStart(), highLightBean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            title.setText(spannableString);
        }
    }

    /**
     * 收藏功能
     */
    private void collect() {
        // On success the collect button is hidden and the collect event is logged with sourcePage;
        // a failure changes nothing.
        CollectUtils.favorite(itemView.getContext(), true, mData.getId(), 2, new OnCollectListener() {
            @Override
            public void onOperationSuccess() {
                collectView.setVisibility(View.GONE);

                Analytics.createWithPageTypeAndEnd("A0024", sourcePage, false)
                        .setEventName("点击收藏").setTopicName(mData.getName())
                        .setTopicId(mData.getId()).setClassifyName("话题")
                        .build().reset();
            }

            @Override
            public void onOperationFail() {
            }
        });
    }

}
