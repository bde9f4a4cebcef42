/*
 * Shows a graphic captcha dialog with a message, an input field, an image and two buttons. The
 * constructor inflates the layout and wires the three taps, onCreate sets the layout as content,
 * and onStart configures the window on every start. setBuilder copies the message, the ok text and
 * the listener from a Builder, then asks the listener for a first image. After that, the left
 * button, the right button and image taps are each forwarded to that listener. The getters give
 * callers the input field and the image view.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

import com.selrovel.core.utils.click.ClickTracker;

/**
 * 图形验证码弹窗
 */
public class ZbGraphicDialog extends Dialog {
    View view;
    TextView tvMsg, btnCancel, btnOk;
    EditText etGraphic;
    ImageView ivGrahpic;

    private OnDialogClickListener mOnClickListener;

    public ZbGraphicDialog(Context context) {
        // The platform Theme_Dialog theme is used, and configDialog later makes the window
        // background transparent.
        super(context, android.R.style.Theme_Dialog);
        // The views are built in the constructor, so setBuilder can be called before the dialog is
        // shown.
        initView();
    }


    private void configDialog() {
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // Without a window, only the outside-touch setting takes effect.
        if (window == null) {
            return;
        }

        //设置window背景色（消除dialog自带的边距）
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明

        //软键盘显示模式 （遮挡键盘问题）
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initView() {
        // The layout is inflated without a parent, so the window size comes from setLayout in
        // configDialog and not from the root's layout params.
        view = LayoutInflater.from(getContext()).inflate(R.layout.module_biz_layout_dialog_zb_graphic, null);
        tvMsg = view.findViewById(R.id.tv_message);

        etGraphic = view.findViewById(R.id.et_input_graphic);
        ivGrahpic = view.findViewById(R.id.iv_graphic);
        btnCancel = view.findViewById(R.id.btn_left);
        btnOk = view.findViewById(R.id.btn_right);

        // Each tap handler ignores fast repeats and does nothing until setBuilder has supplied a
        // listener.
        btnOk.setOnClickListener(v -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            if (mOnClickListener != null) {
                mOnClickListener.onRightClick();
            }
        });

        btnCancel.setOnClickListener(v -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            if (mOnClickListener != null) {
                mOnClickListener.onLeftClick();
            }
        });

        // A tap on the image asks the listener for a fresh image.
        ivGrahpic.setOnClickListener(v -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            if (mOnClickListener != null) {
                mOnClickListener.onRefreshImage();
            }
        });
    }

    public EditText getEtGraphic() {
        return etGraphic;
    }

    public ImageView getIvGrahpic() {
        return ivGrahpic;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        configDialog();
    }

    /**
     * A null builder changes nothing.
     */
    public void setBuilder(ZbGraphicDialog.Builder builder) {
        if (builder == null) return;

        // A null or empty message hides the text view, and a later call with a message sets the
        // text but does not make the view visible again.
        if (!TextUtils.isEmpty(builder.message))
            tvMsg.setText(builder.message);
        else
            tvMsg.setVisibility(View.GONE);

        // An empty ok text keeps the button label from the layout. The cancel button label is
        // never changed here.
        if (!TextUtils.isEmpty(builder.okText))
            btnOk.setText(builder.okText);

        // This replaces any earlier listener, and passing null stops all three taps from doing
        // anything.
        mOnClickListener = builder.onClickListener;

        //初始化后刷新图片
        if (mOnClickListener != null) {
            mOnClickListener.onRefreshImage();
        }

    }

    /**
     * The Builder only holds settings and builds no dialog. Callers hand it to setBuilder.
     */
    public static class Builder {
        String message;
        String url;//网址
        String okText;
        OnDialogClickListener onClickListener;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setOnClickListener(OnDialogClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

    }

    /**
     * onLeftClick comes from btn_left, onRightClick from btn_right, and onRefreshImage from image
     * taps and once from setBuilder.
     */
    public interface OnDialogClickListener {
        void onLeftClick();

        void onRightClick();

        void onRefreshImage();
    }
}
