/*
 * Binds a help-request card: an author header or just a publish time, an optional status icon, a
 * title and a description with search-hit spans, and at most three attachment thumbnails.
 * Attachments sit in a non-scrolling three-column grid. Taps on a thumbnail or on the grid's
 * margins are forwarded to itemView's own click handler, so the whole card reacts as one. Taps on
 * the avatar, badge, name or time open the author page instead. Whether the status icon can appear
 * is fixed at construction.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.databinding.ModuleBizItemReporterHelpZoneBinding;
import cn.com.jalvimex.biz.core.model.HighLightBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailMediaBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.adapter.ReporterHelpAttachAdapter;
import cn.com.jalvimex.biz.core.utils.RecyclerMarginClickHelper;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class ReporterHelpZoneItemHolder extends BaseRecyclerViewHolder<ReporterHelpDetailBean> implements View.OnClickListener {

    private ModuleBizItemReporterHelpZoneBinding mBinding;
    private ReporterHelpAttachAdapter mAttachAdapter;
    /**
     * When false the status icon stays hidden, whatever the data says.
     */
    private boolean mShowStatus; //是否显示状态图标


    public ReporterHelpZoneItemHolder(@NonNull ViewGroup parent, boolean showStatus) {
        super(parent, R.layout.module_biz_item_reporter_help_zone);
        mShowStatus = showStatus;
        mBinding = ModuleBizItemReporterHelpZoneBinding.bind(itemView);
        this.initView();
    }

    private void initView() {

        mBinding.reporterHelpZoneAvatar.setOnClickListener(this);
        mBinding.reporterHelpZoneCert.setOnClickListener(this);
        mBinding.reporterHelpZoneUserName.setOnClickListener(this);
        mBinding.reporterHelpZoneTime.setOnClickListener(this);

        // The spacing decoration is added once here; adding it in bindView would stack another
        // divider on every bind.
        mBinding.reporterHelpZoneAttach.addItemDecoration(new GridSpaceDivider(12f));
        mBinding.reporterHelpZoneAttach.setNestedScrollingEnabled(false);
        // Three columns with vertical scrolling and nested scrolling both off, so the grid only
        // lays out its items and leaves vertical drags to the outer list.
        mBinding.reporterHelpZoneAttach.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Taps on the grid's empty margins act like a tap on the card, guarded against rapid
        // repeats.
        RecyclerMarginClickHelper.setOnMarginClickListener(mBinding.reporterHelpZoneAttach, v -> {
            if(ClickTracker.isFastClick()) return;
            itemView.callOnClick();
        });
    }

    /**
     * A hit is used only if the text is non-empty, start is at least 0, end is within the text and
     * the hit's text really occurs at start. For content "hello world", a hit "world" with start 6
     * and end 11 passes, while start 7 fails because startsWith no longer matches.
     */
    private boolean isHighLightValid(HighLightBean highLightBean, String content) {
        return !TextUtils.isEmpty(content) && highLightBean != null
                && highLightBean.getStart() >= 0
                && highLightBean.getEnd() <= content.length()
                && content.startsWith(highLightBean.getContent(), highLightBean.getStart());
    }

    @Override
    public void bindView() {
        // An unbound holder keeps what its views already show.
        if (mData == null) return;

        UserInfoBean accountInfo = mData.getAccount_info();
        // Without account info the avatar, badge and user-info group are hidden and the timeline
        // text moves to the standalone publish-time view.
        if (accountInfo == null) {
            mBinding.reporterHelpZoneAvatar.setVisibility(View.GONE);
            mBinding.reporterHelpZoneCert.setVisibility(View.GONE);
            mBinding.clUserInfo.setVisibility(View.GONE);
            mBinding.tvPublishTime.setVisibility(View.VISIBLE);
            mBinding.tvPublishTime.setText(mData.getTimeline());
        } else {
            //展示用户信息
            mBinding.clUserInfo.setVisibility(View.VISIBLE);
            mBinding.reporterHelpZoneAvatar.setVisibility(View.VISIBLE);
            mBinding.tvPublishTime.setVisibility(View.GONE);

            GlideApp.with(mBinding.reporterHelpZoneAvatar).load(accountInfo.getAuthor_img()).apply(AppGlideOptions.defaultCircleBorder()).into(mBinding.reporterHelpZoneAvatar);

            // A badge resource of 0 hides that badge, so a recycled view keeps no earlier icon.
            int certImgRes = UserBiz.get().getCertIcon(accountInfo.getCert_type(), accountInfo.getQuality_type());
            if (certImgRes != 0) {
                mBinding.reporterHelpZoneCert.setVisibility(View.VISIBLE);
                mBinding.reporterHelpZoneCert.setImageResource(certImgRes);
            } else {
                mBinding.reporterHelpZoneCert.setVisibility(View.GONE);
            }

            int officialCertImgRes = UserBiz.get().getOfficialCertIcon(accountInfo.getOfficial_cert_status());
            if (officialCertImgRes != 0) {
                mBinding.reporterHelpZoneOfficialCert.setVisibility(View.VISIBLE);
                mBinding.reporterHelpZoneOfficialCert.setImageResource(officialCertImgRes);
            } else {
                mBinding.reporterHelpZoneOfficialCert.setVisibility(View.GONE);
            }

            mBinding.reporterHelpZoneUserName.setText(accountInfo.getAccount_nick_name());
            mBinding.reporterHelpZoneTime.setText(mData.getTimeline());
        }


        //状态图标
        if (mShowStatus) {
            // The status icon is shown only when enabled for this holder and the data gives a
            // non-zero resource.
            int statusIconId = mData.getStatusIcon();
            if (statusIconId != 0) {
                mBinding.reporterHelpZoneStatus.setVisibility(View.VISIBLE);
                mBinding.reporterHelpZoneStatus.setImageResource(statusIconId);
            } else {
                mBinding.reporterHelpZoneStatus.setVisibility(View.GONE);
            }
        } else {
            mBinding.reporterHelpZoneStatus.setVisibility(View.GONE);
        }

        //标题
        if (mData.getHighlight_fields() != null && mData.getHighlight_fields().getTitle() != null
                && !mData.getHighlight_fields().getTitle().isEmpty()) {
            // Each valid title hit is colored color_main; invalid hits are skipped without error.
            // Exclusive-exclusive spans do not grow over text inserted at their edges.
            SpannableString spannableString = new SpannableString(mData.getTitle());
            for (HighLightBean hit : mData.getHighlight_fields().getTitle()) {
                if (isHighLightValid(hit, mData.getTitle())) {
                    ForegroundColorSpan span;
                    span = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.color_main));
                    spannableString.setSpan(span, hit.getStart() + 0, hit.getEnd() + 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mBinding.reporterHelpZoneTitle.setText(spannableString);
        } else {
            mBinding.reporterHelpZoneTitle.setText(mData.getTitle());
        }

        //描述
        if (mData.getHighlight_fields() != null
                && !TextUtils.isEmpty(mData.getHighlight_fields().getHit_content())
                && mData.getHighlight_fields().getHit_content_fields() != null
                && !mData.getHighlight_fields().getHit_content_fields().isEmpty()) {
            mBinding.reporterHelpZoneDesc.setVisibility(View.VISIBLE);
            String desc = mData.getHighlight_fields().getHit_content();
            SpannableString spannableString = new SpannableString(desc);
            for (HighLightBean hit : mData.getHighlight_fields().getHit_content_fields()) {
                if (isHighLightValid(hit, desc)) {
                    ForegroundColorSpan span;
                    span = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.color_main));
                    // Hit positions index the hit content string, not getContent, which is why
                    // validity is checked against desc.
                    spannableString.setSpan(span, hit.getStart(), hit.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mBinding.reporterHelpZoneDesc.setText(spannableString);

        } else if (!TextUtils.isEmpty(mData.getContent())) {
            mBinding.reporterHelpZoneDesc.setVisibility(View.VISIBLE);
            mBinding.reporterHelpZoneDesc.setText(mData.getContent());

        } else {
            mBinding.reporterHelpZoneDesc.setVisibility(View.GONE);
        }

        //附件列表 显示3张图
        if (mData.getMedias() == null || mData.getMedias().isEmpty()) {
            mBinding.reporterHelpZoneAttach.setVisibility(View.GONE);
        } else {
            mBinding.reporterHelpZoneAttach.setVisibility(View.VISIBLE);
            List<ReporterHelpDetailMediaBean> attachList = new ArrayList<>();
            if (mData.getMedias().size() > 3) {
                attachList.addAll(mData.getMedias().subList(0, 3));
            } else {
                attachList.addAll(mData.getMedias());
            }
            // A new adapter is built on every bind, so a recycled holder never shows the previous
            // item's attachments.
            mAttachAdapter = new ReporterHelpAttachAdapter(attachList);
            mAttachAdapter.setOnItemClickListener((view, clickPosition) -> {
                if(ClickTracker.isFastClick()) return;
                // A thumbnail tap is forwarded to the card's own click handler instead of opening
                // the attachment.
                itemView.callOnClick();
            });
            mBinding.reporterHelpZoneAttach.setAdapter(mAttachAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        if(ClickTracker.isFastClick()) return;
        // Only these four views have this holder as listener; each opens the author page when
        // account info and a non-empty author url exist.
        if (v == mBinding.reporterHelpZoneAvatar || v == mBinding.reporterHelpZoneCert
                || v == mBinding.reporterHelpZoneUserName || v == mBinding.reporterHelpZoneTime) {
            if (mData.getAccount_info() != null){
                String authorUrl = mData.getAccount_info().getAuthor_url();
                if (!TextUtils.isEmpty(authorUrl)) {
                    // Appends position=1 as a query parameter while keeping any parameters already
                    // in the author url.
                    String uriStr = Uri.parse(authorUrl).buildUpon().appendQueryParameter("position","1").build().toString();
                    Nav.with(v.getContext()).to(uriStr);
                }
            }
        }
    }
}
