/*
 * Shows the user's encourage cards and lets each be used or reviewed. onCreate starts the card
 * list request, shown through a loading holder on the list. On success, bindCardList sets up the
 * adapter and an empty page and keeps the cards for click lookups. Tapping the use button on an
 * unused card loads an article list and opens a picker dialog; when the card is used there,
 * ArticleListCallback marks it used and refreshes its row. Tapping a used card opens its detail
 * dialog instead.
 */
package cn.com.jalvimex.me.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.EncourageArticleListBean;
import cn.com.jalvimex.biz.core.model.EncourageCardBean;
import cn.com.jalvimex.biz.core.model.EncourageCardListBean;
import cn.com.jalvimex.biz.core.network.task.encourage.EncourageArticleListTask;
import cn.com.jalvimex.biz.core.network.task.encourage.EncourageCardListTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.adapter.EncourageCardListAdapter;
import cn.com.jalvimex.biz.core.ui.dialog.EncourageArticleListDialog;
import cn.com.jalvimex.biz.core.ui.dialog.EncourageDetailDialog;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.me.R;

import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class EncourageCardActivity extends DailyActivity {
    private RecyclerView recyclerView;
    private EncourageCardListAdapter adapter;
    /**
     * Taken from the same model the adapter is built from; onCardChildClick reads it by adapter
     * position.
     */
    private List<EncourageCardBean> cards;

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, UIUtils.getStringById(R.string.module_me_my_encourage_card)).getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_encourage_card);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        recyclerView = findViewById(R.id.module_me_encourage_card_list);
        request();
    }

    private void request() {
        new EncourageCardListTask(new ApiCallback<EncourageCardListBean>() {
            @Override
            public void onSuccess(EncourageCardListBean model) {
                // A null response or list leaves the list unbound, so neither cards nor adapter
                // get set.
                if (model == null || model.getList() == null) return;
                bindCardList(model);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String msg, int code) {

            }
        }).setTag(this)
                .bindLoadViewHolder(replaceLoad(recyclerView))
                .exe();
    }

    private void bindCardList(EncourageCardListBean model) {
        cards = model.getList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ListSpaceDivider(15.0));
        // The layout manager, divider and adapter are created only here, after a successful load;
        // request runs once, so the divider is added once.
        adapter = new EncourageCardListAdapter(model, recyclerView, 0);
        // 监听“去使用按钮”点击
        adapter.addItemChildClickViewIds(R.id.module_biz_encourage_card_use);
        adapter.setOnItemChildClickListener(this::onCardChildClick);
        EmptyPageHolder emptyPageHolder = new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                .setContentText(getString(R.string.module_me_my_encourage_card_empty))
                .setTipText(getString(R.string.module_me_my_encourage_card_empty_tip))
                .setIconRes(R.mipmap.module_biz_ic_empty_encourage_card));

        // Shown by the adapter when the returned card list is empty.
        adapter.setEmptyView(emptyPageHolder.itemView);
        recyclerView.setAdapter(adapter);
    }

    private void onCardChildClick(View view, int position) {
        if (ClickTracker.isFastClick()) return;
        EncourageCardBean bean = cards.get(position);
        // A status other than 0 or 1 leaves the tap without effect.
        if (bean.getStatus() == 0) { // 未使用
            // ArticleListCallback dismisses this loading dialog in every outcome: success, cancel
            // or error.
            LoadingDialogUtils.newInstance().showLoading(this);
            new EncourageArticleListTask(new ArticleListCallback(this, bean, position))
                    .setTag(this)
                    .exe();
        } else if (bean.getStatus() == 1) { // 已使用
            EncourageDetailDialog dialog = EncourageDetailDialog.newInstance(bean.getId());
            // commitAllowingStateLoss lets the dialog be added even after the activity's state has
            // been saved, where commit would throw.
            getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * Static class that holds the activity, the card and its position explicitly, so the request
     * result can update that exact row.
     */
    static class ArticleListCallback implements ApiCallback<EncourageArticleListBean> {
        final EncourageCardActivity activity;
        final EncourageCardBean cardBean;
        final int cardPosition;

        ArticleListCallback(EncourageCardActivity activity, EncourageCardBean encourageCardBean, int i) {
            this.activity = activity;
            this.cardBean = encourageCardBean;
            this.cardPosition = i;
        }

        @Override
        public void onSuccess(EncourageArticleListBean model) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            // With no model or no list, no dialog opens; only the loading dialog is closed.
            if (model != null) {
                if (model.getList() != null) {
                    EncourageArticleListDialog dialog = EncourageArticleListDialog.newInstance(this.cardBean.getId(), model);
                    dialog.setOnEncourageCardUseListener(articleId -> markCardUsed(this.cardBean, this.cardPosition, articleId));
                    this.activity.getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getSimpleName()).commitAllowingStateLoss();
                }
            }
        }

        /**
         * Setting status 1 makes the next tap on this card open the detail dialog instead of the
         * article picker.
         */
        private void markCardUsed(EncourageCardBean bean, int position, long articleId) {
            bean.setStatus(1);
            this.activity.adapter.notifyItemChanged(position);
        }

        @Override
        public void onCancel() {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
        }

        @Override
        public void onError(String msg, int code) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
        }
    }

}
