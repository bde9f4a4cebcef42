/*
 * Builds a full-width popup from a bound layout holding a title, a text field and a positive
 * button. setTitle and setContent fill the card, setOnPositive registers the receiver of the typed
 * text, and show places it over the anchor's window. The button reads the field when tapped,
 * passes the text on, then dismisses.
 */
package cn.com.jalvimex.im.tencent.tuicore.component.popupcard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.jalvimex.im.databinding.LayoutPopupCardBinding;

/**
 * A pop-up card with a title and one text field; the button hands the text on and closes it.
 */
public class PopupInputCard {
    public interface OnClickListener {
        void onClick(String result);
    }

    private final PopupWindow window;
    private final LayoutPopupCardBinding binding;
    /**
     * Optional; null until setOnPositive, and then the button only dismisses.
     */
    private OnClickListener positive;

    public PopupInputCard(Activity activity) {
        binding = LayoutPopupCardBinding.inflate(LayoutInflater.from(activity));
        // The last argument makes the window focusable, so the text field can take keyboard input.
        window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        binding.positiveButton.setOnClickListener(v -> {
            if (positive != null) {
                // The text is read at tap time, so edits made after setContent are what gets
                // passed.
                positive.onClick(binding.edit.getText().toString());
            }
            // Runs whether or not a listener is set, so every tap closes the card.
            window.dismiss();
        });
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setContent(String content) {
        binding.edit.setText(content);
    }

    public void setOnPositive(OnClickListener listener) {
        positive = listener;
    }

    /**
     * Offsets are zero, so gravity alone decides where the card sits in the anchor's window.
     */
    public void show(android.view.View anchor, int gravity) {
        window.showAtLocation(anchor, gravity, 0, 0);
    }
}
