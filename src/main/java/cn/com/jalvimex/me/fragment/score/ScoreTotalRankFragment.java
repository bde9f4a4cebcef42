/*
 * Shows the full total score ranking in one list under two header views. The page type from the
 * arguments picks the flow. Type 0 loads right away. Any other type needs the read-contacts
 * permission first; otherwise a placeholder appears whose button runs the permission request. A
 * successful response goes to bindRankData, which shows either the empty message or a new adapter
 * over the whole rank list, and the list view is also the target of the loading holder.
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
import cn.com.jalvimex.me.adapter.score.ScoreRankAdapter;
import cn.com.jalvimex.me.bean.score.ScoreRankResponse;
import cn.com.jalvimex.me.task.ScoreRankTask;
import cn.com.jalvimex.me.widget.header.ScoreSelfRankHeader;
import cn.com.jalvimex.me.widget.header.ScoreWithoutBtnRankHeader;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

public class ScoreTotalRankFragment extends DailyFragment implements View.OnClickListener {

    public static final int REQUEST_CODE = 101;

    /**
     * 0 by default and set once by initArgs. Besides the permission gate, it goes to the adapter
     * as rank type and to the self-rank header, and it picks the empty text.
     */
    private int pageType = 0;

    private RecyclerView recyclerView;

    private View permissionEmptyView;
    private View emptyView;

    /**
     * Runs on first display for a non-zero page type; without the permission, nothing is
     * requested.
     */
    private void showPermissionOrRequest() {
        boolean hasPermission = XXPermissions.isGrantedPermission(getActivity(), PermissionLists.getReadContactsPermission());
        if (hasPermission) {
            permissionEmptyView.setVisibility(View.GONE);
            request();
        } else {
            permissionEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 0 shows the no-rank-data text; any other type shows the no-contacts text.
     */
    private void showEmptyMessage() {
        emptyView.setVisibility(View.VISIBLE);
        ((TextView) emptyView.findViewById(R.id.tv_empty_message)).setText(UIUtils.getStringById(pageType == 0 ?
                R.string.me_score_rank_no_rank_data : R.string.me_score_rank_no_contacts_data));
    }

    /**
     * Only updates the placeholder; the caller decides whether to load.
     */
    private void updatePermissionEmptyView() {
        boolean hasPermission = XXPermissions.isGrantedPermission(getActivity(), PermissionLists.getReadContactsPermission());
        permissionEmptyView.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
    }

    /**
     * A re-request from the interceptor calls this method again, and cancel does nothing. After a
     * result, the placeholder is refreshed first. Data is requested only when the denied list is
     * empty, which, with the single permission asked for, means it was granted.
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
     * Without arguments or the key, pageType stays 0; the key matches the one newInstance writes.
     */
    private void initArgs() {
        Bundle args = getArguments();
        if (args != null) {
            pageType = args.getInt("score_page_type", 0);
        }
    }

    /**
     * The second argument 0 is the same scope value this fragment gives setRankScope and the
     * headers. A null response is dropped, so the views stay as they were.
     */
    private void request() {
        new ScoreRankTask(new APIExpandCallBack<ScoreRankResponse>() {
            @Override
            public void onSuccess(ScoreRankResponse response) {
                if (response != null) {
                    bindRankData(response);
                }
            }
        }).bindLoadViewHolder(new LoadViewHolder(recyclerView))
                .setTag(this)
                .exe(pageType, 0);
    }

    /**
     * An absent section and a null or empty list both end in the empty message. self_rank is not
     * checked and goes to the header as it is. Example: a list of 20 entries hides the empty view
     * and shows all 20 rows under the two headers, with no cap.
     */
    private void bindRankData(ScoreRankResponse response) {
        ScoreRankResponse.TotalScoreRankBean totalScoreRank = response.total_score_rank;
        if (totalScoreRank != null) {
            if (totalScoreRank.rank_list == null || totalScoreRank.rank_list.isEmpty()) {
                showEmptyMessage();
                return;
            }
            emptyView.setVisibility(View.GONE);
            ScoreRankAdapter rankAdapter = new ScoreRankAdapter(recyclerView, totalScoreRank.rank_list);
            rankAdapter.setRankType(pageType);
            rankAdapter.setRankScope(0);
            rankAdapter.addHeaderView(new ScoreWithoutBtnRankHeader(0).rootView);
            rankAdapter.addHeaderView(new ScoreSelfRankHeader(pageType, 0, totalScoreRank.self_rank).rootView);
            rankAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            recyclerView.setAdapter(rankAdapter);
        } else {
            showEmptyMessage();
        }
    }

    /**
     * Both placeholders start hidden until a permission check or a response decides.
     */
    private void initViews(View view) {
        permissionEmptyView = view.findViewById(R.id.container_permission_empty);
        permissionEmptyView.setVisibility(View.GONE);
        emptyView = view.findViewById(R.id.container_empty);
        emptyView.setVisibility(View.GONE);
        View mBtnGoSetting = view.findViewById(R.id.btn_go_setting);
        mBtnGoSetting.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.addItemDecoration(new ListSpaceDivider(1.0, R.color.color_e7e7e7, 10.0F, 10.0F, true, false, true));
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
     * Android restores the arguments when it recreates the fragment, so initArgs keeps reading the
     * same type.
     */
    public static Fragment newInstance(int pageType) {
        Fragment fragment = new ScoreTotalRankFragment();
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
        View layoutView = inflater.inflate(R.layout.module_me_fragment_score_all_rank, container, false);
        initViews(layoutView);
        return layoutView;
    }

    @Override
    public void onClick(View v) {
        // Fast clicks are ignored; only the settings button starts the permission flow.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.btn_go_setting) {
            checkPermission();
        }
    }
}
