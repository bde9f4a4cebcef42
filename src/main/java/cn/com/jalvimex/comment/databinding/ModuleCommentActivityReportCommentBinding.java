/*
 * Binds the report-comment screen layout, a ConstraintLayout root holding a reason list and a
 * submit text view. inflate loads module_comment_activity_report_comment and passes the root to
 * bind. bind finds the two children by id and builds the immutable holder. If either child is
 * absent, bind throws a NullPointerException naming the first id it failed to find.
 */
package cn.com.jalvimex.comment.databinding;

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

import cn.com.jalvimex.comment.R;

public final class ModuleCommentActivityReportCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView moduleCommentRvReportReason;

    @NonNull
    public final TextView moduleCommentTvSubmit;

    /**
     * Called only from bind, once both children have been found.
     */
    private ModuleCommentActivityReportCommentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView moduleCommentRvReportReason,
            @NonNull TextView moduleCommentTvSubmit
    ) {
        this.rootView = rootView;
        this.moduleCommentRvReportReason = moduleCommentRvReportReason;
        this.moduleCommentTvSubmit = moduleCommentTvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommentActivityReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommentActivityReportCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_comment_activity_report_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommentActivityReportCommentBinding bind(@NonNull View rootView) {
      // Keeps the id of the current lookup, so the throw below can name the view that was not
      // found.
      int id;
    // Lookups run in this order and stop at the first null. If both views were missing, only
    // module_comment_rv_report_reason would be reported.
    missingId: {
        id = R.id.module_comment_rv_report_reason;
        RecyclerView moduleCommentRvReportReason = ViewBindings.findChildViewById(rootView, id);
        if (moduleCommentRvReportReason == null) {
                break missingId;
            }

        id = R.id.module_comment_tv_submit;
        TextView moduleCommentTvSubmit = ViewBindings.findChildViewById(rootView, id);
        if (moduleCommentTvSubmit == null) {
                break missingId;
            }

        // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
        // ClassCastException only after both children are found.
        return new ModuleCommentActivityReportCommentBinding(
                (ConstraintLayout) rootView,
                moduleCommentRvReportReason,
                moduleCommentTvSubmit
        );
    }
        // Reached only through a break. The resource name has the form package:id/entry, which
        // makes the exception point at the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
