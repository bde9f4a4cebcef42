/*
 * Binds the module_news_item_reporter_help_home_alliance layout, whose root is a LinearLayout, to
 * seven required child views, including an AutoScrollRecyclerView for the user list. Both inflate
 * overloads end in bind. bind resolves the children in a fixed order and builds the binding only
 * when all seven exist; otherwise it throws a NullPointerException naming the first id it could
 * not find. Fields are final and set once, so each binding stays tied to the view tree it was
 * built from.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView;

import zjol.com.cn.news.R;

public final class ModuleNewsItemReporterHelpHomeAllianceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alliance;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout enterZone;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final AutoScrollRecyclerView userList;

  private ModuleNewsItemReporterHelpHomeAllianceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alliance, @NonNull LinearLayout listContainer,
      @NonNull TextView desc, @NonNull LinearLayout enterZone,
      @NonNull ImageView indicator, @NonNull TextView title,
      @NonNull AutoScrollRecyclerView userList) {
    this.rootView = rootView;
    this.alliance = alliance;
    this.listContainer = listContainer;
    this.desc = desc;
    this.enterZone = enterZone;
    this.indicator = indicator;
    this.title = title;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHomeAllianceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHomeAllianceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the layout root, and
    // addView attaches it afterwards. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_item_reporter_help_home_alliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHomeAllianceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks on null. For example, with desc absent, the block is left
    // with id equal to module_news_reporter_help_desc, and the later lookups for enterZone,
    // indicator, title and userList never run.
    missingId: {
      id = R.id.module_news_reporter_help_alliance;
      TextView alliance = ViewBindings.findChildViewById(rootView, id);
      if (alliance == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_alliance_list_container;
      // The found view is cast to the declared type on assignment. If the layout holds a different
      // class under this id, bind fails with ClassCastException rather than with the missing-view
      // message.
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_enter_zone;
      LinearLayout enterZone = ViewBindings.findChildViewById(rootView, id);
      if (enterZone == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The event layout binds an id of the same name. Each lookup is scoped to its own rootView,
      // so the shared name does not clash.
      id = R.id.module_news_reporter_help_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_user_list;
      AutoScrollRecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ModuleNewsItemReporterHelpHomeAllianceBinding((LinearLayout) rootView, alliance,
          listContainer, desc, enterZone, indicator, title, userList);
    }
    // Converts the id recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
