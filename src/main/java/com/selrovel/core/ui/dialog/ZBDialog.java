/*
 * Shows a dialog built from one inflated layout, with an optional close icon, title and message,
 * plus left and right buttons, all configured through the nested Builder. The constructor inflates
 * the layout and finds its views. applyBuilder copies a Builder's texts, colors, visibility and
 * listeners onto those views, and onCreate installs the inflated root as the content. onStart then
 * sizes and styles the window each time the dialog starts, reading the Builder kept in a field. A
 * click on a wired button first dismisses the dialog and then runs the matching listener.
 */
package com.selrovel.core.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovel.core.R;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * Implements OnClickListener itself, so one onClick handles the left, right and close buttons and
 * tells them apart by view id.
 */
public class ZBDialog extends AlertDialog implements View.OnClickListener {

    public ZBDialog(Context context) {
        // Uses the platform Theme_Dialog style. initViews runs here so that the view fields are
        // non-null before applyBuilder or onCreate use them.
        super(context,android.R.style.Theme_Dialog);
        initViews();
    }

    public TextView titleText;
    public TextView contentText;
    public ImageView closeButton;
    public TextView leftButton;
    public TextView rightButton;
    public View divider;
    public View rootView;
    /**
     * Holds the last Builder passed to applyBuilder, or null if there was none; onStart reads it
     * for the width and the outside-touch setting.
     */
    private Builder builder;

    public void initViews() {
        // Inflated with no parent, so the root's XML layout params are not applied, and the window
        // size set in onStart governs instead.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.module_core_layout_common_dialog, null);
        closeButton = rootView.findViewById(R.id.module_biz_common_dialog_close);
        titleText = rootView.findViewById(R.id.module_biz_tv_common_dialog_title);
        contentText = rootView.findViewById(R.id.module_biz_tv_common_dialog_content);
        leftButton = rootView.findViewById(R.id.btn_left);
        rightButton = rootView.findViewById(R.id.btn_right);
        divider = rootView.findViewById(R.id.module_biz_view_common_dialog_divider_vertical);
    }

    public ZBDialog applyBuilder(Builder builder) {
        // A null builder leaves every view and listener as it is and stores nothing.
        if (builder == null) return this;
        this.builder = builder;

        // When the close icon is hidden, closeListener keeps any earlier value, but a view that is
        // gone cannot be clicked.
        if (Builder.isShowClose(builder)) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(this);
            this.closeListener = Builder.getCloseListener(builder);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats a null title and a zero-length title alike, so either one hides
        // the title view.
        if (!TextUtils.isEmpty(Builder.getTitle(builder))) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(Builder.getTitle(builder));

            // The Builder default of -1 is skipped here, and so is 0, so a gravity is applied only
            // when it is positive; otherwise the layout's gravity stays.
            if(Builder.getTitleGravity(builder)>0)
            titleText.setGravity(Builder.getTitleGravity(builder));
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(Builder.getMessage(builder))) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(Builder.getMessage(builder));
            // LinkMovementMethod lets clickable spans in the message, such as links, respond to
            // taps.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());

