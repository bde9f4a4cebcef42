/*
 * Static helpers for Android UI work that share process-wide state set by init: the Application
 * used for resources and system services, a Handler used to post work, and a debug flag read from
 * resources. init must run before most other methods, because getApplication and getMainHandler
 * just return those fields and stay null until then. Several screen measurements are computed once
 * and kept in static fields (long-screen check, real size per orientation, status bar height,
 * reduced aspect ratio), and later calls reuse them instead of refreshing them. The other methods
 * cover dp/sp/px conversion, main-thread dispatch, soft keyboard control, status bar icon colour
 * through reflection, enabling a view tree, inflation and drawable conversion.
 */
package com.selrovel.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.selrovel.core.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

/**
 * The private constructor throws, so the class is never instantiated and every member is static.
 */
public class UIUtils {

    private static boolean isDebug;
    private static Application application;
    /**
     * Created in init on the calling thread's looper, so it targets the main thread only if init
     * is called there; new Handler() throws on a thread without a Looper.
     */
    private static Handler mainHandler;
    /**
     * Cache for getStatusBarHeight, where 0 means not read yet, so a real height of 0 is read
     * again on every call.
     */
    private static int statusBarHeight;
    /**
     * Written only by setKeyboardHeight and read only by getKeyboardHeight; nothing in this class
     * measures it.
     */
    private static int keyboardHeight;
    /**
     * Created lazily by getStringCache, which hands the same map to every caller.
     */
    private static HashMap<String, String> stringCache;
    //屏幕尺寸
    static String screenSizeCache;

    private UIUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Each call re-reads R.bool.is_debug, but the handler is created only on the first call, so
     * calling init again keeps the first Handler.
     */
    public static void init(Application application) {
        UIUtils.application = application;
        isDebug = application.getResources().getBoolean(R.bool.is_debug);
        if (mainHandler == null) mainHandler = new Handler();
        LogUtils.initTag(application);
    }

    /**
     * Slots of cachedRealSizes: PORTRAIT_INDEX is used for portrait and LANDSCAPE_INDEX for every
     * other orientation value.
     */
    private static final int PORTRAIT_INDEX = 0;
    private static final int LANDSCAPE_INDEX = 1;
    /**
     * Set before the measurement runs, so later calls return the stored longScreen without asking
     * the WindowManager again.
     */
    private static volatile boolean longScreenChecked = false;
    private static volatile boolean longScreen = false;
    @NonNull
    private static volatile Point[] cachedRealSizes = new Point[2];

