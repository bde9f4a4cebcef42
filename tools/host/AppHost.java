package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import zjol.com.cn.launcher.ZjolApplication;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The host's part of a start, as Android does it, under Robolectric (the app's host here). It is no test: tools/start compiles
 * and runs it, `mvn test` never sees it, and it asserts nothing. It starts the launcher activity, a link or an activity by class,
 * starts in turn what the app starts (activities, with their results; services), runs the main looper on the real clock, plays
 * the user's steps and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "zh-rCN-w360dp-h760dp-xhdpi", shadows = {AppHost.BackDefault.class, AppHost.MediaBitmap.class, AppHost.NumericAddress.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppHost {
    public static void main(String[] args) {
        System.setProperty("apphost.args", String.join("\n", args));
        Result result = new JUnitCore().run(Arrays.asList(args).contains("--consented") ? ReturningUser.class : AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("host error: " + failure.getTrace());
        }
        System.out.flush();
        Runtime.getRuntime().halt(Integer.getInteger("apphost.exit", result.wasSuccessful() ? 0 : 1));
    }

    /** The start of a returning user: the process starts with the privacy consent that an earlier start stored. */
    @Config(application = ReturningUserApplication.class)
    public static class ReturningUser extends AppHost {
    }

    /** The app's Application, started where the consent of an earlier start is stored already (as SPHelper stores it). */
    public static class ReturningUserApplication extends ZjolApplication {
        @Override
        public void onCreate() {
            getSharedPreferences("sp_default", MODE_PRIVATE).edit().putBoolean("isShowPrivacy2.0.0", false).commit();
            super.onCreate();
        }
    }

    /** One activity of the task, with the request it was started by. */
    private static final class Record {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent request;
        int requestCode = -1;
        Record caller;
        boolean resumed;
    }

    private final List<Record> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Android's permission dialog that waits for the user, and the screen that asked. */
    private ShadowActivity.IntentForResult dialog;
    private Record asking;
    private Application app;
    private PackageManager pm;
    private int toastsSeen;
    private int startId;
    private long settleMs = 2000;
    private String png = "target/start/screen.png";
    private boolean closed;
    private final List<File> media = new ArrayList<>();
    /** The last named picture (1) and video (3): what the camera shoots. */
    private final Map<Integer, File> shots = new HashMap<>();

    private static long realMillis() {
        return Clock.systemUTC().millis();
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        pm = app.getPackageManager();
        BackDefault.host = this;
        // The device's clock shows today's date.
        SystemClock.setCurrentTimeMillis(realMillis());
        // A frame comes when the clock reaches it; Robolectric's default moved the clock on a frame for each frame asked
        // for, so while an animation ran the clock (and a player's position with it) raced ahead of the real one.
        ShadowChoreographer.setPaused(true);
        // Android's file name map takes a bare extension ("jpg"), as the uploads ask; the JVM's wants ".jpg".
        java.net.FileNameMap types = java.net.URLConnection.getFileNameMap();
        java.net.URLConnection.setFileNameMap(name -> types.getContentTypeFor("." + name));
        List<String> args = new ArrayList<>(Arrays.asList(System.getProperty("apphost.args", "").split("\n", -1)));
        args.removeIf(String::isEmpty);
        while (!args.isEmpty() && args.get(0).startsWith("--")) {
            String option = args.remove(0);
            if (option.equals("--consented")) {
                continue; // the ReturningUser start
            } else if (option.startsWith("--png=")) {
                png = option.substring(6);
            } else if (option.startsWith("--settle=")) {
                settleMs = Long.parseLong(option.substring(9));
            } else if (option.startsWith("--media=")) {
                for (String name : option.substring(8).split(",")) {
                    media.add(new File(name));
                }
            } else {
                throw new IllegalArgumentException("unknown option " + option);
            }
        }
        addMedia();
        locate();
        Intent start = firstIntent(args);
        println("start: " + describe(start));
        try {
            launch(start, null, -1);
            pump(Math.max(settleMs, 3000));
            boolean fromInput = false;
            for (int i = 0; i < args.size() && !closed; i++) {
                String step = args.get(i);
                if (step.equals("-")) {
                    fromInput = true;
                    continue;
                }
                step(step);
            }
            if (fromInput && !closed) {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                String line;
                while (!closed && (line = in.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        step(line.trim());
                    }
                }
            }
        } catch (Throwable crash) {
            crash(crash);
        }
        if (!stack.isEmpty()) {
            show();
            writePng(png);
        }
    }

    // ---- what the user starts --------------------------------------------------------------------------------------

    private Intent firstIntent(List<String> args) {
        if (args.isEmpty() || isStep(args.get(0))) {
            Intent launcher = pm.getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null) {
                launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            }
            return launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        String target = args.remove(0);
        if (target.contains("://")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Intent intent = new Intent().setClassName(app.getPackageName(), target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        while (!args.isEmpty() && !isStep(args.get(0)) && args.get(0).contains("=")) {
            String extra = args.remove(0);
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            // bundle.key=value: an extra inside the Bundle extra named bundle
            android.os.Bundle extras = new android.os.Bundle();
            if (key.contains(".")) {
                String bundle = key.substring(0, key.indexOf('.'));
                key = key.substring(key.indexOf('.') + 1);
                android.os.Bundle inner = intent.getBundleExtra(bundle) != null ? intent.getBundleExtra(bundle) : new android.os.Bundle();
                put(inner, key, type, value);
                intent.putExtra(bundle, inner);
            } else {
                put(extras, key, type, value);
                intent.putExtras(extras);
            }
        }
        return intent;
    }

    private static void put(android.os.Bundle bundle, String key, String type, String value) {
        switch (type) {
            case "int": bundle.putInt(key, Integer.parseInt(value)); break;
            case "long": bundle.putLong(key, Long.parseLong(value)); break;
            case "bool": bundle.putBoolean(key, Boolean.parseBoolean(value)); break;
            case "double": bundle.putDouble(key, Double.parseDouble(value)); break;
            default: bundle.putString(key, value);
        }
    }

    private static boolean isStep(String arg) {
        return arg.equals("-") || arg.equals("back") || arg.equals("allow") || arg.equals("deny") || arg.equals("show")
                || arg.matches("(tap|swipe|click|type|wait|png):.*");
    }

    // ---- steps -----------------------------------------------------------------------------------------------------

    private void step(String step) throws Exception {
        println("> " + step);
        long settle = settleMs;
        if (step.startsWith("tap:") || step.matches("swipe:.*@(up|down|left|right)")) {
            boolean swipe = step.startsWith("swipe:");
            String name = step.substring(step.indexOf(':') + 1);
            String side = "";
            if (name.endsWith("@left") || name.endsWith("@right") || swipe) {
                side = name.substring(name.lastIndexOf('@') + 1);
                name = name.substring(0, name.lastIndexOf('@'));
            }
            int nth = 1;
            if (name.contains("#")) {
                nth = Integer.parseInt(name.substring(name.indexOf('#') + 1));
                name = name.substring(0, name.indexOf('#'));
            }
            touch(findById(name, nth), "id " + name, side, swipe);
        } else if (step.startsWith("click:")) {
            touch(findByText(step.substring(6)), "text \"" + step.substring(6) + "\"", "", false);
        } else if (step.startsWith("type:")) {
            String spec = step.substring(5);
            String name = spec.substring(0, spec.indexOf('='));
            View view = findById(name, 1);
            if (view instanceof ViewGroup) {
                List<View> inside = new ArrayList<>();
                collect(view, v -> v instanceof EditText, inside);
                view = inside.isEmpty() ? view : inside.get(0);
            }
            if (!(view instanceof TextView)) {
                println("  no field " + name + " on the screen");
            } else {
                TextView field = (TextView) view;
                field.requestFocus();
                String text = spec.substring(spec.indexOf('=') + 1);
                // As a keyboard types: through the field's input connection, into its own Editable, replacing what it held.
                InputConnection input = field.onCreateInputConnection(new EditorInfo());
                if (input == null || field.getEditableText() == null) {
                    field.setText(text);
                } else {
                    input.beginBatchEdit();
                    input.setSelection(0, field.length());
                    input.commitText(text, 1);
                    input.endBatchEdit();
                }
            }
        } else if (step.equals("back")) {
            back();
        } else if (step.startsWith("wait:")) {
            settle = (long) (Double.parseDouble(step.substring(5)) * 1000);
        } else if (step.equals("allow") || step.equals("deny")) {
            answerPermission(step.equals("allow"));
        } else if (step.equals("show")) {
            show();
            settle = 0;
        } else if (step.startsWith("png:")) {
            writePng(step.substring(4));
            settle = 0;
        } else {
            println("  unknown step (tap:ID[#n][@left|@right] swipe:ID[#n]@up|down|left|right click:TEXT type:ID=TEXT back"
                    + " wait:SECONDS allow deny show png:FILE)");
            settle = 0;
        }
        pump(settle);
    }

    /** The windows of the top screen, lowest first as Android stacks them: the activity's own, the dialogs and popups over it. */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        if (stack.isEmpty()) {
            return out;
        }
        Activity top = top().activity;
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(global))) {
                if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE && activityOf(root) == top) {
                    out.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (out.isEmpty() || out.get(0) != top.getWindow().getDecorView()) {
            out.remove(top.getWindow().getDecorView());
            out.add(0, top.getWindow().getDecorView());
        }
        List<View> added = new ArrayList<>(out);
        out.sort(java.util.Comparator.comparing(root -> stacking(root, added)));
        return out;
    }

    /**
     * A window's place in Android's stack, as the order windows were added in: a popup (a sub-window) lies just above the
     * window it hangs on, so under a dialog shown over that window.
     */
    private static String stacking(View root, List<View> added) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        for (View parent : added) {
            if (lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && parent != root && parent.getWindowToken() == lp.token) {
                return stacking(parent, added) + String.format("%04d", added.indexOf(root));
            }
        }
        return String.format("%04d", added.indexOf(root));
    }

    private static Activity activityOf(View root) {
        android.content.Context context = root.getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private View findById(String name, int nth) {
        int found = app.getResources().getIdentifier(name, "id", app.getPackageName());
        final int id = found != 0 ? found : app.getResources().getIdentifier(name, "id", "android");
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0 && id != 0; w--) {
            List<View> views = new ArrayList<>();
            collect(windows.get(w), v -> v.getId() == id, views);
            inSightFirst(views);
            if (views.size() >= nth) {
                return views.get(nth - 1);
            }
        }
        return null;
    }

    private View findByText(String text) {
        List<View> windows = windows();
        for (int pass = 0; pass < 2; pass++) {
            for (int w = windows.size() - 1; w >= 0; w--) {
                List<View> found = new ArrayList<>();
                final boolean exact = pass == 0;
                collect(windows.get(w), v -> v instanceof TextView && (exact
                        ? ((TextView) v).getText().toString().trim().equals(text)
                        : ((TextView) v).getText().toString().contains(text)), found);
                inSightFirst(found);
                if (!found.isEmpty()) {
                    return found.get(0);
                }
            }
        }
        return null;
    }

    /** Views the user sees come before those on a pager's pages beside the shown one or scrolled away. */
    private static void inSightFirst(List<View> views) {
        Rect seen = new Rect();
        views.sort(java.util.Comparator.comparing(v -> !v.getGlobalVisibleRect(seen)));
    }

    private interface Match {
        boolean test(View v);
    }

    private static void collect(View view, Match match, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (match.test(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), match, out);
            }
        }
    }

    /**
     * A finger's tap at the view's centre, given as Android gives it to the topmost window that takes a touch at that point of
     * the screen: one that holds the point, or a touch-modal one (a dialog, a focusable popup) wherever it lies, which then
     * handles the touch outside it itself; windows above it that watch outside touches hear of it. A swipe is the finger's
     * drag across the view in the side's direction (up, down, left, right), through its centre over 60% of its extent.
     */
    private void touch(View view, String what, String side, boolean swipe) {
        if (view == null) {
            println("  nothing shown with " + what);
            return;
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            println("  " + what + " has no size (" + view.getWidth() + "x" + view.getHeight() + "): nothing to tap");
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        if (at[1] < 0 || at[1] + view.getHeight() > root.getHeight() || at[0] < 0 || at[0] + view.getWidth() > root.getWidth()) {
            // The user scrolls it into sight first, where a scrolling parent can.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            pump(300);
            view.getLocationInWindow(at);
        }
        int inset = Math.min(view.getWidth() / 2, 12);
        float dx = !swipe ? 0 : (side.equals("left") ? -0.6f : side.equals("right") ? 0.6f : 0) * view.getWidth();
        float dy = !swipe ? 0 : (side.equals("up") ? -0.6f : side.equals("down") ? 0.6f : 0) * view.getHeight();
        // The point inside the view, through its transform: a turned or scaled view (a spinning icon) is not its corner plus
        // half its size.
        int[] point = {swipe ? view.getWidth() / 2 : side.equals("left") ? inset : side.equals("right") ? view.getWidth() - inset
                : view.getWidth() / 2, view.getHeight() / 2};
        view.transformFromViewToWindowSpace(point);
        float x = point[0] - dx / 2;
        float y = point[1] - dy / 2;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            println("  " + what + " is outside its window (" + (int) x + "," + (int) y + ")");
            return;
        }
        View decor = top().activity.getWindow().getDecorView();
        Rect frame = frame(root, decor.getWidth(), decor.getHeight());
        x += frame.left;
        y += frame.top;
        List<View> windows = windows();
        View target = root;
        long now = SystemClock.uptimeMillis();
        for (int w = windows.size() - 1; w >= 0 && windows.get(w) != root; w--) {
            int flags = ((WindowManager.LayoutParams) windows.get(w).getLayoutParams()).flags;
            frame = frame(windows.get(w), decor.getWidth(), decor.getHeight());
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0 || frame.isEmpty()) {
                continue;
            } else if (frame.contains((int) x, (int) y) || (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                target = windows.get(w);
                println("  " + what + " lies under a " + nameOf(target) + ", which takes the touch");
                break;
            } else if ((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                MotionEvent outside = MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, x - frame.left, y - frame.top, 0);
                windows.get(w).dispatchTouchEvent(outside);
                outside.recycle();
            }
        }
        frame = frame(target, decor.getWidth(), decor.getHeight());
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - frame.left, y - frame.top, 0);
        target.dispatchTouchEvent(down);
        down.recycle();
        int moves = swipe ? 10 : 0; // a drag: a move each 16 ms, as the screen reports them
        for (int i = 1; i <= moves; i++) {
            MotionEvent move = MotionEvent.obtain(now, now + 16L * i, MotionEvent.ACTION_MOVE,
                    x - frame.left + dx * i / moves, y - frame.top + dy * i / moves, 0);
            target.dispatchTouchEvent(move);
            move.recycle();
        }
        MotionEvent up = MotionEvent.obtain(now, now + (swipe ? 16L * moves : 50), MotionEvent.ACTION_UP,
                x - frame.left + dx, y - frame.top + dy, 0);
        target.dispatchTouchEvent(up);
        up.recycle();
    }

    /** A window over the screen, as show() calls it, with its dialog's or popup's class. */
    private static String nameOf(View window) {
        Object owner = popupOf(window);
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            owner = dialog.getWindow() != null && dialog.getWindow().peekDecorView() == window ? dialog : owner;
        }
        return (owner instanceof android.widget.PopupWindow ? "popup " : "dialog ") + (owner != null ? owner.getClass().getName() : "");
    }

    private void back() {
        List<View> windows = windows();
        View top = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        if (top != null && top != top().activity.getWindow().getDecorView()) {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null && dialog.getWindow().getDecorView() == top) {
                    pressBack(top);
                    return;
                }
            }
            android.widget.PopupWindow popup = popupOf(top);
            if (popup != null) {
                popup.dismiss();
                return;
            }
        }
        pressBack(top().activity.getWindow().getDecorView());
    }

    /** The back key, down and up, given to a window as Android gives it: its views, a dialog's key listener, onKeyDown/onKeyUp. */
    private static void pressBack(View window) {
        long now = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /**
     * The framework's own Activity.onBackPressed, which a press reaches when nothing before took it (the window, onKeyUp, the
     * AndroidX dispatcher's callbacks): Android finishes the activity through its own finish(), or, for the task's last screen
     * when it is the app's launcher screen, moves the task to the back. (Robolectric's own only marks the activity finished,
     * so the app's finish() never ran: no result set there, nothing it releases.)
     */
    @Implements(Activity.class)
    public static class BackDefault extends ShadowActivity {
        static AppHost host;

        @Implementation
        protected void onBackPressed() {
            Intent launcher = host.pm.getLaunchIntentForPackage(host.app.getPackageName());
            if (host.stack.size() == 1 && host.top().activity == realActivity && launcher != null
                    && launcher.getComponent().getClassName().equals(realActivity.getClass().getName())) {
                println("  the task moves to the back: the home screen shows, the app stays as it was");
                host.top().controller.topActivityResumed(false).pause().stop();
                host.top().resumed = false;
                host.closed = true;
            } else {
                realActivity.finish();
            }
        }

        /**
         * Robolectric's recreate gives the new instance's window focus at once, which needs the window's first frame (its
         * views attached); frames come here when the clock reaches them, so the clock moves on a frame then, as a device draws.
         */
        @Implementation
        protected void recreate() {
            super.recreate();
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> SystemClock.sleep(ShadowChoreographer.getFrameDelay().toMillis()));
        }
    }

    private static android.widget.PopupWindow popupOf(View root) {
        for (Class<?> c = root.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == android.widget.PopupWindow.class) {
                    try {
                        f.setAccessible(true);
                        return (android.widget.PopupWindow) f.get(root);
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The answer goes back as Android sends it, through the activity's result for its dialog (which also lets the activity ask
     * again); a second request made while the dialog shows was already refused by the activity itself.
     */
    private void answerPermission(boolean allow) throws ReflectiveOperationException {
        if (dialog == null || !stack.contains(asking)) {
            println("  no permission request waits for an answer");
            return;
        }
        String[] names = dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        if (allow) {
            shadowOf(app).grantPermissions(names);
        } else {
            shadowOf(app).denyPermissions(names);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        println("  " + (allow ? "allowed " : "denied ") + String.join(", ", names));
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class,
                int.class, Intent.class, String.class);
        dispatch.setAccessible(true);
        int requestCode = dialog.requestCode;
        dialog = null;
        dispatch.invoke(asking.activity, "@android:requestPermissions:", requestCode, Activity.RESULT_OK, answer, "permission");
    }

    /**
     * The device's location, as on a phone with location on (the device's providers are on already): a fix from satellites
     * and the network (at 30.2741 N, 120.1551 E) that an app with the location permission reads as the last known location.
     */
    private void locate() {
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(30.2741);
            fix.setLongitude(120.1551);
            fix.setAccuracy(20);
            fix.setTime(realMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).setLastKnownLocation(provider, fix);
        }
    }

    // ---- the device's pictures and videos, its album and camera ----------------------------------------------------

    /**
     * The files named with --media: copied to the device's DCIM/Camera and scanned into its media store (the last named is the
     * newest), where the app's picker finds them as on a phone.
     */
    private void addMedia() throws Exception {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // The system's camera and album apps, which answerAsSystem plays: what the app asks of them resolves as on a phone.
        ComponentName camera = new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity");
        ComponentName album = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.GalleryActivity");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addAction(MediaStore.ACTION_VIDEO_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addAction(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        pick.addDataType("video/*");
        shadowOf(pm).addActivityIfNotPresent(camera);
        shadowOf(pm).addIntentFilterForActivity(camera, capture);
        shadowOf(pm).addActivityIfNotPresent(album);
        shadowOf(pm).addIntentFilterForActivity(album, pick);
        File dcim = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dcim.mkdirs();
        long date = realMillis() / 1000 - media.size();
        for (File file : media) {
            File copy = new File(dcim, file.getName());
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ContentValues values = Media.scan(copy);
            values.put("date_added", ++date);
            values.put("date_modified", date);
            Uri uri = app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
            shots.put(values.getAsInteger("media_type"), copy);
            println("media: " + copy + " (" + values.getAsString("mime_type") + ") = " + uri);
            if (values.getAsInteger("media_type") == 3) {
                decodeVideo(copy, uri, values);
            }
        }
    }

    /** The device's media decoder for MediaMetadataRetriever: the video's length, size, turn and a frame per second, by ffmpeg. */
    private void decodeVideo(File file, Uri uri, ContentValues values) throws IOException {
        File frames = Files.createTempDirectory("frames").toFile();
        run("ffmpeg", "-v", "error", "-i", file.getPath(), "-vf", "fps=1", "-frames:v", "60", frames + "/%d.png");
        int[] keys = {MediaMetadataRetriever.METADATA_KEY_MIMETYPE, MediaMetadataRetriever.METADATA_KEY_DURATION,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION};
        String[] columns = {"mime_type", "duration", "width", "height", "orientation"};
        for (String source : new String[] {file.getPath(), Uri.fromFile(file).toString(), uri.toString()}) {
            DataSource data = DataSource.toDataSource(source);
            ShadowMediaMetadataRetriever.addMetadata(data, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            for (int i = 0; i < keys.length; i++) {
                ShadowMediaMetadataRetriever.addMetadata(data, keys[i], values.getAsString(columns[i]));
            }
            for (int second = 0; new File(frames, (second + 1) + ".png").exists(); second++) {
                Bitmap frame = BitmapFactory.decodeFile(new File(frames, (second + 1) + ".png").getPath());
                ShadowMediaMetadataRetriever.addFrame(data, second * 1_000_000L, frame);
                if (second == 0) {
                    ShadowMediaMetadataRetriever.addFrame(data, -1, frame); // any frame, as a thumbnail asks
                }
            }
        }
        // A decoder handed a file descriptor (a picker's thumbnail) reads the file it stands for.
        DataSource.setFileDescriptorTransform((descriptor, offset) -> {
            try {
                Field fd = java.io.FileDescriptor.class.getDeclaredField("fd");
                fd.setAccessible(true);
                return Files.readSymbolicLink(new File("/proc/self/fd/" + fd.getInt(descriptor)).toPath()).toString();
            } catch (ReflectiveOperationException | IOException e) {
                return descriptor.toString();
            }
        });
    }

    /** A command's output; empty when it can't run (a video then has no length or frames: apt-get install ffmpeg). */
    private static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return process.waitFor() == 0 ? out : "";
        } catch (IOException | InterruptedException e) {
            println("  " + command[0] + " can't run: " + e.getMessage());
            return "";
        }
    }

    /**
     * The system's album (ACTION_PICK, ACTION_GET_CONTENT) and camera (ACTION_IMAGE_CAPTURE, ACTION_VIDEO_CAPTURE), no part of
     * the app: the album answers with the newest picture or video of the media store, the camera shoots the last named one into
     * EXTRA_OUTPUT (a picture without one comes back as a thumbnail). False for other intents.
     */
    private boolean answerAsSystem(Intent intent, Record caller) {
        String action = String.valueOf(intent.getAction());
        String asked = (intent.getType() + " " + intent.getData() + " " + action).toLowerCase(Locale.ROOT);
        int type = asked.contains("video") ? 3 : asked.contains("image") ? 1 : 0;
        boolean capture = action.equals(MediaStore.ACTION_IMAGE_CAPTURE) || action.equals(MediaStore.ACTION_VIDEO_CAPTURE);
        boolean pick = (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT))
                && (type != 0 || "*/*".equals(intent.getType()));
        if (!capture && !pick) {
            return false;
        }
        ContentResolver resolver = app.getContentResolver();
        File shot = shots.get(type);
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        if (pick) {
            result.setData(newest(type == 0 ? "media_type IN (1,3)" : "media_type=" + type, null));
        } else if (shot != null && output != null) {
            try (OutputStream out = resolver.openOutputStream(output)) {
                Files.copy(shot.toPath(), out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            if (MediaStore.AUTHORITY.equals(output.getAuthority())) {
                resolver.update(output, Media.scan(new File(Media.path(resolver, output))), null, null);
            }
            result = type == 3 ? result.setData(output) : null; // a photo comes back in EXTRA_OUTPUT only
        } else if (shot != null && type == 3) {
            result.setData(newest("_data=?", new String[] {shot.getPath()}));
        } else if (shot != null) {
            Bitmap full = BitmapFactory.decodeFile(shot.getPath());
            result.putExtra("data", Bitmap.createScaledBitmap(full, 240, 240 * full.getHeight() / full.getWidth(), true));
        }
        boolean answered = pick ? result.getData() != null : shot != null;
        String given = !answered ? "nothing to give (name pictures and videos with --media)"
                : pick ? result.getData() + " = " + Media.path(resolver, result.getData())
                : shot.getName() + (output != null ? " into " + output : "");
        println("  the system's " + (pick ? "album" : "camera") + " answers " + describe(intent) + ": " + given);
        shadowOf(caller.activity).receiveResult(intent, answered ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                answered ? result : null);
        return true;
    }

    /**
     * The content uri of the newest stored picture or video that holds data and matches the selection, or null; a row whose file
     * was deleted since is passed over (the platform drops it with its file).
     */
    private Uri newest(String selection, String[] args) {
        try (Cursor row = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[] {"_id", "media_type", "_data"}, selection + " AND _size>0 AND media_type IN (1,3)", args,
                "date_modified DESC, _id DESC")) {
            while (row != null && row.moveToNext()) {
                if (new File(row.getString(2)).isFile()) {
                    return ContentUris.withAppendedId(row.getInt(1) == 3
                            ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
                }
            }
            return null;
        }
    }

    /** MediaStore.Images.Media.getBitmap as the platform does it: the picture decoded from its uri (Robolectric's is a blank 100x100). */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * libcore's InetAddressUtils as the platform has it: only an address literal is numeric (InetAddresses.isNumericAddress).
     * Robolectric's looks the string up, so a host name the hosts file names counted as an IP (the OSS SDK refuses an
     * https endpoint it takes for one).
     */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
    public static class NumericAddress {
        @Implementation
        protected static java.net.InetAddress parseNumericAddressNoThrow(String address) {
            if (address == null || !(address.contains(":") || address.matches("\\d{1,3}(\\.\\d{1,3}){3}"))) {
                return null;
            }
            try {
                return java.net.InetAddress.getByName(address); // a literal: no lookup
            } catch (java.net.UnknownHostException e) {
                return null;
            }
        }
    }

    /**
     * The platform's media store (authority media) as MediaProvider keeps it: one table of files, seen through
     * content://media/VOLUME/file[/ID] and .../images|video|audio/media[/ID]; a row's file is opened through its uri.
     */
    public static class Media extends ContentProvider {
        private static SQLiteDatabase db; // the device's, for the whole run (never finalized unclosed)

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT, media_type INTEGER"
                    + " DEFAULT 0, _size INTEGER DEFAULT 0, width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER"
                    + " DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT, _display_name TEXT, title TEXT, relative_path TEXT,"
                    + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, is_pending INTEGER DEFAULT 0)");
            return true;
        }

        /** What the media scanner reads of a file: a picture's kind and size, or a video's through ffprobe. */
        static ContentValues scan(File file) {
            ContentValues values = new ContentValues();
            values.put("_data", file.getPath());
            values.put("_size", file.length());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            if (bounds.outMimeType != null) {
                values.put("media_type", 1);
                values.put("mime_type", bounds.outMimeType);
                values.put("width", bounds.outWidth);
                values.put("height", bounds.outHeight);
                return values;
            }
            Map<String, String> probe = new HashMap<>();
            String probed = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=width,height:stream_side_data=rotation:format=duration", "-of", "default=nw=1", file.getPath());
            for (String line : probed.split("\n")) {
                probe.put(line.substring(0, Math.max(0, line.indexOf('='))), line.substring(line.indexOf('=') + 1).trim());
            }
            String ext = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            values.put("media_type", 3);
            values.put("mime_type", "video/" + (ext.equals("mov") ? "quicktime" : ext));
            values.put("width", Integer.parseInt(probe.getOrDefault("width", "0")));
            values.put("height", Integer.parseInt(probe.getOrDefault("height", "0")));
            values.put("duration", (long) (Double.parseDouble(probe.getOrDefault("duration", "0")) * 1000));
            values.put("orientation", (360 - (int) Double.parseDouble(probe.getOrDefault("rotation", "0"))) % 360);
            return values;
        }

        static String path(ContentResolver resolver, Uri uri) {
            try (Cursor row = resolver.query(uri, new String[] {"_data"}, null, null, null)) {
                return row != null && row.moveToFirst() ? row.getString(0) : null;
            }
        }

        private static int typeOf(Uri uri) {
            String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
            return kind.equals("images") ? 1 : kind.equals("audio") ? 2 : kind.equals("video") ? 3 : 0;
        }

        private static String where(Uri uri, String selection) {
            String id = uri.getLastPathSegment();
            String where = (typeOf(uri) == 0 ? "1" : "media_type=" + typeOf(uri))
                    + (id != null && id.matches("\\d+") ? " AND _id=" + id : "");
            if (uri.getPathSegments().contains("thumbnails")) {
                where = "0"; // no thumbnails kept: a reader makes its own from the file
            }
            return selection == null || selection.isEmpty() ? where : where + " AND (" + selection + ")";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            args = args != null ? args : Bundle.EMPTY;
            String limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            if (limit == null && args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
                limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT) + " OFFSET " + args.getInt(ContentResolver.QUERY_ARG_OFFSET);
            }
            String sort = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
            return db.rawQuery("SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM files WHERE "
                    + where(uri, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)) + (sort == null ? "" : " ORDER BY " + sort)
                    + (limit == null ? "" : " LIMIT " + limit), args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            Bundle query = new Bundle();
            query.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            query.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args);
            query.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sort);
            return query(uri, projection, query, null);
        }

        /** A new row; without _data its file goes where RELATIVE_PATH (else Pictures/ or Movies/) and DISPLAY_NAME put it. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            if (typeOf(uri) != 0) {
                row.put("media_type", typeOf(uri));
            }
            if (row.getAsString("_data") == null) {
                String dir = row.getAsString("relative_path") != null ? row.getAsString("relative_path")
                        : typeOf(uri) == 3 ? "Movies" : "Pictures";
                String name = row.getAsString("_display_name") != null ? row.getAsString("_display_name") : realMillis() + ".jpg";
                row.put("_data", new File(new File(Environment.getExternalStorageDirectory(), dir), name).getPath());
            }
            File file = new File(row.getAsString("_data"));
            row.put("_display_name", file.getName());
            row.put("bucket_id", file.getParent().toLowerCase(Locale.ROOT).hashCode());
            row.put("bucket_display_name", file.getParentFile().getName());
            if (!row.containsKey("date_added")) {
                row.put("date_added", realMillis() / 1000);
                row.put("date_modified", realMillis() / 1000);
            }
            long id = db.insert("files", null, row);
            Integer type = row.getAsInteger("media_type");
            return ContentUris.withAppendedId(type == null || type == 0 ? MediaStore.Files.getContentUri("external") : type == 1
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : type == 3 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("files", values, where(uri, selection), args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("files", where(uri, selection), args);
        }

        @Override
        public String getType(Uri uri) {
            try (Cursor row = query(uri, new String[] {"mime_type"}, null, null, null)) {
                return row.moveToFirst() && uri.getLastPathSegment().matches("\\d+") ? row.getString(0) : null;
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            String path = path(getContext().getContentResolver(), uri);
            if (path == null) {
                throw new FileNotFoundException("no media " + uri);
            }
            new File(path).getParentFile().mkdirs();
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
        }
    }

    // ---- the task: activities and services -------------------------------------------------------------------------

    private Record top() {
        return stack.get(stack.size() - 1);
    }

    private void launch(Intent intent, Record caller, int requestCode) {
        if (caller == null && intent.getComponent() != null && isFragment(intent.getComponent().getClassName())) {
            hostFragment(intent);
            return;
        }
        ActivityInfo info = resolve(intent);
        if (info == null && caller != null && requestCode >= 0 && answerAsSystem(intent, caller)) {
            return;
        }
        if (info == null) {
            println("  outside the app (no activity of the app answers): " + describe(intent));
            if (caller != null && requestCode >= 0) {
                shadowOf(caller.activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        String name = info.targetActivity != null ? info.targetActivity : info.name;
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) {
                Record gone = stack.remove(stack.size() - 1);
                end(gone, "cleared");
            }
        }
        int existing = -1;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).activity.getClass().getName().equals(name)) {
                existing = i;
                break;
            }
        }
        boolean singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = singleTask || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if (existing >= 0 && (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            while (stack.size() - 1 > existing) {
                end(stack.remove(stack.size() - 1), "cleared");
            }
            if (!singleTop) {
                end(stack.remove(existing), "cleared");
                existing = -1;
            }
        }
        if (existing >= 0 && existing == stack.size() - 1 && singleTop) {
            Record record = top();
            println("  new intent: " + name);
            if (record.resumed) {
                record.controller.pause();
            }
            record.controller.newIntent(intent);
            record.controller.resume().topActivityResumed(true);
            record.resumed = true;
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            println("  no class " + name);
            return;
        }
        Record below = stack.isEmpty() ? null : top();
        if (below != null && below.resumed) {
            below.controller.topActivityResumed(false).pause();
            below.resumed = false;
        }
        Record record = new Record();
        record.request = intent;
        record.requestCode = requestCode;
        record.caller = caller;
        record.controller = Robolectric.buildActivity(type, intent);
        record.activity = record.controller.get();
        stack.add(record);
        println("  started: " + name + (requestCode >= 0 ? " (for a result)" : ""));
        record.controller.create();
        if (!record.activity.isFinishing()) {
            record.controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            record.resumed = true;
        }
        if (below != null && stack.contains(below) && !record.activity.isFinishing()) {
            below.controller.stop();
        }
    }

    private static boolean isFragment(String name) {
        try {
            return androidx.fragment.app.Fragment.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** A module's screen that is a Fragment: its host app shows it in a screen of its own, the extras as its arguments. */
    private void hostFragment(Intent intent) {
        Record record = new Record();
        record.request = intent;
        record.controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class, intent);
        record.activity = record.controller.get();
        stack.add(record);
        record.controller.setup();
        record.resumed = true;
        try {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) Class.forName(intent.getComponent().getClassName())
                    .getDeclaredConstructor().newInstance();
            fragment.setArguments(intent.getExtras());
            ((androidx.fragment.app.FragmentActivity) record.activity).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitNow();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        println("  started: " + intent.getComponent().getClassName() + " (a fragment, in a screen of the host)");
    }

    private ActivityInfo resolve(Intent intent) {
        try {
            if (intent.getComponent() != null) {
                return pm.getActivityInfo(intent.getComponent(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            println("  not declared in the manifest: " + intent.getComponent().getClassName());
            return null;
        }
        List<ResolveInfo> found = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo r : found) {
            if (r.activityInfo != null && app.getPackageName().equals(r.activityInfo.packageName)) {
                return r.activityInfo;
            }
        }
        return null;
    }

    /** An activity leaves the task: paused, stopped and destroyed. */
    private void end(Record record, String why) {
        println("  finished: " + record.activity.getClass().getName() + (why == null ? "" : " (" + why + ")"));
        if (record.resumed) {
            record.controller.topActivityResumed(false).pause();
            record.resumed = false;
        }
        if (!record.activity.isDestroyed()) {
            record.controller.stop().destroy();
        }
    }

    /** What logcat shows of a crash in a background thread, before the app's own handler takes it. */
    private static final class Reporting implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler app;

        Reporting(Thread.UncaughtExceptionHandler app) {
            this.app = app;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            println("FATAL EXCEPTION in thread " + thread.getName() + " (the app's handler ends the process): " + e);
            for (StackTraceElement line : Arrays.copyOf(e.getStackTrace(), Math.min(e.getStackTrace().length, 14))) {
                println("    at " + line);
            }
            app.uncaughtException(thread, e);
        }
    }

    /**
     * The screen whose startActivityForResult ran (Android marks it with mStartedActivity): the result goes back to it even when
     * another screen is on top, as when a picker's callback starts the crop of the screen below. Else the top screen.
     */
    private Record caller() {
        Record caller = null;
        try {
            Field started = Activity.class.getDeclaredField("mStartedActivity");
            started.setAccessible(true);
            for (Record record : stack) {
                if (started.getBoolean(record.activity)) {
                    started.setBoolean(record.activity, false);
                    caller = record;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return caller != null ? caller : stack.isEmpty() ? null : top();
    }

    private void poll() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler != null && !(handler instanceof Reporting)) {
            Thread.setDefaultUncaughtExceptionHandler(new Reporting(handler));
        }
        // Activities the app started, each in turn.
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                // Android's permission dialog: the user answers it with allow or deny
                dialog = started;
                asking = top();
                println("  permission asked: " + String.join(", ", started.intent.getStringArrayExtra(
                        PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + " (answer: allow or deny)");
                continue;
            }
            launch(parcelled(started.intent), caller(), started.requestCode);
        }
        // Activities that finished leave; the one below resumes with their result.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Record record = stack.get(i);
            if (record.activity.isDestroyed() && !record.activity.isFinishing() && record.controller.get() != record.activity) {
                record.activity = record.controller.get(); // recreate(): a new instance in the old one's place and state
                println("  recreated: " + record.activity.getClass().getName());
            }
            if (!record.activity.isFinishing() && !record.activity.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (record.resumed) {
                record.controller.topActivityResumed(false).pause();
                record.resumed = false;
            }
            if (record.caller != null && record.requestCode >= 0 && stack.contains(record.caller)) {
                ShadowActivity shadow = shadowOf(record.activity);
                shadowOf(record.caller.activity).receiveResult(record.request, shadow.getResultCode(), parcelled(shadow.getResultIntent()));
            }
            if (wasTop && !stack.isEmpty() && !top().resumed) {
                Record below = top();
                below.controller.restart().resume().topActivityResumed(true);
                below.resumed = true;
            }
            end(record, null);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            println("  toast: " + toastText(toasts.get(toastsSeen)));
        }
        if (stack.isEmpty() && !closed) {
            closed = true;
            println("  no screen is left: the app has closed");
        }
        // Services the app started or stopped.
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
        }
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            String name = serviceName(service);
            ServiceController<? extends Service> controller = name == null ? null : services.remove(name);
            if (controller != null) {
                controller.destroy();
                println("  service stopped: " + name);
            }
        }
        for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
            if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                services.remove(e.getKey()).destroy();
                println("  service stopped: " + e.getKey());
            }
        }
    }

    private String serviceName(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        ResolveInfo info = pm.resolveService(intent, 0);
        return info == null || info.serviceInfo == null ? null : info.serviceInfo.name;
    }

    private void startService(Intent intent) {
        String name = serviceName(intent);
        if (name == null) {
            println("  no service of the app answers " + describe(intent));
            return;
        }
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            try {
                controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                println("  no class " + name);
                return;
            }
            services.put(name, controller);
            println("  service started: " + name);
        }
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    private static String toastText(Toast toast) {
        try {
            Object shadow = Shadow.extract(toast);
            Field text = shadow.getClass().getDeclaredField("text");
            text.setAccessible(true);
            if (text.get(shadow) != null) {
                return String.valueOf(text.get(shadow));
            }
        } catch (ReflectiveOperationException ignored) {
            // a custom view's texts below
        }
        StringBuilder out = new StringBuilder();
        if (toast.getView() != null) {
            List<View> texts = new ArrayList<>();
            collectAll(toast.getView(), texts);
            for (View v : texts) {
                if (v instanceof TextView && ((TextView) v).length() > 0) {
                    out.append(out.length() > 0 ? " " : "").append(((TextView) v).getText());
                }
            }
        }
        return out.toString();
    }

    private static void collectAll(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private long drawn;
    private Bitmap frame;

    /**
     * Draws the windows as the display does every frame: scrolls and flings (a pager turning to a tab, a list settling)
     * advance only while their views are drawn.
     */
    private void drawFrame() {
        for (View window : windows()) {
            if (window.getWidth() == 0 || window.getHeight() == 0) {
                continue;
            }
            if (frame == null || frame.getWidth() < window.getWidth() || frame.getHeight() < window.getHeight()) {
                frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            }
            drawWindow(window, new Canvas(frame));
        }
    }

    /** Draws a window as a device's frame does: with the frame's time, and without the removed views whose animation ended. */
    private static void drawWindow(View window, Canvas canvas) {
        if (Frames.finish != null) {
            frameTime(window);
            finishDeparted(window);
        }
        window.draw(canvas);
    }

    /** The framework's members a frame uses, looked up once (null, and said once, where they can't be had). */
    private static final class Frames {
        static Field attachInfo, drawingTime, disappearing, transitioning;
        static Method finish;

        static {
            try {
                attachInfo = View.class.getDeclaredField("mAttachInfo");
                drawingTime = Class.forName("android.view.View$AttachInfo").getDeclaredField("mDrawingTime");
                disappearing = ViewGroup.class.getDeclaredField("mDisappearingChildren");
                transitioning = ViewGroup.class.getDeclaredField("mTransitioningViews");
                finish = ViewGroup.class.getDeclaredMethod("finishAnimatingView", View.class, Animation.class);
                for (java.lang.reflect.AccessibleObject member : new java.lang.reflect.AccessibleObject[] {
                        attachInfo, drawingTime, disappearing, transitioning, finish}) {
                    member.setAccessible(true);
                }
            } catch (ReflectiveOperationException e) {
                println("frames drawn without their time and departed views: " + e);
                finish = null;
            }
        }
    }

    /**
     * Gives the window's views the frame's time, as a device's ViewRootImpl does before it draws: a view's animation (a
     * keyboard's slide-down) runs on that time, which no one else sets here, so it stood still at its first frame.
     */
    private static void frameTime(View window) {
        try {
            Frames.drawingTime.setLong(Frames.attachInfo.get(window), SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            println("frame time not set: " + e);
        }
    }

    /**
     * Lets go of the removed views whose leaving animation has ended, as a device's next frame does: Robolectric runs a view's
     * animation on its own clock and clears it at the end, but the parent keeps drawing a removed view until a frame sees that
     * end (a keyboard that slid down stayed in the picture).
     */
    private static void finishDeparted(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        try {
            List<?> gone = (List<?>) Frames.disappearing.get(group);
            List<?> moving = (List<?>) Frames.transitioning.get(group);
            if (gone != null && !gone.isEmpty()) {
                for (Object child : new ArrayList<>(gone)) {
                    if (((View) child).getAnimation() == null && (moving == null || !moving.contains(child))) {
                        Frames.finish.invoke(group, child, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            println("departed views not let go: " + e);
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            finishDeparted(group.getChildAt(i));
        }
    }

    /** Runs the main looper on the real clock for ms milliseconds (at least one round). */
    private void pump(long ms) {
        long end = realMillis() + ms;
        long last = realMillis();
        do {
            long now = realMillis();
            try {
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(Math.max(1, now - last)));
                last = now;
                poll();
                if (now - drawn >= 50) {
                    drawn = now;
                    drawFrame();
                }
            } catch (Throwable crash) {
                crash(crash);
                return;
            }
            if (closed) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        } while (realMillis() < end);
    }

    private void crash(Throwable crash) {
        println("CRASH (the app stops): " + crash);
        Throwable cause = crash;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
            println("  caused by: " + cause);
        }
        StackTraceElement[] trace = cause.getStackTrace();
        for (int i = 0; i < Math.min(trace.length, 14); i++) {
            println("    at " + trace[i]);
        }
        System.setProperty("apphost.exit", "2");
        if (!stack.isEmpty()) {
            show();
            writePng(png);
        }
        stack.clear();
        closed = true;
    }

    // ---- what the screen shows -------------------------------------------------------------------------------------

    private void show() {
        if (stack.isEmpty()) {
            return;
        }
        println("== screen: " + top().activity.getClass().getName());
        List<View> windows = windows();
        for (View window : windows) {
            if (window != top().activity.getWindow().getDecorView()) {
                println("-- over it: " + (popupOf(window) != null ? "popup" : "dialog"));
            }
            print(window, 1);
        }
    }

    private void print(View view, int depth) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        CharSequence hint = view instanceof TextView ? ((TextView) view).getHint() : null;
        boolean shown = id != null || (text != null && text.length() > 0) || (hint != null && hint.length() > 0)
                || view.getContentDescription() != null;
        if (shown) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append(' ');
            }
            line.append(view.getClass().getSimpleName());
            if (id != null) {
                line.append(" [").append(id).append(']');
            }
            if (text != null && text.length() > 0) {
                line.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            if (hint != null && hint.length() > 0 && (text == null || text.length() == 0)) {
                line.append(" hint \"").append(hint).append('"');
            }
            if (view.getContentDescription() != null) {
                line.append(" desc \"").append(view.getContentDescription()).append('"');
            }
            if (view instanceof Checkable) {
                line.append(((Checkable) view).isChecked() ? " (checked)" : " (unchecked)");
            }
            if (view.isSelected()) {
                line.append(" (selected)");
            }
            if (!view.isEnabled()) {
                line.append(" (disabled)");
            }
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                line.append(" (no size)");
            }
            println(line.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + (shown ? 1 : 0));
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void writePng(String file) {
        if (stack.isEmpty()) {
            return;
        }
        View decor = top().activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : app.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows()) {
            if (window.getWidth() == 0 || window.getHeight() == 0) {
                continue;
            }
            Rect frame = frame(window, width, height);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window != decor && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(frame.left, frame.top);
            drawWindow(window, canvas);
            canvas.restore();
        }
        File out = new File(file);
        if (out.getAbsoluteFile().getParentFile() != null) {
            out.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            println("png: " + out.getPath());
        } catch (Exception e) {
            println("png not written: " + e);
        }
    }

    /**
     * Where a window lies on a screen of that size: the activity's fills it, the others placed by their gravity and offsets,
     * a sub-window's (a popup dropped from a dialog's field) within the frame of the window it hangs on, as Android places it.
     */
    private Rect frame(View window, int width, int height) {
        Rect frame = new Rect(0, 0, window.getWidth(), window.getHeight());
        ViewGroup.LayoutParams params = window.getLayoutParams();
        if (window != top().activity.getWindow().getDecorView() && params instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) params;
            Rect within = new Rect(0, 0, width, height);
            if (lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                for (View parent : windows()) {
                    if (parent != window && parent.getWindowToken() == lp.token) {
                        within = frame(parent, width, height);
                        break;
                    }
                }
            }
            Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), within, lp.x, lp.y, frame);
        }
        return frame;
    }

    /** The intent as the started activity (or the caller, for a result) gets it on a device: a copy through a Parcel,
     *  so its extras are new objects, not the sender's. One that can't be written goes as it is, and the run says so. */
    private static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } catch (RuntimeException e) {
            println("  (extras not parcelable, handed on as they are: " + e + ")");
            return intent;
        } finally {
            parcel.recycle();
        }
    }

    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder();
        if (intent.getComponent() != null) {
            out.append(intent.getComponent().getClassName());
        } else {
            out.append(intent.getAction());
        }
        if (intent.getData() != null) {
            out.append(' ').append(intent.getData());
        }
        return out.toString();
    }

    private static void println(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
