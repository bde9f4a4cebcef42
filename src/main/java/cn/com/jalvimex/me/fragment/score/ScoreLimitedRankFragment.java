/*
 * Shows a short preview of score rankings: a total list and a weekly list, each capped at five
 * rows and topped by two header views. The page type from the arguments picks the flow. Type 0
 * loads at once. Any other type needs the read-contacts permission first; without it, a
 * placeholder appears whose button starts the request. One network response feeds both lists, and
 * bindRankData chooses between the shared empty view and the two bind methods. Views are found in
 * onCreateView, which runs before onViewCreated, so later methods can use the fields.
 */
package cn.com.jalvimex.me.fragment.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.score.ScoreLimitedRankAdapter;
import cn.com.jalvimex.me.bean.score.ScoreRankBean;
import cn.com.jalvimex.me.bean.score.ScoreRankResponse;
import cn.com.jalvimex.me.task.ScoreRankTask;
import cn.com.jalvimex.me.widget.header.ScoreSelfRankHeader;
import cn.com.jalvimex.me.widget.header.ScoreWithBtnRankHeader;

import com.obribex.adapter.DecorAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class ScoreLimitedRankFragment extends DailyFragment implements View.OnClickListener {

    /**
     * Stays 0 until initArgs runs in onViewCreated. 0 means no permission is needed; any other
     * value gates loading on contacts access and switches the empty text.
     */
    private int pageType = 0;

    private View contentView;

    private View permissionEmptyView;
    private View emptyView;

    private RecyclerView totalRecycler;
    private RecyclerView weekRecycler;

    /**
     * Both placeholders start hidden; only a permission check or a response shows them later. The
     * two lists get the same layout manager, divider and nested-scrolling setting.
     */
    private void initViews(View view) {
        contentView = view.findViewById(R.id.container);
        permissionEmptyView = view.findViewById(R.id.container_permission_empty);
        permissionEmptyView.setVisibility(View.GONE);
        emptyView = view.findViewById(R.id.container_empty);
        emptyView.setVisibility(View.GONE);
        View mBtnGoSetting = view.findViewById(R.id.btn_go_setting);
        mBtnGoSetting.setOnClickListener(this);
        totalRecycler = view.findViewById(R.id.recycler_total);
        weekRecycler = view.findViewById(R.id.recycler_week);
        totalRecycler.setNestedScrollingEnabled(false);
        totalRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        totalRecycler.addItemDecoration(new ListSpaceDivider(1.0, R.color.color_e7e7e7, 10.0F, 10.0F, true, false, true));
        weekRecycler.setNestedScrollingEnabled(false);
        weekRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        weekRecycler.addItemDecoration(new ListSpaceDivider(1.0, R.color.color_e7e7e7, 10.0F, 10.0F, true, false, true));
    }

    /**
     * Caps a list at five entries. Null input returns null, and a list of five or fewer comes back
     * unchanged. For 8 entries it returns subList(0, 5), entries 0 to 4, which is a view backed by
     * the given list rather than a copy.
     */
    @Nullable
    private List<ScoreRankBean> limitRankList(List<ScoreRankBean> rankList) {
        List<ScoreRankBean> subList = rankList;
        if (rankList != null && !rankList.isEmpty()) {
            final int MAX = 5;
            if (rankList.size() > MAX) {
                subList = rankList.subList(0, MAX);
            }
        }
        return subList;
    }

    /**
     * Builds a new adapter on each call. Only a null total section hides this list, so a section
     * with an empty list still shows its two headers. The 0 given to both headers marks the total
     * scope, and the with-button header is added before the self-rank header.
     */
    private void bindTotalRank(ScoreRankResponse response) {
        ScoreRankResponse.TotalScoreRankBean totalScoreRank = response.total_score_rank;
        if (totalScoreRank != null) {
            DecorAdapter<ScoreRankBean> rankAdapter = new ScoreLimitedRankAdapter(limitRankList(totalScoreRank.rank_list));
            rankAdapter.addHeaderView(new ScoreWithBtnRankHeader(pageType, 0).rootView);
            rankAdapter.addHeaderView(new ScoreSelfRankHeader(pageType, 0, totalScoreRank.self_rank).rootView);
            rankAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            totalRecycler.setVisibility(View.VISIBLE);
            totalRecycler.setAdapter(rankAdapter);
        } else {
            totalRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as bindTotalRank for the weekly section, with scope 1 given to both headers.
     */
    private void bindWeekRank(ScoreRankResponse response) {
        ScoreRankResponse.WeekScoreRankBean weekScoreRank = response.week_score_rank;
        if (weekScoreRank != null) {
            DecorAdapter<ScoreRankBean> rankAdapter = new ScoreLimitedRankAdapter(limitRankList(weekScoreRank.rank_list));
            rankAdapter.addHeaderView(new ScoreWithBtnRankHeader(pageType, 1).rootView);
            rankAdapter.addHeaderView(new ScoreSelfRankHeader(pageType, 1, weekScoreRank.self_rank).rootView);
            rankAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            weekRecycler.setVisibility(View.VISIBLE);
            weekRecycler.setAdapter(rankAdapter);
        } else {
            weekRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * A section counts as usable only when the section, a non-empty list and a self rank are all
     * present. If the total section passes, the week section is not checked here. Example: total
     * has three entries and a self rank, and week is null; the empty view is hidden, the total
     * list shows three rows and the week list is gone.
     */
    private void bindRankData(ScoreRankResponse response) {
        ScoreRankResponse.TotalScoreRankBean totalScoreRank = response.total_score_rank;
        // The empty view is shown only when neither the total nor the week ranking has data
        if (totalScoreRank == null || totalScoreRank.rank_list == null || totalScoreRank.rank_list.isEmpty()
                || totalScoreRank.self_rank == null) {
            ScoreRankResponse.WeekScoreRankBean weekScoreRank = response.week_score_rank;
            if (weekScoreRank == null || weekScoreRank.rank_list == null || weekScoreRank.rank_list.isEmpty()
                    || weekScoreRank.self_rank == null) {
                emptyView.setVisibility(View.VISIBLE);
                ((TextView) emptyView.findViewById(R.id.tv_empty_message)).setText(UIUtils.getStringById(pageType == 0 ?
                        R.string.me_score_rank_no_rank_data : R.string.me_score_rank_no_contacts_data));
                // Returning here leaves both lists as they were before this response.
                return;
            }
        }
        emptyView.setVisibility(View.GONE);
        bindTotalRank(response);
        bindWeekRank(response);
    }

    /**
     * Fetches both rankings in one call, passing only the page type. A null response is ignored,
     * so the views keep their current state.
     */
    private void request() {
        new ScoreRankTask(new APIExpandCallBack<ScoreRankResponse>() {
            @Override
            public void onSuccess(ScoreRankResponse response) {
                if (response != null) {
                    bindRankData(response);
                }
            }
        }).bindLoadViewHolder(new LoadViewHolder(contentView))
                .setTag(this)
                .exe(pageType);
    }

    /**
     * First-display path for non-zero types: nothing is fetched unless contacts access is already
     * granted.
     */
    private void showPermissionOrRequest() {
        boolean hasPermission = XXPermissions.isGrantedPermission(getActivity(),
                PermissionLists.getReadContactsPermission());
        if (hasPermission) {
            permissionEmptyView.setVisibility(View.GONE);
            request();
        } else {
            permissionEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only syncs the placeholder with the permission state; loading is left to the caller.
     */
    private void updatePermissionEmptyView() {
        boolean hasPermission = XXPermissions.isGrantedPermission(getActivity(),
                PermissionLists.getReadContactsPermission());
        permissionEmptyView.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
    }

    /**
     * The interceptor's re-request callback calls this method again for a fresh attempt, and
     * cancel does nothing. In the result, the placeholder is refreshed first. Data loads only when
     * the denied list is empty, which, since only one permission is requested, means it was
     * granted.
     */
    private void checkPermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getReadContactsPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onReRequest() {
                        checkPermission();
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .description(new PermissionDescription())
                .request((granted, denied) -> {
                    updatePermissionEmptyView();
                    if (!denied.isEmpty()) {
                        return;
                    }
                    request();
                });
    }

    /**
     * Missing arguments or a missing key keep pageType at 0; the key must match the one
     * newInstance writes.
     */
    private void initArgs() {
        Bundle args = getArguments();
        if (args != null) {
            pageType = args.getInt("score_page_type", 0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArgs();
        if (pageType == 0) {
            request();
        } else {
            showPermissionOrRequest();
        }
    }

    /**
     * Stores the page type in the arguments, which Android restores when it recreates the
     * fragment, so initArgs reads the same value.
     */
    public static Fragment newInstance(int pageType) {
        Fragment fragment = new ScoreLimitedRankFragment();
        Bundle args = new Bundle();
        args.putInt("score_page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.module_me_fragment_score_limited_rank, container, false);
        initViews(layoutView);
        return layoutView;
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickTracker reports as a fast click returns before the permission flow.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.btn_go_setting) {
            checkPermission();
        }
    }
}
