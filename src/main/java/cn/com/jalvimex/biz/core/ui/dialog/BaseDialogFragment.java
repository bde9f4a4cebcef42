/*
 * Base for bottom-sheet dialog fragments. Subclasses supply the layout and may override hooks for
 * style, height, dragging and cancelling. onCreate applies the style and onCreateView inflates the
 * layout. onStart reads the hooks, sets up the dialog and its bottom-sheet behaviour, opens the
 * sheet fully expanded, and installs a slide callback that calls an optional listener. An optional
 * dismiss listener runs before the superclass handles dismissal.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.callbacks.OnDialogSlideChangeListener;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseDialogFragment extends BottomSheetDialogFragment {

    private DialogInterface.OnDismissListener mOnDismissListener;
    private OnDialogSlideChangeListener mOnDialogSlideChangeListener;
    /**
     * Holds the callback added in onStart, so a later onStart can remove it before adding a new
     * one and callbacks don't pile up.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;

    /**
     * @return 获取 Dialog 的 layout 资源文件
     */
    protected abstract @LayoutRes
    int getLayoutRes();

    /**
     * Runs in onCreate, before the dialog exists, because setStyle only takes effect if called
     * before the dialog is created.
     */
    protected void setDialogStyle() {
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, cn.com.jalvimex.biz.core.R.style.BottomDialog);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle();
    }

    /**
     * 是否可以拖动
     */
    protected boolean canDrag() {
        // Returning false keeps the sheet fixed, because onStart uses this value to make it
        // neither hideable nor draggable.
        return false;
    }

    /**
     * 是否触摸区域外可关闭
     *
     * @return true 默认可关闭
     */
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * @return false 不可取消 默认可取消
     */
    protected boolean cancelable() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    /**
     * 重写实现自定义 dialog 高度
     */
    protected int getLayoutHeight() {
        // WRAP_CONTENT is negative, so onStart's height > 0 check skips resizing and the sheet
        // sizes to its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The external listener is called before the superclass dismissal handling.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialogInterface);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // Returns early without a dialog, so none of the window or sheet setup below happens then.
        if (dialog == null) return;
        dialog.setCancelable(cancelable());
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());

        // design_bottom_sheet is the Material container that holds the inflated layout, and its
        // behaviour is read from it.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) return;
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        int height = getLayoutHeight();
        // A positive height such as 600 sets both the container height and the peek height to 600,
        // so the collapsed state shows the whole sheet.
        if (height > 0) {
            bottomSheet.getLayoutParams().height = height;
            bottomSheet.requestLayout();
            behavior.setPeekHeight(height);
        }

        behavior.setHideable(canDrag());
        behavior.setDraggable(canDrag());
        // The sheet always opens fully expanded, whatever the drag setting.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The callback from an earlier start is removed before a new one is added.
        if (mBottomSheetCallback != null) behavior.removeBottomSheetCallback(mBottomSheetCallback);
        mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Only the fact of sliding is passed on, not slideOffset, and nothing is reported
                // when no listener is set.
                if (mOnDialogSlideChangeListener != null) {
                    mOnDialogSlideChangeListener.onSliding();
                }
            }
        };
        behavior.addBottomSheetCallback(mBottomSheetCallback);
    }

    /**
     * Read when a slide happens, so the listener may be set before or after the dialog is shown.
     */
    public void setOnDialogSlideChangeListener(OnDialogSlideChangeListener listener) {
        mOnDialogSlideChangeListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }
}
