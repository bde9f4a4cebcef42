/*
 * The top overlay of the live detail screen. It holds the title, a view count, a broadcast notice,
 * an ad float and a lucky bag, plus actions to close, open the horizontal detail page or go to
 * more lives. The article, presenter and activity data are pushed in through setters from outside.
 * setData reports the measured title width to the presenter once layout is done, and
 * setLiveChatPresenter passes the same presenter to the lucky bag. The click actions cast the
 * context to Activity, and the lucky bag's centre on screen is written to a static array shared by
 * every instance.
 */
package zjol.com.cn.player.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.alibaba.fastjson.JSONObject;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.LiveActivityBean;
import zjol.com.cn.player.databinding.ModulePlayerLiveTopLayoutBinding;
import zjol.com.cn.player.impl.ILiveTopView;
import zjol.com.cn.player.presenter.LiveChatPresenter;

public class LiveTopView extends ConstraintLayout implements View.OnClickListener, ILiveTopView {

    ModulePlayerLiveTopLayoutBinding binding;
    private LiveChatPresenter chatPresenter;
    private ArticleBean article;
    private LiveActivityBean.FloatingWindowBean floatingWindow;
    /**
     * Sent as the key_live_stream_index extra when the horizontal detail page is opened.
     */
    public int currentStream = 0;
    /**
     * This static array is shared by all instances. Once a pre-draw pass finds x above 0, it holds
     * the centre of the lucky bag on screen; before that it holds zeros or the raw top-left
     * position.
     */
    public static int[] location = new int[2];

