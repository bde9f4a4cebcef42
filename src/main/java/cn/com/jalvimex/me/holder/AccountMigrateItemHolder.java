/*
 * Binds one migratable article entry to a row. The title and description go straight into the
 * views, and the numeric status picks both the right-hand label and the row's selected state.
 */
package cn.com.jalvimex.me.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.AccountMigrateBean;
import cn.com.jalvimex.me.widget.ItemLayout;

import com.obribex.adapter.BaseRecyclerViewHolder;

public class AccountMigrateItemHolder extends BaseRecyclerViewHolder<AccountMigrateBean.ArticleMigrate> {

    private final ItemLayout infoLayout;
    private final TextView descView;

    public AccountMigrateItemHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_me_item_account_migrate, parent, false));
        infoLayout = itemView.findViewById(R.id.module_me_item_account_migrate_info);
        descView = itemView.findViewById(R.id.module_me_item_account_migrate_info_desc);
    }

    @Override
    public void bindView() {
        // With no bound item, the views keep whatever an earlier bind left in them.
        if (mData == null) {
            return;
        }
        infoLayout.setTextLeft(mData.getTitle());
        String textRight;
        // Statuses 0 and -1 share the unselected look. Status 1 is selected with the authorized
        // label. Any other value, such as 2, is also selected but shows the nothing-to-migrate
        // label.
        if (mData.getStatus() == 0 || mData.getStatus() == -1) {
            infoLayout.setSelected(false);
            textRight = "授权迁移";
        } else if (mData.getStatus() == 1) {
            infoLayout.setSelected(true);
            textRight = "已授权迁移";
        } else {
            infoLayout.setSelected(true);
            textRight = "暂无可迁移内容";
        }
        infoLayout.setTextRight(textRight);
        descView.setText(mData.getDescription());
    }
}
