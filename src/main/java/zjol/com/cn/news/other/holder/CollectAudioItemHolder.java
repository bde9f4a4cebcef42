/*
 * Binds one collected audio item: a rounded-corner cover image, the list title and, when the audio
 * URL carries a duration query parameter, a formatted duration with its icon. Every path through
 * bindView for a non-null item sets the duration views' visibility, since holders are reused
 * across items.
 */
package zjol.com.cn.news.other.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.FormatUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.news.R;

/**
 * 描述:我的收藏->"语音"页面的postitem
 */
public class CollectAudioItemHolder extends BaseRecyclerViewHolder<ArticleBean> {

    /**
     * 图片view
     */
    private ImageView pictureView;
    /**
     * 标题view
     */
    private TextView titleView;
    /**
     * 时长icon-view
     */
    private ImageView durationIconView;
    /**
     * 时长view
     */
    private TextView durationView;

    /**
     * Inflates the item layout and looks up its views once.
     */
    public CollectAudioItemHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_collect_audio_item_holder);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView(){
        pictureView = itemView.findViewById(R.id.module_news_collect_audio_article_pic);
        titleView = itemView.findViewById(R.id.module_news_collect_audio_article_title);
        durationIconView = itemView.findViewById(R.id.module_news_collect_audio_duration_pic);
        durationView = itemView.findViewById(R.id.module_news_collect_audio_duration);
    }

    @Override
    public void bindView() {
        // A null item leaves the views as they were.
        if(mData==null){
            return;
        }
        //设置图片
        GlideApp.with(pictureView).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropRoundedDefault(6.0F)).into(pictureView);
        //设置标题
        titleView.setText(mData.getList_title());
        //设置时长
        if(!TextUtils.isEmpty(mData.getAudio_url())){
            // The duration is read in seconds from the URL's duration query parameter, e.g.
            // duration=95 gives 95000 ms for formatDuration.
            Uri itemVideoDurationUri = Uri.parse(mData.getAudio_url());
            String strItemVideoDuration = itemVideoDurationUri.getQueryParameter("duration");
            try{
                if(!TextUtils.isEmpty(strItemVideoDuration)) {
                    durationIconView.setVisibility(View.VISIBLE);
                    durationView.setVisibility(View.VISIBLE);
                    strItemVideoDuration = FormatUtils.formatDuration(Integer.parseInt(strItemVideoDuration) * 1000L);
                    durationView.setText(strItemVideoDuration);
                } else {
                    durationIconView.setVisibility(View.GONE);
                    durationView.setVisibility(View.GONE);
                }
            }catch (Exception e){
                // A non-numeric duration makes parseInt throw, and the duration views are hidden
                // as if no duration were given.
                durationIconView.setVisibility(View.GONE);
                durationView.setVisibility(View.GONE);
            }
        } else {
            durationIconView.setVisibility(View.GONE);
            durationView.setVisibility(View.GONE);
        }
    }

}
