/*
 * Shows one column entry from a TopicLabelBean: a cropped logo, the column name, an optional
 * description and a play icon. The views are found once in initView, and bindView switches between
 * a single-name layout and a name-plus-description layout.
 */
package cn.torvavel.news.listen.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.torvavel.news.listen.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

/**
 * @describe 栏目条目ViewHolder
 */
public class ColumnsItemHolder extends BaseRecyclerViewHolder<TopicLabelBean> {

    private ConstraintLayout rootLayout;
    private ImageView pic;
    private TextView onlyColumnName;
    private TextView columnName;
    private TextView articleTitle;
    private ImageView playIcon;

    public ColumnsItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_listen_columns_audio_item);
        initView();
    }

    private void initView() {
        rootLayout = itemView.findViewById(R.id.root);
        pic = itemView.findViewById(R.id.module_listen_article_pic);
        onlyColumnName = itemView.findViewById(R.id.module_listen_only_column_name);
        columnName = itemView.findViewById(R.id.module_listen_column_name);
        articleTitle = itemView.findViewById(R.id.module_listen_article_title);
        playIcon = itemView.findViewById(R.id.module_listen_column_article_play);
    }

    @Override
    public void bindView() {

        if (mData == null) {
            return;
        }

        // The logo loads on every bind, so a reused row swaps to this column's image.
        GlideApp.with(pic)
                .load(mData.getLogo_url())
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(pic);

        // With no description, only the standalone name view shows and the two-line pair is
        // hidden. With a description, it is the other way round. Each path sets all three
        // visibilities, because the opposite layout may be left over from an earlier item.
        if (TextUtils.isEmpty(mData.getDescription())) {
            onlyColumnName.setText(mData.getName());

            onlyColumnName.setVisibility(View.VISIBLE);
            articleTitle.setVisibility(View.GONE);
            columnName.setVisibility(View.GONE);
        } else {
            onlyColumnName.setVisibility(View.GONE);
            articleTitle.setVisibility(View.VISIBLE);
            columnName.setVisibility(View.VISIBLE);

            columnName.setText(mData.getName());
            articleTitle.setText(mData.getDescription());
        }

        // The play icon's selected state comes from the bean's isAudioPlay flag alone. The holder
        // does not listen to the player itself.
        playIcon.setSelected(mData.isAudioPlay());
    }
}
