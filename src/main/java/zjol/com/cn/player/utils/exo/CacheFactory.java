/*
 * Loads images into ImageView instances through Glide and warms Glide's cache ahead of display,
 * through one lazily created shared instance. loadImage decodes the URL to a bitmap, then picks
 * the view's scale type before handing the bitmap to the standard target. It crops only when the
 * image's aspect ratio is close to the view's and letterboxes otherwise. preloadImage only fetches
 * into the disk cache and binds no view.
 */
package zjol.com.cn.player.utils.exo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

public class CacheFactory {

    private static volatile CacheFactory instance;

    private CacheFactory() {
    }

    public static CacheFactory getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that skip the lock.
        if (instance == null) {
            synchronized (CacheFactory.class) {
                if (instance == null) {
                    instance = new CacheFactory();
                }
            }
        }
        return instance;
    }

    public void loadImage(String url, ImageView view) {
        // An empty or null URL leaves the view showing whatever it already had.
        if (TextUtils.isEmpty(url)) return;
        Context context = view.getContext();
        // Glide will not start a load for a destroyed activity, so such requests are dropped here.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        int bw = bitmap.getWidth();
                        int bh = bitmap.getHeight();
                        int vw = view.getWidth();
                        // A view that is not laid out yet reports zero, so the activity's screen
                        // width and full-screen height stand in for it.
                        if (vw <= 0)
                            vw = UIUtils.getActivityWidth(ContextUtils.getActivity(view.getContext()));
                        int vh = view.getHeight();
                        if (vh <= 0)
                            vh = UIUtils.getFullScreenHeight(ContextUtils.getActivity(view.getContext()));
                        // crop only when the image's aspect ratio is close enough to the view's
                        if (bw / (float) bh > vw / (float) vh) {
                            // Each branch divides the smaller aspect ratio by the larger, so rate
                            // is at most 1. Image 1000x500 in a 1080x1920 view:
                            // 1080*500/(1920*1000) = 0.28, which gives FIT_CENTER.
                            float rate = (float) vw * bh / (vh * bw);
                            if (rate > 0.8) {
                                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        } else {
                            // Image 1080x2000 in a 1080x1920 view: 0.54 < 0.5625 lands here, and
                            // 1080*1920/(1080*2000) = 0.96 > 0.9 gives CENTER_CROP.
                            float rate = (float) bw * vh / (vw * bh);
                            if (rate > 0.9) {
                                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        }
                        // The scale type must be set before the parent sets the bitmap on the
                        // view.
                        super.onResourceReady(bitmap, transition);
                    }
                });
    }

    public void preloadImage(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) return;
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result, so a later load
        // of the same URL can be served from disk.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
            GlideApp.with(activity)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload();
    }
}
