/*
 * Binds one user from a friend search result to a list row: avatar, nickname with keyword
 * characters highlighted, certification badges and a share button. The adapter hands in the share
 * payload and a list of already shared account IDs at construction, and the keyword through
 * setKeyword. A tap on the share button, if the user is not yet shared, shows a loading dialog and
 * sends the share. On success it marks the data shared, appends the account ID to the passed-in
 * list and redraws the button label.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.IMShareCallback;
import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

/**
 * 搜索好友列表条目
 */
public class SearchFriendsListViewHolder extends BaseRecyclerViewHolder<UserInfoBean> implements View.OnClickListener {

    private ImageView mIvAvatar;

    private TextView mTvName;

    private TextView mTvShare;
    private ImageView mIvOfficialCert;
    private ImageView mIvCert;
    private UmengShareBean mUmengShareBean;
    /**
     * Same list object the constructor received; a successful share adds to it, so whoever holds
     * that list sees the new ID.
     */
    private List<String> mShardAccountIds;
    /**
     * Read only by bindView, so setKeyword has to be called before binding for the highlight to
     * reflect it.
     */
    private String mKeyword;
    //高亮字段颜色
    private int mHighLightColor;

    public SearchFriendsListViewHolder(@NonNull ViewGroup parent, UmengShareBean bean, List<String> sharedAccountIds) {
        super(parent, R.layout.module_biz_layout_search_friend_list_item);
        mUmengShareBean = bean;
        mShardAccountIds = sharedAccountIds;
        // Resolved once here and reused for every highlighted character span.
        mHighLightColor = ContextCompat.getColor(itemView.getContext(), R.color.color_main);
        initView();
    }

    /**
     * Dereferences mData, so it runs only after data is bound; bindView and the share success
     * callback both call it so the selected state and label follow the isShared flag.
     */
    private void initShareStatus() {
        if (mData.isShared()) {
            mTvShare.setSelected(true);
            mTvShare.setText(UIUtils.getStringById(R.string.module_biz_shared));
        } else {
            mTvShare.setSelected(false);
            mTvShare.setText(UIUtils.getStringById(R.string.module_biz_share));
        }
    }

    private void initView() {
        mIvAvatar = itemView.findViewById(R.id.module_biz_iv_user_avatar);
        mTvName = itemView.findViewById(R.id.module_biz_tv_user_name);
        mTvShare = itemView.findViewById(R.id.module_biz_tv_share_friend);
        mIvOfficialCert = itemView.findViewById(R.id.module_biz_iv_official_cert);
        mIvCert = itemView.findViewById(R.id.module_biz_iv_cert);
        mTvShare.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        GlideApp.with(mIvAvatar).load(mData.getImage_url()).apply(AppGlideOptions.defaultCircleBorder()).into(mIvAvatar);
        String nickName = mData.getNick_name();
        // Both keyword and nickname must be non-empty to build spans; otherwise the nickname is
        // set as is.
        if (!TextUtils.isEmpty(mKeyword) && !TextUtils.isEmpty(nickName)) {
            SpannableString spannableString = new SpannableString(nickName);
            // 昵称中出现在关键字里的字符逐个高亮
            for (int i = 0; i < nickName.length(); i++) {
                String sChar = String.valueOf(nickName.charAt(i));
                // Matches per character, not as a substring: keyword "ab" with nickname "bad"
                // highlights 'b' at 0 and 'a' at 1, but not 'd'.
                if (mKeyword.contains(sChar)) {
                    spannableString.setSpan(new ForegroundColorSpan(mHighLightColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTvName.setText(spannableString);
        } else {
            mTvName.setText(nickName);
        }
        // A result of 0 means no icon; the view is hidden in that case so a recycled row doesn't
        // keep the previous user's badge.
        int userCertIcon = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
        if (userCertIcon != 0) {
            mIvCert.setVisibility(View.VISIBLE);
            mIvCert.setImageResource(userCertIcon);
        } else {
            mIvCert.setVisibility(View.GONE);
        }
        int officialResId = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
        if (officialResId != 0) {
            mIvOfficialCert.setVisibility(View.VISIBLE);
            mIvOfficialCert.setImageResource(officialResId);
        } else {
            mIvOfficialCert.setVisibility(View.GONE);
        }
        initShareStatus();
    }

    @Override
    public void onClick(View v) {
        // Taps on an already shared user do nothing; the fast-click check then drops repeated taps
        // before the share starts.
        if (mData.isShared()) {
            return;
        }
        if (ClickTracker.isFastClick()) {
            return;
        }
        LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(itemView.getContext()));
        // Passes false with an account ID, where the group holder passes true with a group ID; the
        // loading dialog opened above is dismissed in both callbacks.
        UmengShareUtils.getInstance().shareIM(mUmengShareBean, false, mData.getAccount_id(), new IMShareCallback() {
            @Override
            public void onError(String msg) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), msg);
            }

            @Override
            public void onSuccess() {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), UIUtils.getStringById(R.string.module_biz_share_success));
                // Flag and list are updated before initShareStatus so the redraw shows the shared
                // label; the analytics event is sent last.
                mData.setShared(true);
                mShardAccountIds.add(mData.getAccount_id());
                initShareStatus();
                UmengShareUtils.getInstance().shareIMAnalytics(mUmengShareBean, "A0022", "分享给私信好友成功");
            }
        });
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }
}
