/*
 * Binds the topic description layout, exposing three tag images, the topic image, a Space, and
 * text views for logo, studio, collect count, description and title. inflate builds the layout and
 * hands the root to bind, which looks up ten children by id in a fixed order. A missing child
 * makes bind throw with that child's resource name. When all are found, it casts the root and
 * builds the holder, so every field is non-null.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListTopicDesHolderBinding implements ViewBinding {

    /**
     * Although named rootLayout, this is the root view itself. It stays private and is exposed
     * only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivTagHot;
    @NonNull
    public final ImageView ivTagNew;
    @NonNull
    public final ImageView ivTagRank;
    @NonNull
    public final ImageView ivTopic;
    @NonNull
    public final Space topicSpace;
    @NonNull
    public final TextView tvLogo;
    @NonNull
    public final TextView tvStudio;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind; the constructor parameter named rootView is
     * stored in the rootLayout field.
     */
    private ModuleListTopicDesHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTagHot, @NonNull ImageView ivTagNew, @NonNull ImageView ivTagRank, @NonNull ImageView ivTopic, @NonNull Space topicSpace, @NonNull TextView tvLogo, @NonNull TextView tvStudio, @NonNull TextView tvCollect, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.ivTagHot = ivTagHot;
        this.ivTagNew = ivTagNew;
        this.ivTagRank = ivTagRank;
        this.ivTopic = ivTopic;
        this.topicSpace = topicSpace;
        this.tvLogo = tvLogo;
        this.tvStudio = tvStudio;
        this.tvCollect = tvCollect;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ModuleListTopicDesHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListTopicDesHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the parent is added to by hand
        // and must not be null.
        View root = inflater.inflate(R.layout.module_list_topic_des_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListTopicDesHolderBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any null lookup breaks out with id holding the id that failed, which the
        // code below turns into the error message. Lookups run in the order shown, so with both
        // iv_tag_hot and tv_desc absent only iv_tag_hot is reported.
        missingId: {
            id = R.id.iv_tag_hot;
            ImageView ivTagHot = ViewBindings.findChildViewById(rootView, id);
            if (ivTagHot == null) {
                break missingId;
            }

            id = R.id.iv_tag_new;
            ImageView ivTagNew = ViewBindings.findChildViewById(rootView, id);
            if (ivTagNew == null) {
                break missingId;
            }

            id = R.id.iv_tag_rank;
            ImageView ivTagRank = ViewBindings.findChildViewById(rootView, id);
            if (ivTagRank == null) {
                break missingId;
            }

            id = R.id.iv_topic;
            ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
            if (ivTopic == null) {
                break missingId;
            }

            id = R.id.module_list_space_topic;
            // topicSpace is a Space, so it only takes up room in the layout. It is still required,
            // and bind throws if it is absent.
            Space topicSpace = ViewBindings.findChildViewById(rootView, id);
            if (topicSpace == null) {
                break missingId;
            }

            id = R.id.module_list_tv_logo;
            TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }

            id = R.id.module_list_tv_studio;
            TextView tvStudio = ViewBindings.findChildViewById(rootView, id);
            if (tvStudio == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Here the root is cast only after all ten lookups succeed. A root that is not a
            // ConstraintLayout therefore throws ClassCastException only when every child is
            // present; otherwise the missing-view error comes first.
            return new ModuleListTopicDesHolderBinding((ConstraintLayout) rootView, ivTagHot, ivTagNew, ivTagRank,
                    ivTopic, topicSpace, tvLogo, tvStudio, tvCollect, tvDesc, tvTitle);
        }
        // Reached only by a break; getResourceName maps the numeric id to a package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
