/*
 * Shows a draggable dialog, 70% of the screen height, that lists the accounts the current user
 * follows so a shared item can be sent to one of them, or passed on to a group-share dialog. The
 * caller must set the share bean before the view is created, or the dialog closes itself.
 * onViewCreated starts an unfiltered query. After that, each debounced edit of the search box
 * reruns the query with the trimmed text and cancels any query still running. Each result decides
 * whether the search box is shown, then is bound to the list adapter, and the soft keyboard state
 * shows or hides the cancel button.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.SearchFollowListBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.task.SearchFollowListTask;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.ui.adapter.SearchFriendsListAdapter;
import cn.com.jalvimex.biz.core.utils.KeyboardStateWatcher;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.core.network.ApiCallManager;
import com.core.network.api.ApiCall;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SearchFriendDialogFragment extends BaseDialogFragment implements View.OnClickListener, KeyboardStateWatcher.KeyboardListener {

    private EditText mEtSearchInput;
    private TextView mTvCancel;
    private RecyclerView mRvFriendsList;
    private KeyboardStateWatcher mKeyboardStateWatcher;
    private SearchFriendsListAdapter mAdapter;
    private ImageView mIvClearInput;
    /**
     * The query currently running, kept so a newer query can cancel it first. It is null until the
     * first query starts.
     */
    private ApiCall mApiCall;
    private LinearLayout mLlSearchContainer;
    private RelativeLayout mRlHeader;
    private RelativeLayout mRlGroup;
    /**
     * Passed to the list adapter and to the group dialog. It must be set through setUmengShareBean
     * before the view is created.
     */
    private UmengShareBean mUmengShareBean;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mUmengShareBean == null) {
            // The share bean is not kept across re-creation, so there is nothing to share.
            dismissAllowingStateLoss();
            return;
        }
        initView(view);
        queryFollowListData(true, false);
    }

    /**
     * Must be called before the fragment is shown, because onViewCreated dismisses the dialog if
     * this is still null.
     */
    public void setUmengShareBean(UmengShareBean umengShareBean) {
        mUmengShareBean = umengShareBean;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_biz_fragment_search_friend;
    }

    @Override
    protected int getLayoutHeight() {
        // Takes 70% of the full screen height, truncated toward zero: a 2000 px screen gives 1400
        // px.
        int fullHeight = UIUtils.getFullScreenHeight(getActivity());
        return (int) (fullHeight * 0.7f);
    }

    @Override
    protected boolean canDrag() {
        return true;
    }

    private void initView(View view) {
        mRlHeader = view.findViewById(R.id.module_biz_rl_search_friends_header);
        mLlSearchContainer = view.findViewById(R.id.module_biz_ll_search_container);
        mEtSearchInput = view.findViewById(R.id.et_search_input);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mRvFriendsList = view.findViewById(R.id.rv_friends_list);
        mIvClearInput = view.findViewById(R.id.module_biz_iv_clear_search_friends);
        mRlGroup = view.findViewById(R.id.module_biz_rl_share_to_group);

        mRlGroup.setOnClickListener(this);
        mRvFriendsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mTvCancel.setOnClickListener(this);
        mIvClearInput.setOnClickListener(this);

        // The watcher listens on the dialog window's decor view, so it is only created when both
        // the dialog and its window exist. Without it no keyboard callbacks arrive and the cancel
        // button is never toggled.
        if (getDialog() != null && getDialog().getWindow() != null) {
            mKeyboardStateWatcher = new KeyboardStateWatcher(getDialog().getWindow()
                    .getDecorView(), this);
        }
        // Runs last, because both watchers use mEtSearchInput and mIvClearInput, which must
        // already be bound.
        watchTextChange();
    }

    /**
     * Runs the follow-list query with the trimmed search text and the current account id. Calls
     * tagged with this fragment and the stored call are cancelled first, so only the newest
     * response reaches onSuccess. showLoading decides whether a LoadViewHolder shows progress over
     * the list. isSearch keeps the search box visible even when the result is empty, so a search
     * that finds nothing does not hide the box being typed in.
     */
    private void queryFollowListData(boolean showLoading, boolean isSearch) {
        APICallManager.get().cancel(this);

        if (mApiCall != null) {
            mApiCall.cancel();
            mApiCall = null;
        }

        mApiCall = new SearchFollowListTask(new APIExpandCallBack<SearchFollowListBean>() {
            @Override
            public void onSuccess(SearchFollowListBean data) {

                //有好友或正在搜索时显示搜索框
                if ((data != null && data.getElements() != null && !data.getElements().isEmpty()) || isSearch) {
                    mLlSearchContainer.setVisibility(View.VISIBLE);
                } else {
                    mLlSearchContainer.setVisibility(View.GONE);
                }
                // Runs after the visibility is set, because on the first bind bindData reads that
                // visibility to choose the empty page.
                bindData(data);
            }
        }).setTag(this)
                .bindLoadViewHolder(showLoading ? new LoadViewHolder(mRvFriendsList) : null)
                .exe(mEtSearchInput.getText().toString().trim(), UserBiz.get().getAccountID());
    }

    /**
     * The first call creates the adapter, its empty page and the divider. Later calls only pass in
     * new data and the current search text, so the divider is added only once. The empty page is
     * chosen once, from the search box visibility at the first bind: hidden gives the no-friends
     * page and visible gives the no-results page. Later results do not change it.
     */
    private void bindData(SearchFollowListBean data) {
        if (mAdapter == null) {
            mAdapter =
                    new SearchFriendsListAdapter(data, mRvFriendsList, mEtSearchInput.getText().toString().trim(), mUmengShareBean);
            if (mLlSearchContainer.getVisibility() == View.GONE) {
                mAdapter.setEmptyView(new EmptyPageHolder(mRvFriendsList, EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(R.mipmap.module_core_ic_empty_content)
                        .setContentText(getString(R.string.module_biz_no_friends))).itemView);
            } else {
                mAdapter.setEmptyView(new EmptyPageHolder(mRvFriendsList, EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(R.mipmap.module_biz_ic_no_search_result)
                        .setContentText(getString(R.string.module_biz_search_no_friends))).itemView);
            }
            mRvFriendsList.addItemDecoration(new ListSpaceDivider(0.5, R.color.color_f0f0f0, 15f, 15f, true, false, true));
            mRvFriendsList.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data, mEtSearchInput.getText().toString().trim());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The watcher is null if the dialog window was missing in initView, and the adapter is
        // null until the first successful query.
        if (mKeyboardStateWatcher != null) {
            mKeyboardStateWatcher.destroy();
        }

        if (mAdapter != null) {
            ApiCallManager.getInstance().cancelByTag(mAdapter);
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View view) {
        // When ClickTracker reports a fast click, the tap is ignored entirely.
        if (ClickTracker.isFastClick()) {
            return;
        }

        int id = view.getId();
        // Clearing the text fires the text watchers, so the debounced query reloads the unfiltered
        // list about 500 ms later.
        if (id == R.id.tv_cancel) {
            UIUtils.hideSoftInput(mEtSearchInput);
            mEtSearchInput.setText(null);
            mIvClearInput.setVisibility(View.GONE);
        } else if (id == R.id.module_biz_iv_clear_search_friends) {
            mEtSearchInput.setText(null);
            mIvClearInput.setVisibility(View.GONE);
        } else if (id == R.id.module_biz_rl_share_to_group) {
            shareToGroup();
        }
    }

    /**
     * Opens the group-share dialog on top of this one through the activity's fragment manager and
     * passes it the same share bean. It returns early when there is no activity or the activity is
     * finishing. commitAllowingStateLoss lets the transaction go through even after the state has
     * been saved.
     */
    private void shareToGroup() {
        if (getActivity() == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity.isFinishing()) {
            return;
        }

        ShareGroupDialogFragment shareGroupDialogFragment = new ShareGroupDialogFragment();
        shareGroupDialogFragment.setUmengShareBean(mUmengShareBean);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(shareGroupDialogFragment, ShareGroupDialogFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onKeyboardStateChanged(boolean isActive, int x, int y, int height) {
        // The cancel button is shown only while the soft keyboard is up.
        mTvCancel.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    /**
     * The subscription result is not kept, hence the lint suppression. textChanges emits the
     * current text on subscribe, and skip(1) drops that initial text, already loaded in
     * onViewCreated, before the debounce. Typing "ab" with gaps under 500 ms fires
     * a single query after the last key.
     */
    @SuppressLint("CheckResult")
    private void watchTextChange() {
        //输入搜索监听
        RxTextView.textChanges(mEtSearchInput)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        queryFollowListData(false, true);
                    }
                });

        //输入为空清空按钮消失
        mEtSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change, including the clears done by the buttons, so the clear
                // icon follows whether the box holds any text.
                mIvClearInput.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }
}
