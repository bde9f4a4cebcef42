/*
 * Shows one boost card's detail in a dialog fragment and lets the author end the boost early.
 * onViewCreated reads the card id from the arguments, binds the views, then asks
 * EncourageCardDetailTask for the detail. On success, bindData caches the card in
 * mEncourageCardBean and picks the running or ended layout from end_status. One onClick serves
 * four views: stop (a confirm step, then EncourageCardStopTask), the end-reason popup, opening the
 * content, and close. mId must be set before request runs, because both tasks are executed with
 * it.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.EncourageCardBean;
import cn.com.jalvimex.biz.core.model.EncourageCardDetailBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.task.encourage.EncourageCardDetailTask;
import cn.com.jalvimex.biz.core.network.task.encourage.EncourageCardStopTask;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.core.network.callback.ApiCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EncourageDetailDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView              mClose;
    /**
     * Clickable content area; tapping it opens the boosted article or short video.
     */
    private ConstraintLayout       mBoostDetailContainer;
    /**
     * 封面
     */
    private ImageView              mArticlePic;
    /**
     * 标题
     */
    private TextView               mTitle;
    /**
     * 视频标识
     */
    private ImageView              mVideoFlag;
    /**
     * 图文阅读量类型
     */
    private TextView               mReadType;
    /**
     * 阅读量
     */
    private TextView               mReadNum;
    /**
     * 分割线
     */
    private View                   mDivider;
    /**
     * 曝光模块
     */
    private LinearLayout           mShowContainer;
    /**
     * 曝光人数标签
     */
    private TextView               mShowNum;
    /**
     * 开始时间
     */
    private TextView               mBoostTime;
    /**
     * 提前终止按钮
     */
    private TextView               mStopBoost;

    /**
     * Shown only while end_status is 0; once ended it becomes INVISIBLE rather than GONE, so it
     * still holds its place in the layout.
     */
    private LinearLayout           mBoostingContainer;
    /**
     * Ended-state area; tapping it pops up the end reason stored in mEncourageCardBean.
     */
    private LinearLayout           mEndContainer;
    private ImageView              mEndTip;
    /**
     * Root view handed to the detail request's LoadViewHolder.
     */
    private ConstraintLayout       mRoot;
    /**
     * Made visible only after the detail request returns a non-null detail.
     */
    private TextView               mBoostTip;

    /**
     * Null until bindData runs, so every click handler that reads the card checks it first.
     */
    private EncourageCardBean      mEncourageCardBean;
    /**
     * Card id taken from the arguments; it stays 0 when no arguments were set, and both the detail
     * and stop requests send it.
     */
    private long                   mId;
    private TextView               mBoostTargetCount;

    @Override
    protected int getLayoutRes() {
        return R.layout.module_biz_encourage_detail_dialog;
    }

    @Override
    public void onClick(View v) {

        // Drops taps that ClickTracker treats as too fast after the previous one, so a double tap
        // cannot open two dialogs or send two requests.
        if (ClickTracker.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.module_biz_encourage_article_boost_stop) {
            // Asks for confirmation first, since each item gets a single boost chance; only the
            // right (confirm) button sends the stop request.
            new ZBDialog(getActivity()).applyBuilder(new ZBDialog.Builder()
                    .setMessage("每条内容只有一次助推机会，确定提前终止吗？（该操作不影响内容的正常展示）")
                    .setContentGravity(Gravity.START)
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setRightListener(v1 -> {
                        // Checked again inside the confirm button so that a double tap there does
                        // not send the stop request twice.
                        if (ClickTracker.isFastClick()) return;
                        new EncourageCardStopTask(new APIExpandCallBack<Void>() {
                            @Override
                            public void onError(String message, int code) {
                                ZBToast.showShortText(getActivity(), message);
                            }

                            @Override
                            public void onSuccess(Void data) {
                                ZBToast.showShortText(getActivity(), "操作成功");
                                // Switches to the same ended layout that bindData uses for a
                                // non-zero end_status, without fetching the detail again.
                                mStopBoost.setVisibility(View.GONE);
                                mBoostingContainer.setVisibility(View.INVISIBLE);
                                mEndContainer.setVisibility(View.VISIBLE);
                                mEndTip.setVisibility(View.VISIBLE);
                                // The views change even when no detail was bound. When one was,
                                // the cached card gets status 3 and the early-stop text, so a
                                // later tap on the ended area shows that reason.
                                if (mEncourageCardBean == null) return;
                                mEncourageCardBean.setEnd_status(3);
                                mEncourageCardBean.setEnd_status_desc("作者提前终止");
                            }
                        }).exe(mId);
                    })).show();

        } else if (id == R.id.module_biz_encourage_detail_article_end_container) {
            // The message comes from the bound card, so nothing pops up before the detail request
            // has succeeded.
            if (mEncourageCardBean == null) return;
            new ZBDialog(getActivity()).applyBuilder(new ZBDialog.Builder()
                    .setMessage(mEncourageCardBean.getEnd_status_desc())
                    .setContentGravity(Gravity.CENTER)
                    .setShowDivider(false)
                    .setRightText("知道了")
            ).show();
        } else if (id == R.id.module_biz_encourage_detail_boost_container) {
            if (mEncourageCardBean == null) return;
            // Builds a minimal ArticleBean holding only the card's type, URL and title, which is
            // all the navigation below reads.
            ArticleBean data = new ArticleBean();
            data.setDoc_type(mEncourageCardBean.getDoc_type());
            data.setUrl(mEncourageCardBean.getUrl());
            data.setList_title(mEncourageCardBean.getList_title());

            if (data.getDoc_type() == DocType.SHORT_VIDEO) {
                String url = Uri.parse(data.getUrl()).buildUpon().path(getString(R.string.router_path_play_single_video)).build().toString();
                Nav.with(getActivity()).to(url);
            } else {
                // Every other doc type is routed through NewsUtils.itemClick, with this fragment
                // as the caller.
                NewsUtils.itemClick(this, data);
            }
        } else if (id == R.id.module_biz_encourage_detail_close) {
            // Dismisses even after state has been saved, so a late tap does not throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. mId must be read before request, and the views must be bound first,
        // because request wraps mRoot and its callback writes into the views.
        initArgs();
        initView(view);
        request();
    }

    private void initArgs() {
        Bundle args = getArguments();
        if (args != null) mId = args.getLong("id");
    }

    private void initView(View view) {

        mRoot = (ConstraintLayout) view.findViewById(R.id.module_biz_encourage_detail_root);
        mClose = view.findViewById(R.id.module_biz_encourage_detail_close);
        mBoostDetailContainer = (ConstraintLayout) view.findViewById(R.id.module_biz_encourage_detail_boost_container);
        mArticlePic = view.findViewById(R.id.module_biz_encourage_detail_article_pic);
        mVideoFlag = view.findViewById(R.id.module_biz_encourage_article_video_flag);
        mTitle = view.findViewById(R.id.module_biz_encourage_detail_article_title);
        mBoostTime = view.findViewById(R.id.module_biz_encourage_detail_article_boost_time);
        mBoostTargetCount = view.findViewById(R.id.module_biz_encourage_detail_article_boost_target_count);

        mBoostingContainer = view.findViewById(R.id.module_biz_encourage_detail_article_boosting_container);
        mEndContainer = view.findViewById(R.id.module_biz_encourage_detail_article_end_container);
        mEndTip = view.findViewById(R.id.module_biz_encourage_detail_article_end_tip);

        mDivider = view.findViewById(R.id.divider);
        mShowContainer = view.findViewById(R.id.module_biz_encourage_detail_article_show_container);
        mShowNum = view.findViewById(R.id.module_biz_encourage_detail_article_show_num);
        mReadType = view.findViewById(R.id.module_biz_encourage_detail_article_read_type);
        mReadNum = view.findViewById(R.id.module_biz_encourage_detail_article_read_num);
        mStopBoost = view.findViewById(R.id.module_biz_encourage_article_boost_stop);
        mBoostTip = view.findViewById(R.id.module_biz_encourage_detail_tip);

        // Only these four views route to onClick; the rest only display data.
        mStopBoost.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mEndContainer.setOnClickListener(this);
        mBoostDetailContainer.setOnClickListener(this);
    }

    public static EncourageDetailDialog newInstance(long id) {
        Bundle args = new Bundle();
        // Stored as a boxed long through putSerializable; initArgs reads it back with getLong.
        args.putSerializable("id", id);
        EncourageDetailDialog fragment = new EncourageDetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void request() {
        // Errors and cancels are ignored, so the views keep what the layout inflated.
        new EncourageCardDetailTask(new ApiCallback<EncourageCardDetailBean>() {
            @Override
            public void onSuccess(EncourageCardDetailBean data) {
                // An empty response or a missing detail leaves the dialog unbound, and the click
                // handlers keep finding mEncourageCardBean null.
                if (data == null || data.getDetail() == null) return;
                mBoostTip.setVisibility(View.VISIBLE);
                bindData(data.getDetail());
            }

            @Override
            public void onError(String msg, int code) {
            }

            @Override
            public void onCancel() {
            }
        }).bindLoadViewHolder(new LoadViewHolder(mRoot)).setTag(this).exe(mId);
    }

    private void bindData(EncourageCardBean data) {
        // Kept for the click handlers; each call replaces the previous card.
        mEncourageCardBean = data;
        // 封面
        GlideApp.with(mArticlePic)
                .load(mEncourageCardBean.getFirstPic())
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(mArticlePic);
        //视频标识
        if (mEncourageCardBean.getDoc_type() == DocType.SHORT_VIDEO) {
            // Only ever set visible here; for other types the flag keeps the visibility the layout
            // gives it.
            mVideoFlag.setVisibility(View.VISIBLE);
        }
        // 标题
        String title = !TextUtils.isEmpty(mEncourageCardBean.getList_title()) ? mEncourageCardBean.getList_title() : "图片内容";
        // Uses a fixed placeholder when list_title is null or empty; for end_status 7 the title is
        // overwritten again below.
        mTitle.setText(title);
        //开启时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds, rendered as
        // yyyy-MM-dd HH:mm in the device locale; any other type throws IllegalArgumentException.
        mBoostTime.setText("开始助推时间：" + dateFormat.format(mEncourageCardBean.getUse_at()));
        mBoostTargetCount.setText("目标次数：" + mEncourageCardBean.getTarget_number());
        // 0 助推中；7 内容已删除；其余为已终止
        int endStatus = mEncourageCardBean.getEnd_status();
        // Status 0 leaves the stop button as the layout declares it and shows the running block,
        // the exposure counter and the divider.
        if (endStatus == 0) {
            mBoostingContainer.setVisibility(View.VISIBLE);
            mEndContainer.setVisibility(View.GONE);
            mEndTip.setVisibility(View.GONE);
            mShowContainer.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            // Any other status hides the stop button and shows the ended block. Status 7 also
            // replaces the title and hides the exposure counter and divider.
            mStopBoost.setVisibility(View.GONE);
            mBoostingContainer.setVisibility(View.INVISIBLE);
            mEndContainer.setVisibility(View.VISIBLE);
            mEndTip.setVisibility(View.VISIBLE);
            if (endStatus == 7) {
                mTitle.setText("内容已删除");
                mShowContainer.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            } else {
                mShowContainer.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
            }
        }
        //阅读标识
        if (mEncourageCardBean.getDoc_type() == DocType.SHORT_VIDEO) {
            mReadType.setText("播放");
        } else {
            mReadType.setText("阅读");
        }
        // Counts of 0 or below show a plain "0"; only positive counts go through
        // FormatUtils.getCountGeneral.
        if (mEncourageCardBean.getShow_number() > 0) {
            mShowNum.setText(FormatUtils.getCountGeneral(getActivity(), mEncourageCardBean.getShow_number()));
        } else {
            mShowNum.setText("0");
        }
        // The read count follows the same rule as the exposure count above.
        if (mEncourageCardBean.getRead_number() > 0) {
            mReadNum.setText(FormatUtils.getCountGeneral(getActivity(), mEncourageCardBean.getRead_number()));
        } else {
            mReadNum.setText("0");
        }
    }
}
