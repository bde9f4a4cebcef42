/*
 * Lets the user pick one or more report reasons and submit a complaint against either an account
 * or an article or comment. onCreate reads the intent extras, builds the views, then loads the
 * reason tags with a ReportTagsTask keyed on the type, and the returned list becomes the adapter
 * data. Tapping a row flips the isChecked flag on the shared TagListBean objects and turns the
 * submit button on or off. Submitting gathers the checked ids, posts them through SubmitReportTask
 * and sends an analytics event. SubmitReportCallBack closes the loading dialog on every outcome
 * and finishes the page on success.
 */
package cn.com.jalvimex.biz.core.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ReportResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.network.task.ReportTagsTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends DailyActivity implements View.OnClickListener, OnItemClickListener {


    //1为举报账号，其余为举报稿件/评论
    private int mType;

    private ArticleBean mArticleBean;//稿件的Bean
    private String mAccountId;//被举报账号的accountId
    private String mNickname;//被举报账号的昵称 用于打点
    private ConstraintLayout mRoot;
    private RecyclerView mReportReasonListView;
    private ReportAdapter mReportAdapter;
    private TextView mSubmitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so mType and the report target are already set
        // when any base-class setup runs.
        initArgs();
        super.onCreate(savedInstanceState);
        DarkStatusBar.getInstance().setDarkStatusBar(this);//状态栏
        setContentView(R.layout.module_biz_activity_report);
        initView();
        // initData has to follow initView, because the load view wraps mRoot and the success
        // callback puts the adapter on mReportReasonListView; both are only found in initView.
        initData();
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        // White top bar titled "Report reason", with its bottom divider hidden.
        DailyWhiteTopBarHolder holder = new DailyWhiteTopBarHolder(container, this, "举报理由");
        holder.setDividerVisible(false);
        return holder.getView();
    }

    /**
     * 获取参数
     */
    private void initArgs() {
        Intent intent = getIntent();
        if (null != intent) {
            // A missing type defaults to 0. Only type 1 reads account_id and nickname; every other
            // value reads the Serializable "data" extra as the ArticleBean, so an article report
            // without that extra leaves mArticleBean null.
            mType = intent.getIntExtra("type", 0);
            if (mType == 1) {
                mAccountId = intent.getStringExtra("account_id");
                mNickname = intent.getStringExtra("nickname");
            } else {
                mArticleBean = (ArticleBean) intent.getSerializableExtra("data");
            }
        }
    }

    /**
     * 获取举报理由
     */
    private void initData() {
        (new ReportTagsTask(new APIExpandCallBack<ReportResponse>() {
            @Override
            public void onSuccess(@Nullable ReportResponse data) {
                // A null response still builds an adapter, passing a null list, so mReportAdapter
                // is assigned on every success. The activity itself handles the row clicks.
                mReportAdapter = new ReportAdapter(data == null ? null : data.tag_list);
                mReportAdapter.setOnItemClickListener(ReportActivity.this);
                mReportReasonListView.setAdapter(mReportAdapter);
            }
        })).setTag(this).bindLoadViewHolder(replaceLoad(mRoot)).exe(mType);
    }

    private void initView() {
        mRoot = findViewById(R.id.module_biz_report_reason_container);
        mReportReasonListView = findViewById(R.id.module_biz_rv_report_reason);
        mSubmitView = findViewById(R.id.module_biz_tv_submit);
        mSubmitView.setOnClickListener(this);
        mReportReasonListView.setLayoutManager(new LinearLayoutManager(this));
        // Adds spacing between the reason rows.
        mReportReasonListView.addItemDecoration(new ListSpaceDivider(25, 0, false));
    }

    private void report() {
        LoadingDialogUtils.newInstance().showLoading(ReportActivity.this);
        List<String> commitData = new ArrayList<>();
        // Only checked tags are sent. For example, checked ids 3 and 7 give "3,7", and nothing
        // checked gives an empty string.
        for (ReportResponse.TagListBean bean : mReportAdapter.getData()) {
            if (bean.isChecked)
                commitData.add(String.valueOf(bean.id));
        }

        // Account reports pass a null article id plus the account id. Other reports pass the id
        // from NewsUtils.getCommentId plus a null account id. onSetupParams drops null arguments,
        // so each request carries only one of the two target keys.
        if (mType == 1) {
            //举报账号
            new SubmitReportTask()
                    .setTag(this)
                    .exe(mType, TextUtils.join(",", commitData), null, mAccountId);
            // Account report event carries the reported account's id and nickname.
            Analytics.createWithPageTypeAndEnd("620008", "", false)
                    .setActionName("点击提交")
                    .setAccountId(mAccountId).setAccountNickName(mNickname)
                    .build().sendEvent();
        } else {
            //举报稿件/评论
            new SubmitReportTask()
                    .setTag(this)
                    .exe(mType, TextUtils.join(",", commitData),
                            NewsUtils.getCommentId(mArticleBean), null);
            // Article or comment report event copies the article's ids, title, URL, channel and
            // author fields.
            Analytics.createWithPageTypeAndEnd("800031", "举报页面", false)
                    .setObjectID(String.valueOf(mArticleBean.getMlf_id()))
                    .setSelfObjectId(String.valueOf(mArticleBean.getId()))
                    .setObjectShortName(mArticleBean.getList_title())
                    .setUrl(mArticleBean.getUrl())
                    .setChannelClassId(mArticleBean.getChannel_id())
                    .setChannelClassName(mArticleBean.getChannel_name())
                    .setAccountId(mArticleBean.getAccount_id())
                    .setAccountNickName(mArticleBean.getAccount_nick_name())
                    .setPageCode("C21").build().sendEvent();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker reports as too fast are ignored, which keeps one press from
        // submitting twice.
        if (ClickTracker.isFastClick())
            return;
        if (v == mSubmitView) {
            report();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (ClickTracker.isFastClick())
            return;
        // Checking a row always enables submit. Unchecking rescans every row and keeps submit
        // enabled only if another row is still checked. Example: with A and B checked, unchecking
        // A finds B and stays enabled; unchecking B as well finds none and disables it.
        boolean select = false;
        ReportResponse.TagListBean bean = mReportAdapter.getData(position);
        if (bean.isChecked) {
            bean.isChecked = false;
            for (ReportResponse.TagListBean report : mReportAdapter.getData()) {
                if (report.isChecked) {
                    select = true;
                    break;
                }
            }
        } else {
            bean.isChecked = true;
            select = true;
        }
        // Redraws only this row, so bindView picks up the new isChecked state.
        mReportAdapter.notifyItemChanged(position);
        mSubmitView.setEnabled(select);
    }

    /**
     * Handles the submit request. Each outcome dismisses the loading dialog that report() opened
     * before posting.
     */
    private class SubmitReportCallBack extends APIExpandCallBack<Void> {

        @Override
        public void onCancel() {
            super.onCancel();
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
        }

        @Override
        public void onError(String errorMessage, int code) {
            super.onError(errorMessage, code);
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            // Shows the server's error text and keeps the page open, so the user can retry.
            ZBToast.showShortText(ReportActivity.this, errorMessage);
        }

        @Override
        public void onSuccess(Void data) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            ZBToast.showShortText(ReportActivity.this,
                    "举报提交成功，感谢你的反馈");
            // Closes the report page after the "Report submitted, thanks for your feedback" toast.
            finish();
        }
    }

    /**
     * Form POST to /api/complaint/create, fed by the positional arguments of exe.
     */
    private class SubmitReportTask extends APIPostFormTask {

        public SubmitReportTask() {
            super(new SubmitReportCallBack());
        }

        @Override
        public void onSetupParams(Object... ext) {
            // Positions map as 0 to type, 1 to tags, 2 to article_id and 3 to
            // complaint_account_id. Null entries and missing positions are simply not put.
            if (null == ext || ext.length <= 0) {
                return;
            }
            if (ext.length > 0 && null != ext[0]) {
                put("type", ext[0]);
            }
            if (ext.length > 1 && null != ext[1]) {
                put("tags", ext[1]);
            }
            if (ext.length > 2 && null != ext[2]) {
                put("article_id", ext[2]);
            }
            if (ext.length > 3 && null != ext[3]) {
                put("complaint_account_id", ext[3]);
            }
        }

        @Override
        public String getApi() {
            return "/api/complaint/create";
        }
    }

    /**
     * Row for one reason tag. The tag text goes in the label, and the check state is shown through
     * the image's selected flag.
     */
    private static class ReportViewHolder extends BaseRecyclerViewHolder<ReportResponse.TagListBean> implements View.OnClickListener {

        private TextView mReason;
        private ImageView mReasonSelect;

        public ReportViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            mReason = itemView.findViewById(R.id.module_biz_report_reason);
            mReasonSelect = itemView.findViewById(R.id.module_biz_report_reason_select);
        }

        @Override
        public void bindView() {
            mReason.setText(mData.tag);
            mReasonSelect.setSelected(mData.isChecked);
        }

        @Override
        public void onClick(View v) {
            mData.isChecked = !mData.isChecked;
            mReasonSelect.setSelected(mData.isChecked);
        }
    }

    /**
     * Creates every row from the core report item layout.
     */
    private static class ReportAdapter extends BaseRecyclerAdapter<ReportResponse.TagListBean> {

        public ReportAdapter(List<ReportResponse.TagListBean> items) {
            super(items);
        }

        @Override
        public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReportViewHolder(parent, R.layout.module_biz_core_report_item);
        }
    }
}
