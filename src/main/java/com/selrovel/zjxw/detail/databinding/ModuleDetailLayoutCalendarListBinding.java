/*
 * Binds a calendar list layout: a ConstraintLayout root holding one RecyclerView found by id.
 * inflate creates the layout and passes it to bind, which searches under the root for that id and
 * builds the binding only if it is there, otherwise throwing with the id's resource name.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutCalendarListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * The only child bound here; its adapter and layout manager are not set by this class.
     */
    @NonNull
    public final RecyclerView calendarList;

    private ModuleDetailLayoutCalendarListBinding(@NonNull ConstraintLayout root,
                                                  @NonNull RecyclerView calendarList) {
        this.root = root;
        this.calendarList = calendarList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailLayoutCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailLayoutCalendarListBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the new root; with true it would return parent, and
        // bind would then receive parent instead.
        View root = inflater.inflate(R.layout.module_detail_layout_calendar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailLayoutCalendarListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.module_detail_rv_calendar;
            // A null result leaves the block with id still set to this one lookup, which is the
            // only id this method can report.
            RecyclerView calendarList = ViewBindings.findChildViewById(rootView, id);
            if (calendarList == null) {
                break missingId;
            }

            return new ModuleDetailLayoutCalendarListBinding((ConstraintLayout) rootView, calendarList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
