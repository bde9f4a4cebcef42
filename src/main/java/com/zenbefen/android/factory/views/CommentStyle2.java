/*
 * Shows a comment as a card with a round avatar, a like counter and a joined background for runs
 * of comments. It builds on the base row: initView adds the avatar, card and divider views, and
 * setData picks backgrounds and margins from the item's position in the list. setSize must run
 * before setData so the avatar has a size, and setItemIcons swaps in this style's like icons. The
 * liked state shown comes from the support records that goZanAction saves.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.bean.CommentBean;
import com.zenbefen.android.factory.bean.SupportBean;
import com.zenbefen.android.factory.compcomment.R;
import com.zenbefen.android.factory.util.SupportUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ViewBackGroundUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.util.ui.ThemeUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Map;

public class CommentStyle2 extends CommentBaseView {
    public CommentStyle2(Context context) {
        super(context);
        // The inflated layout is added as this view's own content.
        View view = LayoutInflater.from(context).inflate(R.layout.comment_item_style2, null);
        addView(view);
    }

    @Override
    public void initView(CommentViewHolder holder, View convertView) {
        super.initView(holder, convertView);
        holder.comment2Rl = (RelativeLayout) convertView.findViewById(R.id.comment2_rl);
        holder.comment2Header = (RoundedImageView) convertView.findViewById(R.id.comment2_header);
        holder.comment2BottomLine = convertView.findViewById(R.id.comment2_bottom_line);
        // setData in the base class replaces this background whenever the item has quoted content.
        holder.commentItemPreLl.setBackgroundDrawable(ViewBackGroundUtil.myCustomShape(4, 0xFFF2F1F6, 0, 0xFFF2F1F6));
    }

    @Override
    public void setData(CommentViewHolder holder, CommentBean bean, int totalSize, int position) {
        super.setData(holder, bean, totalSize, position);
        if (holder.comment2Header != null) {
            // headSize comes from setSize; before that call it is 0 and the avatar is laid out
            // with no size.
            holder.comment2Header.getLayoutParams().width = headSize;
            holder.comment2Header.getLayoutParams().height = headSize;
            if (!Util.isEmpty(bean.getAvatar())) {
                ImageLoaderUtil.loadingImg(mContext, bean.getAvatar(), holder.comment2Header, R.drawable.comment_item_style2_default_header, headSize, headSize);
            } else {
                ThemeUtil.setImageResource(mContext, holder.comment2Header, R.drawable.comment_item_style2_default_header);
            }
        }
        // This style never shows the arrow beside quoted content, overriding the base setData.
        if (!Util.isEmpty(bean.getOri_content())) {
            Util.setVisibility(holder.commentItemPreArrow, View.GONE);
        }

        //没有赞功能隐藏
        if (!showZan) {
            Util.setVisibility(holder.commentBottomLayout, View.GONE);
        } else {
            Util.setVisibility(holder.commentBottomLayout, View.VISIBLE);
            Util.setVisibility(holder.commentZanLl, View.VISIBLE);
            Util.setVisibility(holder.commentZanImg, View.VISIBLE);
            Util.setVisibility(holder.commentZanNum, View.VISIBLE);

            // The stored support records decide whether this item shows as liked, using the same
            // anonymous or logged-in split as goZanAction.
            ArrayList<SupportBean> zanNum;
            if (TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)) {
                zanNum = SupportUtil.getUnLoginSupportDate(fdb, sign,
                        bean.getId(), Variable.ANONYMITY_SETTING_USER_ID);
            } else {
                zanNum = SupportUtil.getSupportDate(fdb, sign,
                        bean.getId(), Variable.SETTING_USER_ID);
            }

            if (holder.commentZanNum != null) {
                if (zanNum != null && zanNum.size() > 0) {
                    // A liked row stays clickable but is disabled, which changes its drawn state
                    // without removing the listener.
                    holder.commentZanLl.setEnabled(false);
                    holder.commentZanLl.setClickable(true);
                    ThemeUtil.setImageResource(mContext, holder.commentZanImg, zan_pressed);
                    holder.commentZanNum.setTextColor(Color.parseColor("#00b0ff"));
                } else {
                    holder.commentZanLl.setEnabled(true);
                    holder.commentZanLl.setClickable(true);
                    ThemeUtil.setImageResource(mContext, holder.commentZanImg, zan_common);
                    holder.commentZanNum.setTextColor(Color.parseColor("#999999"));
                }
                // An empty count is shown as "0".
                Util.setText(holder.commentZanNum, Util.isEmpty(bean.getUseful()) ? "0" : bean.getUseful());
            }
        }

        // comment2Rl must exist in the layout; a null view here throws.
        RelativeLayout.LayoutParams parentPa = (RelativeLayout.LayoutParams) holder.comment2Rl.getLayoutParams();

        // A single comment gets one fully rounded card with a 10 dp bottom margin and no divider.
        if (totalSize == 1) {
            // 总条数只有一条
            holder.comment2BottomLine.setVisibility(INVISIBLE);
            parentPa.setMargins(Util.toDip(10), 0, Util.toDip(10), Util.toDip(10));
            if (isNight) {
                holder.comment2Rl.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mxu_jichu_sytle2_bg_night));
            } else {
                holder.comment2Rl.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mxu_jichu_sytle2_bg));
            }
        } else {
            // With totalSize 3, position 0 gets the top piece, 1 the middle piece and 2 the bottom
            // piece; the last and single cases hide the divider and add the bottom margin.
            if (position == 0) {
                // 第一个item
                holder.comment2BottomLine.setVisibility(VISIBLE);
                parentPa.setMargins(Util.toDip(10), 0, Util.toDip(10), 0);
                if (isNight) {
                    holder.comment2Rl.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mxu_jichu_sytle2_bg_top_night));
                } else {
                    holder.comment2Rl.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mxu_jichu_sytle2_bg_top));
                }
            }

            if (position > 0 && position < totalSize - 1) {
                // 条目位于第二条到倒数第二条
                holder.comment2BottomLine.setVisibility(VISIBLE);
                parentPa.setMargins(Util.toDip(10), 0, Util.toDip(10), 0);
                if (isNight) {
                    holder.comment2Rl.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mxu_jichu_sytle2_bg_common_night));
                } else {
                    holder.comment2Rl.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mxu_jichu_sytle2_bg_common));
                }
            }

            if (position == totalSize - 1) {
                // 最后一条
                holder.comment2BottomLine.setVisibility(INVISIBLE);
                parentPa.setMargins(Util.toDip(10), 0, Util.toDip(10), Util.toDip(10));
                if (isNight) {
                    holder.comment2Rl.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mxu_jichu_sytle2_bg_bottom_night));
                } else {
                    holder.comment2Rl.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mxu_jichu_sytle2_bg_bottom));
                }
            }
        }
    }

    @Override
    public void setModuleData(Map<String, String> module_data) {
        super.setModuleData(module_data);
    }

    @Override
    public void setListener(CommentViewHolder holder, CommentBean bean) {
        super.setListener(holder, bean);
    }

    @Override
    public void setSize() {
        super.setSize();
        // About 10.67% of the screen width, e.g. 1080 px gives 115.
        headSize = (int) (Variable.WIDTH * 0.1067);
    }

    @Override
    public void setItemIcons() {
        super.setItemIcons();
        // Replaces the base like icons, so any later setImageResource calls use this style's
        // drawables.
        zan_pressed = R.drawable.comment_base_like_active_style2;
        zan_common = R.drawable.comment_base_like_style2;
    }

}
