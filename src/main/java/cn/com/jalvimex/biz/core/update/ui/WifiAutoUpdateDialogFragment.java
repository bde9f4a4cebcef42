/*
 * Shows a fixed-size, non-cancellable prompt whose only control is a confirm button. onCreate
 * takes the LatestVersionBean from the "update_info" argument. A confirm click starts a
 * NotifyDownloadManager download with no progress callback and the last flag set to true. It then
 * notifies the optional listener and dismisses, so nothing in this dialog follows the download
 * afterwards.
 */
package cn.com.jalvimex.biz.core.update.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.update.listenter.OnOperateListener;
import cn.com.jalvimex.biz.core.update.notify.NotifyDownloadManager;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 描述： Wifi下载，升级窗口显示
 */
public class WifiAutoUpdateDialogFragment extends DialogFragment{

    private TextView mConfirm;
    private ResourceBiz.LatestVersionBean mLatestBean;
    /**
     * Optional; if none is set, a confirm click still downloads and dismisses.
     */
    private OnOperateListener mOnOperateListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mLatestBean = (ResourceBiz.LatestVersionBean) getArguments().getSerializable("update_info");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With cancel disabled and no close view, the confirm button is the only path this class
        // gives to dismiss the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return inflater.inflate(R.layout.module_biz_dialog_wifi_auto_update, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = this.getDialog().getWindow();
        if (dialogWindow != null) {
            // Window is fixed at 292x247 dp with a transparent background so the layout's own
            // shape shows.
            dialogWindow.setLayout(UIUtils.dp2px(292), UIUtils.dp2px(247));
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mConfirm = view.findViewById(R.id.confirm);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored, so a burst of taps starts at most one download
                // before the dialog is dismissed.
                if (ClickTracker.isFastClick()) return;
                // The callback is null because the dialog closes right away and cannot show
                // progress. Unlike UpdateDialogFragment, which passes false, this passes true as
                // the last argument.
                NotifyDownloadManager downloadManager = new NotifyDownloadManager(
                        getActivity(),null, mLatestBean, true);
                downloadManager.startDownloadApk();
                // The listener is called before dismissal, while the fragment is still attached.
                if (mOnOperateListener != null) {
                    mOnOperateListener.onOperate();
                }
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved.
                dismissAllowingStateLoss();
            }
        });
    }

    public void  setOnOperateListener(OnOperateListener onOperateListener) {
        mOnOperateListener = onOperateListener;
    }
}
