/*
 * Renders one day cell of a sign-in list from a SignListBean: the score badge, an optional
 * double-score marker and a date label. The constructor inflates the row and caches its three
 * views once. bindView then sets the state of every view on each bind, so a recycled cell never
 * keeps another day's look.
 */
package cn.com.jalvimex.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.SignListBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;

/**
 * 签到每项视图
 */
public class SignItemViewHolder extends BaseRecyclerViewHolder<SignListBean> {

    private TextView scoreText;
    private TextView dateText;
    private ImageView doubleFlagIcon;

    public SignItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.module_me_list_item_sign);
        initView();
    }

    private void initView() {
        scoreText = itemView.findViewById(R.id.tv_score);
        dateText = itemView.findViewById(R.id.tv_date);
        doubleFlagIcon = itemView.findViewById(R.id.iv_double_flag);
    }


    @Override
    public void bindView() {
        SignListBean data = getData();

        // Signed and unsigned days differ only in badge drawable and score color, and both
        // branches set both, so a recycled cell always shows the state of its current day.
        if (data.isSigned()) {
            scoreText.setBackground(UIUtils.getResources().getDrawable(R.mipmap.module_me_icon_signed));
            scoreText.setTextColor(UIUtils.getResources().getColor(R.color.color_fff59b));
        } else {
            scoreText.setBackground(UIUtils.getResources().getDrawable(R.mipmap.module_me_icon_unsign));
            scoreText.setTextColor(UIUtils.getResources().getColor(R.color.color_ffffff));
        }

        scoreText.setText(String.valueOf(data.getScore()));

        // The marker shows only on double-score days. Guests get the active icon, logged-in users
        // get the disabled icon, and it is hidden for logged-in users whose continue_sign_flag is
        // set.
        if (data.isDouble_flag()) {
            doubleFlagIcon.setVisibility(View.VISIBLE);
            if (UserBiz.get().isLoginUser()) {
                if (data.isContinue_sign_flag()) {
                    doubleFlagIcon.setVisibility(View.GONE);
                } else {
                    doubleFlagIcon.setVisibility(View.VISIBLE);
                    doubleFlagIcon.setImageResource(R.mipmap.module_me_ic_double_score_disable);
                }
            } else {
                doubleFlagIcon.setImageResource(R.mipmap.module_me_ic_double_score);
            }
        } else {
            doubleFlagIcon.setVisibility(View.GONE);
        }

        // Any non-empty current value marks today: the label becomes 今日 in white and the cell is
        // selected, while other days show date_str in the muted color and are deselected.
        if (!TextUtils.isEmpty(data.getCurrent())) {
            dateText.setText("今日");
            dateText.setTextColor(UIUtils.getResources().getColor(R.color.color_ffffff));
            itemView.setSelected(true);
        } else {
            dateText.setText(data.getDate_str());
            dateText.setTextColor(UIUtils.getResources().getColor(R.color.color_p40333333));
            itemView.setSelected(false);
        }
    }
}
