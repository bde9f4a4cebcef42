/*
 * Holds typed references to the views of the module_topic_dialog_edit_circles_board layout: a
 * title, an EditText, cancel and OK texts, a tip text, a total-input-limit text, an inner
 * ConstraintLayout and two divider views. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing root to bind. Both paths end in bind, which looks up each
 * required child by id and only then calls the private constructor. If any lookup finds nothing,
 * bind aborts with a NullPointerException that names that id, so every instance it returns has all
 * of its fields set.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.topic.R;

public final class ModuleTopicDialogEditCirclesBoardBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView inputDialogCancel;

    @NonNull
    public final EditText inputDialogEditView;

    @NonNull
    public final TextView inputDialogOk;

    @NonNull
    public final TextView inputDialogTitle;

    @NonNull
    public final ConstraintLayout moduleBizClInput;

    @NonNull
    public final TextView moduleBizInputTip;

    @NonNull
    public final TextView moduleBizTotalInputLimit;

    /**
     * Both dividers are typed as plain View, so bind accepts whatever view type carries these ids
     * without a cast.
     */
    @NonNull
    public final View moduleBizViewDivider;

    @NonNull
    public final View moduleBizViewVerticalDivider;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after all nine
     * lookups returned non-null views.
     */
    private ModuleTopicDialogEditCirclesBoardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inputDialogCancel, @NonNull EditText inputDialogEditView, @NonNull TextView inputDialogOk, @NonNull TextView inputDialogTitle, @NonNull ConstraintLayout moduleBizClInput, @NonNull TextView moduleBizInputTip, @NonNull TextView moduleBizTotalInputLimit, @NonNull View moduleBizViewDivider, @NonNull View moduleBizViewVerticalDivider) {
        this.rootView = rootView;
        this.inputDialogCancel = inputDialogCancel;
        this.inputDialogEditView = inputDialogEditView;
        this.inputDialogOk = inputDialogOk;
        this.inputDialogTitle = inputDialogTitle;
        this.moduleBizClInput = moduleBizClInput;
        this.moduleBizInputTip = moduleBizInputTip;
        this.moduleBizTotalInputLimit = moduleBizTotalInputLimit;
        this.moduleBizViewDivider = moduleBizViewDivider;
        this.moduleBizViewVerticalDivider = moduleBizViewVerticalDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleTopicDialogEditCirclesBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleTopicDialogEditCirclesBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than parent, while a non-null parent still supplies layout params; the root is then
        // added by hand below.
        View root = inflater.inflate(R.layout.module_topic_dialog_edit_circles_board, parent, false);
        // Passing true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleTopicDialogEditCirclesBoardBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and read again after the nested checks fall through,
        // so at the throw it holds the id of the first view that was not found.
        int id = R.id.input_dialog_cancel;
        TextView inputDialogCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (inputDialogCancel != null) {
            id = R.id.input_dialog_editView;
            EditText inputDialogEditView = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputDialogEditView != null) {
                id = R.id.input_dialog_ok;
                TextView inputDialogOk = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (inputDialogOk != null) {
                    id = R.id.input_dialog_title;
                    TextView inputDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (inputDialogTitle != null) {
                        id = R.id.module_biz_cl_input;
                        ConstraintLayout moduleBizClInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (moduleBizClInput != null) {
                            id = R.id.module_biz_input_tip;
                            TextView moduleBizInputTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (moduleBizInputTip != null) {
                                id = R.id.module_biz_total_input_limit;
                                TextView moduleBizTotalInputLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (moduleBizTotalInputLimit != null) {
                                    id = R.id.module_biz_view_divider;
                                    // No cast is needed here because the divider fields are plain
                                    // View.
                                    View moduleBizViewDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (moduleBizViewDivider != null) {
                                        id = R.id.module_biz_view_vertical_divider;
                                        View moduleBizViewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
                                        if (moduleBizViewVerticalDivider != null) {
                                            // Reached only when every lookup succeeded; lookups
                                            // run in field order, and that order decides which
                                            // absent view is reported when several are absent.
                                            return new ModuleTopicDialogEditCirclesBoardBinding((ConstraintLayout) rootView, inputDialogCancel, inputDialogEditView, inputDialogOk, inputDialogTitle, moduleBizClInput, moduleBizInputTip, moduleBizTotalInputLimit, moduleBizViewDivider, moduleBizViewVerticalDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if input_dialog_ok is absent, id still equals R.id.input_dialog_ok here,
        // getResourceName gives a name of the form package:id/input_dialog_ok, and the message
        // becomes "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
