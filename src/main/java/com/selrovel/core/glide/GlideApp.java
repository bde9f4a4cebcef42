/*
 * Exposes static shortcuts over the Glide singleton. These cover helpers that initialise, tear
 * down or trim the singleton, cache directory lookups, and request entry points. The entry points
 * call Glide.with and cast the result to GlideRequests. Requests from the activity and fragment
 * overloads follow that host's lifecycle, so they pause and clear along with it.
 */
package com.selrovel.core.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.selrovel.core.utils.UIUtils;

import java.io.File;

public final class GlideApp {

    private GlideApp() {
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Drops the singleton; the next Glide.get or with call builds a new one and runs the
        // module options again.
        Glide.tearDown();
    }

    @NonNull
    public static Glide getRetriever(@NonNull Context context) {
        // Returns the Glide singleton itself, building it on first use.
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Can return null when no usable cache directory is available.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context,
                                             @NonNull String cacheName) {
        // Same lookup, but for the given subdirectory name.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initWithBuilder(@NonNull Context context,
                                       @NonNull GlideBuilder builder) {
        // Builds the singleton from the given builder instead of the defaults.
        Glide.init(context, builder);
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initWithGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void releaseGlideInstance() {
        // Same call as tearDown.
        Glide.tearDown();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void releaseGlideResources() {
        // Gets the singleton through the application, creating it if needed, then clears its
        // memory cache and pools. Glide requires this call to be made on the main thread.
        Glide.get(UIUtils.getApplication()).clearMemory();
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static GlideRequests requestsForActivity(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static GlideRequests requestsForFragment(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests requestsForContext(@NonNull Context context) {
        // An Application context gives the application-wide manager, which follows no screen
        // lifecycle.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests requestsForView(@NonNull View view) {
        // Finds the fragment or activity that hosts the view and scopes requests to it.
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests requestsForSupportFragment(
            @NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests requestsForFragmentActivity(
            @NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Same as requestsForContext.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
