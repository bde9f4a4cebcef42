/*
 * Binds the module_topic_dialog_manage_circles layout to typed fields: two inner
 * ConstraintLayouts, a close ImageView and five TextViews (a title, plus a label and a description
 * for each of two options). The two inflate overloads create the view tree and hand its root to
 * bind. bind resolves each child by id inside a labeled block and, once all are found, returns an
 * instance from the private constructor. The first id that resolves to nothing ends the block and
 * is reported in a NullPointerException.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.topic.R;

public final class ModuleTopicDialogManageCirclesBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts its argument to ConstraintLayout, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names drop the module_topic_ prefix of their ids; for example, this field is filled
     * from R.id.module_topic_cl_manage_board.
     */
    @NonNull
    public final ConstraintLayout clManageBoard;

    @NonNull
    public final ConstraintLayout clManageContent;

    /**
     * Unlike its neighbours, this field keeps the full id name module_topic_iv_close.
     */
    @NonNull
    public final ImageView moduleTopicIvClose;

    @NonNull
    public final TextView tvManageBoard;

    @NonNull
    public final TextView tvManageBoardDescription;

    @NonNull
    public final TextView tvManageContent;

    @NonNull
    public final TextView tvManageContentDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; instances come only from bind, after every argument has been checked for null.
     */
    private ModuleTopicDialogManageCirclesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clManageBoard, @NonNull ConstraintLayout clManageContent, @NonNull ImageView moduleTopicIvClose, @NonNull TextView tvManageBoard, @NonNull TextView tvManageBoardDescription, @NonNull TextView tvManageContent, @NonNull TextView tvManageContentDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clManageBoard = clManageBoard;
        this.clManageContent = clManageContent;
        this.moduleTopicIvClose = moduleTopicIvClose;
        this.tvManageBoard = tvManageBoard;
        this.tvManageBoardDescription = tvManageBoardDescription;
        this.tvManageContent = tvManageContent;
        this.tvManageContentDescription = tvManageContentDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleTopicDialogManageCirclesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleTopicDialogManageCirclesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so that inflate returns the new root instead of parent; parent,
        // when given, still provides layout params.
        View root = inflater.inflate(R.layout.module_topic_dialog_manage_circles, parent, false);
        // true with a null parent fails at addView, so attaching needs a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleTopicDialogManageCirclesBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the code after the block can still read the
        // last id tried.
        int id;
        // Each failed lookup breaks out of this block and skips the return; the only way to reach
        // the code after the block is such a break.
        missingId: {
            id = R.id.module_topic_cl_manage_board;
            ConstraintLayout clManageBoard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clManageBoard == null) {
                break missingId;
            }

            id = R.id.module_topic_cl_manage_content;
            ConstraintLayout clManageContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clManageContent == null) {
                break missingId;
            }

            id = R.id.module_topic_iv_close;
            ImageView moduleTopicIvClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moduleTopicIvClose == null) {
                break missingId;
            }

            id = R.id.module_topic_tv_manage_board;
            TextView tvManageBoard = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvManageBoard == null) {
                break missingId;
            }

            id = R.id.module_topic_tv_manage_board_description;
            TextView tvManageBoardDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvManageBoardDescription == null) {
                break missingId;
            }

            id = R.id.module_topic_tv_manage_content;
            TextView tvManageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvManageContent == null) {
                break missingId;
            }

            id = R.id.module_topic_tv_manage_content_description;
            TextView tvManageContentDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvManageContentDescription == null) {
                break missingId;
            }

            id = R.id.module_topic_tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view.
            return new ModuleTopicDialogManageCirclesBinding((ConstraintLayout) rootView, clManageBoard,
                    clManageContent, moduleTopicIvClose, tvManageBoard, tvManageBoardDescription, tvManageContent,
                    tvManageContentDescription, tvTitle);
        }
        // Example: if module_topic_tv_title is absent, id is R.id.module_topic_tv_title, and the
        // message ends with its name in the form package:id/module_topic_tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
