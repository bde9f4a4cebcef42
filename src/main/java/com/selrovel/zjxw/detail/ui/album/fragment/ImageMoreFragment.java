/*
 * Shows the album's related news in a two-column grid. The article travels in the fragment
 * arguments under "data" and is read back in onCreateView. Both its related news list and the
 * whole article go to ImageMoreAdapter.
 */
package com.selrovel.zjxw.detail.ui.album.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;

import com.selrovel.zjxw.detail.databinding.ModuleDetailFragmentAlbumMoreBinding;
import com.selrovel.zjxw.detail.ui.album.adapter.ImageMoreAdapter;

/**
 * The last page of a photo album: the album's related news as a two-column grid.
 */
public class ImageMoreFragment extends DailyFragment {

    public static ImageMoreFragment newInstance(ArticleBean article) {
        ImageMoreFragment fragment = new ImageMoreFragment();
        Bundle arguments = new Bundle();
        // Stored in the arguments rather than in a field, so the framework can restore it when the
        // fragment is recreated.
        arguments.putSerializable("data", article);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ModuleDetailFragmentAlbumMoreBinding binding = ModuleDetailFragmentAlbumMoreBinding.inflate(inflater, container, false);
        ArticleBean article = getArguments() == null ? null : (ArticleBean) getArguments().getSerializable("data");
        // With no arguments or no article, the inflated layout is returned as an empty grid,
        // because no adapter or layout manager is set.
        if (article != null) {
            ImageMoreAdapter adapter = new ImageMoreAdapter(article.getRelated_news());
            adapter.setArticle(article);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.recyclerView.setAdapter(adapter);
        }
        return binding.getRoot();
    }
}
