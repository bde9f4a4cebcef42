/*
 * Lets the user edit the home channel tabs. They can reorder tabs by dragging, pick a default
 * channel, restore the server's default order, or tap a channel to return it to the caller.
 * Channels load through an RxJava Flowable wrapped around the callback-based channel request, and
 * a LoadViewHolder shows the loading, failed and retry states. The channels field holds the last
 * order the server accepted, while the adapter holds the live order being dragged. After an order
 * save fails, a copy of channels is put back into the adapter. Once the adapter exists, finish
 * returns its current list and any tapped nav type as the result.
 */
package zjol.com.cn.news.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.location.OnLineLocationManager;
import cn.com.jalvimex.biz.core.location.utils.CityCache;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.DataHomeChannelList;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.task.ChannelTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.DefaultItemTouchCallback;
import cn.com.jalvimex.biz.core.utils.ItemTouchCallback;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemChildClickListener;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.click.OnItemLongClickListener;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.VibratorUtil;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zjol.com.cn.news.R;
import zjol.com.cn.news.databinding.ModuleNewsActivityManageChannelBinding;
import zjol.com.cn.news.home.adapter.ChannelAdapter;
import zjol.com.cn.news.home.task.ResetNavTask;
import zjol.com.cn.news.home.task.SaveChannelNavTask;

/**
 * 描述:首页Tab编辑
 */
public class ManageChannelActivity extends DailyActivity implements OnItemClickListener, OnItemLongClickListener, OnItemChildClickListener, ItemTouchCallback, View.OnClickListener {

    /**
     * Nav type of the tab the caller currently has selected, read from the intent. Each channel
     * with a matching nav type is marked selected.
     */
    private String navType;
    /**
     * Set when a channel is tapped, and returned to the caller by finish.
     */
    private String clickedNavType;
    /**
     * The last confirmed order. It is replaced on each load and on each successful save, and used
     * to restore the adapter when a save fails.
     */
    private List<TabBean> channels = new ArrayList<>();
    private LoadViewHolder loadViewHolder;
    private ChannelAdapter channelAdapter;
    private ItemTouchHelper itemTouchHelper;
    private ModuleNewsActivityManageChannelBinding binding;

    @SuppressLint("CheckResult")
    private void initData() {
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        loadViewHolder = new LoadViewHolder(binding.channelScroll);
        loadViewHolder.showLoading();
        loadViewHolder.setOnRetryListener(this::initData);
        createChannelFlowable().subscribe(this::onChannelsLoaded, this::onChannelsError);
    }

    /**
     * A successful load removes the loading view and drops the holder before the data is bound.
     */
    private void onChannelsLoaded(DataHomeChannelList channelList) throws Exception {
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        bindChannels(channelList);
    }

    /**
     * On failure the holder is kept and switches to its failed state, where the retry set in
     * initData can run.
     */
    private void onChannelsError(Throwable throwable) throws Exception {
        if (loadViewHolder != null) {
            loadViewHolder.showFailed(300404);
        }
    }

