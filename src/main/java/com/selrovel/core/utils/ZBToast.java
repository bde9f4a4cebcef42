/*
 * Shows custom-layout toasts centred on screen and keeps the latest one in currentToast, so each
 * new show cancels the previous one. Each show method formats the message with
 * ToastStringFormatter, builds a Toast on the application context, inflates its layout and shows
 * it. Empty messages and a null context are ignored, and failures while building are printed
 * instead of thrown. On API 25 only, each new toast's internal handler is replaced by reflection
 * with SafelyHandlerWrapper, which swallows exceptions raised while the toast's messages are
 * handled.
 */
package com.selrovel.core.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.selrovel.core.R;

import java.lang.reflect.Field;

public class ZBToast {
    /**
     * Type codes passed to show to choose the layout and icon; TYPE_TEXT gives a plain short text
     * toast.
     */
    public final static int TYPE_TEXT = 0;
    public final static int TYPE_SCORE = 1;
    public final static int TYPE_CLOSE = 2;
    public final static int TYPE_SUCCESS = 3;
    public final static int TYPE_CRY = 4;
    public final static int TYPE_REMIND = 5;
    /**
     * The latest toast from any show method. It is assigned before show() is called, so even a
     * toast whose setup failed later is the one that cancel and the next show target.
     */
    private static Toast currentToast;
    /**
     * Both fields stay null except on API 25 when the reflective lookups succeed, and
     * hookToastHandler does nothing while either one is null.
     */
    private static Field toastTnField;
    private static Field toastHandlerField;

