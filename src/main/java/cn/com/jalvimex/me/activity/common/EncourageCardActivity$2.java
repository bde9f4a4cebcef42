package cn.com.jalvimex.me.activity.common;

import cn.com.jalvimex.biz.core.model.EncourageArticleListBean;
import cn.com.jalvimex.biz.core.model.EncourageCardBean;
import cn.com.jalvimex.biz.core.ui.dialog.EncourageArticleListDialog;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;

import com.core.network.callback.ApiCallback;

class EncourageCardActivity$2 implements ApiCallback<EncourageArticleListBean> {
    final EncourageCardActivity activity;
    final EncourageCardBean cardBean;
    final int cardPosition;

    EncourageCardActivity$2(EncourageCardActivity activity, EncourageCardBean encourageCardBean, int i) {
        this.activity = activity;
        this.cardBean = encourageCardBean;
        this.cardPosition = i;
    }

    @Override
    public void onSuccess(EncourageArticleListBean model) {
        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
        if (model != null) {
            if (model.getList() != null) {
                EncourageArticleListDialog dialog = EncourageArticleListDialog.newInstance(this.cardBean.getId(), model);
                dialog.setOnEncourageCardUseListener(articleId -> markCardUsed(this.cardBean, this.cardPosition, articleId));
                this.activity.getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getSimpleName()).commitAllowingStateLoss();
            }
        }
    }

    private void markCardUsed(EncourageCardBean bean, int position, long articleId) {
        bean.setStatus(1);
        EncourageCardActivity.getAdapter(this.activity).notifyItemChanged(position);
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
