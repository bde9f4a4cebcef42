/*
 * A header bar view for a topic page. It inflates its layout into itself and wires the back, close
 * and share-area taps. bindArticle stores an ArticleBean and fills in the share count, the author
 * block (avatar, name, certification badges) and the follow button. All taps pass through one
 * onClick guarded by ClickTracker. A follow tap runs a follow or unfollow network task, then
 * writes the new status into the article, the AttentionView and LocalFollowChangeManager.
 * updateShareInfo and updateFollowStatus read the stored article, so they are meant to follow
 * bindArticle.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AttentionView;

/**
 * 描述：专题头部栏
 */
public class SubjectTopBar extends ConstraintLayout implements View.OnClickListener {
    private View backView;
    private View closeView;
    private ImageView shareIcon;
    private TextView shareNum;
    private View rightContainer;
    private ImageView sourceIcon;
    private ImageView sourceCert;
    private ImageView officialCert;
    private TextView sourceName;
    private AttentionView attentionView;
    private ViewGroup sourceContainer;
    /**
     * Receives taps on the right-hand share area. While it is null, those taps do nothing.
     */
    private View.OnClickListener shareClickListener;
    /**
     * Holds the article last passed to bindArticle and is null before that. The click handlers and
     * follow callbacks read it and update its follow status.
     */
    private ArticleBean article;

    public SubjectTopBar(Context context) {
        this(context, null);
    }

    public SubjectTopBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubjectTopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children become children of this ConstraintLayout
        // and the returned view is this bar itself.
        View view = LayoutInflater.from(context).inflate(R.layout.module_detail_layout_top_bar_subject, this, true);
        shareNum = view.findViewById(R.id.menu_share_num);
        sourceIcon = view.findViewById(R.id.module_detail_top_bar_source_icon);
        sourceCert = view.findViewById(R.id.module_detail_source_cert);
        officialCert = findViewById(R.id.module_detail_official_cert);
        sourceName = view.findViewById(R.id.module_detail_top_bar_source_name);
        attentionView = view.findViewById(R.id.module_detail_top_bar_source_attention_container);
        sourceContainer = view.findViewById(R.id.module_detail_top_bar_source_container);
        shareIcon = view.findViewById(R.id.menu_share);
        rightContainer = view.findViewById(R.id.ll_right_container);
        closeView = view.findViewById(R.id.iv_close);
        backView = view.findViewById(R.id.iv_back);