    static {
        // 仅在 API 25 上替换 Toast 内部的 Handler
        final int APIv25 = 25;
        // The outer range admits API 24 and 25 and the inner test narrows it to 25, so API 24 also
        // leaves both fields null. A failed lookup is ignored, which can leave only toastTnField
        // set.
        if (android.os.Build.VERSION.SDK_INT <= APIv25 && android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // 获取mTN字段
            if (android.os.Build.VERSION.SDK_INT == APIv25) {
                try {
                    toastTnField = Toast.class.getDeclaredField("mTN");
                    toastTnField.setAccessible(true);
                    // 获取mHandler字段
                    toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
                    toastHandlerField.setAccessible(true);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Cancels only the most recent toast; earlier ones were already cancelled when it was shown.
     */
    public static void cancel() {
        if (currentToast != null) {
            try {
                currentToast.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run before show() so that the toast's messages pass through the wrapper. The wrapper is
     * a Handler built on the calling thread, so on a thread without a Looper its constructor
     * throws, the empty catch absorbs it, and the original handler stays in place.
     */
    private static void hookToastHandler(Toast toast) {
        if (toastTnField != null && toastHandlerField != null) {
            try {
                Object tn = toastTnField.get(toast);
                Handler preHandler = (Handler) toastHandlerField.get(tn);
                // 替换系统的Handler为SafelyHandlerWrapper
                toastHandlerField.set(tn, new SafelyHandlerWrapper(preHandler));
            } catch (Exception e) {
            }
        }
    }

    /**
     * duration is matched against the TYPE_ constants, not a Toast length, and any other value
     * shows nothing. TYPE_CLOSE, TYPE_REMIND, TYPE_CRY and TYPE_SUCCESS all go to showIconToast,
     * each with its own icon.
     */
    public static void show(Context context, CharSequence message, int duration) {
        switch (duration) {
            case TYPE_TEXT:
                showShortText(context, message);
                break;
            case TYPE_SCORE:
                showScoreToast(context, message);
                break;
            case TYPE_CLOSE:
                showIconToast(context, message, R.mipmap.module_core_ic_bottom_close);
                break;
            case TYPE_REMIND:
                showIconToast(context, message, R.mipmap.module_core_remind_icon);
                break;
            case TYPE_CRY:
                showIconToast(context, message, R.mipmap.module_core_cry_icon);
                break;
            case TYPE_SUCCESS:
                showIconToast(context, message, R.mipmap.module_core_success_icon);
                break;
        }
    }

    public static void showShortText(Context context, CharSequence message) {
        // These checks run before the previous toast is cancelled, so an empty message leaves the
        // current toast showing.
        if (TextUtils.isEmpty(message)) return;
        if (context == null) return;
        if (currentToast != null) {
            try {
                currentToast.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            message = ToastStringFormatter.getInstance().format(context, message);
            // The toast is built on the application context, so it holds no reference to the
            // context the caller passed in.
            currentToast = new Toast(context.getApplicationContext());
            // 尝试替换H
            hookToastHandler(currentToast);
            View contentView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.module_core_layout_text_toast, null);
            currentToast.setDuration(Toast.LENGTH_SHORT);
            currentToast.setView(contentView);
            TextView toastTextView = contentView.findViewById(R.id.tv_toast);
            toastTextView.setText(message);
            // Centred with zero offsets, whatever the system's default toast position is.
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showShortText, except that the duration is LENGTH_LONG.
     */
    public static void showLongText(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        if (context == null) return;
        if (currentToast != null) {
            try {
                currentToast.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            message = ToastStringFormatter.getInstance().format(context, message);
            currentToast = new Toast(context.getApplicationContext());
            // 尝试替换H
            hookToastHandler(currentToast);
            View contentView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.module_core_layout_text_toast, null);
            currentToast.setDuration(Toast.LENGTH_LONG);
            currentToast.setView(contentView);
            TextView toastTextView = contentView.findViewById(R.id.tv_toast);
            toastTextView.setText(message);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the icon layout with LENGTH_LONG; showIconToast does the same with LENGTH_SHORT. res
     * must be a drawable id, and it is set on iv_icon before the text is set.
     */
    public static void showWithIcon(Context context, CharSequence message, @DrawableRes int res) {
        if (TextUtils.isEmpty(message)) return;
        if (context == null) return;
        if (currentToast != null) {
            try {
                currentToast.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            message = ToastStringFormatter.getInstance().format(context, message);
            currentToast = new Toast(context.getApplicationContext());
            // 尝试替换H
            hookToastHandler(currentToast);
            View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.module_core_layout_toast, null);
            currentToast.setDuration(Toast.LENGTH_LONG);
            currentToast.setView(layout);
            TextView text = (TextView) layout.findViewById(R.id.tv_toast);
            ImageView cover = (ImageView) layout.findViewById(R.id.iv_icon);
            cover.setImageResource(res);
            text.setText(message);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showIconToast(Context context, CharSequence message, @DrawableRes int res) {
        if (TextUtils.isEmpty(message)) return;
        if (context == null) return;
        if (currentToast != null) {
            try {
                currentToast.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            message = ToastStringFormatter.getInstance().format(context, message);
            currentToast = new Toast(context.getApplicationContext());
            // 尝试替换H
            hookToastHandler(currentToast);
            View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.module_core_layout_toast, null);
            currentToast.setDuration(Toast.LENGTH_SHORT);
            currentToast.setView(layout);
            TextView text = layout.findViewById(R.id.tv_toast);
            ImageView cover = layout.findViewById(R.id.iv_icon);
            cover.setImageResource(res);
            text.setText(message);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private path for TYPE_SCORE: text only, in the score layout, shown for LENGTH_SHORT.
     */
    private static void showScoreToast(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        if (context == null) return;
        if (currentToast != null) {
            try {
                currentToast.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            message = ToastStringFormatter.getInstance().format(context, message);
            currentToast = new Toast(context.getApplicationContext());
            // 尝试替换H
            hookToastHandler(currentToast);
            View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.module_core_layout_score_toast, null);
            currentToast.setDuration(Toast.LENGTH_SHORT);
            currentToast.setView(layout);
            TextView text = layout.findViewById(R.id.tv_toast);
            text.setText(message);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler that runs a message through the normal Handler dispatch but catches any Exception it
     * raises, so a failure in the toast's message handling is dropped instead of propagating on
     * the looper thread; an Error is not caught. It is bound to the looper of the thread that
     * created it.
     */
    public static class SafelyHandlerWrapper extends Handler {

        private Handler delegate;

        public SafelyHandlerWrapper(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Handler.dispatchMessage runs a message's Runnable callback itself, so only
                // messages without a callback reach handleMessage and the original handler.
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        /**
         * The wrapper adds no logic of its own here: the original handler does the work, and it
         * runs inside the try in dispatchMessage.
         */
        @Override
        public void handleMessage(Message msg) {
            // 需要委托给原Handler执行
            delegate.handleMessage(msg);
        }
    }

}
