/*
 * Loads the account's migration list once, through AccountMigrateTask, and shows it in a vertical
 * RecyclerView whose view also hosts the request's loading state. A non-empty result is kept in
 * migrateList, which the adapter is built from and which onItemClick indexes by position. Tapping
 * an eligible item opens AccountMigrateSubmitDialog. When the dialog reports a new status, that
 * bean is updated in place and only its row is redrawn.
 */
package cn.com.jalvimex.me.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.AccountMigrateAdapter;
import cn.com.jalvimex.me.bean.AccountMigrateBean;
import cn.com.jalvimex.me.task.AccountMigrateTask;
import cn.com.jalvimex.me.widget.dialog.AccountMigrateSubmitDialog;

import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

/**
 * Description: 账号迁移列表页
 */
public class AccountMigrateListActivity extends DailyActivity implements OnItemClickListener {

    private RecyclerView recyclerView;
    private AccountMigrateAdapter adapter;
    /**
     * Set from each non-empty server result; onItemClick reads items from it by adapter position.
     */
    private List<AccountMigrateBean.ArticleMigrate> migrateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_account_migrate_list);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        recyclerView = findViewById(R.id.module_me_account_migrate_list);
        // The request starts only after recyclerView is found, because the LoadViewHolder in
        // request() is bound to it.
        request();
    }

    
    private void request() {
        new AccountMigrateTask(new APIExpandCallBack<AccountMigrateBean>() {
            @Override
            public void onSuccess(AccountMigrateBean accountMigrateBean) {
                // A null body is ignored, so whatever list was shown before stays on screen.
                if (accountMigrateBean == null) {
                    return;
                }
                showMigrateList(accountMigrateBean.getMigrate_list());
            }
        }).setTag(this)
                .bindLoadViewHolder(new LoadViewHolder(recyclerView))
                .exe();
    }

    private void showMigrateList(List<AccountMigrateBean.ArticleMigrate> list) {
        // Null or empty lists return early, so migrateList keeps its previous value and no empty
        // adapter is ever created.
        if (list == null || list.isEmpty()) {
            return;
        }

        migrateList = list;

        // The adapter and layout manager are created on the first non-empty result only; later
        // results reuse them and just request a redraw.
        if (adapter == null) {
            adapter = new AccountMigrateAdapter(migrateList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The listener is attached after either branch, so taps always reach onItemClick once a
        // list has been shown.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, UIUtils.getStringById(R.string.me_content_migrate)).getView();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Rapid repeat taps are dropped so one gesture cannot stack two dialogs.
        if(ClickTracker.isFastClick()){
            return;
        }
        AccountMigrateBean.ArticleMigrate migrate = migrateList.get(position);
        // only items with status 0 or -1 can be submitted
        if (migrate.getStatus() == 0
                || migrate.getStatus() == -1) {
            // The dialog needs a FragmentActivity's fragment manager; from any other context the
            // tap does nothing.
            if (itemView.getContext() instanceof FragmentActivity) {
                AccountMigrateSubmitDialog dialog = AccountMigrateSubmitDialog.newInstance(migrate);
                // On a reported status the dialog closes, the new status is written into the same
                // bean held in migrateList, and only that row rebinds; a tap at position 2
                // refreshes row 2 alone.
                dialog.setStatusListener((status) -> {
                    dialog.dismiss();
                    migrate.setStatus(status);
                    adapter.notifyItemChanged(position);
                });
                FragmentManager manager = ((FragmentActivity) itemView.getContext()).getSupportFragmentManager();
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, where a plain commit would throw.
                manager.beginTransaction().add(dialog, AccountMigrateSubmitDialog.class.getSimpleName())
                        .commitAllowingStateLoss();
            }
        }
    }
}