        // sourceContainer and attentionView get this listener only in bindArticle, and only when
        // the article has an account id.
        closeView.setOnClickListener(this);
        backView.setOnClickListener(this);
        rightContainer.setOnClickListener(this);
    }

    /**
     * articleBean must be non-null, because its account id is read right after it is stored.
     */
    public void bindArticle(ArticleBean articleBean) {
        this.article = articleBean;
        rightContainer.setVisibility(View.VISIBLE);
        updateShareInfo();
        // With no account id the author block is set INVISIBLE rather than GONE, so it still takes
        // up its space in the layout.
        if (!TextUtils.isEmpty(article.getAccount_id())) {
            sourceContainer.setVisibility(View.VISIBLE);
            sourceContainer.setOnClickListener(this);
            GlideApp.with(sourceIcon)
                    .load(article.getAuthor_img())
                    .apply(AppGlideOptions.defaultCircleBorder())
                    .into(sourceIcon);
            sourceName.setText(article.getAccount_nick_name());
            // A resource id of 0 means there is no badge for this cert/quality combination, so the
            // badge view is hidden.
            int drawable = UserBiz.get().getCertIcon(article.getCert_type(), article.getQuality_type());
            if (drawable != 0) {
                sourceCert.setVisibility(View.VISIBLE);
                sourceCert.setImageResource(drawable);
            } else {
                sourceCert.setVisibility(View.GONE);
            }
            int officialResId = UserBiz.get().getOfficialCertIcon(article.getOfficial_cert_status());
            if (officialResId != 0) {
                officialCert.setVisibility(View.VISIBLE);
                officialCert.setImageResource(officialResId);
            } else {
                officialCert.setVisibility(View.GONE);
            }

            // The follow button is allowed by default. It is turned off only when a logged-in user
            // is viewing their own article, because the ids match.
            boolean attentionEnable = true;
            if (UserBiz.get().isLoginUser()) {
                String currAuthorId = article.getAccount_id();
                String loginUserId = UserBiz.get().getAccountID();
                if (TextUtils.equals(currAuthorId, loginUserId)) {
                    attentionEnable = false;
                }
            }

            // The follow button also needs an author URL. For example, a logged-out viewer with an
            // empty author_url sees no button.
            if (attentionEnable && !TextUtils.isEmpty(article.getAuthor_url())) {
                attentionView.setVisibility(VISIBLE);
                attentionView.setFollowStatus(article);
                attentionView.setOnClickListener(this);
            } else {
                attentionView.setVisibility(GONE);
            }
        } else {
            sourceContainer.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Shows the share count only when it is above zero, formatted by FormatUtils. Zero hides the
     * view and clears its text. The icon variant follows showShareAiFlag.
     */
    public void updateShareInfo() {
        if (article != null && article.getShare_count() > 0) {
            shareNum.setVisibility(View.VISIBLE);
            shareNum.setText(FormatUtils.getCountGeneral(shareNum.getContext(), article.getShare_count()));
        } else {
            shareNum.setVisibility(View.GONE);
            shareNum.setText("");
        }

        if (article.showShareAiFlag()) {
            shareIcon.setImageResource(R.mipmap.module_core_ic_top_bar_white_share_ai);
        } else {
            shareIcon.setImageResource(R.mipmap.module_core_ic_top_bar_white_share);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickTracker reports as too quick after the last one. This prevents
        // double navigation or duplicate follow requests.
        if (ClickTracker.isFastClick()) return;
        // Back delegates to the activity's onBackPressed, and close finishes the activity
        // directly. Both log ClickBack analytics only when an article is bound.
        if (v == backView) {
            if (article != null) {
                DetailAnalyticsUtils.get().ClickBack(article);
            }
            ContextUtils.getActivity(v.getContext()).onBackPressed();
        } else if (v == closeView) {
            if (article != null) {
                DetailAnalyticsUtils.get().ClickBack(article);
            }
            ContextUtils.getActivity(v.getContext()).finish();
        } else if (v == attentionView) {
            toggleFollow(v);
        } else if (v == sourceContainer) {
            navigateToAuthor(v);
        } else if (v == rightContainer && shareClickListener != null) {
            shareClickListener.onClick(v);
        }
    }

    private void navigateToAuthor(View view) {
        if (article != null && !TextUtils.isEmpty(article.getAuthor_url())) {
            Nav.with(view.getContext()).to(article.getAuthor_url());
        }
    }

    /**
     * 关注
     */
    private void toggleFollow(final View followView) {
        // A non-zero follow_status is treated as already following, so the tap unfollows. A status
        // of 0 makes the tap follow.
        if (article == null) {
            return;
        }
        if (article.getFollow_status() != 0) {
            new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onError(String error, int errorCode) {
                    super.onError(error, errorCode);
                    ZBToast.showShortText(followView.getContext(), error);
                }

                @Override
                public void onSuccess(UserFollowResponse data) {
                    if (article != null && data != null) {
                        // Local state changes only when both the article and the response are
                        // present. The server's follow_status then drives the button and the local
                        // change record.
                        ZBToast.showShortText(SubjectTopBar.this.getContext(), followView.getContext().getString(R.string.module_biz_unfollow_success));
                        article.setFollow_status(data.follow_status);
                        attentionView.setFollowStatus(article);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), data.follow_status);
                    }
                }
            }).setTag(getContext()).exe(article.getAccount_id());
        } else {
            new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onError(String error, int errorCode) {
                    super.onError(error, errorCode);
                    // Error code 53000 is handled without a toast. It hides the follow view and
                    // records status 0 for this account in LocalFollowChangeManager.
                    if (errorCode == 53000) {
                        followView.setVisibility(View.GONE);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), 0);
                    } else {
                        ZBToast.showShortText(followView.getContext(), error);
                    }

                }

                @Override
                public void onSuccess(UserFollowResponse data) {
                    // The success toast appears even when data is null, while the state update
                    // below needs a non-null response.
                    ZBToast.showShortText(SubjectTopBar.this.getContext(),followView.getContext().getString(R.string.module_biz_follow_success));
                    if (article != null && data != null) {
                        article.setFollow_status(data.follow_status);
                        attentionView.setFollowStatus(article);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), article.getFollow_status());
                    }
                }
            }).setTag(getContext()).exe(article.getAccount_id());
        }
    }

    /**
     * Lets the host show or hide the close button, for example View.GONE to leave only the back
     * arrow.
     */
    public void setCloseViewVisibility(int visibility) {
        closeView.setVisibility(visibility);
    }

    public void setOnShareClickListener(View.OnClickListener listener) {
        shareClickListener = listener;
    }

    /**
     * 刷新关注状态
     */
    public void updateFollowStatus() {
        // Redraws the follow button from the stored article's current follow_status without a
        // network call.
        attentionView.setFollowStatus(article);
    }
}
