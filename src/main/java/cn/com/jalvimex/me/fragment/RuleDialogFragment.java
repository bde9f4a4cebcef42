/*
 * Shows a dialog with a single tip string and a close icon. newInstance stores the tip in the
 * fragment arguments so it is restored when the fragment is recreated. onCreateDialog reads the
 * tip back, inflates the rule layout, wires the close icon to dismiss, and stretches the window to
 * full width.
 */
package cn.com.jalvimex.me.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.me.databinding.ModuleMeFragmentDialogRuleBinding;

/**
 * Shows the rule text of a red packet or reward, with a close button.
 */
public class RuleDialogFragment extends DialogFragment {

    private static final String KEY_TIP = "tip";

    public static RuleDialogFragment newInstance(String tip) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TIP, tip);
        RuleDialogFragment fragment = new RuleDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ModuleMeFragmentDialogRuleBinding binding = ModuleMeFragmentDialogRuleBinding.inflate(getLayoutInflater());
        // Without arguments, for example when the plain constructor was used, the text is set to
        // null and the TextView shows nothing instead of crashing.
        binding.tips.setText(getArguments() == null ? null : getArguments().getString(KEY_TIP));
        // dismissAllowingStateLoss avoids an IllegalStateException when the click arrives after
        // the fragment state has been saved.
        binding.closeIcon.setOnClickListener(v -> dismissAllowingStateLoss());
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // getWindow can return null, so the styling below is applied only when a window exists.
        if (window != null) {
            // A transparent window background lets the layout's own shape show through. The width
            // is set to the screen width while the height follows the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
