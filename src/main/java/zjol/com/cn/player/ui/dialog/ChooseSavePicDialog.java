/*
 * Lists the article's pictures in a horizontal, multi-select strip and downloads the chosen ones
 * to public external storage. newInstance stores the article in the arguments. onViewCreated then
 * reads it and builds one ChooseSavePicBean per picture URL. Taps keep the select-all toggle and
 * the save button's count in step with the beans' selected flags. Save snapshots the selected
 * beans into selectedPics and, below Android 10, asks for storage permission first. It then merges
 * one download Observable per bean that has not yet succeeded. When that merged stream ends,
 * showSaveResult reads the beans' succeed flags, so a retry only downloads pictures that failed
 * before.
 */
package zjol.com.cn.player.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils;
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.ChooseSavePicBean;
import zjol.com.cn.player.callbacks.onShareDialogShowListener;
import zjol.com.cn.player.ui.adapter.ChooseSavePicAdapter;

public class ChooseSavePicDialog extends BaseDialogFragment implements View.OnClickListener, OnItemClickListener {
    private ArticleBean article;
    private ImageView closeView;
    private RecyclerView picList;
    private TextView selectAllView;
    private TextView saveView;
    private ChooseSavePicAdapter adapter;
    /**
     * One bean per URL of the article's picture list, in list order, so an adapter position
     * indexes straight into this list.
     */
    private List<ChooseSavePicBean> pics = new ArrayList<>();
    /**
     * Rebuilt on every save tap; both saveSelectedPics and showSaveResult read this snapshot
     * rather than pics.
     */
    private List<ChooseSavePicBean> selectedPics = new ArrayList<>();

    /**
     * Told false when the dialog is dismissed; it stays null unless setShareDialogShowListener was
     * called.
     */
    private onShareDialogShowListener shareListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.module_player_dialog_choose_save_pic;
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickTracker reports a fast click, so a burst of taps is handled as
        // one.
        if (ClickTracker.isFastClick()) return;
        int i = v.getId();
        if (i == R.id.module_player_choose_save_pic_select_all) {
            // The toggle flips first and its new state is copied onto every bean. For example,
            // with 3 pictures, selecting all enables save and formats the label with 3;
            // deselecting disables it and restores the plain label.
            selectAllView.setSelected(!selectAllView.isSelected());
            for (ChooseSavePicBean p : pics) {
                p.setSelected(selectAllView.isSelected());
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (selectAllView.isSelected()) {
                saveView.setEnabled(true);
                saveView.setText(String.format(getString(R.string.module_player_choose_save_pic_size), pics.size()));
            } else {
                saveView.setEnabled(false);
                saveView.setText("保存");
            }
        } else if (i == R.id.module_player_choose_save_pic_save) {
            // Cleared first so beans deselected since an earlier attempt are not carried into this
            // save.
            selectedPics.clear();
            for (ChooseSavePicBean p : pics) {
                if (p.isSelected()) {
                    selectedPics.add(p);
                }
            }
            requestSavePermission();
        } else if (i == R.id.module_player_close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (shareListener != null) {
            shareListener.onShareDialogShow(false);
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        // After the flip, all beans are recounted. Select-all turns on only if none is unselected.
        // For example, 4 pictures with 2 selected leaves select-all off and save enabled with the
        // count 2.
        ChooseSavePicBean p = pics.get(postion);
        p.setSelected(!p.isSelected());
        adapter.notifyItemChanged(postion);
        int selectNum = 0;
        boolean selectAll = true;
        for (ChooseSavePicBean pic : pics) {
            if (!pic.isSelected()) {
                selectAll = false;
            } else {
                selectNum++;
            }
        }
        selectAllView.setSelected(selectAll);
        if (selectNum > 0) {
            saveView.setEnabled(true);
            saveView.setText(String.format(getString(R.string.module_player_choose_save_pic_size), selectNum));
        } else {
            saveView.setEnabled(false);
            saveView.setText("保存");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: bindData reads article, set by initArgs, and picList, found by initView.
        initArgs();
        initView(view);
        bindData();
    }

    private void initArgs() {
        Bundle b = getArguments();
        if (b != null) {
            // Without arguments, article stays null and bindData shows an empty list.
            article = (ArticleBean) b.getSerializable("data");
        }
    }

    private void initView(View root) {
        closeView = root.findViewById(R.id.module_player_close);
        picList = root.findViewById(R.id.module_player_choose_save_pic_list);
        selectAllView = root.findViewById(R.id.module_player_choose_save_pic_select_all);
        saveView = root.findViewById(R.id.module_player_choose_save_pic_save);

        closeView.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }

    private void bindData() {
        // A null article or an empty picture list leaves adapter null, which is why the select-all
        // branch checks adapter before notifying it.
        if (article != null && article.getList_pics() != null && !article.getList_pics().isEmpty()) {
            for (String url : article.getList_pics()) {
                ChooseSavePicBean p = new ChooseSavePicBean();
                p.setUrl(url);
                pics.add(p);
            }
            adapter = new ChooseSavePicAdapter(pics);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            ListSpaceDivider divider = new ListSpaceDivider(10.0, false);
            picList.addItemDecoration(divider);
            picList.setLayoutManager(manager);
            picList.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }

    /**
     * Android 10 以下保存前先申请存储权限
     */
    private void requestSavePermission() {
        // From Android 10 the save starts at once with no permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveSelectedPics();
        } else {
            Activity activity = ContextUtils.getActivity(getContext());
            // Without a resolvable activity the save is silently abandoned.
            if (activity == null) {
                return;
            }
            XXPermissions.with(activity)
                    // 申请单个权限
                    .permission(PermissionLists.getWriteExternalStoragePermission())
                    // 被拒绝时重新申请
                    .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onReRequest() {
                            // A re-request re-enters requestSavePermission, which builds a fresh
                            // XXPermissions request.
                            reRequestPermission();
                        }
                    }))
                    // 权限说明
                    .description(new PermissionDescription())
                    .request((granted, denied) -> onPermissionGranted(granted, denied));
        }
    }

