/*
 * Shows a dialog of recommended people in a vertical list. Tapping a row opens that person's home
 * page and logs an analytics event, and a follow-all button batch-follows everyone not yet
 * followed. The argument list is read in onCreate and pruned of unusable entries in initView
 * before the adapter gets it, so adapter positions index mRecommendList directly. From
 * onCreateView until onDismiss the dialog listens to the person and topic follow-change managers,
 * and notifyStatus keeps each row's follow state current. The host window focus flag, window
 * sizing, close handling and the OnDismissListener callbacks follow the same order as the grid
 * dialog.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.BatchFollowBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.BatchFollowTask;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.ui.adapter.RecommendFashionAdapter;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description：潮流人推荐弹窗
 */

public class RecommendFashionDialog extends DialogFragment implements View.OnClickListener, LocalFollowChangeManager.OnFollowChangeListener, LocalFollowTopicChangeManager.OnFollowTopicChangeListener {

    /**
     * After initView it holds no null entries and none with an empty id or home page url; the
     * adapter and the click handler share these indices.
     */
    private List<RecommendPersonBean> mRecommendList;

    private RecyclerView mRvRecommend;
    private ImageView mIvClose;
    private TextView mTvFollowAll;
    private View mViewGradient;

    private RecommendFashionAdapter mAdapter;

    /**
     * Optional; checked for null before each call.
     */
    private OnDismissListener mOnDismissListener;

