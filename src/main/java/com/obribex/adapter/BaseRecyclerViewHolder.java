/*
 * Generic RecyclerView holder that keeps one item of type T in mData and redraws through the
 * subclass's bindView whenever setData stores a value; the parent-and-layout constructor builds
 * the row view before passing it up.
 */
package com.obribex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用的RecyclerView ViewHolder
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public T mData;

    public BaseRecyclerViewHolder(@NonNull ViewGroup parent, @LayoutRes int resId) {
        this(inflate(resId, parent, false));
    }

    /**
     * attachToRoot is passed as false by the constructor, so the parent only supplies context and
     * layout params while RecyclerView attaches the row itself.
     */
    protected static View inflate(@LayoutRes int resource, ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        return inflater.inflate(resource, root, attachToRoot);
    }

    /**
     * 子类重写并实现data到view数据绑定实现
     */
    public abstract void bindView();

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        this.mData = data;
        // bindView runs after mData is assigned, so subclasses read the new item, and it runs even
        // when the same item is set again.
        bindView();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