    private void reRequestPermission() {
        requestSavePermission();
    }

    private void onPermissionGranted(List<?> granted, List<?> denied) {
        // If any permission is denied, nothing is saved and no message is shown.
        if (!denied.isEmpty()) {
            return;
        }
        saveSelectedPics();
    }

    @SuppressLint("CheckResult")
    private void saveSelectedPics() {
        // Beans already marked succeeded are skipped. After a partly failed save, tapping save
        // again retries only the failures.
        List<Observable<ChooseSavePicBean>> observables = new ArrayList<>();
        for (ChooseSavePicBean p : selectedPics) {
            if (!p.isSucceed()) {
                Observable<ChooseSavePicBean> downloadObservable = createDownloadObservable(p);
                observables.add(downloadObservable);
            }
        }
        // If every selected bean already succeeded, or nothing is selected, the success toast
        // shows and the dialog closes without a loading indicator.
        if (observables.size() == 0) {
            ZBToast.showShortText(getActivity(), "已保存到手机相册");
            dismissAllowingStateLoss();
            return;
        }
        LoadingDialogUtils.newInstance().showLoading(getActivity(), "保存中");
        // merge subscribes to every download Observable, so the downloads can run at once.
        // Per-item values are ignored, and the outcome is decided only when the stream completes
        // or errors.
        Observable.merge(observables).subscribe(
                ChooseSavePicDialog::onBeanSaved,
                this::onSaveError,
                this::onSaveComplete);
    }

    private static void onBeanSaved(ChooseSavePicBean beanSaved) throws Exception {

    }

    private void onSaveError(Throwable throwable) throws Exception {
        showSaveResult();
    }

    private void onSaveComplete() throws Exception {
        showSaveResult();
    }

