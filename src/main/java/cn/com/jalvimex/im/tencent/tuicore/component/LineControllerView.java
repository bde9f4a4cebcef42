/*
 * A FrameLayout that inflates its row through view binding and exposes the content text and the
 * switch. Both constructors end in the two-argument one, so the binding always exists before any
 * getter or setter runs.
 */
package cn.com.jalvimex.im.tencent.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import cn.com.jalvimex.im.databinding.LineControllerViewBinding;

/**
 * A settings row: name, a value or a switch.
 */
public class LineControllerView extends FrameLayout {
    private final LineControllerViewBinding binding;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the inflated row becomes this view's child; without that the
        // row would never be shown.
        binding = LineControllerViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public String getContent() {
        return binding.content.getText().toString();
    }

    public void setContent(String content) {
        binding.content.setText(content);
    }

    /**
     * CompoundButton calls its change listener on programmatic changes too, so this fires the
     * listener set by setCheckListener whenever the state actually changes.
     */
    public void setChecked(boolean checked) {
        binding.btnSwitch.setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.btnSwitch.setOnCheckedChangeListener(listener);
    }
}
