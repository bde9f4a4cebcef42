/*
 * Shows the built-in emojis read from the "emoji.json" asset as an eight-column grid, plus a
 * delete button. onCreate parses the asset into Emoji objects, and onViewCreated builds the grid
 * and wires the delete button. A delete tap sends a local broadcast with action "emoji" and the
 * fixed text "删除" in the "emoji_unicode" extra.
 */
package cn.com.jalvimex.comment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.adapter.EmojiAdapter;
import cn.com.jalvimex.comment.model.Emoji;

import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.JsonUtils;

import java.util.List;

/**
 * 描    述：评论模块表情Fragment
 */
public class EmojiFragment extends Fragment {
    private List<Emoji> emojis;

    private RecyclerView recyclerView;
    private ImageView deleteButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing in onCreate rather than onViewCreated reads the asset once per fragment
        // instance, not on every view recreation.
        emojis = JsonUtils.listFromJson(AppUtils.readAssetFile("emoji.json"), Emoji.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_comment_fragment_emoji, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.module_comment_emoji_recycler);
        deleteButton = view.findViewById(R.id.module_comment_emoji_delete);

        // Each new view gets a fresh layout manager, decoration and adapter, so decorations never
        // pile up on one RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 8, RecyclerView.VERTICAL, false);
        GridSpaceDivider gridSpaceDivider = new GridSpaceDivider(10f);
        recyclerView.addItemDecoration(gridSpaceDivider);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new EmojiAdapter(emojis));

        // 显示删除按钮
        deleteButton.setVisibility(View.VISIBLE);
        // Delete shares the "emoji" action with any other sender of that action, so listeners can
        // only tell it apart by the "删除" value of the emoji_unicode extra.
        deleteButton.setOnClickListener((it) -> {
            Intent intent = new Intent("emoji");
            intent.putExtra("emoji_unicode", "删除");
            LocalBroadcastManager.getInstance(it.getContext()).sendBroadcast(intent);
        });
    }
}
