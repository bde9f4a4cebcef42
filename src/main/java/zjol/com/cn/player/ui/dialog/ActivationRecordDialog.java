/*
 * Shows, in a bottom dialog, the user's activity participation records for one article.
 * onViewCreated binds the layout and asks the presenter to load the records into recordList. On
 * success it installs an ActivationRecordAdapter that uses this dialog as its click listener, plus
 * an empty-page view. onClick reads the clicked record from the view tag, closes the dialog, hands
 * the award or lucky-bag action back to the presenter, and sends an analytics event. onDestroyView
 * drops the presenter and article references.
 */
package zjol.com.cn.player.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.DecorAdapter;
import com.obribex.adapter.page.EmptyPageHolder;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.ActivityRecordBean;
import zjol.com.cn.player.databinding.ModulePlayerDialogActiveActionRecordBinding;
import zjol.com.cn.player.presenter.LiveChatPresenter;
import zjol.com.cn.player.ui.adapter.ActivationRecordAdapter;

/**
 * 活动参与记录
 */
public class ActivationRecordDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set in onViewCreated and read later by the query callback to reach recordList.
     */
    ModulePlayerDialogActiveActionRecordBinding binding;
    LiveChatPresenter presenter;
    ArticleBean article;

    public ActivationRecordDialog() {
    }

    /**
     * Presenter and article arrive only through this constructor and are not stored in fragment
     * arguments, so an instance built with the no-argument constructor has both null.
     */
    public ActivationRecordDialog(LiveChatPresenter presenter, ArticleBean article) {
        this.presenter = presenter;
        this.article = article;
    }

    @Override
    protected int getLayoutHeight() {
        // The fixed 362dp height is converted to pixels for the current screen density.
        return UIUtils.dp2px(362.0F);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_player_dialog_active_action_record;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ModulePlayerDialogActiveActionRecordBinding.bind(view);
        // A dialog recreated by the system has no presenter or article, so it closes instead.
        if (presenter == null || article == null) {
            dismissAllowingStateLoss();
            return;
        }
        presenter.queryActivityRecord(binding.recordList, article.getId(), new APIExpandCallBack<ActivityRecordBean>() {
            @Override
            public void onSuccess(ActivityRecordBean info) {
                // The query may finish after the fragment has been removed, so the result is
                // dropped rather than applied to a detached view.
                if (!isAdded()) return;
                // Passing this dialog as the listener routes item clicks to onClick, which expects
                // each clicked view's tag to hold its record.
                DecorAdapter<ActivityRecordBean.LotteryRecordListBean> adapter = new ActivationRecordAdapter(info.getLottery_record_list(),ActivationRecordDialog.this);
                // This placeholder is shown in place of the list when the record list has no
                // items.
                EmptyPageHolder emptyPageHolder = new EmptyPageHolder(binding.recordList, EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(R.mipmap.module_player_ic_record_kong)
                        .setContentText("暂无参与记录"));
                adapter.setEmptyView(emptyPageHolder.itemView);
                binding.recordList.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A view without a record tag is ignored.
        ActivityRecordBean.LotteryRecordListBean bean = (ActivityRecordBean.LotteryRecordListBean) view.getTag();
        if (bean == null) return;
        // A status of 1 means the prize can be claimed, and -1 means details can be viewed. Any
        // other status does nothing and sends no event.
        switch (bean.getStatus()) {
            case 1://领取奖品
                // The dialog is dismissed before the presenter starts the next step, so the
                // follow-up UI is not layered under this list.
                dismissAllowingStateLoss();
                if (presenter != null)
                    presenter.receiveAward(getActivity(), article, bean);
                // Both branches send the same event id, page and category, and differ only in the
                // action name; the object fields all come from the article.
                Analytics.createWithPageTypeAndEnd("390009","直播详情页",false).setEventName("点击活动参与记录弹窗").setActionName("领取奖品")
                        .setObjectID(article.getId()).setMlfId(article.getMlf_id())
                        .setObjectTitle(article.getDoc_title()).setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name())
                        .setCategory("C21").build().sendEvent();
                break;
            case -1://查看详情
                dismissAllowingStateLoss();
                // Only type 1 records open the lucky bag. Other types just close the dialog and
                // log the click.
                if (bean.getType() == 1) {
                    if (presenter != null)
                        presenter.queryLuckBag(getActivity(), article, bean.getMarket_id(), bean.getQy_activity_id());
                }
                Analytics.createWithPageTypeAndEnd("390009","直播详情页",false).setEventName("点击活动参与记录弹窗").setActionName("查看详情")
                        .setObjectID(article.getId()).setMlfId(article.getMlf_id())
                        .setObjectTitle(article.getDoc_title()).setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name())
                        .setCategory("C21").build().sendEvent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these once the view is gone stops the fragment from holding the presenter and
        // article.
        presenter = null;
        article = null;
    }
}
