/*
 * Dialog for choosing reading preferences and saving them. Once the view exists, initView wires
 * the preference layout, whose selection callbacks enable the save button only while some id is
 * selected. Tapping save sends the selected ids through ReadPreferSaveTask. On failure the error
 * text is toasted; on success the listener from setOnSaveSuccessListener, if any, is told, and the
 * dialog is not dismissed. Tapping close dismisses the dialog.
 */
package zjol.com.cn.news.home.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.callbacks.OnSelectChangeListener;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.user.ReadPreferSaveTask;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.ui.widget.ReadPreferLayout;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.news.R;

public class ReadPreferDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private TextView saveButton;
    private OnSaveSuccessListener saveSuccessListener;
    private ReadPreferLayout readPreferLayout;

    /**
     * Empty public constructor, which Android requires so the system can recreate the fragment
     * after a configuration change or process restart.
     */
    public ReadPreferDialog() {
    }

    /**
     * Returning false means a tap outside the dialog does not close it.
     */
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    private void initView(View view) {
        closeButton = view.findViewById(R.id.module_news_read_prefer_close);
        saveButton = view.findViewById(R.id.module_news_read_prefer_save);
        readPreferLayout = view.findViewById(R.id.module_news_read_prefer_container);
        // Both callbacks apply one rule: save is enabled only when selectedId is non-empty.
        // TextUtils.isEmpty treats null and "" alike, so either one disables the button, including
        // the initial state reported through onInit.
        readPreferLayout.initReadPrefer(new OnSelectChangeListener() {

            @Override
            public void onInit(String selectedId) {
                saveButton.setEnabled(!TextUtils.isEmpty(selectedId));
            }

            @Override
            public void onChange(String selectedId) {
                saveButton.setEnabled(!TextUtils.isEmpty(selectedId));
            }
        });
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * The height is 70% of the display height, truncated to int. For example, a display height of
     * 2000 gives 1400, and 1999 gives 1399.
     */
    @Override
    protected int getLayoutHeight() {
        return (int) (0.7f * UIUtils.getDisplayHeight(getActivity()));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_news_fragment_read_prefer_dialog;
    }

    /**
     * When ClickTracker flags a fast click, the tap is ignored entirely. This also stops a quick
     * double tap on save from starting a second save task.
     */
    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick())
            return;

        int id = v.getId();
        if (id == R.id.module_news_read_prefer_close) {
            // dismissAllowingStateLoss dismisses even after the activity has saved its state,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss();
        } else if (id == R.id.module_news_read_prefer_save) {
            // A new task is created on every accepted save tap and sent the currently selected
            // ids. The dialog stays open while the task runs and after it finishes.
            new ReadPreferSaveTask(new APIExpandCallBack<Void>() {
                @Override
                public void onError(String error, int errorCode) {
                    super.onError(error, errorCode);
                    ZBToast.showShortText(getActivity(), error);
                }

                @Override
                public void onSuccess(Void o) {
                    // The listener is optional. With none registered, a successful save has no
                    // visible effect from this class.
                    if (saveSuccessListener != null)
                        saveSuccessListener.onSuccess();
                }
            }).setTag(this).exe(readPreferLayout.getSelectedPreferIds());

        }
    }

    /**
     * The field is read only when the save callback runs, so a later call replaces the earlier
     * listener, and passing null turns notification off.
     */
    public void setOnSaveSuccessListener(OnSaveSuccessListener listener) {
        this.saveSuccessListener = listener;
    }

    /**
     * initView runs after super.onViewCreated, once the inflated view exists. onClick and the
     * selection callbacks depend on the fields it assigns.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Called only after the save task reports success.
     */
    public interface OnSaveSuccessListener {
        void onSuccess();
    }

}
