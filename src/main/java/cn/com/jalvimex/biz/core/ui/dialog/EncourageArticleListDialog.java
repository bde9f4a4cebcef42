/*
 * A dialog that lists articles an encourage card can be applied to. newInstance stores the card id
 * and the list bean, and onViewCreated reads them, finds the views and calls bindData. Tapping an
 * item's select button asks for confirmation and then runs EncourageCardUseTask with the card id
 * and the article's uuid. On success it notifies the listener, dismisses itself and opens
 * EncourageDetailDialog for the same card. An empty list shows a placeholder whose button opens a
 * publish menu, and tapping an item opens the article.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.OnEncourageCardUseListener;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.EncourageArticleListBean;
import cn.com.jalvimex.biz.core.model.PublishType;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.encourage.EncourageCardUseTask;
import cn.com.jalvimex.biz.core.ui.adapter.EncourageArticleListAdapter;
import cn.com.jalvimex.biz.core.ui.widget.CommunitySelectPopWindow;
import cn.com.jalvimex.biz.core.ui.widget.EncourageArticleEmptyPageHolder;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import kotlin.Unit;

/**
 * 可助推列表弹窗
 */
public class EncourageArticleListDialog extends BaseDialogFragment implements View.OnClickListener {
    private RecyclerView mArticleListView;
    private ImageView mTip;
    private ImageView mClose;
    private EncourageArticleListAdapter mAdapter;
    /**
     * bindData reads its list straight away, so it must be non-null by the time onViewCreated
     * runs.
     */
    private EncourageArticleListBean mArticleListBean;
    /**
     * Card id from the arguments; it is 0 when the "id" entry is missing, since getLong defaults
     * to 0.
     */
    private long mId;
    private OnEncourageCardUseListener mListener;

