/*
 * Binds one point-of-interest row. It shows the title and shows a check icon only when the title
 * exactly equals the selected location. It colours each title character that also occurs in the
 * keyword. The adapter can replace the keyword through setKeyword before each bind, so
 * highlighting follows the current search text.
 */
package cn.com.jalvimex.biz.core.location.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.amap.api.services.core.PoiItem;

public class ItemLocationHolder extends BaseRecyclerViewHolder<PoiItem> {
    private TextView mTvTitle;

    private ImageView mIvSelected;

    private String mSelectedLocation;

    private String mKeyword;

    private int mHighLightColor;

    @Override
    public void bindView() {
        String title = mData.getTitle();
        // TextUtils.equals handles a null title or a null selected location without throwing.
        boolean equals = TextUtils.equals(title, mSelectedLocation);
        if (equals) {
            mIvSelected.setVisibility(View.VISIBLE);
        } else {
            mIvSelected.setVisibility(View.GONE);
        }
        //---处理关键字指定颜色---
        if (TextUtils.isEmpty(mKeyword)) {//输入框文本为空，直接赋值
            mTvTitle.setText(title);
        } else {
            //对比关键字赋予颜色
            SpannableString spannableString = new SpannableString(title);
            for (int i = 0; i < title.length(); i++) {
                // Matching is per character, not per substring: with keyword "ab" and title "bca",
                // positions 0 and 2 are coloured.
                if (mKeyword.contains(title.charAt(i) + "")) {
                    // Each span covers exactly one character, from i to i + 1.
                    spannableString.setSpan(new ForegroundColorSpan(mHighLightColor), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTvTitle.setText(spannableString);
        }

    }

    public ItemLocationHolder(ViewGroup parent, String selectedLocation, String keyword) {
        super(parent, R.layout.module_biz_layout_search_location_item);
        mSelectedLocation = selectedLocation;
        mKeyword = keyword;
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mIvSelected = itemView.findViewById(R.id.iv_selected);
        // The highlight colour is resolved once per holder instead of on every bind.
        mHighLightColor = ContextCompat.getColor(itemView.getContext(), R.color.color_40a7ff);
    }


    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }
}
