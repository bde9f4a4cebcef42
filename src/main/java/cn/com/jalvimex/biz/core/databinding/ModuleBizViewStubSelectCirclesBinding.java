/*
 * Binds the select-circles layout by looking up five required child views by ID under a
 * ConstraintLayout root and keeping them, with the root itself, in an immutable holder. The
 * inflate overloads inflate the layout and pass the result to bind. If a child is absent, bind
 * throws a NullPointerException naming that resource, so a caller gets either a fully filled
 * binding or an exception.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

/**
 * 选择板块样式VIEWSTUB
 */
public final class ModuleBizViewStubSelectCirclesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvBoard;

    @NonNull
    public final RecyclerView rvCircles;

    @NonNull
    public final TextView tvBoardIntroduction;

    @NonNull
    public final TextView tvSelectCircles;

    @NonNull
    public final View viewCirclesDivider;

    /**
     * Same object as rootView: bind casts the root to ConstraintLayout and stores it in both
     * fields.
     */
    @NonNull
    public final ConstraintLayout vsSelectCircles;

    private ModuleBizViewStubSelectCirclesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvBoard, @NonNull RecyclerView rvCircles,
            @NonNull TextView tvBoardIntroduction, @NonNull TextView tvSelectCircles,
            @NonNull View viewCirclesDivider, @NonNull ConstraintLayout vsSelectCircles) {
        this.rootView = rootView;
        this.rvBoard = rvBoard;
        this.rvCircles = rvCircles;
        this.tvBoardIntroduction = tvBoardIntroduction;
        this.tvSelectCircles = tvSelectCircles;
        this.viewCirclesDivider = viewCirclesDivider;
        this.vsSelectCircles = vsSelectCircles;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ModuleBizViewStubSelectCirclesBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleBizViewStubSelectCirclesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root itself; attaching
        // is done by hand below. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.module_biz_view_stub_select_circles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleBizViewStubSelectCirclesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so breaking out of this block leaves id holding the first
        // missing view's ID for the message below. Lookups run in the order rv_board, rv_circles,
        // tv_board_introduction, tv_select_circles, view_circles_divider; if both rv_board and
        // rv_circles are absent, only rv_board is reported.
        missingId: {
            id = R.id.rv_board;
            RecyclerView rvBoard = ViewBindings.findChildViewById(rootView, id);
            if (rvBoard == null) {
                break missingId;
            }

            id = R.id.rv_circles;
            RecyclerView rvCircles = ViewBindings.findChildViewById(rootView, id);
            if (rvCircles == null) {
                break missingId;
            }

            id = R.id.tv_board_introduction;
            TextView tvBoardIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvBoardIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_select_circles;
            TextView tvSelectCircles = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCircles == null) {
                break missingId;
            }

            id = R.id.view_circles_divider;
            View viewCirclesDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewCirclesDivider == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root that is not a ConstraintLayout
            // fails with ClassCastException instead of the missing-ID error.
            ConstraintLayout vsSelectCircles = (ConstraintLayout) rootView;

            return new ModuleBizViewStubSelectCirclesBinding((ConstraintLayout) rootView, rvBoard,
                    rvCircles, tvBoardIntroduction, tvSelectCircles, viewCirclesDivider,
                    vsSelectCircles);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
