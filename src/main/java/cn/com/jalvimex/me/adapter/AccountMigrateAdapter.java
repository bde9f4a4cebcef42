/*
 * Binds a list of article migration entries to a recycler view, with one holder type for every
 * row; the list goes unchanged to the base adapter's constructor.
 */
package cn.com.jalvimex.me.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.me.bean.AccountMigrateBean;
import cn.com.jalvimex.me.holder.AccountMigrateItemHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class AccountMigrateAdapter extends BaseRecyclerAdapter<AccountMigrateBean.ArticleMigrate> {

    public AccountMigrateAdapter(List<AccountMigrateBean.ArticleMigrate> articleMigrateList) {
        super(articleMigrateList);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so each row gets an AccountMigrateItemHolder.
        return new AccountMigrateItemHolder(parent);
    }
}
