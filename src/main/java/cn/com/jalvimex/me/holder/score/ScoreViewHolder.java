/*
 * Renders one entry of a points record list from a ScoreListBean: the category name with its score
 * and total, an optional progress time, a tinted icon, a next-step prompt and a description.
 * bindView sets text and visibility for every part on each bind, and hides each optional part when
 * its source field is empty.
 */
package cn.com.jalvimex.me.holder.score;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.score.ScoreResponse;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.glide.GlideApp;

/**
 * 积分记录
 */
public class ScoreViewHolder extends BaseRecyclerViewHolder<ScoreResponse.ScoreListBean> {

    private TextView categoryNameText;
    private TextView categoryScoreText;
    private TextView totalScoreText;
    private ImageView itemIcon;
    private TextView nextText;
    private TextView timeText;
    private TextView descriptionText;


    public ScoreViewHolder(ViewGroup parent) {
        super(parent, R.layout.module_me_item_score);

        initView();
    }

    private void initView() {
        categoryNameText = itemView.findViewById(R.id.score_category_name);
        categoryScoreText = itemView.findViewById(R.id.score_category_score);
        totalScoreText = itemView.findViewById(R.id.score_category_total_score);
        itemIcon = itemView.findViewById(R.id.score_item_icon);
        nextText = itemView.findViewById(R.id.score_next);
        timeText = itemView.findViewById(R.id.tv_time);
        descriptionText = itemView.findViewById(R.id.score_description);
    }

    @Override
    public void bindView() {
        // A null bean returns before any view is updated.
        if (mData == null) {
            return;
        }

        categoryNameText.setText(mData.name);
        categoryScoreText.setText(String.valueOf(mData.score));
        // The total is shown after a slash next to the score, so a score of 20 out of 100 reads 20
        // and /100; the label is hidden further down when total_score is 0.
        totalScoreText.setText("/" + mData.total_score);

        // duration_progress is shown as given; an empty or null value hides the time label.
        if (TextUtils.isEmpty(mData.duration_progress)) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(mData.duration_progress);
        }

        // Without an image_url the icon is hidden and no load starts.
        if (TextUtils.isEmpty(mData.image_url)) {
            itemIcon.setVisibility(View.GONE);
        } else {
            itemIcon.setVisibility(View.VISIBLE);
            // Glide's result is loaded into itemIcon, and the tint below then applies to whatever
            // drawable it holds, including the placeholder and error resources.
            GlideApp.with(itemIcon)
                    .load(mData.image_url)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.module_me_ic_integral_loading_icon)
                            .error(R.mipmap.module_me_ic_integral_loading_icon))
                    .into(itemIcon);
            itemIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.color_ff7200));
        }

        // The prompt text is shown only when schema is non-empty too; if either is empty, the
        // label is hidden.
        if (!TextUtils.isEmpty(mData.schema) && !TextUtils.isEmpty(mData.prompt)) {
            nextText.setVisibility(View.VISIBLE);
            nextText.setText(mData.prompt);
        } else {
            nextText.setVisibility(View.GONE);
        }

        // Visibility for the total is decided after its text was set, so a zero total hides the /0
        // label entirely.
        if (mData.total_score == 0) {
            totalScoreText.setVisibility(View.GONE);
        } else {
            totalScoreText.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mData.description)) {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(mData.description);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
    }

}
