/*
 * Shows a user's shareable profile card as an HTML template in a web view, and lets the user save
 * it to the gallery or share it as an image. onCreate reads the account id from the launch URI,
 * wires the web view, then fetches the card data; the response both styles the share button and
 * supplies the HTML that is loaded. Once the page finishes, the card height is capped and later
 * fitted to its content, and the buttons become active through pageReady. Save and share both ask
 * the web view for its content height, draw it into a bitmap, then write or hand off that bitmap.
 */
package cn.com.jalvimex.me.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.databinding.ModuleMeActivityUserCardBinding;
import cn.com.jalvimex.me.task.UserShareCardTask;
import cn.torvavel.news.analytics.Analytics;

import com.common.bridge.util.JSCallback;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class UserCardActivity extends DailyActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate before initView, so every listener and callback below can rely on it
     * being set.
     */
    private ModuleMeActivityUserCardBinding binding;

    /**
     * Raw "data" object from the card response, kept as a string so the JS bridge can pass it to
     * the page; stays null until the request succeeds.
     */
    private String userInfoJson;

    private String nickName;

    private String accountId;

    /**
     * Set only when the page finishes loading; onClick ignores both buttons until then.
     */
    private boolean pageReady;

    /**
     * Picks the share button background from cert_type first, and looks at quality_type only when
     * cert_type is 0; any cert_type other than 0, 1 or 2 gets the same background as 2.
     */
    private void bindUserInfo(UserInfoBean data) {
        nickName = data.getNick_name();
        int cert_type = data.getCert_type();
        int quality_type = data.getQuality_type();
        if (cert_type == 0) {
            // Only this branch also changes the text colour; the other branches keep the layout's
            // colour.
            if (quality_type == 1) {
                binding.btnCardShare.setTextColor(ContextCompat.getColor(this, R.color.color_151515));
                binding.btnCardShare.setBackgroundResource(R.drawable.module_me_bg_user_card_share_active);
            } else if (quality_type == 2) {
                binding.btnCardShare.setBackgroundResource(R.drawable.module_me_bg_user_card_share_quality);
            } else {
                binding.btnCardShare.setBackgroundResource(R.drawable.module_me_bg_user_card_share_normal);
            }
        } else if (cert_type == 1) {
            binding.btnCardShare.setBackgroundResource(R.drawable.module_me_bg_user_card_share_person_cmh);
        } else if (cert_type == 2) {
            binding.btnCardShare.setBackgroundResource(R.drawable.module_me_bg_user_card_share_orgnization_cmh);
        } else {
            binding.btnCardShare.setBackgroundResource(R.drawable.module_me_bg_user_card_share_orgnization_cmh);
        }

        // The template is raw HTML from the response, loaded with no base URL, so it carries its
        // own resources.
        binding.webCard.loadDataWithBaseURL(null, data.getTemplate(), "text/html", "UTF-8",
                null);
    }

    private void initArgs() {
        // The account id comes from the "id" query parameter of the launch URI and stays null when
        // the activity was started without a URI.
        final Uri data = getIntent().getData();
        if (data != null) {
            accountId = data.getQueryParameter("id");
        }
    }

    private void initView() {
        binding.btnCardShare.setOnClickListener(this);
        binding.btnCardSave.setOnClickListener(this);
        // Returning true consumes the long press, so the web view's own long-press handling never
        // runs on the card.
        binding.webCard.setOnLongClickListener(v -> onCardLongClick(v));
        binding.webCard.setBackgroundColor(Color.parseColor("#00000000"));

        TMStrategy strategy = new TMStrategy(binding.webCard) {
            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // Caps the card so it fits between the fixed chrome: 65dp twice plus 44dp and 45dp
                // are taken off the layout height. At density 2 with a 1600px layout this gives
                // 1600 - 260 - 88 - 90 = 1162px.
                final int height = binding.cardLayout.getHeight() - UIUtils.dp2px(65) * 2 - UIUtils
                        .dp2px(44) - UIUtils.dp2px(45);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(binding.cardLayout);
                constraintSet.constrainMaxHeight(
                        binding.webCard.getId(),
                        height);
                constraintSet.applyTo(binding.cardLayout);

                // After 500 ms the card is resized to its measured content height, giving the page
                // time to lay out; the check stops the resize from touching a finished activity.
                UIUtils.getMainHandler().postDelayed(() -> {
                    // the activity may already be gone when the delayed task runs
                    Activity activity = ContextUtils.getActivity(binding.webCard.getContext());
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    fitCardToContent();
                }, 500);
                binding.webCard.setVisibility(View.VISIBLE);
                binding.btnCardShare.setVisibility(View.VISIBLE);
                binding.btnCardSave.setVisibility(View.VISIBLE);
                pageReady = true;
            }

            @Override
            public void onReceivedError() {
                super.onReceivedError();
                binding.webCard.setVisibility(View.VISIBLE);
            }
        };
        TMJSBridge jsBridge = new TMJSBridge(binding.webCard) {
            @Override
            public void getJSONString(String data) {
                super.getJSONString(data);
                JSCallback jsCallback = getJSCallback();
                if (jsCallback != null) {
                    // Answers the page's data request with the stored user JSON, or an empty
                    // string if the response has not arrived yet, and echoes back what the page
                    // sent.
                    jsCallback.callWithJson(!TextUtils.isEmpty(userInfoJson) ? userInfoJson : "", data);
                }
            }
        };
        binding.webCard.setStrategy(strategy);
        binding.webCard.setJSBridge(jsBridge);
    }

    /**
     * Saves only when every requested permission was granted; any denial ends the flow silently.
     */
    private void onPermissionGranted(List grantedList, List deniedList) {
        if (!deniedList.isEmpty()) {
            return;
        }
        saveCard();
    }

    private void shareCard(int contentHeight) {
        // A non-positive height means the content could not be measured, so sharing is skipped
        // without a message.
        if (contentHeight <= 0) {
            return;
        }

        Bitmap bitmap = createCardBitmap(contentHeight);
        if (bitmap == null) {
            ZBToast.showShortText(this, "分享失败");
            return;
        }
        // Both the share payload and the separate analytics event carry the account id and
        // nickname, which are null until the launch URI and response supply them.
        ShareAnalytic analytic = ShareAnalytic.create("个人名片详情页").objectType("C71").accountId(accountId).nickName(nickName).build();
        UmengShareBean bean = UmengShareBean.getInstance()
                .setAnalytic(analytic)
                .setPicShare(true)
                .setBitmap(bitmap);
        UmengShareUtils.getInstance().startShare(this, bean);
        Analytics.createWithPageTypeAndEnd("800018", "个人名片详情页",false)
                .setAccountId(accountId)
                .setAccountNickName(nickName)
                .setObjectTypeName("C11")
                .build().sendEvent();
    }

    private void setCardHeight(int height) {
        ViewGroup.LayoutParams layoutParams = binding.webCard.getLayoutParams();
        // Skips setLayoutParams when the height is unchanged, avoiding a needless relayout.
        if (layoutParams.height != height) {
            layoutParams.height = height;
            binding.webCard.setLayoutParams(layoutParams);
        }
    }

    private static boolean onCardLongClick(View v) {
        return true;
    }

    @SuppressLint("CheckResult")
    private void saveCard() {
        // The loading dialog is shown before the height is measured, so every failure path below
        // has to dismiss it.
        LoadingDialogUtils.newInstance().showLoading(this, "保存中...");
        binding.webCard.requestContentHeight(contentHeight -> {
            if (contentHeight <= 0) {
                LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
                return;
            }
            Bitmap bitmap = createCardBitmap(contentHeight);
            if (bitmap == null) {
                LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
                return;
            }
            // Writing to the gallery runs on the IO scheduler and the result is handled on the
            // main thread; a null Uri is shown as a failure, the same as an error.
            Observable.create(new ObservableOnSubscribe<Uri>() {

                @Override
                public void subscribe(ObservableEmitter<Uri> emitter) {
                    Uri savedPath = FileUtils.saveBitmapToGallery(UserCardActivity.this, bitmap);
                    emitter.onNext(savedPath);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Uri>() {
                @Override public void accept(Uri path) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(path != null, path != null?"保存成功":"保存失败");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
                }
            });
            // This event is sent once the bitmap exists, before the asynchronous save finishes, so
            // it is logged whether the save succeeds or not.
            Analytics.createWithPageTypeAndEnd("A0025", "个人名片详情页",false)
                    .setAccountId(accountId)
                    .setAccountNickName(nickName)
                    .setObjectTypeName("C11")
                    .build().sendEvent();
        });
    }

    private void requestShare() {
        // Measurement is asynchronous; shareCard runs with the height once the web view reports
        // it.
        binding.webCard.requestContentHeight(this::shareCard);
    }

    private void fitCardToContent() {
        binding.webCard.requestContentHeight(this::setCardHeight);
    }

    private void request() {
        // An empty response is ignored, and a parse failure is only logged, so in both cases the
        // card stays blank and pageReady stays false.
        new UserShareCardTask(new APIExpandCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only the "data" field is kept; it is stored as a string for the JS bridge
                    // and also parsed into the bean that drives the UI.
                    userInfoJson = jsonObject.get("data").toString();
                    UserInfoBean userInfoBean = JsonUtils.objectFromJson(userInfoJson, UserInfoBean.class);
                    bindUserInfo(userInfoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(binding.loadingView)).exe(accountId);
    }

    // 请求所需权限
    private void requestPermission() {
        // Used only before Android Q, where saving to the gallery needs write-storage permission.
        XXPermissions.with(this)
                .permission(PermissionLists.getWriteExternalStoragePermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onReRequest() {
                        // Asks again by re-entering this method, so the whole request chain,
                        // interceptor included, is rebuilt.
                        requestPermission();
                    }
                }))
                .description(new PermissionDescription())
                .request(this::onPermissionGranted);
    }

    /**
     * The bitmap is as wide as the measured web view and as tall as the reported content height,
     * at 4 bytes per pixel; 1080 x 3000 takes 12,960,000 bytes.
     */
    public Bitmap createCardBitmap(int bitmapHeight) {
        binding.webCard.setDrawingCacheEnabled(true);
        binding.webCard.buildDrawingCache();
        Bitmap orginal = Bitmap.createBitmap(binding.webCard.getMeasuredWidth(),
                bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(orginal);
        canvas.drawBitmap(orginal, 0, 0, new Paint());
        binding.webCard.draw(canvas);
        return orginal;
    }

    @Override
    public void onClick(View v) {
        // The fast-click guard comes first so repeated taps cannot start overlapping save or share
        // flows.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (!pageReady) {
            return;
        }
        if (v == binding.btnCardSave) {
            // From Android Q onward the save goes ahead without a storage permission request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveCard();
            } else {
                requestPermission();
            }
        } else if (v == binding.btnCardShare) {
            requestShare();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleMeActivityUserCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // initArgs has to run before request, because the request is made with accountId.
        initArgs();
        initView();
        request();
    }

    @Override protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this,"个人名片").getView();
    }

    @Override protected void onDestroy() {
        // The web view is destroyed before the superclass teardown.
        binding.webCard.destroy();
        super.onDestroy();
    }
}
