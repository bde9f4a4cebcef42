package com.obribex.adapter;

import android.view.ViewGroup;

/**
 * Contract letting an adapter create overlay holders, classify view types and positions, and
 * report header and footer counts.
 */
public interface CompatAdapter {

    OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType);

    boolean isOverlayViewType(int viewType);

    boolean isVoiceOfMassType(int viewType);

    boolean isInnerPosition(int position);

    int cleanPosition(int position);

    int getHeaderCount();

    int getFooterCount();

}
