/*
 * A dialog fragment that offers to save the current picture, to open a picker for the article's
 * pictures, or to close. Its arguments arrive through newInstance's bundle and are read in
 * onViewCreated. Saving downloads the url into public storage, adding watermark and format
 * parameters for non-GIF images, and asks for storage permission only below Android Q. The
 * optional share listener is told the dialog is hidden when it closes. The exception is a close
 * that hands over to ChooseSavePicDialog: the listener is forwarded to that chooser instead.
 */
package zjol.com.cn.player.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils;
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback;

import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

import zjol.com.cn.player.R;
import zjol.com.cn.player.callbacks.onShareDialogShowListener;

public class SavePicDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private RelativeLayout saveCurrentButton;
    private RelativeLayout chooseButton;

    private ArticleBean article;
    private String url;
    /**
     * Optional; receives false when this dialog goes away, and is passed on to the chooser dialog.
     */
    private onShareDialogShowListener shareListener;
    /**
     * Set just before handing over to the chooser, so onDismiss does not report a hide while the
     * chooser is showing.
     */
    private boolean chooserOpened;

    /**
     * Forwards the chooser's show and hide reports to this dialog's listener, if one is set.
     */
    private void notifyShareListener(boolean showing) {
        if (shareListener != null)
            shareListener.onShareDialogShow(showing);
    }

    /**
     * Stores the article under "data" and the download url under "url"; these keys must match what
     * initArgs reads.
     */
    public static SavePicDialog newInstance(ArticleBean article, String downUrl) {
        SavePicDialog instance = new SavePicDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", article);
        bundle.putString("url", downUrl);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick())
            return;

        int viewId = v.getId();
        if (viewId == R.id.module_player_save_current_pic) {
            // An empty url does nothing. From Android Q the download starts directly; below Q the
            // write-storage permission is requested first.
            if (!TextUtils.isEmpty(url)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    savePicture();
                } else {
                    checkPermission();
                }
            }
        } else if (viewId == R.id.module_player_save_choose_pic) {
            // A hosting activity is needed for its fragment manager; without one the tap is
            // ignored.
            if (ContextUtils.getActivity(getContext()) == null)
                return;
            // The chooser opens only when the article has at least one list picture; otherwise
            // this dialog stays open.
            if (article != null && !article.getList_pics().isEmpty()) {
                chooserOpened = true;
                ChooseSavePicDialog choosePicSaveDialog = ChooseSavePicDialog.newInstance(article);
                choosePicSaveDialog.setShareDialogShowListener(this::notifyShareListener);
                ((FragmentActivity) ContextUtils.getActivity(getContext())).getSupportFragmentManager().beginTransaction().add(choosePicSaveDialog, ChooseSavePicDialog.class.getSimpleName()).commitAllowingStateLoss();
                // Closed after the chooser is added. The flag, set only when the chooser opens,
                // keeps onDismiss from reporting hidden.
                dismissAllowingStateLoss();
            }
        } else if (viewId == R.id.module_player_close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutRes() {
        // Layout the base class inflates; initView then looks up the three buttons in it.
        return R.layout.module_player_dialog_save_pic;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!chooserOpened){
            if (shareListener!=null)
                shareListener.onShareDialogShow(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArgs();
        initView(view);
    }

    /**
     * A missing url argument becomes an empty string, which the save button treats as nothing to
     * save.
     */
    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            article = (ArticleBean) bundle.getSerializable("data");
            url = bundle.getString("url", "");
        }
    }

    private void initView(View view) {
        closeButton = view.findViewById(R.id.module_player_close);
        saveCurrentButton = view.findViewById(R.id.module_player_save_current_pic);
        chooseButton = view.findViewById(R.id.module_player_save_choose_pic);
        closeButton.setOnClickListener(this);
        saveCurrentButton.setOnClickListener(this);
        chooseButton.setOnClickListener(this);
    }

    /**
     * 保存图片
     */
    private void savePicture() {
        // A url that FileUtils.isHttpUrl rejects returns silently, with no message.
        if (!FileUtils.isHttpUrl(url)) {
            return;
        }


        String suffix = FileUtils.getFileExtension(url);
        //图片是GIF时不需要添加图片处理参数
        boolean isGif = false;
        // A url with no extension is treated as not a GIF.
        if (!TextUtils.isEmpty(suffix)) {
            isGif = suffix.equalsIgnoreCase("gif");
        }

        String imgUrl = url;
        // With watermark args and a non-GIF image, an x-oss-process parameter is appended. A jpg
        // or jpeg url gets "image/" plus the args; any other url also gets a jpg conversion at
        // quality 100. For example, args "watermark,x" on a png url give
        // "image/quality,Q_100/format,jpg/watermark,x".
        if (!TextUtils.isEmpty(article.getImage_watermark_args()) && !isGif) {
            imgUrl = Uri.parse(imgUrl).buildUpon().appendQueryParameter("x-oss-process", !TextUtils.isEmpty(suffix) && (suffix.equalsIgnoreCase("jpg") || suffix.equalsIgnoreCase("jpeg")) ? "image/" + article.getImage_watermark_args() : "image/quality,Q_100/format,jpg" + "/" + article.getImage_watermark_args()).build().toString();
        }

        // The auto-orient parameter is added to every url, GIF or not, after the watermark step.
        imgUrl = FileUtils.addAutoOrientParam(imgUrl);
        ParamsBody.Builder builder = new ParamsBody.Builder()
                .url(imgUrl)
                .setExternalStoragePublicDirectory(true)
                .callback(new AbsDownloadCallback() {
                    @Override
                    public void onFail(String response) {
                        // A download callback can arrive after the host activity has gone; in that
                        // case it returns without showing anything.
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                            return;
                        ZBToast.showShortText(getActivity(), "图片保存失败，请重新操作");
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                            return;
                        ZBToast.showShortText(getActivity(), "已保存到手机相册");
                        // After a successful save the dialog closes, and the listener is also told
                        // directly that it is hidden.
                        dismissAllowingStateLoss();
                        if (shareListener!=null)
                            shareListener.onShareDialogShow(false);
                    }
                });
        DownloadUtils.get().download(builder.build());
    }


    private void checkPermission() {
        final Activity activity = ContextUtils.getActivity(getContext());
        if (activity == null)
            return;

        // Requests write-storage permission on devices below Q; the interceptor's re-request path
        // calls this method again.
        XXPermissions.with(activity)
                .permission(PermissionLists.getWriteExternalStoragePermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onReRequest() {
                        checkPermission();
                    }
                }))
                .description(new PermissionDescription())
                .request((permissions, never) -> onPermissionResult(permissions, never));

    }

    private void onPermissionResult(List permissions, List never) {
        // The download starts only when the second list from the request callback is empty; the
        // first list is not inspected.
        if (!never.isEmpty()) return;

        savePicture();
    }

    /**
     * Until this is set, the hide reports and the forwarding to the chooser reach no one.
     */
    public void setShareListener(onShareDialogShowListener shareListener) {
        this.shareListener = shareListener;
    }
}
