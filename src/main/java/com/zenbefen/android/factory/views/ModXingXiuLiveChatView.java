/*
 * Shows a live room's chat as a vertical list whose newest message sits at the bottom. Messages
 * are kept in messageLists, which the adapter receives as its data set. updateMessage puts each
 * new message at index 0, notifies the adapter and scrolls to it. As soon as the data is set up,
 * the view posts a local entry notice as the first item.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.adapter.ModXingXiuLiveChatAdapter;
import com.zenbefen.android.factory.im.XXIMMessage;
import com.zenbefen.android.factory.im.XXIMUnknownMessage;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.xxlivebase.R;

import java.util.ArrayList;
import java.util.List;

public class ModXingXiuLiveChatView extends ModXingXiuBaseView {

    protected RelativeLayout view_chat_widgets;
    public ModXingXiuLiveChatRecyclerView rv_chat;

    private LinearLayoutManager mLinearLayoutManager;
    public List<XXIMMessage> messageLists;
    public ModXingXiuLiveChatAdapter mLiveChatAdapter;

    private String mLiveHostId;

    /**
     * Only this constructor stores the host id and calls init. The host id is passed to the
     * adapter in initView.
     */
    public ModXingXiuLiveChatView(Context context, String mLiveHostId) {
        super(context);
        this.mLiveHostId = mLiveHostId;
        init();
    }

    public ModXingXiuLiveChatView(Context context) {
        super(context);
    }

    public ModXingXiuLiveChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModXingXiuLiveChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initFirst() {

    }

    @Override
    protected int setContentView() {
        return R.layout.mod_xx_live_chat_view_layout;
    }

    @Override
    protected void initView() {
        view_chat_widgets = (RelativeLayout) root_view.findViewById(R.id.view_chat_widgets);
        rv_chat = (ModXingXiuLiveChatRecyclerView) root_view.findViewById(R.id.rv_live_chat);
        rv_chat.setItemAnimator(new DefaultItemAnimator());
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A reverse layout draws index 0 at the bottom. Inserting at index 0 in updateMessage
        // therefore places the newest message lowest.
        mLinearLayoutManager.setReverseLayout(true);
        rv_chat.setLayoutManager(mLinearLayoutManager);
        rv_chat.setHasFixedSize(true);
        rv_chat.getItemAnimator().setAddDuration(100);
        // The adapter is given this same list. Any change to it must be followed by a notify call,
        // as updateMessage does.
        messageLists = new ArrayList<>();
        mLiveChatAdapter = new ModXingXiuLiveChatAdapter(mContext, mLiveHostId, messageLists);
        rv_chat.addItemDecoration(new ModXingXiuChatRVDecoration(Util.dip2px(4)));
        rv_chat.setAdapter(mLiveChatAdapter);
    }

    @Override
    protected void initData() {
        // Builds a local-only message holding the localized room-entry text and posts it through
        // the same path as received messages.
        XXIMMessage imMessage = new XXIMMessage();
        XXIMUnknownMessage unknownMessage = new XXIMUnknownMessage();
        unknownMessage.setMessage(mContext.getString(R.string.xx_live_enter));
        imMessage.setContent(unknownMessage);
        updateMessage(imMessage);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initOther() {

    }

    /**
     * Relies on initView having created messageLists and the adapter. Inserting at 0 and scrolling
     * to position 0 with offset 0 keeps the newest message in view at the bottom of the reversed
     * list.
     */
    public void updateMessage(XXIMMessage message) {
        messageLists.add(0, message);
        mLiveChatAdapter.notifyItemInserted(0);
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
    }
}