    /**
     * 列表、空页面及item点击事件
     */
    private void bindData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mArticleListView.setLayoutManager(layoutManager);
        // Rows come from the bean's list, and item clicks fetch their ArticleBean back from the
        // adapter by position.
        mAdapter = new EncourageArticleListAdapter(mArticleListBean.getList());
        // The placeholder shown when the list is empty carries a button that opens the
        // publish-type popup.
        mAdapter.setEmptyView(new EncourageArticleEmptyPageHolder(mArticleListView, EncourageArticleEmptyPageHolder.ArgsBuilder.newBuilder().content("暂无可助推内容").resId(R.mipmap.module_core_ic_empty_content).listener(v -> {
            if (ClickTracker.isFastClick()) return;
            PopupWindow popupWindow = new CommunitySelectPopWindow(getActivity(), (type) -> {
                // Only SHORT_NEWS and SHORT_VIDEO set a route and content category; for any other
                // type both stay null and are passed on as null.
                String path = null;
                String contentCat = null;
                if (type == PublishType.SHORT_NEWS) {
                    path = getString(R.string.router_path_native_community_publish_moments);
                    contentCat = "短图文";
                } else if (type == PublishType.SHORT_VIDEO) {
                    path = getString(R.string.router_path_native_publish_video);
                    contentCat = "小视频";
                }
                Nav.with(getActivity()).to(path);


                // Logs the publish tap, with the content category picked above as its content
                // type.
                Analytics.createWithPageTypeAndEnd("520003", "我的助推卡", false)
                        .setAction("点击发布")
                        .setContentType(contentCat)
                        .build()
                        .sendEvent();
                // The popup's callback is a Kotlin function, so the Java lambda has to return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });

            // Centres the popup over the button and lifts it above it. With a 300x100 view and a
            // 200x150 popup, x = (300-200)/2 = 50 and y = -150-100 = -250, so the popup's bottom
            // edge meets the button's top edge.
            popupWindow.showAsDropDown(v, (v.getWidth() - popupWindow.getWidth()) / 2, -popupWindow.getHeight() - v.getHeight());
        })).itemView);
        mArticleListView.addItemDecoration(new ListSpaceDivider(15, 0, false));
        mArticleListView.setAdapter(mAdapter);
        // Taps on the select view inside a row go to the child listener, and taps elsewhere on the
        // row go to the item listener.
        mAdapter.addItemChildClickViewIds(R.id.module_biz_encourage_article_select);
        mAdapter.setOnItemChildClickListener((view, position) -> {
            if (ClickTracker.isFastClick()) return;
            ZBDialog dialog = new ZBDialog(getActivity());
            // The card is only used when the right ("确认") button is pressed; "取消" just closes the
            // confirmation.
            dialog.applyBuilder(new ZBDialog.Builder().setContentGravity(Gravity.START).setMessage("助推卡仅可使用一次，确定选择这篇内容吗？").setLeftText("取消").setRightText("确认").setRightListener(v -> {
                if (ClickTracker.isFastClick()) return;
                EncourageCardUseTask task = new EncourageCardUseTask(new APIExpandCallBack<Void>() {
                    @Override
                    public void onError(String errCode, int code) {
                        // The first callback argument is shown as the toast text as it arrives.
                        ZBToast.showShortText(getActivity(), errCode);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        // The listener is given the card id, not the chosen article.
                        if (mListener != null) mListener.onUse(mId);
                        ZBToast.showShortText(getActivity(), "操作成功");
                        // This dialog is leaving, so the detail dialog is added through the
                        // activity's fragment manager rather than this fragment's.
                        EncourageArticleListDialog.this.dismissAllowingStateLoss();
                        EncourageDetailDialog encourageDetailDialog = EncourageDetailDialog.newInstance(mId);

                        if (getActivity() != null) {
                            getActivity().getSupportFragmentManager().beginTransaction().add(encourageDetailDialog, encourageDetailDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                        }
                    }
                });

                // Sends the card id together with the uuid of the article at the tapped position.
                task.exe(mId, mAdapter.getData(position).getUuid());
            }));
            dialog.show();
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            if (ClickTracker.isFastClick()) return;
            ArticleBean articleBean = mAdapter.getData(position);
            // For a video, the article URL keeps its scheme, host and query, and only its path is
            // replaced with the single-video route.
            if (articleBean.getDoc_type() == DocType.SHORT_VIDEO) {
                String path = Uri.parse(articleBean.getUrl())
                        .buildUpon()
                        .path(getString(R.string.router_path_play_single_video))
                        .build()
                        .toString();

                Nav.with(getActivity()).to(path);
            } else {
                // Other document types are opened by NewsUtils, which receives this fragment along
                // with the article.
                NewsUtils.itemClick(this, articleBean);
            }
        });
    }

    /**
     * Without arguments, mId stays 0 and mArticleListBean stays null.
     */
    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getLong("id");
            mArticleListBean = (EncourageArticleListBean) bundle.getSerializable("data");
        }
    }

    private void initView(View v) {
        mArticleListView = v.findViewById(R.id.module_biz_encourage_article_list);
        mTip = v.findViewById(R.id.module_biz_encourage_tip);
        mClose = v.findViewById(R.id.module_biz_encourage_article_list_close);
        mTip.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    public static EncourageArticleListDialog newInstance(long id, EncourageArticleListBean articleListBean) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putSerializable("data", articleListBean);
        EncourageArticleListDialog dialog = new EncourageArticleListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_biz_encourage_article_list_dialog;
    }

    /**
     * The tip icon explains which content is eligible, and the close icon dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        final int i = v.getId();
        if (i == R.id.module_biz_encourage_tip) {
            ZBDialog dialog = new ZBDialog(getActivity());
            // An information-only dialog with a single "知道了" button and no divider.
            dialog.applyBuilder(new ZBDialog.Builder().setContentGravity(Gravity.START).setMessage("助推内容仅限本人近7天内发布的、未使用过助推卡的有效内容；有效内容为经过系统及人工审核判断，符合社区内容规范的内容。").setShowDivider(false).setRightText("知道了"));
            dialog.show();
        } else if (i == R.id.module_biz_encourage_article_list_close) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Order matters here: the arguments and views must be in place before bindData reads the bean
     * and the RecyclerView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArgs();
        initView(view);
        bindData();
    }

    /**
     * Called with the card id after a successful use; it must be set before the confirm button is
     * pressed.
     */
    public void setOnEncourageCardUseListener(OnEncourageCardUseListener listener) {
        mListener = listener;
    }
}
