/*
 * Binds module_news_layout_ai_audio_holder to typed fields for an audio entry view, a card, a
 * content list, a logo and a subtitle. inflate() inflates the layout and hands the root to bind(),
 * which searches for the five children by id in a fixed order. Only when every one is found does
 * bind() build the instance; the first that is missing ends the search with an exception naming
 * it.
 */
package zjol.com.cn.news.databinding;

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

import zjol.com.cn.news.R;

/**
 * Holds direct references to the views of module_news_layout_ai_audio_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsLayoutAiAudioHolderBinding implements ViewBinding {
  /**
   * The view passed to bind(), cast to ConstraintLayout; getRoot() returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View audioEntry;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subtitle;

  /**
   * Private; bind() calls it only after all five lookups succeed.
   */
  private ModuleNewsLayoutAiAudioHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View audioEntry, @NonNull CardView card, @NonNull RecyclerView content, @NonNull ImageView logo, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.audioEntry = audioEntry;
    this.card = card;
    this.content = content;
    this.logo = logo;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutAiAudioHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutAiAudioHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root is what gets returned and bound. Passing a parent still
    // sets the root's layout params.
    View root = inflater.inflate(R.layout.module_news_layout_ai_audio_holder, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutAiAudioHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // For example, with content missing, audio_entry and card are found, id stays R.id.content,
    // logo and subtitle are skipped, and the message names content.
    missingId: {
      id = R.id.audio_entry;
      View audioEntry = ViewBindings.findChildViewById(rootView, id);
      if (audioEntry == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsLayoutAiAudioHolderBinding((ConstraintLayout) rootView, audioEntry, card, content, logo, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
