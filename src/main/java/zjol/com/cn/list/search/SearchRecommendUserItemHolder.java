/*
 * Fills one recommended-user cell with a circular avatar, an optional certification badge and the
 * nickname. bindView loads the image, asks UserBiz for the badge resource and then calls
 * bindNickName. That method trims the name and colours each server-supplied highlight range that
 * passes beanValid against the raw text.
 */
package zjol.com.cn.list.search;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.HighLightBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import java.util.List;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.HighLightSpan;

public class SearchRecommendUserItemHolder extends BaseRecyclerViewHolder<UserInfoBean> {

    private ImageView avatarView;
    private TextView titleView;
    private ImageView certIconView;

    public SearchRecommendUserItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_search_item_user_recommend);
        initView();
    }

    private void initView() {
        avatarView = itemView.findViewById(R.id.iv);
        titleView = itemView.findViewById(R.id.tv_title);
        certIconView = itemView.findViewById(R.id.module_list_official_cert);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }

        GlideApp
                .with(avatarView)
                .load(mData.getImage_url())
                .apply(AppGlideOptions.defaultCircleBorder())
                .into(avatarView);

        // A resource id of 0 means the status has no badge, so the view is hidden instead of
        // keeping an icon from an earlier bind.
        int certIcon = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
        if (certIcon != 0) {
            certIconView.setVisibility(View.VISIBLE);
            certIconView.setImageResource(certIcon);
        } else {
            certIconView.setVisibility(View.GONE);
        }

        bindNickName();
    }

    private void bindNickName() {
        // A null or empty nickname ends as an empty title rather than null text.
        String nickName = "";
        if (!TextUtils.isEmpty(mData.getNick_name())) {
            nickName = mData.getNick_name().trim();
        }

        // Highlighting needs a non-empty trimmed name and at least one hit; otherwise the plain
        // trimmed text is shown.
        if (!TextUtils.isEmpty(nickName) && mData.getHighlight_fields() != null && mData.getHighlight_fields().getNick_name() != null && !mData.getHighlight_fields().getNick_name().isEmpty()) {
            List<HighLightBean> hits = mData.getHighlight_fields().getNick_name();
            SpannableString spannableString = new SpannableString(nickName);
            // lead is the count of leading whitespace removed by trim, since the trimmed text
            // first occurs right after it. Example: raw "  Tom" gives lead 2; a hit with start 2,
            // end 5 and content "Tom" passes beanValid with length 3 + 2 = 5 and is spanned over
            // 0..3.
            int lead = mData.getNick_name().indexOf(nickName);
            for (HighLightBean highLightBean : hits) {
                // Offsets refer to the raw nickname, so they are shifted by the trimmed leading
                // whitespace and bounds are checked against the trimmed text.
                if (beanValid(highLightBean, spannableString.length() + lead, mData.getNick_name())
                        && highLightBean.getStart() >= lead) {
                    // Hits starting inside the leading whitespace are skipped, since subtracting
                    // lead would give a negative span start.
                    spannableString.setSpan(new HighLightSpan(R.color.color_main, titleView.getContext()), highLightBean.getStart() - lead, highLightBean.getEnd() - lead, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            titleView.setText(spannableString);
        } else {
            titleView.setText(nickName);
        }
    }

    /**
     * Accepts a hit only when its start is not negative, its end fits the given length, and its
     * content occurs in matchStr at its start offset.
     */
    private boolean beanValid(HighLightBean bean, int length, String matchStr) {
        if (matchStr == null) {
            return false;
        }
        if (bean == null) {
            return false;
        }
        return
                bean.getStart() >= 0
                        && bean.getEnd() <= length
                        && matchStr.startsWith(bean.getContent(), bean.getStart());
    }
}