    /**
     * The reset button is shown only when nav_version is not zero. A saved default nav type counts
     * only if a channel with that type also has account_set_default_status 1. For example, if the
     * saved type is X and channel X has status 1, X becomes defaultable and every other channel
     * does not. If X has status 0, or nothing is saved, every defaultable flag keeps the value it
     * came with.
     */
    private void bindChannels(DataHomeChannelList channelList) {
        binding.resetText.setVisibility(channelList.getNav_version() == 0 ? View.GONE : View.VISIBLE);
        channels.clear();
        channels.addAll(channelList.getNav());
        // 读取默认的频道
        String defaultNav = SPHelper.getInstance().getString("sp_key_select_default_channel", "");
        boolean found = false;
        if (!TextUtils.isEmpty(defaultNav)) {
            for (TabBean tabBean : channelList.getNav()) {
                if (TextUtils.equals(tabBean.getNav_type(), defaultNav)
                        && tabBean.getAccount_set_default_status() == 1) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            defaultNav = null;
        }
        for (TabBean tabBean : channelList.getNav()) {
            if (!TextUtils.isEmpty(defaultNav)) {
                tabBean.setDefaultable(TextUtils.equals(defaultNav, tabBean.getNav_type()));
            }
            // Selection is set on every channel, so at most the channels sharing navType are
            // marked.
            tabBean.setSelected(TextUtils.equals(navType, tabBean.getNav_type()));
        }
        if (channelAdapter == null) {
            // The grid has four columns, and vertical scrolling is turned off on the manager. An
            // IndexOutOfBoundsException during layout is caught and printed instead of being
            // thrown.
            binding.channelList.setLayoutManager(new GridLayoutManager(this, 4) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The adapter is built only once, from the first fetched list, and later loads replace
            // its data. The touch helper is attached with a callback built from this activity,
            // which implements onMove and onDragFinished.
            channelAdapter = new ChannelAdapter(channelList.getNav());
            itemTouchHelper = new ItemTouchHelper(new DefaultItemTouchCallback(this));
            itemTouchHelper.attachToRecyclerView(this.binding.channelList);
            // Only the default-channel icon is registered for child clicks, and onItemChildClick
            // checks for that id.
            channelAdapter.addItemChildClickViewIds(R.id.iv_default_channel);
            channelAdapter.setOnItemClickListener(this);
            channelAdapter.setOnItemChildClickListener(this);
            channelAdapter.setOnItemLongClickListener(this);
            this.binding.channelList.setAdapter(channelAdapter);
        } else {
            channelAdapter.setData(channelList.getNav(), true);
        }
    }

    /**
     * Turns ChannelTask's callbacks into a Flowable that emits one list and completes, or fails
     * with the error message. Nothing is emitted once the subscriber has cancelled. The request
     * takes the city from OnLineLocationManager and the city stored in CityCache.
     */
    private Flowable<DataHomeChannelList> createChannelFlowable() {
        return Flowable.create(new FlowableOnSubscribe<DataHomeChannelList>() {
            @Override
            public void subscribe(final FlowableEmitter<DataHomeChannelList> emitter) {
                new ChannelTask(new APIExpandCallBack<DataHomeChannelList>() {
                    @Override
                    public void onSuccess(DataHomeChannelList data) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(@Nullable String error, int code) {
                        super.onError(error, code);
                        if (!emitter.isCancelled()) {
                            emitter.onError(new Throwable(error));
                        }
                    }
                }).setTag(this).exe(OnLineLocationManager.getInstance().getCity(), CityCache.get().getUserSelectCity());
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * The loading dialog stays up through the reset call and the channel fetch that follows it. It
     * is dismissed on success or failure of either. A failed reset shows the server's message. The
     * analytics event is sent when the method is called, whatever the outcome.
     */
    private void resetNavigation() {
        LoadingDialogUtils.newInstance().showLoading(this);
        new ResetNavTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                createChannelFlowable()
                        .subscribe(channelList -> {
                            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                            bindChannels(channelList);
                        }, throwable -> {
                            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        });
            }

            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ManageChannelActivity.this, error);
            }
        }).setTag(this).exe();
        Analytics.createWithPageTypeAndEnd("620003",
                "频道模块页面", false)
                .setEventName("点击恢复默认排序")
                .build().reset();
    }


    /**
     * Without extras the activity finishes, and the close and reset listeners are not attached.
     */
    private void initArgs() {
        Bundle arguments = getIntent().getExtras();
        if (arguments == null) {
            finish();
            return;
        }
        //当前选中的NavType
        navType = arguments.getString("nav_type");
        binding.closeIcon.setOnClickListener(this);
        binding.resetText.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initArgs, which attaches listeners to its views, and
        // before initData, which covers its scroll view.
        binding = ModuleNewsActivityManageChannelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initArgs();
        initData();
    }

    @Override
    public boolean onItemLongClick(View view, int pos) {
        TabBean channel = channelAdapter.getData(pos);
        if (channel != null) {
            if (!channel.getCollapsed()) {
                // 非固定频道才能拖动排序
                RecyclerView.ViewHolder viewHolder = binding.channelList.getChildViewHolder(view);
                itemTouchHelper.startDrag(viewHolder);
                VibratorUtil.vibrate(200L);
            } else {
                ZBToast.showShortText(this, "固定频道不支持排序");
            }
        }
        return true;
    }

    @Override
    public void onDragFinished(int fromPos, int toPos) {
        saveChannelOrder();
    }

    /**
     * The adapter's current order is sent as comma-separated ids, so ids 3, 7 and 1 become
     * "3,7,1". On success that order becomes the confirmed list in channels. On failure the error
     * is shown and a copy of channels is put back into the adapter, which undoes the drag on
     * screen.
     */
    private void saveChannelOrder() {
        final StringBuilder order = new StringBuilder();
        final List<TabBean> items = channelAdapter.getData();
        final int size = items.size();
        for (int i = 0; i < size; i++) {
            order.append(items.get(i).getId());
            if (i < size - 1) {
                order.append(",");
            }
        }
        new SaveChannelNavTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                ZBToast.showShortText(ManageChannelActivity.this, error);
                channelAdapter.setData(new ArrayList<>(channels), true);
            }

            @Override
            public void onSuccess(Void data) {
                channels.clear();
                channels.addAll(items);
            }
        }).setTag(this).exe(order.toString(), "");
    }

    @Override
    public void finish() {
        if (channelAdapter != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(clickedNavType)) {
                bundle.putString("channel_click_nav_type", clickedNavType);
            }
            List<TabBean> data = channelAdapter.getData();
            BigDataWrapper wrapper = new BigDataWrapper<>(data);
            bundle.putBinder("data", wrapper);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onMove(int fromPos, int toPos) {
        int start = fromPos - channelAdapter.getHeaderCount();
        int finish = toPos - channelAdapter.getHeaderCount();
        if (start < 0 || finish < 0) {
            return;
        }
        TabBean channel = channelAdapter.getData(finish);
        if (channel != null && !channel.getCollapsed()) {
            if (start < finish) {
                for (int i = start; i < finish; i++) {
                    Collections.swap(channelAdapter.getData(), i, i + 1);
                }
            } else {
                for (int i = start; i > finish; i--) {
                    Collections.swap(channelAdapter.getData(), i, i - 1);
                }
            }
            channelAdapter.notifyItemMoved(fromPos, toPos);
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        clickedNavType = channelAdapter.getData(pos).getNav_type();
        finish();
    }

    @Override
    public void onItemChildClick(View view, int pos) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_default_channel) {
            TabBean channel = channelAdapter.getData(pos);
            if (channel.isDefaultable()) {
                return;
            }
            List<TabBean> data = channelAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                TabBean item = data.get(i);
                if (item.isDefaultable()) {
                    item.setDefaultable(false);
                    channelAdapter.notifyItemChanged(i + channelAdapter.getHeaderCount());
                    break;
                }
            }
            SPHelper.getInstance().put("sp_key_select_default_channel", channel.getNav_type()).applyChanges();
            channel.setDefaultable(true);
            channelAdapter.notifyItemChanged(pos + channelAdapter.getHeaderCount());
            String tips = "已设置“" + channel.getName() + "”频道为默认频道";
            String channelName = channel.getName();
            Analytics.createWithPageTypeAndEnd("3940004",
                    "频道模块页面", false)
                    .setEventName("设置默认频道")
                    .setObjectName(channelName)
                    .build().reset();
            ZBToast.showShortText(this, tips);
            UserBiz.updateDefaultSelectChannel();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == binding.closeIcon) {
            finish();
        } else if (v == binding.resetText) {
            resetNavigation();
        }
    }
}