    public LiveTopView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        binding = ModulePlayerLiveTopLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.chatRoomDetailText.setOnClickListener(this);
        binding.chatRoomAdImage.setOnClickListener(this);
        binding.moreLiveLayout.setOnClickListener(this);
        binding.closeChatRoomImage.setOnClickListener(this);
        binding.chatRoomNoticeText.setSelected(true);
        binding.chatRoomNoticeText.setFocusable(true);
        binding.chatRoomNoticeText.setFocusableInTouchMode(true);
        binding.luckyBagView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // This runs on every pre-draw until the x position is above 0, then removes itself
                // and shifts the stored point to the centre. For example, a top-left of (900, 200)
                // with a 120 by 120 size becomes (960, 260). It returns true so drawing always
                // continues.
                binding.luckyBagView.getLocationOnScreen(location);
                if (location[0] > 0) {
                    binding.luckyBagView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int measuredWidth = binding.luckyBagView.getMeasuredWidth();
                    int measuredHeight = binding.luckyBagView.getMeasuredHeight();
                    location[0] += measuredWidth/2;
                    location[1] += measuredHeight/2;
                }
                return true;
            }
        });
    }

    public LuckyBagView getLuckyBagView(){
        return binding.luckyBagView;
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        // Each branch casts the context to Activity, so this view must be created with an activity
        // context.
        if (id == binding.closeChatRoomImage.getId()) {
            ((Activity) getContext()).finish();

        } else if (id == binding.chatRoomDetailText.getId()) {
            Activity activity = (Activity) getContext();
            // Reuses the launch intent's data URI and replaces only its path with the horizontal
            // detail route. If the intent has no data, neither the navigation nor the analytics
            // event happens.
            Uri uri = activity.getIntent().getData();
            if (uri == null) return;
            uri = uri.buildUpon().path(UIUtils.getStringById(R.string.router_path_native_horizontal_live_detail)).build();
            Bundle bundle = new Bundle();
            bundle.putInt("key_live_stream_index", currentStream);
            Nav.with(activity).setExtras(bundle).to(uri.toString());

            if (null != article) {
                Analytics.createWithPageTypeAndEnd("390015", "直播详情页", false).setEventName("点击查看详情").setArticleId(article.getId()).setMlfId(article.getMlf_id())
                        .setTitle(article.getDoc_title()).setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name()).setCategoryCode("C21")
                        .build().reset();
            }

        } else if (id == binding.moreLiveLayout.getId()) {
            // Opens the live homepage first, then finishes this activity.
            Activity activity = (Activity) getContext();
            String uri = UIUtils.getStringById(R.string.router_path_native_homepage_live);
            Nav.with(activity).to(uri);
            activity.finish();

            if (null != article) {
                Analytics.createWithPageTypeAndEnd("390014", "直播详情页", false).setEventName("点击更多直播").setArticleId(article.getId()).setMlfId(article.getMlf_id())
                        .setTitle(article.getDoc_title()).setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name()).setCategoryCode("C21")
                        .build().reset();
            }
            //直播详情页#点击直播顶部浮窗 -> #点击广告浮窗跳转链接
        } else if (id == binding.chatRoomAdImage.getId()) {
            // Navigation and analytics run only when the ad has a non-empty URL. The extra JSON
            // sends the ad URL and ad id.
            if (floatingWindow != null && !TextUtils.isEmpty(floatingWindow.getUrl())) {
                Nav.with(getContext()).to(floatingWindow.getUrl());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ad_url", floatingWindow.getUrl());
                jsonObject.put("ad_id", floatingWindow.getId());
                if (null != article) {
                    Analytics.createWithPageTypeAndEnd("390013", "直播详情页", false).setEventName("点击广告浮窗跳转链接").setArticleId(article.getId()).setMlfId(article.getMlf_id())
                            .setTitle(article.getDoc_title()).setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name()).setExtraJson(jsonObject.toString()).setCategoryCode("C21")
                            .build().reset();
                }
            }

        }
    }


    @Override
    public void setAd(LiveActivityBean.FloatingWindowBean floatingWindow) {
        this.floatingWindow = floatingWindow;
        // The ad is shown only when its status is 1 and it has an expanded image URL. In every
        // other case it is made INVISIBLE, so its space in the layout is kept. The bean is stored
        // either way.
        if (floatingWindow == null || floatingWindow.getStatus() != 1 || TextUtils.isEmpty(floatingWindow.getExpand_img_url())) {
            binding.chatRoomAdImage.setVisibility(INVISIBLE);
        } else {
            binding.chatRoomAdImage.setVisibility(VISIBLE);
            // Any exception thrown while starting the image load is printed and ignored, and the
            // view stays visible.
            try {
                GlideApp.with(binding.chatRoomAdImage)
                        .load(floatingWindow.getExpand_img_url())
                        .fitCenter()
                        .into(binding.chatRoomAdImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setCurrentStream(int currentStream) {
        this.currentStream = currentStream;
    }

    public void setData(ArticleBean article) {
        this.article = article;
        binding.luckyBagView.setArticleBean(article);
        // The listener removes itself on the first layout pass, so the title width is reported
        // once for each setData call. If no presenter has been set yet, the width is dropped.
        binding.titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int measuredWidth = binding.titleView.getWidth();
                if (null != chatPresenter) {
                    chatPresenter.setTitleValue(measuredWidth);
                }
            }
        });
        // The view count text is shown only when NewsUtils returns a non-empty string; otherwise
        // it is removed from the layout.
        String spreadOrReadCount = NewsUtils.getSpreadOrReadCount(getContext(), this.article);
        if (!TextUtils.isEmpty(spreadOrReadCount)) {
            binding.viewNumText.setText(spreadOrReadCount);
            binding.viewNumText.setVisibility(VISIBLE);
        } else {
            binding.viewNumText.setVisibility(GONE);
        }
    }

    @Override
    public void refreshTopView() {

    }

    public void setLiveChatPresenter(LiveChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
        // The same presenter also goes to the lucky bag view.
        binding.luckyBagView.setPresenter(chatPresenter);
    }

    @Override
    public void setLuckyBag(LiveActivityBean.LuckyBagBean bean) {
        binding.luckyBagView.setData(bean);
    }

    @Override
    public void setLiveBroadcast(LiveActivityBean.LiveBroadcastBean broadcast) {
        // Uses the same rule as the ad: the notice appears only with status 1 and non-empty
        // content, and otherwise it is removed from the layout.
        if (broadcast == null || broadcast.getStatus() != 1 || TextUtils.isEmpty(broadcast.getContent())) {
            binding.chatRoomNoticeLayout.setVisibility(GONE);
        } else {
            binding.chatRoomNoticeLayout.setVisibility(VISIBLE);
            binding.chatRoomNoticeText.setText(broadcast.getContent());
        }
    }

    /**
     * Every constructor calls initViews, so the binding and listeners exist however the view is
     * created.
     */
    public LiveTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
