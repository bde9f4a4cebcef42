/*
 * View binding for the column detail layout. inflate creates the view tree from the layout
 * resource, and bind looks up the back button, title, top bar card and recycler by id, failing at
 * once if one is absent. The result holds direct references to those four views and the
 * ConstraintLayout root, so callers need no further lookups.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;

public final class ModuleListenActivityAudioColumnDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CardView topBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recycler;

    private ModuleListenActivityAudioColumnDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
                                                         @NonNull CardView topBar, @NonNull TextView title,
                                                         @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.back = back;
        this.topBar = topBar;
        this.title = title;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListenActivityAudioColumnDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListenActivityAudioColumnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here and attaching is done by hand below, so the inflater returns
        // the new root rather than parent, which bind needs; parent still supplies layout params.
        View root = inflater.inflate(R.layout.module_listen_activity_audio_column_detail, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListenActivityAudioColumnDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, so the exception below names the first absent view in lookup order: back,
        // title, top bar, recycler.
        missingId:
        {
            id = R.id.module_listen_column_detail_back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.module_listen_column_detail_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.module_listen_column_detail_top_bar;
            CardView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // and it runs only after all four lookups succeed.
            return new ModuleListenActivityAudioColumnDetailBinding((ConstraintLayout) rootView, back, topBar, title,
                    recycler);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
