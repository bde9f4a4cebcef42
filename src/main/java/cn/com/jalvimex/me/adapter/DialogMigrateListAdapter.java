/*
 * Renders article migration entries, the same item type AccountMigrateAdapter uses, but inside a
 * dialog list, so rows get DialogMigrateItemHolder instead.
 */
package cn.com.jalvimex.me.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.me.bean.AccountMigrateBean;
import cn.com.jalvimex.me.holder.DialogMigrateItemHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class DialogMigrateListAdapter extends BaseRecyclerAdapter<AccountMigrateBean.ArticleMigrate> {

    public DialogMigrateListAdapter(List<AccountMigrateBean.ArticleMigrate> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; every row gets this dialog-specific holder.
        return new DialogMigrateItemHolder(parent);
    }
}
