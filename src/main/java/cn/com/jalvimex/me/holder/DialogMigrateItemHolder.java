package cn.com.jalvimex.me.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.AccountMigrateBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

/**
 * Row in the migrate dialog. Tapping the title toggles whether this item is chosen.
 */
public class DialogMigrateItemHolder extends BaseRecyclerViewHolder<AccountMigrateBean.ArticleMigrate> {
    private final TextView titleView;
    private final TextView descView;

    public DialogMigrateItemHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_me_item_dialog_account_migrate, parent, false));
        titleView = itemView.findViewById(R.id.module_me_dialog_item_migrate_title);
        descView = itemView.findViewById(R.id.module_me_dialog_item_migrate_desc);
        // The listener reads mData at click time, so it always updates the item bound at that
        // moment. The selection is stored on the item, and bindView restores it with the text.
        titleView.setOnClickListener(v -> {
            titleView.setSelected(!titleView.isSelected());
            mData.setSelected(titleView.isSelected());
        });
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        titleView.setText(mData.getTitle());
        descView.setText(mData.getDescription());
        titleView.setSelected(mData.isSelected());
    }
}
