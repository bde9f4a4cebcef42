/*
 * Binds one user record to a list row and drives the row's single action button, which either
 * follows or unfollows the user or sends them a card. bindView draws the avatar, the nickname with
 * server-supplied highlight ranges, an optional ID line highlighted when it equals the keyword, a
 * description chosen from several fallback fields, and the certification badges. It then hands the
 * button state to setFollowStatus. onClick picks the action from the bound record: a non-empty
 * card_id means send-card mode, otherwise follow_status chooses follow or unfollow. Each follow
 * callback writes the new status into mData before redrawing and reports it to
 * LocalFollowChangeManager.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.HighLightBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.SendCardTask;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.ItemClickCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class FriendsViewHolder extends BaseRecyclerViewHolder<UserInfoBean> implements ItemClickCallback, View.OnClickListener {

    private ImageView mIvPortrait;
    private TextView mTvUserNickName;
    private TextView mTvUserDes;
    private LinearLayout mLlFollow;
    private ImageView mIvFollow;
    private TextView mTvFollow;
    private ImageView mIvCert;
    private ImageView mOfficialCert;
    private TextView mTvChaoId;

    private String mKeyWord;
    private boolean mHideChaoId;
    private boolean mHideFollow;

    /**
     * mHideFollow is true only when sName equals the friends-list page literal, and it hides the
     * button only in follow mode; card mode ignores it. hideChoString hides the ID line, and
     * keyWord is compared with the ID for highlighting.
     */
    public FriendsViewHolder(@NonNull ViewGroup parent, String sName, boolean hideChoString, String keyWord) {
        super(parent, R.layout.module_biz_friends_item_layout);
        mHideFollow = TextUtils.equals("好友列表页", sName);
        mHideChaoId = hideChoString;
        mKeyWord = keyWord;
        initViews();
    }

    private void initViews() {
        mIvPortrait = itemView.findViewById(R.id.iv_user_portrait);
        mTvUserNickName = itemView.findViewById(R.id.tv_user_nickname);
        mTvChaoId = itemView.findViewById(R.id.module_biz_friend_chao_id);
        mTvUserDes = itemView.findViewById(R.id.tv_user_des);
        mLlFollow = itemView.findViewById(R.id.module_biz_ll_follow);
        mIvFollow = itemView.findViewById(R.id.module_biz_iv_follow);
        mTvFollow = itemView.findViewById(R.id.module_biz_tv_follow);
        mIvCert = itemView.findViewById(R.id.iv_cert);
        mOfficialCert = itemView.findViewById(R.id.module_biz_official_cert);

    }

    @Override
    public void bindView() {
        // bindView reads mData without a null check, so a record must be set before it runs.
        GlideApp.with(mIvPortrait)
                .load(mData.getImage_url())
                .apply(AppGlideOptions.defaultCircleBorder())
                .into(mIvPortrait);
        int highLightColor = ContextCompat.getColor(itemView.getContext(), R.color.color_main);
        if (mData.getHighlight_fields() != null && mData.getHighlight_fields().getNick_name() != null && !mData.getHighlight_fields().getNick_name().isEmpty()) {
            List<HighLightBean> article_title = mData.getHighlight_fields().getNick_name();
            SpannableString name = new SpannableString(mData.getNick_name());
            for (HighLightBean bean : article_title) {
                // Each range is applied on its own. A start or end outside the nickname makes
                // setSpan throw; the exception is caught and logged, so the remaining ranges still
                // apply. For the nickname "abcdef", a range of 1..3 colours "bc", because the end
                // is exclusive.
                try {
                    ForegroundColorSpan intent = new ForegroundColorSpan(highLightColor);
                    name.setSpan(intent, bean.getStart(), bean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mTvUserNickName.setText(name);
        } else {
            mTvUserNickName.setText(mData.getNick_name());
        }
        if (mHideChaoId) {
            mTvChaoId.setVisibility(View.GONE);
        } else {
            mTvChaoId.setVisibility(View.VISIBLE);
            if (TextUtils.equals(mKeyWord, mData.getChao_id())) {
                // Highlighting needs an exact, case-sensitive match of the whole ID with the
                // keyword; a partial match falls through to the plain line below.
                SpannableString name = new SpannableString("ID：" + mData.getChao_id());
                try {
                    // Offset 3 is the length of the prefix "ID：", whose colon is a single
                    // full-width character. For the ID 12345 the text is 8 characters long and the
                    // span covers 3..8.
                    ForegroundColorSpan intent = new ForegroundColorSpan(highLightColor);
                    // highlight the whole id after the "ID：" prefix
                    name.setSpan(intent, 3, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mTvChaoId.setText(name);
            } else {
                // The plain branch sets the grey colour explicitly and formats the ID through a
                // string resource instead of the literal prefix used above.
                mTvChaoId.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_666666));
                mTvChaoId.setText(String.format(itemView.getContext().getString(R.string.module_biz_chao_id), mData.getChao_id()));
            }
        }
        String desc;
        // The description is taken from contacts_name, then cert_information, then
        // official_cert_info when cert_type is not 2, then account_desc. For example, with
        // cert_type 2 and the first two fields empty, account_desc is shown even if
        // official_cert_info is set.
        if (!TextUtils.isEmpty(mData.getContacts_name())) {
            desc = mData.getContacts_name();
        } else if (!TextUtils.isEmpty(mData.getCert_information())) {
            desc = mData.getCert_information();
        } else if (mData.getCert_type() != 2 && !TextUtils.isEmpty(mData.getOfficial_cert_info())) {
            desc = mData.getOfficial_cert_info();
        } else {
            desc = mData.getAccount_desc();
        }
        // An empty result, including an empty account_desc, hides the description line entirely.
        if (!TextUtils.isEmpty(desc)) {
            mTvUserDes.setText(desc);
            mTvUserDes.setVisibility(View.VISIBLE);
        } else {
            mTvUserDes.setVisibility(View.GONE);
        }
        setFollowStatus(mData.getAccount_id(), mData.getFollow_status());
        int certIcon = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
        // A zero icon id from UserBiz means no badge, so the view is hidden; any other value is
        // used as a drawable resource.
        if (certIcon != 0) {
            mIvCert.setVisibility(View.VISIBLE);
            mIvCert.setImageResource(certIcon);
        } else {
            mIvCert.setVisibility(View.GONE);
        }
        int officialCertIcon = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
        if (officialCertIcon != 0) {
            mOfficialCert.setVisibility(View.VISIBLE);
            mOfficialCert.setImageResource(officialCertIcon);
        } else {
            mOfficialCert.setVisibility(View.GONE);
        }

        // The listener is reattached on every bind and reads mData only when clicked, so it acts
        // on whichever record the holder currently shows.
        mLlFollow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any request starts, so one burst cannot fire two
        // requests.
        if (ClickTracker.isFastClick()) return;
        if (!TextUtils.isEmpty(mData.getCard_id())) {
            sendCard();
        } else {
            // Status 0 follows; both 1 and 2 count as already followed and trigger an unfollow.
            if (mData.getFollow_status() == 0) {
                userFollow();
            } else {
                userUnFollow();
            }
        }
    }

    private void sendCard() {
        Analytics.createWithPageTypeAndEnd("330002", "好友列表页", false)
                .setEventName("点击赠送")
                .setTargetUserID(mData.getAccount_id())
                .setTargetName(mData.getNick_name())
                .setTypeCode("C71").build().reset();
        // On success, a local broadcast with the action send_card_success goes to receivers in
        // this process. Errors only show the server message.
        new SendCardTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errorMsg, int responseCode) {
                super.onError(errorMsg, responseCode);
                ZBToast.showShortText(itemView.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(Void aVoid) {
                ZBToast.showShortText(itemView.getContext(), "赠送成功");
                LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(new Intent("send_card_success"));
            }
        }).setTag(itemView).exe(mData.getCard_id(), mData.getAccount_id());
    }

    @Override
    public void onItemClick(View v, int adapterPosition) {

        // An empty author_url is treated as a closed account: a toast is shown, and neither
        // analytics nor navigation runs.
        if (TextUtils.isEmpty(mData.getAuthor_url())) {
            ZBToast.showShortText(ContextUtils.getActivity(v.getContext()), "该用户已注销");
        } else {
            Analytics.createWithPageTypeAndEnd("200008", "搜索页", false)
                    .setEventName("用户列表点击")
                    .setClassifyName("分类标签")
                    .setObjectID(mData.getAccount_id())
                    .setObjectName(mData.getAccount_desc())
                    .setTypeCode("C71").build().reset();
            Nav.with(v.getContext()).to(mData.getAuthor_url());
        }
    }

    private void userFollow() {
        Analytics.createWithPageTypeAndEnd("A0014", "搜索页", false)
                .setEventName("点击关注")
                .setClassifyName("分类标签")
                .setObjectID(mData.getAccount_id())
                .setObjectName(mData.getAccount_desc())
                .setTypeCode("C71").build().reset();
        new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onError(String errorMsg, int responseCode) {
                // Response code 53000 shows no toast. Instead the row is reset to not-followed
                // (0), redrawn and recorded in LocalFollowChangeManager, just as a success would
                // update it.
                if (responseCode == 53000) {
                    mData.setFollow_status(0);
                    setFollowStatus(mData.getAccount_id(), mData.getFollow_status());
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getAccount_id(), mData.getFollow_status());
                } else {
                    ZBToast.showShortText(itemView.getContext(), errorMsg);
                }
            }

            @Override
            public void onSuccess(UserFollowResponse response) {
                // A null response leaves the row and the local record unchanged and shows no
                // toast.
                if (response != null) {
                    // mData is updated before the redraw so that the next onClick and later binds
                    // of this record see the new status.
                    mData.setFollow_status(response.follow_status);
                    setFollowStatus(mData.getAccount_id(), response.follow_status);
                    ZBToast.showShortText(itemView.getContext(), UIUtils.getStringById(R.string.module_biz_follow_success));
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getAccount_id(), response.follow_status);
                }
            }
        }).setTag(itemView).exe(mData.getAccount_id());
    }

    private void userUnFollow() {
        Analytics.createWithPageTypeAndEnd("A0114", "搜索页", false)
                .setEventName("点击取消关注")
                .setClassifyName("分类标签")
                .setObjectID(mData.getAccount_id())
                .setObjectName(mData.getAccount_desc())
                .setTypeCode("C71").build().reset();
        new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onError(String errorMsg, int responseCode) {
                // Every unfollow error, whatever its code, is shown as a toast and leaves the
                // status unchanged.
                ZBToast.showShortText(itemView.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(UserFollowResponse response) {
                if (response != null) {
                    ZBToast.showShortText(itemView.getContext(), UIUtils.getStringById(R.string.module_biz_unfollow_success));
                    mData.setFollow_status(response.follow_status);
                    setFollowStatus(mData.getAccount_id(), response.follow_status);
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(mData.getAccount_id(), response.follow_status);
                }
            }
        }).setTag(itemView).exe(mData.getAccount_id());
    }

    private void setFollowStatus(String currentId, int status) {
        // In both modes the button is hidden for the signed-in user's own account and for records
        // with an empty author_url. Follow mode also hides it when mHideFollow is set.
        if (TextUtils.isEmpty(mData.getCard_id())) {
            mLlFollow.setVisibility(!mHideFollow && !TextUtils.equals(UserBiz.get().getAccountID(), currentId) && !TextUtils.isEmpty(mData.getAuthor_url()) ? View.VISIBLE : View.GONE);
            // Status values other than 0, 1 and 2 change no text or icon, leaving what the
            // previous bind set, although the selected state below still becomes true.
            switch (status) {
                case 0:
                    mTvFollow.setText("关注");
                    mIvFollow.setVisibility(View.VISIBLE);
                    mIvFollow.setImageResource(R.mipmap.module_biz_ic_add_follow_green);
                    break;
                case 1:
                    mTvFollow.setText("已关注");
                    mIvFollow.setVisibility(View.VISIBLE);
                    mIvFollow.setImageResource(R.mipmap.module_biz_ic_followed_gray);
                    break;
                case 2:
                    mTvFollow.setText("互相关注");
                    mIvFollow.setVisibility(View.GONE);
                    break;
            }
            mLlFollow.setSelected(status != 0);
            mTvFollow.setSelected(status != 0);
        } else {
            // Card mode always clears the selected state, hides the icon and shows the send label,
            // so even a friends-list row shows the button here.
            mLlFollow.setSelected(false);
            mTvFollow.setText("赠送");
            mTvFollow.setSelected(false);
            mIvFollow.setVisibility(View.GONE);
            mLlFollow.setVisibility(!TextUtils.equals(UserBiz.get().getAccountID(), currentId) && !TextUtils.isEmpty(mData.getAuthor_url()) ? View.VISIBLE : View.GONE);
        }
    }

}
