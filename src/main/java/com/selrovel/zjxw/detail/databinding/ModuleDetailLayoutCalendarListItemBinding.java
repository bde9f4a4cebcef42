/*
 * Binds one day cell of the calendar list: a ConstraintLayout root holding a single TextView for
 * the day. The inflate overloads build the cell and pass it to bind, which finds the text by id
 * under the root and builds the binding, or throws naming that id when it is absent.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutCalendarListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView dayText;

    private ModuleDetailLayoutCalendarListItemBinding(@NonNull ConstraintLayout root,
                                                      @NonNull TextView dayText) {
        this.root = root;
        this.dayText = dayText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailLayoutCalendarListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailLayoutCalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater use its layout params for the root even though the root
        // is not attached yet.
        View root = inflater.inflate(R.layout.module_detail_layout_calendar_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailLayoutCalendarListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.module_detail_tv_day;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            // The root is cast only after dayText is found; a root of another type throws
            // ClassCastException here.
            return new ModuleDetailLayoutCalendarListItemBinding((ConstraintLayout) rootView, dayText);
        }
        // Only a missing dayText reaches this line, so the message always names
        // module_detail_tv_day.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
