/*
 * Offers image, video or cancel choices in a dialog fragment and reports the tapped choice through
 * a Callback set with callback(). newInstance stores whether video is allowed. onCreate reads that
 * flag, and initView, run from onViewCreated, disables the video row and its label when the flag
 * is false. Each tap that passes the fast-click check is forwarded to the callback when one is
 * set, and then dismisses the dialog.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.R;

import com.selrovel.core.utils.click.ClickTracker;

public class FeedBackDialog extends BaseDialogFragment implements View.OnClickListener {
    private Callback mCallback;
    /**
     * Stays true when there are no arguments or the flag is absent.
     */
    private boolean  mEnableVideo = true;

    private void initView(View view) {
        view.findViewById(R.id.ll_image).setOnClickListener(this);
        LinearLayout llVideo = view.findViewById(R.id.ll_video);
        // The listener is still attached below, but Android does not deliver clicks to a disabled
        // view, so onVideo cannot fire.
        llVideo.setEnabled(mEnableVideo);
        view.findViewById(R.id.tv_video).setEnabled(mEnableVideo);
        llVideo.setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public static FeedBackDialog newInstance(boolean enable_video) {
        Bundle args = new Bundle();
        args.putBoolean("enable_video", enable_video);
        FeedBackDialog fragment = new FeedBackDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void callback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_biz_dialog_feedback_layout;
    }

    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.ll_image) {
            if (null != mCallback) mCallback.onImage();
        } else if (id == R.id.ll_video) {
            if (null != mCallback) mCallback.onVideo();
        } else if (id == R.id.btn_cancel) {
            if (null != mCallback) mCallback.onCancel();
        }
        // Runs after every tap that passes the fast-click check, including a tap with no callback
        // set.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args!=null){
            mEnableVideo = args.getBoolean("enable_video", true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void show(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Added without a container or back stack, tagged with the class name; allowing state loss
        // avoids a throw after onSaveInstanceState.
        transaction.add(this, FeedBackDialog.class.getName());
        transaction.commitAllowingStateLoss();
    }

    public interface Callback {

        void onImage();

        void onVideo();

        void onCancel();
    }
}
