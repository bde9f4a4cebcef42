/*
 * Shows a dialog of recommended people in a two-column grid, with a close button and a button that
 * follows everyone not yet followed. The list arrives as a parcelable list in the arguments, is
 * read in onCreate, and is handed to the adapter when onCreateDialog inflates the layout. While
 * the dialog view exists, the host activity window is marked not focusable: the flag is set in
 * onCreateView and cleared in onDestroyView. onStart sizes the dialog window. Outcomes reach the
 * caller through OnDismissListener: closeDialog when the user closes, and followAll when following
 * finishes or there is nobody left to follow.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.BatchFollowBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.BatchFollowTask;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.ui.adapter.FollowNavRecommendAdapter;

import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：推荐关注对话框
 */

public class FollowNavRecommendDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Read from the "data" argument in onCreate and passed as-is to the adapter; stays null when
     * there are no arguments.
     */
    private List<RecommendPersonBean> mRecommendList;

    private RecyclerView mRvRecommend;
    private ImageView mIvClose;
    private TextView mTvFollowAll;
    private View mViewGradient;

    private FollowNavRecommendAdapter mAdapter;

    /**
     * Optional; every notification checks it for null before calling.
     */
    private OnDismissListener mOnDismissListener;

    /**
     * The list is stored under the key "data", which iniArgs reads back, so it lives in the
     * fragment's arguments rather than in a field.
     */
    public static FollowNavRecommendDialog newInstance(ArrayList<RecommendPersonBean> data) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        FollowNavRecommendDialog dialog = new FollowNavRecommendDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run here because onCreate comes before onCreateDialog, where initView gives
        // mRecommendList to the adapter.
        iniArgs();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ZBCommonDialog);
        View view = View.inflate(getActivity(), R.layout.module_biz_dialog_follow_nav_recommend, null);
        initView(view);
        builder.setView(view);
        return builder.create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            // setFlags with the same value as flag and mask turns FLAG_NOT_FOCUSABLE on for the
            // activity window; onDestroyView clears it again.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog's content comes from the builder's setView in onCreateDialog, so the default
        // view returned here is not where the layout is attached.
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
        // The window is sized here, once the dialog window exists; it runs on every start of the
        // fragment.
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
            // A transparent background lets the layout draw its own shape; the width fills the
            // screen and the height wraps the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 初始化视图
     */
    private void initView(View view) {
        mRvRecommend = view.findViewById(R.id.module_biz_rv_follow_recommend);
        mIvClose = view.findViewById(R.id.module_biz_iv_recommend_close);
        mTvFollowAll = view.findViewById(R.id.module_biz_tv_fetch_follow);
        mViewGradient = view.findViewById(R.id.module_biz_view_follow_gradient);

        mRvRecommend.setLayoutManager(new GridLayoutManager(getContext(),2));
        mAdapter = new FollowNavRecommendAdapter(mRecommendList);
        mRvRecommend.setAdapter(mAdapter);

        mIvClose.setOnClickListener(this);
        mTvFollowAll.setOnClickListener(this);

        mRvRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A state of 0 is the idle scroll state, so the check runs only once scrolling
                // stops. The gradient stays visible only while the list can still scroll down
                // (direction 1). Until the first scroll, its visibility is whatever the layout
                // sets.
                if (newState == 0){
                    mViewGradient.setVisibility(mRvRecommend.canScrollVertically(1) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker reports as too fast are ignored, which keeps the follow request
        // from being sent twice.
        if (ClickTracker.isFastClick()) return;
        if (v.getId() == R.id.module_biz_iv_recommend_close) {
            //关闭弹窗
            if (mOnDismissListener != null)mOnDismissListener.closeDialog();
            // Dismissing with state loss allowed avoids an exception when the tap lands after the
            // activity has saved its state.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.module_biz_tv_fetch_follow) {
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
            // With no recommendations there is nothing to send, so this counts as a finished
            // follow-all and no request is made.
            if (mOnDismissListener != null)mOnDismissListener.followAll();
            dismissAllowingStateLoss();
            return;
        }
        List<BatchFollowBean> params = new ArrayList<>();
        for (RecommendPersonBean bean : mRecommendList) {
            // Only entries with follow status 0 are sent; for example, three people with statuses
            // 0, 1, 0 give two BatchFollowBean entries.
            if (bean.getFollow_status() == 0){
                BatchFollowBean followBean = new BatchFollowBean();
                //用户id
                followBean.setAccountId(bean.getId());
                followBean.setType(bean.getType());
                params.add(followBean);
            }
        }
        // Everyone is already followed, so this ends the same way as an empty list.
        if (params.size() == 0) {
            if (mOnDismissListener != null)mOnDismissListener.followAll();
            dismissAllowingStateLoss();
            return;
        }
        // The request body is the params list as JSON. On error only a toast is shown and the
        // dialog stays open, so the user can tap again. On success the listener is told first,
        // then the dialog is dismissed and a toast is shown.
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

    /**
     * 显示Dialog
     */
    public void showDialog(FragmentManager fm) {
        // The fragment is added under its class name as tag and committed with state loss allowed,
        // so showing it after the state is saved does not throw.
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
     * closeDialog is called only from the close button. followAll is called when following
     * succeeded or was not needed.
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
