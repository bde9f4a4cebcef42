/*
 * Shows a full-width dialog that cannot be cancelled, listing a user's published items given at
 * creation; tapping an item opens its URL. newInstance stores the list in the arguments, onCreate
 * reads it back, and onViewCreated binds it to a vertical list. Only the close text dismisses the
 * dialog.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.UserHomePublishedListBean.UserHomePublishedBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.adapter.UserHomePublishedAdapter;

import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;

public class UserHomePublishedDetailDialog extends DialogFragment {

    /**
     * Read from the arguments in onCreate, so it is rebuilt from the bundle after re-creation. The
     * adapter and the click handler both index into this same list.
     */
    private ArrayList<UserHomePublishedBean> mArticleList;
    private TextView mClose;
    private RecyclerView mPublishedListView;

    /**
     * The list goes into the arguments bundle under "data" instead of a field, so it survives
     * re-creation of the fragment; its items must be Parcelable.
     */
    public static UserHomePublishedDetailDialog newInstance(ArrayList<UserHomePublishedBean> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", data);
        UserHomePublishedDetailDialog dialog = new UserHomePublishedDetailDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mArticleList = getArguments().getParcelableArrayList("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so it is done
        // here, before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.module_biz_dialog_article_published_detail, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Back presses and outside taps cannot close it, so the close text is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the default dialog background so only the layout draws. The width fills the
            // screen and the height wraps the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mClose = view.findViewById(R.id.module_biz_published_list_close);
        mPublishedListView = view.findViewById(R.id.module_biz_published_list);

        mClose.setOnClickListener(v -> dismissAllowingStateLoss());
        initData();
    }

    private void initData() {
        UserHomePublishedAdapter adapter = new UserHomePublishedAdapter(mArticleList);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.VERTICAL);
        mPublishedListView.addItemDecoration(new ListSpaceDivider(0.5, R.color.color_ececec, 15f, 15f, true, false, true));
        mPublishedListView.setLayoutManager(lm);
        mPublishedListView.setAdapter(adapter);

        // position is used directly as an index into mArticleList. It matches the adapter's items
        // because both come from the same list.
        adapter.setOnItemClickListener((view, position) -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            UserHomePublishedBean publishedBean = mArticleList.get(position);
            Nav.with(getContext()).to(publishedBean.getUrl());
        });
    }
}
