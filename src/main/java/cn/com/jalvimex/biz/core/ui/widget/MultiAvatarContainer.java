/*
 * Shows a row of overlapping round avatars, right-aligned, with an optional certification badge on
 * each. setData clears the children, sizes the container to fit the whole row, then inflates one
 * avatar per user from last to first. Each avatar is pinned to the end edge and pushed left by a
 * margin, so later list entries sit further right and earlier ones are drawn on top of them.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.glide.GlideRequest;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

/**
 * <p>
 * 用户链接控件
 * </p>
 */

public class MultiAvatarContainer extends FrameLayout {

    /**
     * These fields are read only when attributes are given; otherwise they stay 0 and false, so
     * avatars get zero size and no badge.
     */
    private int mAvatarSize;
    /**
     * How many pixels adjacent avatars overlap.
     */
    private int mAvatarOffset;
    private boolean mShowCert;
    private int mCertSize;

    public MultiAvatarContainer(Context context) {
        this(context, null);
    }

    public MultiAvatarContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiAvatarContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MultiAvatarContainer);
            mAvatarSize = (int) array.getDimension(R.styleable.MultiAvatarContainer_multi_avatar_size, UIUtils.dp2px(40.0F));
            mAvatarOffset = (int) array.getDimension(R.styleable.MultiAvatarContainer_multi_avatar_offset, 0);
            mCertSize = (int) array.getDimension(R.styleable.MultiAvatarContainer_multi_cert_size, UIUtils.dp2px(10.0F));
            mShowCert = array.getBoolean(R.styleable.MultiAvatarContainer_multi_show_cert, true);
            array.recycle();
        }
    }

    // ----------------------------------------
    // 功能方法
    // ----------------------------------------

    /**
     * 添加一个图片
     *
     * @param avatar
     */
    private void addAvatar(int size, int index, UserInfoBean avatar) {
        // Inflated with this as parent but not attached, so the layout's params resolve; the view
        // is added below with its own params.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.module_biz_layout_avatar, this, false);
        ImageView circleIV = ((ImageView) view.findViewById(R.id.module_biz_iv_avatar));
        ImageView certIV = ((ImageView) view.findViewById(R.id.module_biz_iv_cert));
        GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(getContext()).load(avatar.getImage_url());
        // An Integer image is a resource id and is shown as is; any other source gets a circular
        // crop with a 1-pixel white border.
        if (avatar.getImage_url() instanceof Integer) {
            drawableGlideRequest.into(circleIV);
        } else {
            drawableGlideRequest
                    .apply(AppGlideOptions.circleBorderDefault(1.0F, R.color.color_ffffff))
                    .into(circleIV);
        }

        if (mShowCert) {
            // 认证icon
            int certIcon = UserBiz.get().getCertIcon(avatar.getCert_type(), avatar.getQuality_type());
            // A zero icon means no badge for this cert and quality pair, and the badge view keeps
            // its inflated visibility.
            if (certIcon != 0) {
                final ViewGroup.LayoutParams params = certIV.getLayoutParams();
                params.height = params.width = mCertSize;
                certIV.requestLayout();
                certIV.setVisibility(VISIBLE);
                certIV.setImageResource(certIcon);
            }
        }

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mAvatarSize, mAvatarSize);
        if (index < size - 1) {
            // Each step left is one avatar minus the overlap. Example: size 3, avatar 40, offset
            // 10 gives margins 60, 30 and 0 for indexes 0, 1 and 2.
            params.setMarginEnd((mAvatarSize - mAvatarOffset) * (size - 1 - index));
        }
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

        addView(view, params);
    }

    /**
     * 设置数据
     *
     * @param avatars
     */
    public void setData(List<UserInfoBean> avatars) {
        removeAllViews();

        // An empty or null list leaves the container empty and keeps its previous width.
        if (avatars == null || avatars.isEmpty()) return;

        int size = avatars.size();
        // Requires that the view already has layout params, such as when inflated inside a parent.
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The row width is the sum of avatar sizes less one overlap per gap; with 3 avatars of 40
        // and offset 10 it is 120 - 20 = 100.
        layoutParams.width = mAvatarSize * size - mAvatarOffset * (size - 1);

        // Adding in reverse makes index 0 the last child, drawn on top of the others.
        for (int i = size - 1; i >= 0; i--) {
            addAvatar(size, i, avatars.get(i));
        }
    }
}
