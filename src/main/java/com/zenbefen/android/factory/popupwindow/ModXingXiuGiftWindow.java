/*
 * A bottom-anchored popup that lists gifts on swipeable pages, shows the user's currency balance
 * with a score name and icon, and passes the selected gift and quantity to a listener when the
 * user sends it. Construction ends with init(), which relies on the overridden hooks to set window
 * flags, inflate the layout, find views, load data and attach listeners. Score info and the gift
 * list each arrive by two routes: a value returned at once by XXUtil, or JSON parsed later in a
 * callback. Both routes update the same fields and views.
 */
package com.zenbefen.android.factory.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.android.factory.adapter.ModXingXiuGiftAdapter;
import com.zenbefen.android.factory.bean.XXGiftBean;
import com.zenbefen.android.factory.bean.XXGlobalScoreBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.listeners.OnSendGiftListener;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.views.viewpagerindicator.CirclePageIndicator;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXUtil;

import java.util.ArrayList;
import java.util.List;

public class ModXingXiuGiftWindow extends ModXXBasePopupWindow implements View.OnClickListener {

    private ViewPager mViewPager;
    private CirclePageIndicator mCirclePageIndicator;
    private ModXingXiuGiftAdapter mGiftAdapter;
    /**
     * Quantity passed with every send; starts at 1 and changes only through setNum.
     */
    private int num = 1;
    private List<XXGiftBean> mGiftListItems;
    private TextView tv_gold_balance;
    private Button btn_gift_recharge;
    private OnSendGiftListener mOnSendGiftListener;
    private TextView tv_send;
    private ImageView niv_gift_money_icon;
    /**
     * Appended to the balance text; stays empty until score info arrives, so a balance shown
     * before then has no unit.
     */
    private String score_name = "";

    public ModXingXiuGiftWindow(Context mContext) {
        super(mContext);
        init();
    }


    @Override
    protected void initFirst() {
        // A non-null background, together with setOutsideTouchable, lets a touch outside dismiss
        // the popup, while the null bitmap draws nothing.
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.AppPopWindow_AnimBottomBounce);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected View setContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.mod_xx_live_view_present, null);
    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        niv_gift_money_icon = (ImageView) findViewById(R.id.niv_gift_money_icon);
        tv_gold_balance = (TextView) findViewById(R.id.tv_gold_balance);
        btn_gift_recharge = (Button) findViewById(R.id.btn_gift_recharge);
        tv_send = (TextView) findViewById(R.id.tv_send);
        mCirclePageIndicator = (CirclePageIndicator) findViewById(R.id.pageindicator);
        setTvSend(false);
    }

    @Override
    protected void initData() {
        // The returned bean and the callback result are applied the same way, so whichever comes
        // last sets the name and icon; errors are ignored, which leaves score_name empty and the
        // icon view unchanged.
        XXGlobalScoreBean globalScoreBean = XXUtil.getGlobalScoreBean(mContext, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                XXGlobalScoreBean bean = JsonUtil.getJsonBean(result, XXGlobalScoreBean.class);
                if (bean != null) {
                    score_name = bean.getName();
                    String icon = bean.getIcon();
                    ImageLoaderUtil.loadingImg(mContext, icon, niv_gift_money_icon,
                            R.mipmap.xx_icon_mine_gold, Util.dip2px(22), Util.dip2px(10));
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
        if (globalScoreBean != null) {
            score_name = globalScoreBean.getName();
            String icon = globalScoreBean.getIcon();
            ImageLoaderUtil.loadingImg(mContext, icon, niv_gift_money_icon,
                    R.mipmap.xx_icon_mine_gold, Util.dip2px(22), Util.dip2px(10));
        }
        // Created before getGiftList runs, so both the returned list and the callback result
        // append to the same list the adapter reads.
        mGiftListItems = new ArrayList<>();
        mGiftAdapter = new ModXingXiuGiftAdapter(mContext, mGiftListItems);
        mViewPager.setAdapter(mGiftAdapter);
        mCirclePageIndicator.setViewPager(mViewPager);

        getGiftList();
    }

    @Override
    protected void initListener() {
        // initListener uses mGiftAdapter, so it assumes initData has already run; the selection
        // listener it sets does nothing.
        mGiftAdapter.setOnItemSelectedListener(new OnSelectedListener());
        tv_send.setOnClickListener(this);
        btn_gift_recharge.setOnClickListener(this);
    }

    @Override
    protected void initOther() {

    }

    public void setOnSendGiftListener(OnSendGiftListener listener) {
        this.mOnSendGiftListener = listener;
    }

    public void setTvSend(boolean isclick) {
        tv_send.setClickable(isclick);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in initView.
        if (v == tv_send) {
            this.onClickSendGift();
        } else if (v == btn_gift_recharge) {
            XXUtil.showRechargeDialogForResult(mContext, "");
        }
    }

    private void onClickSendGift() {
        // Nothing is sent when no listener is set or the adapter reports no current gift.
        if (mOnSendGiftListener != null) {
            XXGiftBean currentGift = mGiftAdapter.getCurrentGift();
            if (currentGift != null)
                mOnSendGiftListener.onSendGift(currentGift, num);
        }
    }

    @Override
    public void dismiss() {
        // The null check covers a dismissal before initData has created the adapter.
        super.dismiss();
        if (mGiftAdapter != null) {
            mGiftAdapter.reset();
        }
    }

    public void show(View view) {
        // The balance is re-read on each show, so it matches the stored amount at that moment
        // rather than at construction.
        updateBalance();
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void getGiftList() {
        List<XXGiftBean> datas = XXUtil.getAllGift(mContext, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<XXGiftBean> list = JsonUtil.getJsonList(result, XXGiftBean.class);
                if (list != null) {
                    // Appends rather than replaces, so items from both routes end up in the list.
                    mGiftListItems.addAll(list);
                    mGiftAdapter.notifyDataSetChanged();
                    // Setting the offscreen limit to the page count keeps every page's views alive
                    // instead of rebuilding them when they are swiped away.
                    mViewPager.setOffscreenPageLimit(mGiftAdapter.getCount());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
        if (datas != null) {
            mGiftListItems.addAll(datas);
            mGiftAdapter.notifyDataSetChanged();
            mViewPager.setOffscreenPageLimit(mGiftAdapter.getCount());
        }
    }


    /**
     * No bounds check; whatever count is set here goes unchanged to onSendGift.
     */
    void setNum(int count) {
        this.num = count;
    }

    public void updateBalance() {
        // The currency type is fetched without a callback, so only a value returned at once is
        // used.
        String currenyType = XXUtil.getCurrenyType(mContext, null);
        if (!Util.isEmpty(XXUtil.getCurrenyByType(currenyType))) {
            // Integer.parseInt throws NumberFormatException for non-numeric text; a negative
            // amount is shown as zero, e.g. "-5" becomes "0" followed by score_name.
            int gift_num = Integer.parseInt(XXUtil.getCurrenyByType(currenyType));
            if (gift_num < 0)
                gift_num = 0;
            tv_gold_balance.setText(String.valueOf(gift_num) + score_name);
        }
    }

    /**
     * The selected total passed to onSelect is ignored.
     */
    private class OnSelectedListener implements ModXingXiuGiftAdapter.OnSelectedListener {
        @Override
        public void onSelect(int giftTotal) {
        }
    }
}