    /**
     * 判断是否是全面屏
     */
    public static boolean isLongScreen() {
        if (longScreenChecked) return longScreen;
        longScreenChecked = true;
        longScreen = false;
        // If the WindowManager is null, the result stays false and is still recorded as checked.
        WindowManager wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            // getRealSize includes the areas taken by system bars, unlike the display metrics used
            // by getDisplayHeight.
            display.getRealSize(point);
            int widthPixels = point.x;
            int heightPixels = point.y;
            float max = widthPixels < heightPixels ? heightPixels : widthPixels;
            float min = widthPixels < heightPixels ? widthPixels : heightPixels;
            // Comparing the long side with the short side makes orientation irrelevant: 1080x2340
            // gives 2340/1080 ≈ 2.17 and counts as long, while 1080x1920 gives ≈ 1.78 and does
            // not.
            if (max / min >= 1.97f) longScreen = true;
        }
        return longScreen;
    }

    /**
     * 判断是否是debug模式
     *
     * @return 是否是 debug(true：debug false：release)
     */
    public static boolean isDebug() {
        return isDebug;
    }

    /***
     * 判断线程是否是主线程
     */
    public static boolean isMainThread() {
        // Compares against the thread of the application's main Looper, so init must have run
        // first.
        return Thread.currentThread().getId() == getMainThreadId();
    }

    /**
     * 将Runnable post到主线程中
     */
    public static boolean postToMainThread(Runnable runnable) {
        // Handler.post returns false when the looper is exiting, and the runnable then never runs.
        return getMainHandler().post(runnable);
    }

    /**
     * px转dp
     *
     * @param pxValue int
     */
    public static float px2dp(int pxValue) {
        // Divides by density without rounding: 30 px at density 3.0 gives 10.0 dp.
        final float scale = getApplication().getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    /**
     * px转sp
     *
     * @param pxValue float
     */
    public static float px2sp(float pxValue) {
        // scaledDensity includes the user's font scale, so the same px gives a smaller sp value
        // when the font scale is larger.
        final float fontScale = getApplication().getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }


    /**
     * 取消一个回调
     */
    public static void cancelCallback(Runnable runnable) {
        // Removes only pending posts of this exact Runnable instance from the main handler; a run
        // that is already in progress is not stopped.
        UIUtils.getMainHandler().removeCallbacks(runnable);
    }

    /**
     * 在UI主线程中动行Run方法
     *
     * @param run Runnable
     */
    public static void runOnUiThread(Runnable run) {

        // On the main thread the runnable finishes before this returns, but from any other thread
        // it is only queued, so callers there cannot rely on its effects right after the call.
        if (isMainThread()) {
            run.run();
        } else {
            postToMainThread(run);
        }
    }


    public static void setKeyboardHeight(int height) {
        keyboardHeight = height;

    }

    /**
     * Toggles one bit of a flags field found by reflection on WindowManager.LayoutParams. The bit
     * comes from a static field, is set when dark is true and cleared otherwise, and is written
     * back through setAttributes so the window applies it. Returns true only if every reflective
     * step succeeds; with a null window or a missing field it returns false and leaves the window
     * unchanged.
     */
    public static boolean setMeizuDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads an int flag from a class loaded by name and passes it to the window's
     * setExtraFlags(value, mask). dark sends (flag, flag) to set those bits and otherwise (0,
     * flag) clears them, leaving bits outside the mask alone. Returns false when the window is
     * null or the class, field or method does not exist.
     */
    public static boolean setMiuiDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Splits full at idx: [0, idx) gets smallStyle resolved against the application context and
     * [idx, length) gets bigStyle resolved against the given context, so the two can pick up
     * different themes. For "99+" with idx 2, "99" is small and "+" is big; idx must lie within
     * 0..length or setSpan throws.
     */
    public static void setSpannableText(Context context, TextView textView, String full, int smallStyle, int bigStyle, int idx) {
        SpannableString spannableString = new SpannableString(full);
        spannableString.setSpan(new TextAppearanceSpan(getApplication(), smallStyle), 0, idx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, bigStyle), idx, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Returns null when the resource cannot be inflated as a vector; otherwise returns a new
     * drawable tinted with color.
     */
    public static VectorDrawableCompat getTintedVectorDrawable(Context context, int res, int color) {
        VectorDrawableCompat tintDrawable = VectorDrawableCompat.create(context.getResources(), res, context.getTheme());
        if (tintDrawable != null) {
            tintDrawable.setTint(color);
            return tintDrawable;
        }
        return null;
    }

    /**
     * An ImageView gets the tinted drawable as its image, any TextView (Button included) gets it
     * as its background, and other views are left unchanged; failures are printed and swallowed.
     */
    public static void setTintedVectorIcon(Context context, View view, int res, int color) {
        try {
            VectorDrawableCompat tintDrawable = VectorDrawableCompat.create(context.getResources(), res, context.getTheme());
            if (tintDrawable != null) {
                tintDrawable.setTint(color);
                if (view instanceof ImageView) {
                    ImageView iv = (ImageView) view;
                    iv.setImageDrawable(tintDrawable);
                } else if (view instanceof TextView) {
                    view.setBackground(tintDrawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setViewTreeEnabled(View view, boolean enable) {

        if (view == null) {
            return;
        }
        // Breadth-first walk using a queue instead of recursion, so each parent is updated before
        // its children and a deep tree adds no call-stack depth.
        Queue<View> queue = new LinkedList<>();
        queue.add(view);
        while (!queue.isEmpty()) {
            view = queue.poll();
            if (view != null) {
                view.setEnabled(enable);
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        queue.add(group.getChildAt(i));
                    }
                }
            }
        }
    }

    public static void requestFocusAndShowKeyboard(View focus) {
        if (focus == null) return;
        // The view is focused first so that it is the input target when showSoftInput is called.
        focus.requestFocus();
        InputMethodManager manager = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(focus, 0);
    }


    /**
     * sp转换成px
     *
     * @param spValue float
     */
    public static int sp2px(float spValue) {
        // applyDimension converts sp to px using the display metrics; adding 0.5 before the int
        // cast rounds non-negative results to the nearest pixel, so 14.6 px becomes 15.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getApplication()
                .getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 显示或隐藏输入框
     */
    public static void toggleSoftInput() {
        InputMethodManager manager = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden and hides it if it is shown; with HIDE_NOT_ALWAYS, a
        // keyboard that was forced open is not hidden.
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * dp转成px
     *
     * @param dpValue float
     */
    public static int dp2px(float dpValue) {
        final float scale = getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results: at density 2.75, 10 dp gives 27.5
        // + 0.5 = 28. Truncation moves toward zero, so -1 dp gives -2.75 + 0.5 = -2.25 and then
        // -2.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp to px rounded to the nearest pixel, for the large-screen adaptation of toAdaptedPxRounded.
     */
    public static int scaleToPx(float dpValue) {
        // Math.round matches dp2px for positive values but can differ for negative ones: -1 dp at
        // density 2.75 gives round(-2.75) = -3, where dp2px gives -2.
        return Math.round(dpValue * getApplication().getResources().getDisplayMetrics().density);
    }

    /**
     * Euclid's algorithm by recursion: gcd(2340, 1080) → gcd(1080, 180) → 180. q must be non-zero,
     * because p % 0 throws ArithmeticException.
     */
    static int gcd(int p, int q) {
        int remainder = p % q;
        if (remainder == 0) {
            return q;
        }
        return gcd(q, remainder);
    }

    /**
     * A BitmapDrawable returns its own backing bitmap. A nine-patch is drawn into a new bitmap of
     * its intrinsic size, which uses RGB_565 only when the drawable reports itself opaque and
     * ARGB_8888 otherwise so transparency is kept. Every other drawable type gives null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // setBounds changes the passed drawable's bounds as a side effect, and they are not
            // restored after drawing.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * T is inferred from the caller's expected type, so a wrong type fails with ClassCastException
     * at the call site.
     */
    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    @Nullable
    public static Activity getTopActivity() {
        return AppManager.getInstance().getTopActivity();
    }

    public static Application getApplication() {
        return application;
    }

    public static String getAppName() {
        // Stays an empty string when init has not run.
        String appName = "";
        if (UIUtils.getApplication() != null) {
            PackageManager packageManager = UIUtils.getApplication().getPackageManager();
            appName = UIUtils.getApplication().getApplicationInfo().loadLabel(packageManager)
                    .toString();
        }
        return appName;
    }

    public static String getScreenSize() {
        // Computed once, so later display changes such as rotation do not update the returned
        // value.
        if (screenSizeCache != null) return screenSizeCache;
        WindowManager windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Divides both sides by their gcd: 2340x1080 gives gcd 180 and the string "13,6", with
        // height first.
        int gcd = gcd(height, width);
        screenSizeCache = (height / gcd) + "," + (width / gcd);
        return screenSizeCache;
    }

    public static int getKeyboardHeight() {
        return keyboardHeight;
    }

    /****************************** 关于屏幕的一些计算 BEGIN **********************************/
    /**
     * 获取屏幕高度，全面屏时取真实高度
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight(@Nullable Context context) {
        // Long screens use the real size, which includes system bar areas; other screens use the
        // display metrics height, which can be smaller.
        if (!isLongScreen()) {
            return getDisplayHeight(context);
        } else {
            return getRealScreenHeight(context);
        }
    }

    /**
     * 获取主线程的Handler 最好用来做UI操作
     *
     * @return handler
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static int getImeHeight(View decorView) {
        if (decorView == null) {
            return 0;
        }
        // Returns 0 while the view is not attached or has no insets yet; otherwise returns the
        // bottom inset taken by the input method.
        WindowInsetsCompat insetsCompat = ViewCompat.getRootWindowInsets(decorView);
        if (insetsCompat == null) {
            return 0;
        }
        return insetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom;
    }

    /**
     * 获取主线程id
     *
     * @return 主线程id
     */
    public static long getMainThreadId() {
        // Reads the application field directly, so calling this before init throws
        // NullPointerException.
        return UIUtils.application.getMainLooper().getThread().getId();
    }

    public static HashMap<String, String> getStringCache() {
        if (UIUtils.stringCache == null) {
            stringCache = new HashMap<>();
        }
        return stringCache;
    }

    /**
     * 获取虚拟按键的高度
     *
     * @param context context
     * @return 高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // Reads the global setting force_fsg_nav_bar with a default of 0. Only a non-zero value
        // makes this return the system navigation_bar_height dimension, so a missing setting gives
        // 0.
        int hasMenuKey = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
        if (hasMenuKey != 0) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            // getIdentifier returns 0 when the dimension does not exist, which leaves the result
            // at 0.
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public static int getNavigationBarHeightFromInsets(View decorView) {
        if (decorView == null) {
            return 0;
        }
        WindowInsetsCompat insetsCompat = ViewCompat.getRootWindowInsets(decorView);
        if (insetsCompat == null) {
            return 0;
        }
        // A hidden navigation bar reports 0, even though it would take space when shown.
        if (insetsCompat.isVisible(WindowInsetsCompat.Type.navigationBars())) {
            return insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        } else {
            return 0;
        }
    }

    /**
     * 获取资源对象
     *
     * @return Resources
     */
    public static Resources getResources() {
        return getApplication().getResources();
    }

    /***
     * 返回DeviceHeight的方法
     */
    public static int getDisplayHeight(@Nullable Context context) {
        // A null context gives 0; the method does not fall back to the application's metrics.
        if (context != null) return context.getResources().getDisplayMetrics().heightPixels;

        return 0;
    }

    /**
     * 获取 Activity 的全屏 height
     *
     * @param activity activity
     * @return 全屏 height
     */
    public static int getFullScreenHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Adds getNavigationBarHeight to the metrics height, which adds nothing unless that global
        // setting is non-zero.
        return dm.heightPixels + getNavigationBarHeight(activity);
    }

    /**
     * 通过WindowManager Point 获取屏幕 真实的高度
     *
     * @return 屏幕
     */
    public static int getRealScreenHeight(@Nullable Context context) {
        int orientation = context != null ? context.getResources().getConfiguration().orientation :
                getApplication().getResources().getConfiguration().orientation;
        // Every orientation other than portrait, undefined included, shares the landscape slot.
        int key = orientation == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT_INDEX : LANDSCAPE_INDEX;
        // A cached size is returned without asking the display again, so a later change in display
        // size is not seen.
        if (cachedRealSizes[key] != null) return cachedRealSizes[key].y;
        WindowManager manager = context != null ? (WindowManager) context.getSystemService(Context.WINDOW_SERVICE)
                : (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        // This fallback is not cached, so a later call tries the WindowManager again.
        if (manager == null) return getDisplayHeight(context);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        cachedRealSizes[key] = point;
        return point.y;
    }

    /**
     * 获取 Activity 的可见 width
     *
     * @param activity activity
     * @return 可见 width
     */
    public static int getActivityWidth(Activity activity) {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取状态栏的高度
     *
     * @return 状态栏的高度
     */
    public static int getStatusBarHeight() {
        // 0 marks the cache as empty. If the status_bar_height dimension is missing, getIdentifier
        // returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        if (UIUtils.statusBarHeight == 0) {
            Resources systemResources = Resources.getSystem();
            int frame = systemResources.getIdentifier("status_bar_height",
                    "dimen", "android");
            UIUtils.statusBarHeight = systemResources.getDimensionPixelSize(frame);
        }
        return UIUtils.statusBarHeight;
    }

    /**
     * 获取字符串
     *
     * @param res int
     * @return String
     */
    public static String getStringById(int res) {
        // Prefers the top activity so that the string is resolved with that activity's resources
        // and configuration; falls back to the application when there is no top activity.
        Activity activity = getTopActivity();
        if (activity != null) {
            return activity.getString(res);
        }
        return getApplication().getString(res);
    }

    public static void hideSoftInput(View view) {
        // view must not be null. The hide request targets the view's window token, which is null
        // for a view that is not attached to a window.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /************************************ 关于屏幕的一些计算 END *********************************************/

    public static View inflateView(int res) {
        // Inflated with the application context and no parent, so the layout root's layout_
        // attributes are not applied and the application's theme is used.
        return LayoutInflater.from(UIUtils.getApplication()).inflate(res, null);
    }

    public static View inflateViewInGroup(int res, ViewGroup root, boolean attachToRoot) {
        // Uses the parent's context when there is one so that its theme applies; with a null root,
        // attachToRoot has no effect and the view is returned unattached.
        return root == null || root.getContext() == null ? LayoutInflater.from(UIUtils.getApplication()).inflate(res, root, attachToRoot) :
                LayoutInflater.from(root.getContext()).inflate(res, root, attachToRoot);
    }
}
