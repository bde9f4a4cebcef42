/*
 * Provides the third style of the news detail screen on top of NewsDetailBaseActivity. It supplies
 * the layout and the newspage.html template, adds a more button to the action bar that opens
 * sharing, and sets the favorite icon states in the bottom bar. initView gathers the views the
 * base class works with and then hands control to setView.
 */
package com.zenbefen.android.factory;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbefen.android.factory.modnewsdetailstyle3.R;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ThemeUtil;
import com.zenbefen.android.factory.view.NewsDetailBottomStyle3;

@SuppressLint("NewApi")
public class NewsDetailStyle3Activity extends NewsDetailBaseActivity {
    //更多的 id
    private final int MENU_6 = 6;

    public NewsDetailStyle3Activity() {
    }

    @Override
    protected int getResId() {
        return R.layout.news_detail_layout_style3;
    }

    @Override
    protected String getTemplate() {
        return "newspage.html";
    }

    @Override
    protected void setFooterLayout() {
        ImageView img = new ImageView(mContext);
        // The icon gets 10dp of padding on the top, right and bottom but none on the left, inside
        // a box 37dp wide and 25dp high.
        img.setPadding(0, Util.toDip(10), Util.toDip(10), Util.toDip(10));
        ThemeUtil.setImageResource(mContext,img, R.drawable.content_6_more_2x);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Util.toDip(37), Util.toDip(25));
        img.setLayoutParams(lp);
        actionBar.addMenu(MENU_6, img, false);
    }

    @Override
    public void onMenuClick(int mid, View v) {
        switch (mid) {
            // back
            case -2:
                finish();
                break;
            case MENU_6:
                // Passes the article's sign, bean, id, outlink and favorite flag on to the share
                // screen.
                mNewsDetailUtil.goShareActivity(sign, bean, id_2, hgOutlink, isFavor);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handlerFavoriteAction(boolean isCollect, boolean needAnim) {
        if (isCollect) {
            // The scale animation plays only when needAnim is set; the active icon is applied
            // either way.
            if (needAnim)
                detailBottomView.getFaver().startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_click_scale));
            ThemeUtil.setImageResource(mContext,detailBottomView.getFaver(), R.drawable.mix_footer_faver_active);
        } else {
            ThemeUtil.setImageResource(mContext,detailBottomView.getFaver(), R.drawable.footer3_favor_btn_selected_bg);
        }
    }

    @Override
    protected void initView() {
        // initBaseViews runs first, and setView runs last, so that mWebView, mEmptySpace and
        // detailBottomView are already assigned when it runs.
        initBaseViews();
        mEmptySpace = findViewById(R.id.empty_space);
        mWebView = (WebView) findViewById(R.id.webView);
        //初始化详情页底部控制栏
        detailBottomView = (NewsDetailBottomStyle3) findViewById(R.id.detail_bottom_layout6);
        detailBottomView.isShow("0");
        try {
            mWebView.setOnScrollChangeListener(null);
        } catch (Exception | Error e) {
            // not available on older platform versions
        }
        setView();

    }
}
