/*
 * Binds the chat_input_layout layout, whose ConstraintLayout root contains a nested
 * ConstraintLayout, an edit field of type TIMMentionEditText, voice and send controls, two
 * ReplyPreviewBar instances, a RelativeLayout and a plain View. Both inflate overloads pass the
 * inflated root to bind. bind resolves all twelve children in a fixed order and calls the private
 * constructor only when every one is found, so all public fields are non-null once a binding
 * exists.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.input.ReplyPreviewBar;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.input.TIMMentionEditText;

public final class ChatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from chat_message_input, and voiceInputButton comes from chat_voice_input.
   */
  @NonNull
  public final TIMMentionEditText messageInput;

  @NonNull
  public final Button voiceInputButton;

  /**
   * This nested ConstraintLayout comes from cl_input and has the same type as the root returned by
   * getRoot, so the two are easy to confuse.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView faceButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final RelativeLayout moreGroups;

  /**
   * quotePreviewBar comes from quote_preview_bar and replyPreviewBar from reply_preview_bar. They
   * share a type, so swapping the IDs would still bind, with the fields reversed.
   */
  @NonNull
  public final ReplyPreviewBar quotePreviewBar;

  @NonNull
  public final ReplyPreviewBar replyPreviewBar;

  /**
   * sendButton is a TextView from send_btn, and silenceText comes from tv_silence.
   */
  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView silenceText;

  /**
   * Comes from view_divider and is typed only as View, so any view class with that ID binds.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView voiceInputSwitch;

  /**
   * The parameters are in the same order as the lookups in bind, so adding a view means changing
   * the fields, this signature and the call in bind together.
   */
  private ChatInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TIMMentionEditText messageInput, @NonNull Button voiceInputButton,
      @NonNull ConstraintLayout inputLayout, @NonNull ImageView faceButton,
      @NonNull ImageView moreButton, @NonNull RelativeLayout moreGroups,
      @NonNull ReplyPreviewBar quotePreviewBar, @NonNull ReplyPreviewBar replyPreviewBar,
      @NonNull TextView sendButton, @NonNull TextView silenceText, @NonNull View dividerView,
      @NonNull ImageView voiceInputSwitch) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.voiceInputButton = voiceInputButton;
    this.inputLayout = inputLayout;
    this.faceButton = faceButton;
    this.moreButton = moreButton;
    this.moreGroups = moreGroups;
    this.quotePreviewBar = quotePreviewBar;
    this.replyPreviewBar = replyPreviewBar;
    this.sendButton = sendButton;
    this.silenceText = silenceText;
    this.dividerView = dividerView;
    this.voiceInputSwitch = voiceInputSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout parameters still apply, then adds
    // the root only when asked. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so the exception names the first absent view and the
    // later ones are not checked. For example, if more_groups is missing, the checks for
    // chat_message_input, chat_voice_input, cl_input, face_btn and more_btn pass, id holds
    // more_groups at the break, and the message reports more_groups. The lookup searches all
    // descendants, including those inside cl_input.
    missingId: {
      id = R.id.chat_message_input;
      TIMMentionEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_input;
      Button voiceInputButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputButton == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceButton = ViewBindings.findChildViewById(rootView, id);
      if (faceButton == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.quote_preview_bar;
      ReplyPreviewBar quotePreviewBar = ViewBindings.findChildViewById(rootView, id);
      if (quotePreviewBar == null) {
        break missingId;
      }

      id = R.id.reply_preview_bar;
      ReplyPreviewBar replyPreviewBar = ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewBar == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tv_silence;
      TextView silenceText = ViewBindings.findChildViewById(rootView, id);
      if (silenceText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.voice_input_switch;
      ImageView voiceInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputSwitch == null) {
        break missingId;
      }

      return new ChatInputLayoutBinding((ConstraintLayout) rootView, messageInput, voiceInputButton,
          inputLayout, faceButton, moreButton, moreGroups, quotePreviewBar, replyPreviewBar,
          sendButton, silenceText, dividerView, voiceInputSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
