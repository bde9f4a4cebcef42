/*
 * Shows a horizontally snapping carousel of share cards above a row of share targets, and saves or
 * shares whichever card is snapped into view. onCreate reads the share bean, card list and page
 * type from the intent extras and closes the screen when no bean can be read; it then builds the
 * carousel and the target row. A tap on a target first finds the snapped card. Web cards are drawn
 * into a full-height bitmap once the web view reports its content height, while other cards hand
 * their content string on as an image URL. Below Android Q, saving first asks for the storage
 * permission, and web card holders are collected in a set so onDestroy can destroy each web view.
 */
package cn.com.jalvimex.biz.core.share;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.databinding.ModuleBizActivityNewsCardShareBinding;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.recommend.model.NewsCardShareBean;
import cn.com.jalvimex.biz.core.ui.adapter.NewsCardShareAdapter;
import cn.com.jalvimex.biz.core.ui.adapter.NewsCardSharePicListAdapter;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.NewsCardShareWebHolder;
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils;
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.common.bridge.widget.CommonWebView;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.base.TransparentActivity;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.SystemBarUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CardShareActivity extends TransparentActivity implements OnItemClickListener {

    /**
     * Assigned only after the share bean check passes; when onCreate finishes early it stays null,
     * and onDestroy then skips all cleanup because the adapter is also null.
     */
    private ModuleBizActivityNewsCardShareBinding mBinding;
    /**
     * Template for every share; each share works on a JSON copy, so the platform, bitmap or image
     * set for one share never lands back in this object.
     */
    private UmengShareBean mShareBean;
    /**
     * Its size picks the carousel padding in initView, so it must be non-null by the time initView
     * runs.
     */
    private List<CardListBean> mCardList;
    private String mPageType;
    /**
     * Share targets in display order; onItemClick treats the click position as an index into this
     * list, so entry 0 must stay the save entry.
     */
    private List<NewsCardShareBean> mListData;
    private NewsCardShareAdapter mNewsCardShareAdapter;
    private LinearLayoutManager mLayoutManager;
    private GravitySnapHelper mSnapHelper;
    private NewsCardSharePicListAdapter mNewsCardSharePicAdapter;
    /**
     * A set, so a holder reported both by the recycler listener and by the scan in onDestroy has
     * its web view destroyed only once.
     */
    private final Set<NewsCardShareWebHolder> mWebHolders = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras there is nothing to show, so the screen closes before any view is
        // inflated.
        Bundle b = getIntent().getExtras();
        if (b == null) {
            finish();
            return;
        }

        try {
            // The bean arrives wrapped in a binder object rather than as a plain serialized extra.
            BigDataWrapper bigDataWrapper = (BigDataWrapper) b.getBinder("shareBean");
            if (bigDataWrapper != null) {
                mShareBean = (UmengShareBean) bigDataWrapper.getData();
                // The JSON round trip replaces the received object with a copy built from its
                // JSON, so later changes here act on that copy.
                mShareBean = JsonUtils.objectFromJson(JsonUtils.toJson(mShareBean), UmengShareBean.class);
            }
            mCardList = (List<CardListBean>) b.getSerializable("data");
            mPageType = b.getString("page_type");
            // When no bean was read, this line throws; the catch below absorbs it and the null
            // check after it closes the screen. An empty or missing page type falls back to a
            // fixed label.
            mShareBean.getAnalytic().pageType = !TextUtils.isEmpty(mPageType) ? mPageType : "新闻卡片详情页";

        } catch (Exception e) {
            e.printStackTrace();
        }

        //进来了却啥都没有, 怪怪的, 直接关闭算了
        if (mShareBean == null) {
            finish();
            return;
        }


        SystemBarUtils.getInstance().setStatusBarLightMode(this, false);
        SystemBarUtils.getInstance().setNavigationBarColor(this, Color.WHITE, true);

        mBinding = ModuleBizActivityNewsCardShareBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();

        initShareBean();
    }

    private void initView() {
        // Pads the root by the status bar height at the top and the navigation bar height at the
        // bottom. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(0, statusBarInsets.top, 0, navigationBarInsets.bottom);
            return windowInsets;
        });

        mBinding.moduleBizShareCancel.setOnClickListener(v -> finish());

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.moduleBizSharePicList.setLayoutManager(mLayoutManager);
        // With more than one card, the 58dp side padding lets the neighbouring cards show at the
        // edges, and the divider puts 26 between cards. A single card keeps the layout's 40dp side
        // padding, which centres it.
        if (mCardList.size() > 1) {
            mBinding.moduleBizSharePicList.setPadding(UIUtils.dp2px(58.0F), 0, UIUtils.dp2px(58.0F), 0);
            mBinding.moduleBizSharePicList.addItemDecoration(new ListSpaceDivider(26.0, 0, 0.0F, 0.0F, false, false, false));
        }
        // Snaps cards to the start edge; with snapToPadding they align just inside the 58dp
        // padding, which is the position onItemClick asks the helper for.
        mSnapHelper = new GravitySnapHelper(Gravity.START);
        mSnapHelper.setScrollMsPerInch(50.0F);
        mSnapHelper.setSnapToPadding(true);
        mSnapHelper.attachToRecyclerView(mBinding.moduleBizSharePicList);

        mNewsCardSharePicAdapter = new NewsCardSharePicListAdapter(mShareBean.getCardContent(), mCardList);
        mBinding.moduleBizSharePicList.setAdapter(mNewsCardSharePicAdapter);
        // Fires when a holder is recycled into the pool, so web holders that have scrolled off are
        // still recorded for web view cleanup in onDestroy.
        mBinding.moduleBizSharePicList.setRecyclerListener(holder -> {
            if (holder instanceof NewsCardShareWebHolder) {
                mWebHolders.add((NewsCardShareWebHolder) holder);
            }
        });
    }

    private void initShareBean() {
        // Built only once; the order fixes which click position maps to which target, with
        // position 0 as save.
        if (mListData == null) {
            mListData = new ArrayList<>();
            mListData.add(new NewsCardShareBean(UIUtils.getStringById(R.string.module_biz_save_local), SHARE_MEDIA.GENERIC));
            mListData.add(new NewsCardShareBean(UIUtils.getStringById(R.string.module_biz_WX), SHARE_MEDIA.WEIXIN));
            mListData.add(new NewsCardShareBean(UIUtils.getStringById(R.string.module_biz_PYQ), SHARE_MEDIA.WEIXIN_CIRCLE));
            mListData.add(new NewsCardShareBean(UIUtils.getStringById(R.string.module_biz_WB), SHARE_MEDIA.SINA));
            mListData.add(new NewsCardShareBean(UIUtils.getStringById(R.string.module_biz_DD), SHARE_MEDIA.DINGTALK));
            mListData.add(new NewsCardShareBean(UIUtils.getStringById(R.string.module_biz_QQ), SHARE_MEDIA.QQ));
            mListData.add(new NewsCardShareBean(UIUtils.getStringById(R.string.module_biz_QZONE), SHARE_MEDIA.QZONE));
        }

        LinearLayoutManager manager = new LinearLayoutManager(UIUtils.getApplication());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.moduleBizShareList.setLayoutManager(manager);
        mNewsCardShareAdapter = new NewsCardShareAdapter(mListData);
        mNewsCardShareAdapter.setOnItemClickListener(this);
        mBinding.moduleBizShareList.setAdapter(mNewsCardShareAdapter);
    }

    /**
     * Makes a bitmap of the view's measured width by the given height and draws the whole view
     * onto a canvas backed by it. For example, a 1080px wide view with content height 3200 gives a
     * 1080x3200 ARGB_8888 bitmap, 1080*3200*4 = 13,824,000 bytes.
     */
    private Bitmap getFullWebViewSnapshot(CommonWebView webView, int contentHeight) {
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();

        // 渲染bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, new Paint());
        webView.draw(canvas);
        return resultBitmap;
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit uses the slide-down animation, including the cancel button and the early
        // finishes in onCreate.
        overridePendingTransition(0, R.anim.module_core_activity_bottom_down);
    }

    @Override
    protected void onDestroy() {
        // Non-null only when initView ran, so a screen closed early in onCreate skips this
        // cleanup.
        if (null != mNewsCardSharePicAdapter) {
            int itemCount = mNewsCardSharePicAdapter.getItemCount();
            if (itemCount > 0) {
                for (int i = 0; i < itemCount; i++) {
                    // Only laid-out holders are returned here; cached and pooled holders are
                    // collected by the recycler listener. This runs before super.onDestroy.
                    RecyclerView.ViewHolder holder = mBinding.moduleBizSharePicList.findViewHolderForAdapterPosition(i);
                    if (holder instanceof NewsCardShareWebHolder) {
                        mWebHolders.add((NewsCardShareWebHolder) holder);
                    }
                }
            }
            mBinding.moduleBizSharePicList.setAdapter(null);
            for (NewsCardShareWebHolder webHolder : mWebHolders) {
                webHolder.destroyWebView();
            }
            mWebHolders.clear();
        }
        super.onDestroy();
    }

    /**
     * Resolves the snapped card, then either saves it (position 0) or shares it to the tapped
     * target. The card is re-read on each tap, so swiping changes which card is acted on.
     */
    @Override
    public void onItemClick(View v, int position) {
        // Repeated fast taps are dropped so one card is not saved or shared twice.
        if (ClickTracker.isFastClick()) {
            return;
        }

        // 从当前选中的卡片中开始查找
        int targetSnapPosition = mSnapHelper.findTargetSnapPosition(mLayoutManager, 0, 0);
        // A null holder, for instance when the position is not laid out, is not a web holder, so
        // it falls into the image branch. That branch reads the card from adapter data rather than
        // from the view.
        RecyclerView.ViewHolder holder = mBinding.moduleBizSharePicList.findViewHolderForAdapterPosition(targetSnapPosition);

        if (holder instanceof NewsCardShareWebHolder) {
            CommonWebView webView = ((NewsCardShareWebHolder) holder).getWebView();
            if (null == webView) {
                return;
            }

            if (position == 0) {
                // 保存截图逻辑
                saveLocalPicture(webView);
            } else {
                // 分享截图逻辑
                webView.requestContentHeight(contentHeight -> {
                    if (contentHeight <= 0) {
                        return;
                    }
                    Bitmap bitmap = getFullWebViewSnapshot(webView, contentHeight);
                    if (null == bitmap) {
                        return;
                    }

                    // A fresh copy per share, so the bitmap and platform set here stay out of the
                    // template.
                    UmengShareBean shareBean = JsonUtils.objectFromJson(JsonUtils.toJson(mShareBean), UmengShareBean.class);
                    shareBean.setPlatform(mListData.get(position).getPlatform()).setPicShare(true).setBitmap(bitmap);
                    UmengShareUtils.getInstance().startShare(CardShareActivity.this, shareBean);

                    ShareAnalyticUtil.shareCardAnalytic(shareBean.getAnalytic());
                });
            }

        } else {
            // 图片的分享和保存处理
            CardListBean item = mNewsCardSharePicAdapter.getData(targetSnapPosition);
            if (position == 0) {
                // 保存
                saveNetworkPicture(item.getContent());

            } else {
                // 分享
                UmengShareBean shareBean = JsonUtils.objectFromJson(JsonUtils.toJson(mShareBean), UmengShareBean.class);
                // The share content ID is copied from the template onto the copy before the image
                // and platform are set.
                shareBean.setShareContentID(mShareBean.getShareContentID()).setImage(item.getContent())
                        .setPlatform(mListData.get(position).getPlatform()).setPicShare(true);
                UmengShareUtils.getInstance().startShare(CardShareActivity.this, shareBean);

                ShareAnalyticUtil.shareCardAnalytic(shareBean.getAnalytic());
            }
        }

    }

    // 保存截图
    private void saveLocalPicture(CommonWebView webView) {
        // From Q onward no permission is requested. Below Q, the permission from
        // PermissionLists.getWriteExternalStoragePermission() must be granted first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmap(webView);

        } else {
            XXPermissions.with(this)
                    .permission(PermissionLists.getWriteExternalStoragePermission())
                    .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                        @Override
                        public void onReRequest() {
                            retrySaveLocalPicture(CardShareActivity.this, webView);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }))
                    .description(new PermissionDescription())
                    .request((granted, denied) -> {
                        // If any requested permission is denied, the save stops here and no
                        // loading dialog is shown.
                        if (!denied.isEmpty()) {
                            return;
                        }
                        saveBitmap(webView);
                    });
        }
    }

    /**
     * Shows a loading dialog, waits for the content height, snapshots the web view, and writes the
     * bitmap to the gallery. A height of zero or less, a null bitmap, or an error in the write
     * each close the dialog with the failure text.
     */
    @SuppressLint("CheckResult")
    private void saveBitmap(CommonWebView webView) {
        LoadingDialogUtils.newInstance().showLoading(CardShareActivity.this, "保存中...");
        webView.requestContentHeight(contentHeight -> {
            if (contentHeight <= 0) {
                LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
                return;
            }

            Bitmap bitmap = getFullWebViewSnapshot(webView, contentHeight);
            if (null == bitmap) {
                LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
                return;
            }

            // The gallery write runs on the IO scheduler and the result comes back on the main
            // thread, where the dialog can be updated.
            Observable.create(emitter -> {
                        Uri uri = FileUtils.saveBitmapToGallery(CardShareActivity.this, bitmap);
                        emitter.onNext(uri);
                        emitter.onComplete();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        LoadingDialogUtils.newInstance().dismissLoadingDialog(null != o, null != o ? "保存成功" : "保存失败");
                    }, e -> {
                        LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
                    });

            // Recorded as soon as the snapshot is taken and the write is scheduled, before the
            // outcome of the write is known.
            ShareAnalyticUtil.saveCardAnalytic(mShareBean.getAnalytic());
        });
    }

    /**
     * Lets the permission callback in saveLocalPicture start a new save attempt on the given
     * activity.
     */
    static void retrySaveLocalPicture(CardShareActivity activity, CommonWebView webView) {
        activity.saveLocalPicture(webView);
    }

    // 保存网络图片
    private void saveNetworkPicture(String imageUrl) {
        // The same permission path as saveLocalPicture, except that granting it leads to a
        // download of the URL instead of a snapshot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePicture(imageUrl);

        } else {
            XXPermissions.with(this)
                    .permission(PermissionLists.getWriteExternalStoragePermission())
                    .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                        @Override
                        public void onReRequest() {
                            retrySaveNetworkPicture(CardShareActivity.this, imageUrl);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }))
                    .description(new PermissionDescription())
                    .request((granted, denied) -> {
                        if (!denied.isEmpty()) {
                            return;
                        }
                        savePicture(imageUrl);
                    });
        }
    }

    private void savePicture(String url) {
        LoadingDialogUtils.newInstance().showLoading(CardShareActivity.this, "保存中...");
        // Downloads the URL into public external storage; the failure and success callbacks each
        // close the loading dialog with the matching text.
        DownloadUtils.get().download(new ParamsBody.Builder()
                .url(url)
                .setExternalStoragePublicDirectory(true)
                .callback(new AbsDownloadCallback() {
                    @Override
                    public void onFail(String error) {
                        LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
                    }

                    @Override
                    public void onSuccess(String localPath) {
                        LoadingDialogUtils.newInstance().dismissLoadingDialog(true, "保存成功");
                    }
                })
                .build());

        // Logged once the download has been started, whatever its result turns out to be.
        ShareAnalyticUtil.saveCardAnalytic(mShareBean.getAnalytic());
    }

    /**
     * Lets the permission callback in saveNetworkPicture start a new save attempt on the given
     * activity.
     */
    static void retrySaveNetworkPicture(CardShareActivity activity, String imageUrl) {
        activity.saveNetworkPicture(imageUrl);
    }
}
