/*
 * Asks the user to confirm migration of one content item and shows its protocol as a link inside a
 * fixed sentence. The item arrives as a Serializable argument read in onCreate, and onViewCreated
 * and onClick both use it, so it must be present. Confirm submits the item's category through
 * AccountMigrateSubmitTask and reports the outcome to an optional OnMigRateStatusListener: status
 * 1 after success, status 2 after error code 58003, and nothing for other errors. The dialog
 * cannot be canceled and has a fixed width with a transparent window background.
 */
package cn.com.jalvimex.me.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.AccountMigrateBean;
import cn.com.jalvimex.me.task.AccountMigrateSubmitTask;
import cn.com.jalvimex.me.util.PrivacyUtil;

import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

public class AccountMigrateSubmitDialog extends DialogFragment implements View.OnClickListener {
    private TextView protocolTitleView;
    private TextView cancelView;
    private TextView confirmView;
    private AccountMigrateBean.ArticleMigrate migrate;
    /**
     * Optional; set it through setStatusListener before the confirm click to receive status
     * changes.
     */
    private OnMigRateStatusListener statusListener;

    /**
     * Stores the item under "data", the key onCreate reads.
     */
    public static AccountMigrateSubmitDialog newInstance(AccountMigrateBean.ArticleMigrate migrate) {
        Bundle args = new Bundle();
        args.putSerializable("data", migrate);
        AccountMigrateSubmitDialog fragment = new AccountMigrateSubmitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        final int id = v.getId();
        if (id == R.id.module_me_account_migrate_cancel) {
            dismissAllowingStateLoss();
        } else if (id == R.id.module_me_account_migrate_confirm) {
            LoadingDialogUtils.newInstance().showLoading(getActivity(), "系统处理中");
            new AccountMigrateSubmitTask(new APIExpandCallBack<Void>() {
                @Override
                public void onError(String errorMessage, int errorCode) {
                    super.onError(errorMessage, errorCode);
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(getActivity(), errorMessage);
                    // Only this error code is forwarded, as status 2; the dialog stays open after
                    // any error.
                    if (statusListener != null && errorCode == 58003) {
                        statusListener.onStatusChanged(2);
                    }
                }

                @Override
                public void onSuccess(Void data) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    // Status 1 is reported before the information dialog appears and this dialog
                    // closes.
                    if (statusListener != null) {
                        statusListener.onStatusChanged(1);
                    }
                    ZBDialog dialog = new ZBDialog(getActivity()).applyBuilder(new ZBDialog.Builder()
                            .setTitle("迁移正在进行中")
                            .setMessage("预计在半小时内完成，请耐心等待")
                            .setShowDivider(false)
                            .setRightText("知道了"));
                    dialog.show();
                    dismissAllowingStateLoss();
                }
            }).setTag(this).exe(migrate.getCategory());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            migrate = (AccountMigrateBean.ArticleMigrate) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar before the content view is created. setCancelable(false) blocks
        // back-press and outside-touch dismissal, leaving cancel and a successful submit as the
        // ways to close.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return inflater.inflate(R.layout.module_me_fragment_dialog_migrate_submit, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Fixes the window width at 272dp, keeps its current height, and replaces the default
            // window background with a transparent one.
            window.setLayout(UIUtils.dp2px(272), window.getAttributes().height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        protocolTitleView = view.findViewById(R.id.module_me_account_migrate_protocol_title);
        cancelView = view.findViewById(R.id.module_me_account_migrate_cancel);
        confirmView = view.findViewById(R.id.module_me_account_migrate_confirm);
        protocolTitleView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTitleView.setHighlightColor(Color.TRANSPARENT);
        // Passes the fixed prefix and suffix, together with the item's protocol title and URL, to
        // PrivacyUtil to build the linked text.
        protocolTitleView.setText(PrivacyUtil.buildLinkSpannable("请确认已阅读并同意", "，系统将查询关联账号内容再进行迁移操作",
                migrate.getProtocol_title(), migrate.getProtocol_url()));
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void setStatusListener(OnMigRateStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public interface OnMigRateStatusListener {
        void onStatusChanged(int status);
    }
}
