/*
 * Shows a non-cancelable tip dialog whose text comes from the `TIP_KEY` argument, and closes it
 * automatically after three seconds. Both the timer and outside callers go through `dismiss`,
 * which notifies the dismiss listener at most once before closing with state loss allowed. The
 * timer is disposed when the view is destroyed.
 */
package cn.torvavel.news.service.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.torvavel.news.service.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TipDialogFragment extends DialogFragment {
    public static final String TIP_KEY = "tip";
    DialogInterface.OnDismissListener dismissListener;
    private TextView contentView;
    private Disposable timerDisposable;

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Clears the listener after calling it, so a manual dismiss followed by the timer notifies
     * only once. Exceptions from the dismissal are swallowed.
     */
    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(getDialog());
            dismissListener = null;
        }
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_service_tip_dialog, container, false);
        contentView = view.findViewById(R.id.service_tip_dialog_content);
        // The title feature must be requested before the dialog's content is shown, so it is done
        // while the view is built.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null != getArguments()) {
            String tip = getArguments().getString(TIP_KEY);
            if (!TextUtils.isEmpty(tip)) {
                contentView.setText(tip);
            }
        }
        // Result is delivered on the main thread because `dismiss` touches the dialog.
        timerDisposable = Observable.timer(3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Calls dismiss so the dismiss listener is also notified on auto-close.
                        dismiss();
                    }
                });
        // Back press and outside taps do nothing; only `dismiss` or the timer close it.
        setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Prevents the timer from calling `dismiss` after the view is gone.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroyView();
    }
}
