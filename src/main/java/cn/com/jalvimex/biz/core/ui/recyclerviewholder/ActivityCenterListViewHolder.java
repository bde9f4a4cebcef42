/*
 * Shows one ActivityBean as a card with its title, first list picture, an ActivityButton and a
 * status line. The status line shows either the registration count with up to six friend avatars,
 * or a start or end time, chosen from the bean's flags and activity_status. A tap anywhere on the
 * item is forwarded to activityButton.enterDetail, after fast repeat taps are filtered out.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ActivityBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.ui.widget.ActivityButton;
import cn.com.jalvimex.biz.core.ui.widget.MultiAvatarContainer;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityCenterListViewHolder extends BaseRecyclerViewHolder<ActivityBean> {

    private ImageView mActivityPic;
    private TextView tvTitle;
    private MultiAvatarContainer avatarContainer;
    private ActivityButton activityButton;
    private TextView tvFriends;
    private CardView mCardView;

    public ActivityCenterListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_layout_activity_center_list_item);
        initView();
    }

    /**
     * Returns the first list picture, or an empty string when the bean or its list is null or
     * empty; bindView passes that string to Glide either way.
     */
    private String getPic(ActivityBean data) {
        if (data != null && data.getList_pics() != null && !data.getList_pics().isEmpty()) {
            return data.getList_pics().get(0);
        }
        return "";
    }

    private void initView() {
        mActivityPic = (ImageView) itemView.findViewById(R.id.module_me_activity_pic);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        avatarContainer = (MultiAvatarContainer) itemView.findViewById(R.id.avatar_container);
        tvFriends = (TextView) itemView.findViewById(R.id.tv_friends);
        activityButton = (ActivityButton) itemView.findViewById(R.id.activity_button);
        mCardView = itemView.findViewById(R.id.module_biz_cv);
        // setOutlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //设置阴影颜色
            mCardView.setOutlineSpotShadowColor(ContextCompat.getColor(
                    itemView.getContext(), R.color.color_p12000000));
        }
        itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped here, before the detail is opened.
                if (ClickTracker.isFastClick()) {
                    return;
                }
                activityButton.enterDetail(v,"活动列表点击");
            }
        });

    }


    private boolean noFriendsAvatar() {
        return mData == null || mData.getActivity_friend_imgs() == null || mData.getActivity_friend_imgs().isEmpty();
    }

    /**
     * The long is formatted as epoch milliseconds in the default locale and time zone, with a new
     * formatter built on each call.
     */
    private String getTime (long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(time);
    }

    private void showActivityStatus () {
        if (mData == null) {
            return;
        }
        // The count branch needs all four: show_number on, a nonzero count, a non-empty formatted
        // count and activity_status other than 2; failing any one falls through to the time
        // branch.
        if (mData.isShow_number() && mData.getActivity_register_count() != 0 && !TextUtils.isEmpty(mData.getActivity_register_count_general())&& mData.activity_status != 2) {
            tvFriends.setText(mData.getActivity_register_count_general());
            if (noFriendsAvatar()) {
                avatarContainer.setVisibility(View.GONE);
            } else {
                avatarContainer.setVisibility(View.VISIBLE);
                // Avatars are capped at six, so nine friend images give six UserInfoBean entries
                // that carry only the image URL.
                int size = Math.min(6, mData.getActivity_friend_imgs().size());
                List<UserInfoBean> userList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    UserInfoBean bean = new UserInfoBean();
                    bean.setImage_url(mData.getActivity_friend_imgs().get(i));
                    userList.add(bean);
                }
                avatarContainer.setData(userList);
            }
        } else {
            avatarContainer.setVisibility(View.GONE);
            // Status 0 shows the start time; every other status, including 2, shows the end time.
            if (mData.activity_status == 0) {
                tvFriends.setText("开始时间：" + getTime(mData.getActivity_start()));
            } else {
                tvFriends.setText("截止时间：" + getTime(mData.getActivity_end()));
            }
        }
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        tvTitle.setText(mData.getList_title());
        String url = getPic(mData);
        GlideApp.with(itemView.getContext())
                .load(url).apply(AppGlideOptions.topOrBottomCropDefault(0))
                .into(mActivityPic);
        activityButton.setData(mData);
        showActivityStatus();
    }
}
