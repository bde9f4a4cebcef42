/*
 * Builds and fires one Intent per instance. Setters and flag methods configure the held intent and
 * extras. to() then fills a missing scheme and host, copies query pairs into extras, and runs the
 * onIntercept hook. It then pins the target to this app's own activities when possible, runs the
 * login hook and starts the activity. checkScheme, onIntercept and onInterceptStartActivity are
 * the hooks Nav overrides. State stays on the instance, so a second to() call reuses the same
 * intent, categories and extras.
 */
package cn.com.jalvimex.biz.core.nav;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.R;

import com.google.android.material.internal.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Router {
    /**
     * Negative, so startActivityForResult delivers no result and acts like a plain start.
     */
    private static final int DEFAULT_REQUEST_CODE = -1;

    /**
     * When true, to() skips pinning the package and choosing a component.
     */
    private boolean isAllowJumpThirdApp = false;

    private List<String> mCategories;
    private String mAction;
    private Bundle mBundle;
    private Intent mIntent;
    private int mRequestCode;
    private Fragment mFragment;
    private Context mContext;

    @SuppressLint("RestrictedApi")
    protected Router(Context context) {
        // Unwraps a wrapped context to its Activity so launches can go through
        // startActivityForResult. The helper is a material-library internal, hence the
        // suppression.
        Activity activity = ContextUtils.getActivity(context);
        this.mContext = activity != null ? activity : context;
        this.mIntent = new Intent();
        this.mIntent.setAction(Intent.ACTION_VIEW);
    }

    protected Router(Fragment fragment) {
        this(fragment.getContext());
        this.mFragment = fragment;
    }

    public static Router with(Context context) {
        return new Router(context);
    }

    public static Router with(Fragment fragment) {
        return new Router(fragment);
    }

    /**
     * Categories reach the intent only inside to(), so they must be added before calling it.
     */
    public Router addCategory(String category) {
        if (mCategories == null) {
            mCategories = new ArrayList<>();
        }
        this.mCategories.add(category);
        return this;
    }

    public Router allowJumpThirdApp() {
        isAllowJumpThirdApp = true;
        return this;
    }

    protected Uri checkScheme(Uri uri) {
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = uri.buildUpon().scheme(mContext.getString(R.string.data_scheme_https)).build();
        }
        if (TextUtils.isEmpty(uri.getAuthority())) {
            uri = uri.buildUpon().authority(mContext.getString(R.string.data_host_online)).build();
        }
        return uri;
    }

    public Router clearTask() {
        // setFlags replaces earlier flags, so of clearTask, clearTop and singleTask only the last
        // call counts.
        this.mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return this;
    }

    public Router clearTop() {
        this.mIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
        return this;
    }

    public Router removeCategory(String category) {
        if (mCategories != null && !mCategories.isEmpty()) {
            this.mCategories.remove(category);
        }
        return this;
    }

    public Router setAction(String action) {
        this.mAction = action;
        return this;
    }

    /**
     * Keys given here win over query parameters of the same name in to().
     */
    public Router setExtras(Bundle extras) {
        this.mBundle = extras;
        return this;
    }

    public Router singleTask() {
        this.mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return this;
    }

    /**
     * A fragment takes precedence over the context. A non-Activity context needs NEW_TASK, and
     * setFlags there drops any flags set earlier. Launch exceptions propagate to the caller.
     */
    protected void startActivity(Context context, Fragment fragment, Intent intent, int requestCode) throws Exception {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public boolean to(String url) {
        return to(url, DEFAULT_REQUEST_CODE);
    }

    public boolean to(String url, int requestCode) {
        // Strings beginning with "null", as from concatenating a null base, are rejected like
        // empty ones.
        if (!TextUtils.isEmpty(url) && !url.startsWith("null")) {
            return to(Uri.parse(url), requestCode);
        }
        return false;
    }

    /**
     * Returns true only when a hook intercepted; a started or failed launch returns false.
     */
    public boolean to(Uri uri, int requestCode) {
        if (uri == null) {
            return false;
        }

        uri = checkScheme(uri);

        this.mRequestCode = requestCode;

        if (!TextUtils.isEmpty(mAction)) {
            this.mIntent.setAction(mAction);
        }

        if (mCategories != null && !mCategories.isEmpty()) {
            for (int i = 0; i < mCategories.size(); i++) {
                this.mIntent.addCategory(mCategories.get(i));
            }
        }

        this.mIntent.setData(uri);

        if (this.mBundle == null) {
            mBundle = new Bundle();
        }
        try {
            // Parses the raw string, so a fragment stays inside the last value.
            // ?id=5&t=a%20b&e=&x=1#top gives id=5, t="a b" and x="1#top". A pair with an empty key
            // or empty value is skipped, and existing keys and first occurrences win.
            int spitIndex = uri.toString().indexOf("?");
            if (spitIndex > 0 && spitIndex < uri.toString().length()) {
                String queryStr = uri.toString().substring(spitIndex + 1);
                if (!TextUtils.isEmpty(queryStr)) {
                    String[] itemArr = queryStr.split("&");
                    if (itemArr.length > 0) {
                        for (String item : itemArr) {
                            int eqIndex = item.indexOf("=");
                            if (eqIndex > 0 && eqIndex < item.length() - 1) {
                                String key = Uri.decode(item.substring(0, eqIndex));
                                String value = Uri.decode(item.substring(eqIndex + 1));
                                if (!mBundle.containsKey(key)) {
                                    mBundle.putString(key, value);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.mIntent.putExtras(mBundle);
        if (onIntercept(mContext, mFragment, mIntent, mRequestCode)) {
            return true;
        }

        if (!isAllowJumpThirdApp) {
            //设置应用内包名
            mIntent.setPackage(mContext.getPackageName());

            String[] inner_host = UIUtils.getResources().getStringArray(R.array.inner_host);

            Uri temUri = mIntent.getData();
            if (temUri == null) {
                return false;
            }
            Uri newUri = null;
            // Inner hosts are resolved as the https online host, so queryIntentActivities sees
            // that address; the original data is restored after resolution.
            if (Arrays.asList(inner_host).contains(temUri.getAuthority())) {
                if (!(TextUtils.equals(temUri.getScheme(), UIUtils.getStringById(R.string.data_scheme_https)) && TextUtils.equals(temUri.getAuthority(), UIUtils.getStringById(R.string.data_host_online)))) {
                    newUri = temUri.buildUpon().scheme(UIUtils.getStringById(R.string.data_scheme_https)).authority(UIUtils.getStringById(R.string.data_host_online)).build();
                    mIntent.setData(newUri);
                }
            }

            try {
                // Among this app's matches, a single one is pinned. With several, the first that
                // is not BrowserActivity is pinned; if all are BrowserActivity no class is set. No
                // match clears the package so other apps can handle the link.
                List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(mIntent, PackageManager.MATCH_ALL);
                if (list != null && !list.isEmpty()) {
                    List<ActivityInfo> infos = new ArrayList<>();
                    for (ResolveInfo resolveInfo : list) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (activityInfo.packageName.equals(mContext.getPackageName())) {
                            infos.add(activityInfo);
                        }
                    }
                    //筛选出结果
                    if (infos.size() == 1) {
                        mIntent.setClassName(infos.get(0).packageName, infos.get(0).name);
                    } else if (infos.size() > 1) {
                        for (ActivityInfo activityInfo : infos) {
                            if ("cn.com.jalvimex.biz.core.ui.activity.BrowserActivity".equals(activityInfo.name)) {
                                continue;
                            }
                            mIntent.setClassName(activityInfo.packageName, activityInfo.name);
                            break;
                        }
                    }
                } else {//应用内无匹配时清除包名限制
                    mIntent.setPackage(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (newUri != null) {//改回原始数据
                mIntent.setData(temUri);
            }
        }

        //check login
        if (onInterceptStartActivity(mContext, mFragment, mIntent, mRequestCode)) {
            return true;
        }

        // Start failures are swallowed, so the result is false either way.
        try {
            startActivity(mContext, mFragment, mIntent, mRequestCode);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Return true to take over the jump before the package is pinned.
     */
    protected boolean onIntercept(Context context, Fragment fragment, Intent intent, int requestCode) {
        return false;
    }

    /**
     * Return true to stop after resolution; Router then never starts the intent itself.
     */
    protected boolean onInterceptStartActivity(Context context, Fragment fragment, Intent intent, int requestCode) {
        return false;
    }
}
