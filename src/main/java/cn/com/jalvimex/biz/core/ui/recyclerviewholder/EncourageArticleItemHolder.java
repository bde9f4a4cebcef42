/*
 * Binds one ArticleBean: loads its first picture with a rounded center crop, marks short videos
 * with a flag and shows a title with fallbacks.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

public class EncourageArticleItemHolder extends BaseRecyclerViewHolder<ArticleBean> {


    private ImageView mPic;
    private TextView mTitle;
    private TextView mSelect;
    private ImageView mVideoFlag;

    public EncourageArticleItemHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_biz_layout_encourage_article_item,parent,false));
        mPic = itemView.findViewById(R.id.module_biz_encourage_article_pic);
        mVideoFlag = itemView.findViewById(R.id.module_biz_encourage_article_video_flag);
        mTitle = itemView.findViewById(R.id.module_biz_encourage_article_title);
        mSelect = itemView.findViewById(R.id.module_biz_encourage_article_select);
    }

    @Override
    public void bindView() {
       // A null bean leaves the previous binding's picture and title on screen.
       if(mData == null){
           return;
       }
        GlideApp.with(mPic)
                .load(mData.getFirstPic())
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(mPic);
        // Both branches set visibility, so a recycled holder that showed the video flag hides it
        // for a non-video article.
        if(mData.getDoc_type()==DocType.SHORT_VIDEO){
            mVideoFlag.setVisibility(View.VISIBLE);
        }else{
            mVideoFlag.setVisibility(View.GONE);
        }
        // The title falls back from list_title to doc_title, and then to a fixed placeholder label
        // when both are null or empty.
        String title = mData.getList_title();
        if(TextUtils.isEmpty(title)){
            title = mData.getDoc_title();
        }
        if(TextUtils.isEmpty(title)){
            title = "图片内容";
        }
        mTitle.setText(title);
    }
}
