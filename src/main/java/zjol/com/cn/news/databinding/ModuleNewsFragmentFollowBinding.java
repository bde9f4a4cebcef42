/*
 * Binds the module_news_fragment_follow layout, a ConstraintLayout root holding a RecyclerView and
 * a LinearLayout, to typed fields. The inflate overloads inflate the layout, optionally attach it,
 * then hand it to bind. bind finds both children by id and throws, naming the first one absent, if
 * either is missing.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentFollowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final LinearLayout loginLayout;

    /**
     * Takes contentList before loginLayout, which is the reverse of the lookup order in bind; the
     * call in bind puts the arguments in this order.
     */
    private ModuleNewsFragmentFollowBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView contentList, @NonNull LinearLayout loginLayout) {
        this.rootView = rootView;
        this.contentList = contentList;
        this.loginLayout = loginLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNewsFragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsFragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams during inflation. Attaching happens next, and
        // it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.module_news_fragment_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNewsFragmentFollowBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // This child is looked up first, so when both children are absent the error names
            // module_news_follow_login, not module_news_rv_content.
            id = R.id.module_news_follow_login;
            LinearLayout login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.module_news_rv_content;
            RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups have succeeded.
            return new ModuleNewsFragmentFollowBinding((ConstraintLayout) rootView, contentList, login);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
