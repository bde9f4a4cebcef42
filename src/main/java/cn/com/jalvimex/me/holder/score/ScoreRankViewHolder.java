/*
 * Renders one entry of a points ranking list: a medal or NO.n rank label, a circular portrait, the
 * nickname, the total score and up to two certification badges. The rank comes from the holder's
 * own position, translated through the parent RecyclerView's DecorAdapter, not from the bound
 * ScoreRankBean. Taps arrive through ItemClickCallback and open the author's page via Nav when the
 * bean carries an author_url.
 */
package cn.com.jalvimex.me.holder.score;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.score.ScoreRankBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.DecorAdapter;
import com.obribex.adapter.click.ItemClickCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.Locale;

/**
 * 积分排行榜
 */
public class ScoreRankViewHolder extends BaseRecyclerViewHolder<ScoreRankBean> implements ItemClickCallback {

    /**
     * Kept so getCleanPosition can reach the adapter at bind time.
     */
    private final RecyclerView rankList;

    private TextView rankText;
    private ImageView medalIcon;
    private ImageView portraitIcon;
    private TextView nicknameText;

    private TextView scoreText;
    private ImageView certIcon;
    private ImageView officialCertIcon;

    public ScoreRankViewHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(
                R.layout.module_me_score_rank_item_layout, parent, false));

        // The parent passed to the constructor must be the RecyclerView itself; any other
        // ViewGroup fails this cast.
        rankList = (RecyclerView) parent;
        initViews();
    }

    /**
     * Returns the row's index as DecorAdapter.cleanPosition reports it for the current adapter
     * position; with any other adapter type it returns 0, which renders as first place.
     */
    private int getCleanPosition() {
        int position = 0;

        RecyclerView.Adapter adapter = rankList.getAdapter();
        if (adapter instanceof DecorAdapter) {
            position = ((DecorAdapter) adapter).cleanPosition(getAdapterPosition());
        }

        return position;
    }

    private void initViews() {
        rankText = itemView.findViewById(R.id.tv_rank);
        medalIcon = itemView.findViewById(R.id.iv_medal);

        portraitIcon = itemView.findViewById(R.id.iv_portrait);

        nicknameText = itemView.findViewById(R.id.tv_nickname);

        scoreText = itemView.findViewById(R.id.tv_score);
        certIcon = itemView.findViewById(R.id.iv_cert);
        officialCertIcon = itemView.findViewById(R.id.module_me_official_cert);
    }

    @Override
    public void bindView() {

        // Indexes 0, 1 and 2 get the gold, silver and cooper medal images with the text label
        // hidden. Later rows hide the medal and show a one-based label, so index 3 reads NO.4.
        int position = getCleanPosition();
        if (position == 0) {
            rankText.setVisibility(View.GONE);
            medalIcon.setVisibility(View.VISIBLE);
            medalIcon.setImageResource(R.mipmap.module_me_ic_medal_gold);
        } else if (position == 1) {
            rankText.setVisibility(View.GONE);
            medalIcon.setVisibility(View.VISIBLE);
            medalIcon.setImageResource(R.mipmap.module_me_ic_medal_silver);
        } else if (position == 2) {
            rankText.setVisibility(View.GONE);
            medalIcon.setVisibility(View.VISIBLE);
            medalIcon.setImageResource(R.mipmap.module_me_ic_medal_cooper);
        } else {
            rankText.setVisibility(View.VISIBLE);
            medalIcon.setVisibility(View.GONE);
            // Locale.CHINA fixes how the number is formatted regardless of the device locale.
            rankText.setText(String.format(Locale.CHINA, "NO.%d", position + 1));
        }

        GlideApp.with(itemView.getContext())
                .load(mData.image_url)
                .apply(AppGlideOptions.defaultCircleBorder())
                .into(portraitIcon);

        nicknameText.setText(mData.nick_name);
        scoreText.setText(String.valueOf(mData.total_score));

        // Both lookups return a drawable resource id, with 0 meaning no badge. The local variables
        // shadow the fields, hence the this. prefixes.
        int certIcon = UserBiz.get().getCertIcon(mData.cert_type, mData.quality_type);
        if (certIcon != 0) {
            this.certIcon.setVisibility(View.VISIBLE);
            this.certIcon.setImageResource(certIcon);
        } else {
            this.certIcon.setVisibility(View.GONE);
        }

        int officialCertIcon = UserBiz.get().getOfficialCertIcon(mData.official_cert_status);
        if (officialCertIcon != 0) {
            this.officialCertIcon.setVisibility(View.VISIBLE);
            this.officialCertIcon.setImageResource(officialCertIcon);
        } else {
            this.officialCertIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Fast repeat taps are ignored before the URL is checked.
        if (ClickTracker.isFastClick()) {
            return;
        }

        // 个人主页Url
        if (TextUtils.isEmpty(mData.author_url)) {
            return;
        }
        // The author_url is handed to Nav as a route from the tapped view's context; an empty one
        // makes the tap do nothing.
        Nav.with(itemView.getContext()).to(mData.author_url);
    }
}
