/*
 * Holds four views of the browse-history layout under a LinearLayout root: a LinearLayout bound as
 * btnHistoryDate, a RecyclerView, and two TextViews for history date and number. inflate creates
 * the tree and calls bind, which looks the views up by id in a fixed order. bind throws
 * NullPointerException naming the first absent id, and otherwise hands all four to the private
 * constructor.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityBrowseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout despite the btn prefix, so it is handled as a container view.
   */
  @NonNull
  public final LinearLayout btnHistoryDate;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryNumber;

  private ModuleMeActivityBrowseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnHistoryDate, @NonNull RecyclerView recycler,
      @NonNull TextView tvHistoryDate, @NonNull TextView tvHistoryNumber) {
    this.rootView = rootView;
    this.btnHistoryDate = btnHistoryDate;
    this.recycler = recycler;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryNumber = tvHistoryNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; the root is added to it afterwards only
   * when attachToParent is true.
   */
  @NonNull
  public static ModuleMeActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_browse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityBrowseHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run btn_history_date, recycler, tv_history_date, tv_history_number. If recycler and
    // tv_history_number are both missing, the message names recycler.
    missingId: {
      id = R.id.btn_history_date;
      LinearLayout btnHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryDate == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_history_date;
      TextView tvHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_history_number;
      TextView tvHistoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ModuleMeActivityBrowseHistoryBinding((LinearLayout) rootView, btnHistoryDate,
          recycler, tvHistoryDate, tvHistoryNumber);
    }
    // id is left at the failing lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
