/*
 * Shows a dialog listing migratable content items, with an agreement line that links to each
 * item's protocol; a touch outside does not close it. onViewCreated stores a preference flag, then
 * runs initArgs to fill the list and protocol map, initView to bind views and build the linked
 * text, and initData to attach the list to the RecyclerView. Confirm joins the categories of the
 * selected items and submits them with AccountMigrateSubmitTask, showing a loading dialog until
 * the callback arrives. Skip shows a hint and closes the dialog.
 */
package cn.com.jalvimex.me.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.DialogMigrateListAdapter;
import cn.com.jalvimex.me.bean.AccountMigrateBean;
import cn.com.jalvimex.me.task.AccountMigrateSubmitTask;
import cn.com.jalvimex.me.util.PrivacyUtil;

import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 帐户资料迁移
 */
public class AccountMigrateDialog extends BaseDialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView allowAgreementView;
    private TextView confirmView;
    private TextView skipView;
    private TextView titleView;
    private DialogMigrateListAdapter migrateAdapter;
    /**
     * Item list taken from the arguments; each item carries its own selected flag, which confirm
     * reads.
     */
    private ArrayList<AccountMigrateBean.ArticleMigrate> migrateList;
    /**
     * Maps protocol title to URL in insertion order for the agreement links. Items that share a
     * title collapse into one entry holding the last URL.
     */
    private final LinkedHashMap<String, String> protocolMap = new LinkedHashMap<>();

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Reads the list that newInstance stored under "data". A missing or empty list leaves
     * protocolMap empty, and a missing bundle also leaves migrateList null.
     */
    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            migrateList = (ArrayList<AccountMigrateBean.ArticleMigrate>) bundle.getSerializable("data");
            if (migrateList == null || migrateList.isEmpty()) {
                return;
            }
            for (AccountMigrateBean.ArticleMigrate acm : migrateList) {
                protocolMap.put(acm.getProtocol_title(), acm.getProtocol_url());
            }
        }
    }

    private void initData() {
        // Needs migrateList from initArgs, so it must run after initArgs.
        migrateAdapter = new DialogMigrateListAdapter(migrateList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.addItemDecoration(new ListSpaceDivider(20.0));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(migrateAdapter);
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.module_me_migrate_list);
        allowAgreementView = view.findViewById(R.id.module_me_migrate_allow_agreement);
        confirmView = view.findViewById(R.id.module_me_migrate_confirm);
        skipView = view.findViewById(R.id.module_me_migrate_skip);
        titleView = view.findViewById(R.id.module_me_migrate_title);
        // Fills the format placeholder of the title string resource with the app name.
        titleView.setText(String.format(Locale.getDefault(), view.getContext()
                .getString(R.string.module_me_authorize_the_migration_of_content), view.getContext().getString(R.string.app_name)));
        // LinkMovementMethod makes the link spans clickable, and a transparent highlight color
        // hides the tap highlight.
        allowAgreementView.setMovementMethod(LinkMovementMethod.getInstance());
        allowAgreementView.setHighlightColor(Color.TRANSPARENT);
        allowAgreementView.setText(PrivacyUtil.buildLinksSpannable("勾选授权即代表同意", protocolMap));
        confirmView.setOnClickListener(this);
        skipView.setOnClickListener(this);
    }

    /**
     * Stores the list as a Serializable under "data", the key initArgs reads back.
     */
    public static AccountMigrateDialog newInstance(ArrayList<AccountMigrateBean.ArticleMigrate> archiveImport) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", archiveImport);
        AccountMigrateDialog dialog = new AccountMigrateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_me_account_migrate_dialog;
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickTracker reports as too fast are ignored, so a quick second tap does not
        // send a second request.
        if (ClickTracker.isFastClick()) return;
        final int id = v.getId();
        if (id == R.id.module_me_migrate_confirm) {
            // Joins the categories of the selected items with commas, in list order; selecting
            // items with categories 3 and 7 sends "3,7". migrateList must be non-null by this
            // point.
            StringBuilder categoryBuilder = new StringBuilder();
            int size = migrateList.size();
            for (int i = 0; i < size; i++) {
                AccountMigrateBean.ArticleMigrate acm = migrateList.get(i);
                if (acm.isSelected()) {
                    if (categoryBuilder.length() > 0) {
                        categoryBuilder.append(",");
                    }
                    categoryBuilder.append(acm.getCategory());
                }
            }
            String category = categoryBuilder.toString();
            // When nothing is selected the string is empty, so the user is asked to tick an item
            // and no request is sent.
            if (TextUtils.isEmpty(category)) {
                ZBToast.showLongText(getActivity(), "请勾选迁移项");
                return;
            }
            LoadingDialogUtils.newInstance().showLoading(getActivity(), "系统处理中");
            // The task is tagged with this dialog, and both callbacks first dismiss the loading
            // dialog. On error, the message is toasted and this dialog stays open for another try.
            // On success, an information dialog is shown and this dialog is closed.
            new AccountMigrateSubmitTask(new APIExpandCallBack<Void>() {
                @Override
                public void onError(String errorMessage, int errorCode) {
                    super.onError(errorMessage, errorCode);
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(getActivity(), errorMessage);
                }

                @Override
                public void onSuccess(Void data) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBDialog dialog = new ZBDialog(getActivity()).applyBuilder(new ZBDialog.Builder()
                            .setTitle("迁移正在进行中")
                            .setMessage("预计在半小时内完成，请耐心等待")
                            .setShowDivider(false)
                            .setRightText("知道了"));
                    dialog.show();
                    dismissAllowingStateLoss();
                }
            }).setTag(this).exe(category);
        } else if (id == R.id.module_me_migrate_skip) {
            ZBToast.showLongText(getActivity(), "后续可前往系统设置进行授权");
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the same false as isCanceledOnTouchOutside to the live dialog once it exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records true under account_migrate_dialog each time the view is created, before the user
        // makes any choice.
        SPHelper.getInstance().put("account_migrate_dialog", true).applyChanges();
        // Order matters: initArgs must fill protocolMap before initView builds the links, and must
        // set migrateList before initData creates the adapter.
        initArgs();
        initView(view);
        initData();
    }
}