            if(Builder.getContentGravity(builder)>0)
            contentText.setGravity(Builder.getContentGravity(builder));
        } else {
            contentText.setVisibility(View.GONE);
        }


        // Empty or null button text keeps whatever text the layout gives the button.
        if (!TextUtils.isEmpty(Builder.getLeftText(builder))) {
            leftButton.setText(Builder.getLeftText(builder));
        }

        if (!TextUtils.isEmpty(Builder.getRightText(builder))) {
            rightButton.setText(Builder.getRightText(builder));
        }

        // Integer.MIN_VALUE is the Builder's marker for an unset color, so that exact color value
        // is never applied and the layout's color stays.
        if (Builder.getLeftTextColor(builder) != Integer.MIN_VALUE) {
            leftButton.setTextColor(Builder.getLeftTextColor(builder));
        }

        if (Builder.getRightTextColor(builder) != Integer.MIN_VALUE) {
            rightButton.setTextColor(Builder.getRightTextColor(builder));

        }

        /*默认显示分割线*/
        if (!Builder.isShowDivider(builder)) {
            // Turning the divider off also hides the left button, leaving only the right one. When
            // the divider is on, nothing here sets either view visible, so both keep their
            // inflated visibility.
            divider.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
        }

        // The left and right listeners are assigned on every call, so a later applyBuilder
        // replaces them, even with null.
        leftButton.setOnClickListener(this);
        leftListener = Builder.getLeftListener(builder);
        rightButton.setOnClickListener(this);
        rightListener = Builder.getRightListener(builder);

        // On the platform Dialog, setCanceledOnTouchOutside(true) also makes the dialog
        // cancelable, so setCancelable runs afterwards to keep the Builder's cancelable value.
        setCanceledOnTouchOutside(Builder.isCanceledOnTouchOutside(builder));
        setCancelable(Builder.isCancelable(builder));
        return this;
    }

    /**
     * Public and reassignable after applyBuilder. onClick reads them at click time, so a button
     * whose listener is null only dismisses the dialog.
     */
    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;
    public View.OnClickListener closeListener;

    @Override
    public void onClick(View v) {
        // When ClickTracker reports a fast click, the click is dropped entirely and the dialog
        // stays open.
        if (ClickTracker.isFastClick()) return;
        // Dismissal is requested before the listener runs, so a listener that opens this dialog or
        // another one does so after this one has been asked to close.
        dismiss();
        if (v.getId() == leftButton.getId()) {
            if (leftListener != null) {
                leftListener.onClick(v);
            }
        } else if (v.getId() == rightButton.getId()) {
            if (rightListener != null) {
                rightListener.onClick(v);
            }
        } else if (v.getId() == closeButton.getId()) {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the view inflated in the constructor, so applyBuilder changes the same views
        // whether it runs before or after show.
        setContentView(rootView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start after applyBuilder, so the builder's outside-touch setting is
        // reapplied whenever the dialog shows, and it is false when there is no builder.
        setCanceledOnTouchOutside(builder != null && Builder.isCanceledOnTouchOutside(builder));

        Window window = getWindow();
        if (window == null) {
            return;
        }

        // A positive builder width in pixels replaces MATCH_PARENT, and 0 keeps full width.
        int screenWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        if (builder != null) {
            if (builder.getWidth() > 0) {
                screenWidth = builder.getWidth();
            }
        }


        // The height follows the content.
        window.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent window background lets the layout's own background show instead of
        // the theme's frame.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Resizes the window when the soft keyboard appears, instead of panning it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    /**
     * Holds settings only; nothing reaches the dialog until applyBuilder reads them through the
     * static accessors below. By default the divider is shown, the dialog is cancelable and is not
     * cancelled by an outside touch. Both gravities default to -1 and both colors to
     * Integer.MIN_VALUE, meaning unset, and width defaults to 0, meaning full width.
     */
    public static class Builder {
        private View.OnClickListener leftListener;
        private CharSequence leftText;
        private CharSequence rightText;
        private int rightTextColor = Integer.MIN_VALUE;
        private int leftTextColor = Integer.MIN_VALUE;
        private CharSequence title;
        private CharSequence message;
        private View.OnClickListener rightListener;
        private View.OnClickListener closeListener;
        private boolean showClose;
        private boolean showDivider = true;
        private int titleGravity=-1;
        private int contentGravity=-1;
        private int width;
        private boolean cancelable=true;
        private boolean canceledOnTouchOutside;

        public Builder setRightListener(View.OnClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public Builder setRightText(CharSequence rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setRightTextColor(int color) {
            this.rightTextColor = color;
            return this;
        }


        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        /**
         * Width in pixels, passed to Window.setLayout in onStart; a value of 0 or less keeps
         * MATCH_PARENT.
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public int getWidth() {
            return width;
        }

        /**
         * applyBuilder passes this to setCancelable; false stops the back key from cancelling the
         * dialog.
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Read in applyBuilder and again in onStart each time the dialog starts.
         */
        public Builder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder setLeftText(CharSequence leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setLeftTextColor(int color) {
            this.leftTextColor = color;
            return this;
        }

        public Builder setShowDivider(boolean show) {
            this.showDivider = show;
            return this;
        }


        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }


        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setCloseListener(View.OnClickListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public Builder setLeftListener(View.OnClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        /**
         * These package-private accessors dereference the builder directly, so they throw
         * NullPointerException on null; applyBuilder and onStart check for null before calling
         * them.
         */
        static boolean isCanceledOnTouchOutside(Builder builder) {
            return builder.canceledOnTouchOutside;
        }

        static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        static boolean isShowClose(Builder builder) {
            return builder.showClose;
        }

        static boolean isShowDivider(Builder builder) {
            return builder.showDivider;
        }

        static CharSequence getLeftText(Builder builder) {
            return builder.leftText;
        }

        static int getLeftTextColor(Builder builder) {
            return builder.leftTextColor;
        }

        static CharSequence getMessage(Builder builder) {
            return builder.message;
        }

        static int getContentGravity(Builder builder) {
            return builder.contentGravity;
        }

        static View.OnClickListener getCloseListener(Builder builder) {
            return builder.closeListener;
        }

        static View.OnClickListener getLeftListener(Builder builder) {
            return builder.leftListener;
        }

        static View.OnClickListener getRightListener(Builder builder) {
            return builder.rightListener;
        }

        static CharSequence getRightText(Builder builder) {
            return builder.rightText;
        }

        static int getRightTextColor(Builder builder) {
            return builder.rightTextColor;
        }

        static CharSequence getTitle(Builder builder) {
            return builder.title;
        }

        static int getTitleGravity(Builder builder) {
            return builder.titleGravity;
        }
    }

}
