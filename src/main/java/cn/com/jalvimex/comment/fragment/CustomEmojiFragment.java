/*
 * Shows a list of custom emoji beans, handed in through the fragment arguments, as a five-column
 * grid with an empty-state view. newInstance stores the list under "data", onCreate reads it back
 * into customEmojis, and onViewCreated finds the RecyclerView and calls bindData. bindData either
 * builds the grid from scratch or only rebinds the list, depending on whether the current
 * RecyclerView already has an adapter.
 */
package cn.com.jalvimex.comment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.adapter.EmojiAdapter;
import cn.com.jalvimex.comment.model.CommentCustomEmojiListBean;

import com.obribex.adapter.divider.GridSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;

import java.util.ArrayList;

/**
 * 描 述：自定义表情Fragment
 */
public class CustomEmojiFragment extends Fragment {
    /**
     * Stays null when the fragment has no arguments, and that null is then what bindData hands to
     * the adapter.
     */
    private ArrayList<CommentCustomEmojiListBean.CustomEmojiBean> customEmojis;

    private RecyclerView recyclerView;
    /**
     * Is not cleared when the view is destroyed, so it can outlive the RecyclerView it was
     * attached to.
     */
    private EmojiAdapter emojiAdapter;

    /**
     * The first call for each view builds the grid (5 columns, 15f spacing), the adapter and its empty view.
     * Later calls only swap the list and redraw everything.
     */
    private void bindData() {
        // Checking emojiAdapter alone is not enough: after the view is recreated, the old adapter
        // survives but the new RecyclerView has none, and the second condition forces a full
        // rebuild for it.
        if (null == emojiAdapter || null == recyclerView.getAdapter()) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL, false);
            GridSpaceDivider gridSpaceDivider = new GridSpaceDivider(15f);
            emojiAdapter = new EmojiAdapter(customEmojis);
            // The spacing decoration is added only in this branch, which runs for a RecyclerView
            // without an adapter, so the else path never stacks extra spacing.
            recyclerView.addItemDecoration(gridSpaceDivider);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(emojiAdapter);

            EmptyPageHolder emptyPageHolder = new EmptyPageHolder(recyclerView,
                    EmptyPageHolder.ArgsBuilder.create()
                            .setIconRes(R.mipmap.module_core_ic_empty_content)
                            .setContentText("什么都没有~"));
            emojiAdapter.setEmptyView(emptyPageHolder.itemView);

        } else {
            // Replaces the whole list and redraws every item rather than computing which items
            // changed.
            emojiAdapter.setData(customEmojis);
            emojiAdapter.notifyDataSetChanged();
        }
    }

    public static CustomEmojiFragment newInstance(ArrayList<CommentCustomEmojiListBean.CustomEmojiBean> customEmojis) {
        CustomEmojiFragment fragment = new CustomEmojiFragment();
        Bundle args = new Bundle();

        // The "data" key must match the one read back in onCreate.
        args.putParcelableArrayList("data", customEmojis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, customEmojis stays null.
        if (getArguments() != null) {
            customEmojis = getArguments().getParcelableArrayList("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_comment_fragment_emoji, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.module_comment_emoji_recycler);
        bindData();
    }


}
