/*
 * Holds the messages in one list that an inline adapter reads. setMessages replaces that list and
 * addMessage appends to it, and each one notifies the adapter and scrolls to the end. Each Holder
 * binds one message to a row, with the avatar on the side given by isSelf, and forwards taps to
 * the OnItemClickListener. showItemPopMenu is a separate entry point that builds a new two-item
 * menu on each call, and the selected position is only stored and read back.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.im.activity.IMReportActivity;
import cn.com.jalvimex.im.databinding.MessageAdapterContentTextBinding;
import cn.com.jalvimex.im.databinding.MessageAdapterItemContentBinding;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;
import cn.com.jalvimex.im.tencent.tuichat.ui.interfaces.OnItemClickListener;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message list: one row per message, the sender's avatar on the left (others) or the
 * right (self); a long press opens copy/report.
 */
public class MessageRecyclerView extends RecyclerView {
    /**
     * The adapter's backing list in display order; it must change only together with an adapter
     * notification.
     */
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * -1 means no row is selected; the value is only stored and read back here.
     */
    private int selectedPosition = -1;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayoutManager defaults to a vertical list from the top, which matches the
        // oldest-first order.
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(MessageAdapterItemContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.bind(messages.get(position));
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    public void setMessages(List<TUIMessageBean> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        // On an empty list, max keeps the target at 0 instead of -1; with 20 messages it scrolls
        // to index 19.
        scrollToPosition(Math.max(0, messages.size() - 1));
    }

    public void addMessage(TUIMessageBean bean) {
        messages.add(bean);
        // Only the new last row is announced, so earlier rows keep their positions; with 20 rows,
        // the new one is index 20.
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    public List<TUIMessageBean> getMessages() {
        // This is the live list; changing it directly skips the adapter notification.
        return messages;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Copy the text, or report the message. */
    public void showItemPopMenu(int index, TUIMessageBean message, View anchor) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "举报");
        menu.setOnMenuItemClickListener(item -> {
            // Item 1 copies; any other item, here only 2, opens the report screen.
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same text that the row shows as its body.
                cm.setPrimaryClip(ClipData.newPlainText("message", message.getExtra()));
            } else {
                // The whole message bean goes into the intent under "message".
                getContext().startActivity(new Intent(getContext(), IMReportActivity.class).putExtra("message", message));
            }
            return true;
        });
        menu.show();
    }

    class Holder extends ViewHolder {
        final MessageAdapterItemContentBinding binding;
        final MessageAdapterContentTextBinding text;

        Holder(MessageAdapterItemContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One text body is inflated into the content frame per holder and reused on every
            // rebind.
            text = MessageAdapterContentTextBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.msgContentFrame, true);
        }

        void bind(TUIMessageBean message) {
            boolean self = message.isSelf();
            // Exactly one avatar is visible: the right one for own messages, the left one for
            // others.
            binding.leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
            binding.rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
            binding.userName.setText(message.getNickName());
            text.msgBody.setText(message.getExtra());
            View icon = self ? binding.rightUserIcon : binding.leftUserIcon;
            // Loading null when there is no SDK message still goes through Glide, so a recycled
            // row's previous avatar is replaced rather than left showing.
            if (message.getV2TIMMessage() != null) {
                GlideApp.with(icon).load(message.getV2TIMMessage().getFaceUrl())
                        .apply(AppGlideOptions.circleAvatarDefault()).into(self ? binding.rightUserIcon : binding.leftUserIcon);
            } else {
                GlideApp.with(icon).load((String) null)
                        .apply(AppGlideOptions.circleAvatarDefault()).into(self ? binding.rightUserIcon : binding.leftUserIcon);
            }
            // Captured at bind time. setMessages rebinds every row and addMessage only appends, so
            // earlier rows keep the positions they were bound with.
            int position = getBindingAdapterPosition();
            // Listeners are set on every bind so that a recycled row reports its current message,
            // not the one it showed before.
            icon.setOnClickListener(v -> {
                if (listener != null) listener.onUserIconClick(v, position, message);
            });
            icon.setOnLongClickListener(v -> {
                if (listener != null) listener.onUserIconLongClick(v, position, message);
                // Returning true consumes the long press so it does not also fire the click.
                return true;
            });
            text.msgBody.setOnClickListener(v -> {
                if (listener != null) listener.onMessageClick(v, position, message);
            });
            text.msgBody.setOnLongClickListener(v -> {
                if (listener != null) listener.onMessageLongClick(v, position, message);
                return true;
            });
        }
    }
}
