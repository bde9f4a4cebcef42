/*
 * Renders the entries of a native live feed, choosing one of five holders for each entry from the
 * media it carries. The article is handed only to the video holder.
 */
package com.selrovel.zjxw.detail.ui.video.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.request.bean.NativeLiveBean;
import com.selrovel.zjxw.detail.ui.video.holder.DetailVideoHolder;
import com.selrovel.zjxw.detail.ui.video.holder.VideoDetailLiveAudioHolder;
import com.selrovel.zjxw.detail.ui.video.holder.VideoDetailLiveTextHolder;
import com.selrovel.zjxw.detail.ui.video.holder.VideoDetailMultiImageHolder;
import com.selrovel.zjxw.detail.ui.video.holder.VideoDetailSingleImageHolder;

/**
 * The type ids only need to be distinct, because onAbsCreateViewHolder matches on them directly.
 */
public class VideoLiveAdapter extends BaseRecyclerAdapter<NativeLiveBean.ListBean> {

    //图片
    private int singleImageType = 1;
    //图集
    private int multiImageType = 2;
    //视频
    private int videoType = 3;
    private int textType=4;
    private int audioType=5;
    private ArticleBean article;

    public VideoLiveAdapter(NativeLiveBean data, ArticleBean article) {
        // A null bean or a null list both reach the base adapter as null.
        super(data == null || data.getList()==null? null : data.getList());
        this.article=article;
    }

    @Override
    public int getAbsItemViewType(int position) {
        NativeLiveBean.ListBean data = getData(position);

        // Media precedence is video, then audio, then pictures. An entry with a video_url and
        // three pics is therefore shown as video.
        if(!TextUtils.isEmpty(data.getVideo_url())){
            return videoType;
        }
        if(!TextUtils.isEmpty(data.getAudio_url())){
            return audioType;
        }

        // No pictures, or an empty list, gives text. Exactly one picture gives single image, and
        // two or more give multi image.
        if(data.getPics()==null || data.getPics().isEmpty())
            return textType;
        else{
            if(data.getPics().size()==1)
              return singleImageType;
            else
                return multiImageType;
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type that matches none of the branches, textType included, falls through to the text
        // holder.
        if(viewType==singleImageType)
            return new VideoDetailSingleImageHolder(parent);
        else if(viewType==multiImageType)
            return new VideoDetailMultiImageHolder(parent);
        else if(viewType==videoType)
            return new DetailVideoHolder(parent,article);
        else if(viewType==audioType)
            return new VideoDetailLiveAudioHolder(parent);
        else
            return new VideoDetailLiveTextHolder(parent);

    }

}
