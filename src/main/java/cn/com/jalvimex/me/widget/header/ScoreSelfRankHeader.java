/*
 * Builds a stand-alone header view that shows the current user's own row in a score ranking: rank,
 * portrait, nickname, score and up to two certification icons. The constructor inflates the
 * layout, finds the views, and then binds the given ScoreRankBean once; nothing rebinds it later.
 * Tapping the row opens the bean's author_url through Nav. A null bean leaves the layout defaults
 * on screen and makes taps do nothing.
 */
package cn.com.jalvimex.me.widget.header;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.score.ScoreRankBean;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * <p>
 * 积分排行页面头部
 */
public class ScoreSelfRankHeader implements View.OnClickListener {

    /**
     * Exposed so callers can place the inflated header themselves.
     */
    public View rootView;
    private TextView columnScoreView;
    private TextView rankView;
    private ImageView portraitView;
    private TextView nickNameView;
    private TextView scoreView;
    private ImageView certIconView;
    private ImageView officialCertIconView;
    /**
     * 0 selects the total-score column label; any other value selects the weekly one.
     */
    private final int scoreType;
    private final int pageType;
    private final ScoreRankBean rankBean;

    public ScoreSelfRankHeader(int pageType,int scoreType,ScoreRankBean rankBean) {
        this.pageType= pageType;
        this.scoreType = scoreType;
        this.rankBean=rankBean;
        rootView = UIUtils.inflateView(R.layout.module_me_score_rank_header_self_rank_layout);
        // The views must be looked up before bindData, which writes into all of them.
        initViews();
        bindData();
    }

    private void bindData() {
        if (rankBean == null) {
            return;
        }
        // Only the column title depends on scoreType; the score shown below always comes from
        // total_score.
        columnScoreView.setText(UIUtils.getStringById(scoreType==0?R.string.me_score_rank_header_column_total_score:R.string.me_score_rank_header_column_week_score));
        rankView.setText(rankBean.current_rank);
        // Glide loads the portrait with the AppGlideOptions circle-border option and fills the
        // view after the text is already set.
        GlideApp.with(rootView.getContext()).load(rankBean.image_url)
                .apply(AppGlideOptions.circleBorderDefault(1f, R.color.color_ffffff))
                .into(portraitView);
        nickNameView.setText(rankBean.nick_name);
        scoreView.setText(String.valueOf(rankBean.total_score));
        // UserBiz maps the bean's cert and quality types to a drawable id, where 0 means no icon.
        // In that case the view is hidden instead of keeping an old image.
        int certIconRes = UserBiz.get().getCertIcon(rankBean.cert_type, rankBean.quality_type);
        if (certIconRes != 0) {
            certIconView.setVisibility(View.VISIBLE);
            certIconView.setImageResource(certIconRes);
        } else {
            certIconView.setVisibility(View.GONE);
        }
        //官方号认证icon
        int officialCertIconRes = UserBiz.get().getOfficialCertIcon(rankBean.official_cert_status);
        // Same 0-means-none rule as the cert icon, applied to the official certification status.
        if (officialCertIconRes != 0) {
            officialCertIconView.setVisibility(View.VISIBLE);
            officialCertIconView.setImageResource(officialCertIconRes);
        } else {
            officialCertIconView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        // The view is inflated without a parent, so its layout params are set here.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        columnScoreView=rootView.findViewById(R.id.tv_header_column_score);
        rootView.findViewById(R.id.container_self_rank).setOnClickListener(this);
        rankView = rootView.findViewById(R.id.tv_header_rank);
        portraitView = rootView.findViewById(R.id.iv_header_portrait);
        nickNameView = rootView.findViewById(R.id.tv_header_nick_name);
        scoreView = rootView.findViewById(R.id.tv_header_score);
        certIconView = rootView.findViewById(R.id.iv_header_cert);
        officialCertIconView = rootView.findViewById(R.id.module_me_header_official_cert);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Without bean data there is no target, so taps are ignored.
        if (rankBean == null) {
            return;
        }
        if (v.getId() == R.id.container_self_rank) {
            // A null or empty author_url also ends the tap without navigating.
            if (TextUtils.isEmpty(rankBean.author_url)) {
                return;
            }
            Nav.with(v.getContext()).to(rankBean.author_url);
        }
    }
}