    /**
     * The list is stored under the key "data", which iniArgs reads back in onCreate.
     */
    public static RecommendFashionDialog newInstance(ArrayList<RecommendPersonBean> data) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        RecommendFashionDialog dialog = new RecommendFashionDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog, because initView filters mRecommendList and gives it to
        // the adapter.
        iniArgs();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ZBCommonDialog);
        View view = View.inflate(getActivity(), R.layout.module_biz_dialog_recommend, null);
        initView(view);
        builder.setView(view);
        return builder.create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            // Makes the activity window not focusable while the dialog view exists; onDestroyView
            // clears the flag.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both registrations are undone in onDismiss. Updates that arrive before the views exist
        // are dropped by the guard in notifyStatus.
        LocalFollowChangeManager.getInstance().addFollowListener(this);
        LocalFollowTopicChangeManager.getInstance().addFollowListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window once the dialog window exists, on every start.
        initWindow();
    }

    /**
     * 初始化参数
     */
    private void iniArgs() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        mRecommendList = arguments.getParcelableArrayList("data");

    }

    /**
     * 初始化Window
     */
    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background and full width, with the height wrapping the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 初始化视图
     */
    private void initView(View view) {
        mRvRecommend = view.findViewById(R.id.module_biz_rv_recommend);
        mIvClose = view.findViewById(R.id.module_biz_iv_close);
        mTvFollowAll = view.findViewById(R.id.module_biz_tv_follow_all);
        mViewGradient = view.findViewById(R.id.module_biz_view_gradient);

        mRvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        // 去除不合法数据，防止出现空指针
        if (mRecommendList != null && !mRecommendList.isEmpty()) {
            // Entries are removed through the iterator so the list can change during the loop. The
            // removal is made in the argument list itself; for example, [valid A, null, B with no
            // url] becomes [A].
            for (Iterator<RecommendPersonBean> iterator = mRecommendList.iterator(); iterator.hasNext();) {
                RecommendPersonBean bean = iterator.next();
                if (bean == null || TextUtils.isEmpty(bean.getId()) || TextUtils.isEmpty(bean.getHome_page_url())) {
                    // 删除
                    iterator.remove();
                }
            }
        }
        // The adapter gets the filtered list, so a clicked position maps to the same entry in
        // mRecommendList.
        mAdapter = new RecommendFashionAdapter(mRecommendList);
        mRvRecommend.setAdapter(mAdapter);

        mIvClose.setOnClickListener(this);
        mTvFollowAll.setOnClickListener(this);

        mRvRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0){
                    // Runs only once scrolling goes idle (state 0); the gradient shows only while
                    // more rows lie below.
                    mViewGradient.setVisibility(mRvRecommend.canScrollVertically(1) ? View.VISIBLE : View.GONE);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickTracker.isFastClick()) return;
                // The position is used directly as an index into mRecommendList, which relies on
                // the adapter holding that same list.
                RecommendPersonBean bean = mRecommendList.get(position);
                // Opens the home page url through Nav; filtering in initView ensures the url is
                // not empty.
                Nav.with(getContext()).to(bean.getHome_page_url());
                analysis(bean);
            }
        });
    }

    /**
     * Builds and sends one analytics event for a card click, with fixed page and classify codes
     * plus the person's id and nickname, then resets the builder.
     */
    private void analysis(RecommendPersonBean bean){
        Analytics
                .createWithPageTypeAndEnd("200008", "潮客频道", false)
                .setEventName("点击潮友卡片进入对方个人主页")
                .setObjectID(bean.getId())
                .setObjectName(bean.getNick_name())
                .setClassifyID("C71")
                .build()
                .reset();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker marks as too fast are ignored, which keeps the batch request from
        // being sent twice.
        if (ClickTracker.isFastClick()) return;
        if (v.getId() == R.id.module_biz_iv_close) {
            //关闭弹窗
            if (mOnDismissListener != null)mOnDismissListener.closeDialog();
            // Dismissing with state loss allowed avoids an exception if the activity has already
            // saved its state.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.module_biz_tv_follow_all) {
            //关注全部
            followAll();
        }
    }

    /**
     * 关注所有
     */
    private void followAll() {
        //没有推荐用户 不请求接口
        if (mRecommendList == null || mRecommendList.isEmpty()){
            // With an empty or null list no request is made, and the dialog ends as a finished
            // follow-all.
            if (mOnDismissListener != null)mOnDismissListener.followAll();
            dismissAllowingStateLoss();
            return;
        }
        List<BatchFollowBean> params = new ArrayList<>();
        for (RecommendPersonBean bean : mRecommendList) {
            // Only status 0 entries go into the request; statuses 0, 1, 0 give two entries.
            if (bean.getFollow_status() == 0){
                BatchFollowBean followBean = new BatchFollowBean();
                //用户id
                followBean.setAccountId(bean.getId());
                followBean.setType(bean.getType());
                params.add(followBean);
            }
        }
        // If everyone is already followed, it ends the same way as an empty list, with no request.
        if (params.size() == 0) {
            if (mOnDismissListener != null)mOnDismissListener.followAll();
            dismissAllowingStateLoss();
            return;
        }
        // The params are sent as JSON. Failure shows a toast and keeps the dialog open for a
        // retry. Success notifies the listener, dismisses, then shows a toast.
        new BatchFollowTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errCode, int errType) {
                super.onError(errCode, errType);
                ZBToast.showShortText(getActivity(), "关注失败");
            }

            @Override
            public void onSuccess(Void bean) {
                if (mOnDismissListener != null)mOnDismissListener.followAll();
                dismissAllowingStateLoss();
                ZBToast.showShortText(getActivity(), "关注成功");
            }
        }).setTag(this).exe(JsonUtils.toJson(params));
    }

    @Override
    public void onFollowChanged(String account_id, int follow) {
        // Person follow changes pass their int status straight through.
        notifyStatus(account_id, follow);
    }

    @Override
    public void onFollowTopicChanged(String topic_id, boolean follow) {
        // A topic's boolean becomes 1 or 0 so it fits follow_status, and topic ids are matched
        // against the same bean ids as account ids.
        notifyStatus(topic_id, follow ? 1 : 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregisters from both managers so they stop calling into a dismissed dialog.
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        LocalFollowTopicChangeManager.getInstance().removeFollowListener(this);
    }

    /**
     * 关注状态改变通知
     *
     * @param account_id id
     * @param follow     关注状态
     */
    private void notifyStatus(String account_id, int follow) {
        // Drops the update when the list, the RecyclerView or the adapter is not set up yet, for
        // example when a change arrives before initView.
        if (mRecommendList == null || mRvRecommend == null || mAdapter == null)
            return;
        for (int i = 0; i < mRecommendList.size(); i++) {
            RecommendPersonBean bean = mRecommendList.get(i);
            // Only the first entry with a matching id is updated; the loop stops there.
            if (TextUtils.equals(bean.getId(), account_id)) {
                bean.setFollow_status(follow);
                // Redraws just that row, so its follow state shows without rebinding the whole
                // list.
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 显示Dialog
     */
    public void showDialog(FragmentManager fm) {
        // Adds the fragment under its class name as tag and commits with state loss allowed.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, getClass().getName());
        ft.commitAllowingStateLoss();
    }

    /**
     * 设置监听
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * closeDialog comes from the close button. followAll comes after a successful follow or when
     * there is nothing to follow.
     */
    public interface OnDismissListener {
        /**
         * 关闭弹窗时
         */
        void closeDialog();

        /**
         * 关注全部
         */
        void followAll();
    }
}
