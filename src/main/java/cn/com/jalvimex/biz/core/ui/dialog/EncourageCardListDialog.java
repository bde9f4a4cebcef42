/*
 * The counterpart of the article-list dialog: the article uuid is fixed, and the user picks which
 * encourage card to spend on it. newInstance stores the uuid and the card list bean, and
 * onViewCreated reads them, finds the views and calls bindData. Tapping a card's use button asks
 * for confirmation and then runs EncourageCardUseTask with that card's id and the uuid. On success
 * it notifies the listener, dismisses itself and opens EncourageDetailDialog for that card.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.OnEncourageCardUseListener;
import cn.com.jalvimex.biz.core.model.EncourageCardBean;
import cn.com.jalvimex.biz.core.model.EncourageCardListBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.encourage.EncourageCardUseTask;
import cn.com.jalvimex.biz.core.ui.adapter.EncourageCardListAdapter;

import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class EncourageCardListDialog extends BaseDialogFragment {

    private RecyclerView mEncourageCardListView;
    private ImageView mClose;
    private EncourageCardListAdapter mAdapter;
    private EncourageCardListBean mEncourageCardListBean;
    /**
     * Click positions are looked up in this list while the adapter is built from the whole bean,
     * so adapter rows must follow the order of getList().
     */
    private List<EncourageCardBean> mEncourageCardList;
    /**
     * Article uuid, stored under the "id" key.
     */
    private String mUuId;
    private OnEncourageCardUseListener mListener;

    private void bindData() {
        mEncourageCardList = mEncourageCardListBean.getList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mEncourageCardListView.setLayoutManager(layoutManager);
        mEncourageCardListView.addItemDecoration(new ListSpaceDivider(15, 0, false));
        // The adapter receives the bean and the RecyclerView as well as the list.
        mAdapter = new EncourageCardListAdapter(mEncourageCardListBean, mEncourageCardListView, 0);
        mAdapter.addItemChildClickViewIds(R.id.module_biz_encourage_card_use);
        mAdapter.setOnItemChildClickListener((view, position) -> {
            if (ClickTracker.isFastClick()) return;
            // The card is captured at click time, so the confirmation and network callbacks act on
            // the card that was tapped.
            final EncourageCardBean encourageCardBean = mEncourageCardList.get(position);
            ZBDialog dialog = new ZBDialog(getActivity());
            dialog.applyBuilder(new ZBDialog.Builder().setContentGravity(Gravity.START).setMessage("助推卡仅可使用一次，确定选择这篇内容吗？").setLeftText("取消").setRightText("确认").setRightListener(v -> {
                if (ClickTracker.isFastClick()) return;
                EncourageCardUseTask task = new EncourageCardUseTask(new APIExpandCallBack<Void>() {
                    @Override
                    public void onError(String errCode, int code) {
                        ZBToast.showShortText(getActivity(), errCode);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        // Passes the chosen card's id, which is also the id used to open the
                        // detail dialog below.
                        if (mListener != null) mListener.onUse(encourageCardBean.getId());
                        ZBToast.showShortText(getActivity(), "操作成功");
                        // Dismisses before the detail dialog is added through the activity's
                        // fragment manager, which outlives this fragment.
                        EncourageCardListDialog.this.dismissAllowingStateLoss();
                        EncourageDetailDialog encourageDetailDialog = EncourageDetailDialog.newInstance(encourageCardBean.getId());
                        if (getActivity() != null) {
                            getActivity().getSupportFragmentManager().beginTransaction().add(encourageDetailDialog, encourageDetailDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                        }
                    }
                });
                // Same argument order as the article-list dialog: card id first, then article
                // uuid.
                task.exe(encourageCardBean.getId(), mUuId);
            }));
            dialog.show();
        });
        mEncourageCardListView.setAdapter(mAdapter);
    }

    /**
     * Without arguments, mUuId and mEncourageCardListBean stay null, and bindData depends on the
     * bean.
     */
    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUuId = bundle.getString("id");
            mEncourageCardListBean = (EncourageCardListBean) bundle.getSerializable("data");
        }
    }

    private void initView(View view) {
        mEncourageCardListView = view.findViewById(R.id.module_biz_encourage_card_list);
        mClose = view.findViewById(R.id.module_biz_encourage_card_list_close);
        // Unlike the other buttons, the close button has no fast-click guard.
        mClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    /**
     * The uuid goes in under "id" as a String, and initArgs reads it back with getString.
     */
    public static EncourageCardListDialog newInstance(String uuid, EncourageCardListBean encourageCardListBean) {
        Bundle bundle = new Bundle();
        bundle.putString("id", uuid);
        bundle.putSerializable("data", encourageCardListBean);
        EncourageCardListDialog dialog = new EncourageCardListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_biz_encourage_card_list_dialog;
    }

    /**
     * initArgs and initView have to run before bindData, which uses the bean and the list view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArgs();
        initView(view);
        bindData();
    }

    public void setOnEncourageCardUseListener(OnEncourageCardUseListener listener) {
        mListener = listener;
    }
}
