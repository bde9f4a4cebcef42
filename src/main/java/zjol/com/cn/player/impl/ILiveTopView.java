/*
 * Callbacks for the top area of a live page, each fed from one part of a LiveActivityBean:
 * broadcast info, lucky bag and floating-window ad, plus a call to refresh the live state.
 */
package zjol.com.cn.player.impl;

import zjol.com.cn.player.bean.LiveActivityBean;

public interface ILiveTopView {

    //设置直播观看人数
    void setLiveBroadcast(LiveActivityBean.LiveBroadcastBean liveBroadcastBean);

    void setLuckyBag(LiveActivityBean.LuckyBagBean luckyBagBean);

    void setAd(LiveActivityBean.FloatingWindowBean floatingWindowBean);

    //刷新 直播状态
    void refreshTopView();
}