    private void showSaveResult() {
        // The loading indicator is hidden before the activity check, so it goes away even when the
        // activity is finishing.
        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Success is judged from the beans' flags, not from which terminal event fired. If any
        // bean failed, a failure toast shows and the dialog stays open for another try.
        boolean allDownLoadSucceed =true;
        for (ChooseSavePicBean p : selectedPics) {
            if (!p.isSucceed()) {
               allDownLoadSucceed= false;
               break;
            }
        }
        if (allDownLoadSucceed) {
            ZBToast.showShortText(getActivity(), "已保存到手机相册");
            dismissAllowingStateLoss();
        } else {
            ZBToast.showShortText(getActivity(), "图片保存失败，请重新操作");
        }
    }

    private Observable<ChooseSavePicBean> createDownloadObservable(ChooseSavePicBean bean) {
        // Observable.create defers the download until merge subscribes. An exception thrown by
        // downloadPic reaches the subscriber as onError.
        return Observable.create((e) -> {
            downloadPic(bean, e);
        });
    }

    private void downloadPic(ChooseSavePicBean bean, ObservableEmitter e) throws Exception {
        // Only URLs starting with "www" or "http" are downloaded. Any other URL is marked failed
        // and still emits and completes, so the merged stream can finish.
        if (bean.getUrl().startsWith("www") || bean.getUrl().startsWith("http")) {
            String url = bean.getUrl();

            String fileType = FileUtils.getFileExtension(url);

            boolean isGif = false;
            if (!TextUtils.isEmpty(fileType) && fileType.equalsIgnoreCase("gif")) {
                isGif = true;
            }

            // Watermark processing applies only when the article carries watermark args and the
            // file is not a GIF. A non-JPEG name such as "a.png", or one with no extension, gets
            // the style "image/quality,Q_100/format,jpg/" plus the args. "a.jpg" gets "image/"
            // plus the args. Either way, the style is appended as the x-oss-process query
            // parameter.
            if (!TextUtils.isEmpty(article.getImage_watermark_args()) && !isGif) {
                String style = "";
                if (TextUtils.isEmpty(fileType) || !fileType.equalsIgnoreCase("jpg") && !fileType.equalsIgnoreCase("jpeg")) {
                    style = "image/quality,Q_100/format,jpg/" + article.getImage_watermark_args();
                } else {
                    style = "image" + "/" + article.getImage_watermark_args();
                }
                url = Uri.parse(url).buildUpon().appendQueryParameter("x-oss-process", style).build().toString();
            }
            ParamsBody.Builder builder = (new ParamsBody.Builder()).url(FileUtils.addAutoOrientParam(url));
            // The file goes to the public external storage directory. Both callbacks report
            // through the emitter.
            builder.setExternalStoragePublicDirectory(true).callback(new AbsDownloadCallback() {
                @Override
                public void onFail(String msg) {
                    // A failure is sent as onNext with succeed false rather than onError, so one
                    // failed picture does not cut the merged stream short. The isDisposed check
                    // skips emitting once the subscription is gone.
                    if (e != null && !e.isDisposed()) {
                        bean.setSucceed(false);
                        e.onNext(bean);
                        e.onComplete();
                    }
                }

                @Override
                public void onSuccess(String url) {
                    if (e != null && !e.isDisposed()) {
                        bean.setSucceed(true);
                        e.onNext(bean);
                        e.onComplete();
                    }
                }
            });
            DownloadUtils.get().download(builder.build());
        } else if (e != null && !e.isDisposed()) {
            bean.setSucceed(false);
            e.onNext(bean);
            e.onComplete();
        }
    }

    /**
     * The article goes under the "data" key, the same key initArgs reads back.
     */
    public static ChooseSavePicDialog newInstance(ArticleBean article) {
        ChooseSavePicDialog dialog = new ChooseSavePicDialog();
        Bundle b = new Bundle();
        b.putSerializable("data", article);
        dialog.setArguments(b);
        return dialog;
    }

    public void setShareDialogShowListener(onShareDialogShowListener listener) {
        this.shareListener = listener;
    }

}
