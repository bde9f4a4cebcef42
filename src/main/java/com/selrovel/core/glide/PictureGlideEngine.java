/*
 * Supplies the picture picker with a single shared image loader that sends every request through
 * GlideApp. It takes the request manager from the Context passed in, so each load follows that
 * context's lifecycle.
 */
package com.selrovel.core.glide;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image loader (PictureSelector asks each selection for one): its grid, album
 * covers and previews load through Glide.
 */
public final class PictureGlideEngine implements ImageEngine {
    /**
     * Holds no state, so one instance serves every caller.
     */
    private static final PictureGlideEngine INSTANCE = new PictureGlideEngine();

    private PictureGlideEngine() {
    }

    public static PictureGlideEngine get() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // override() sets the decode size to maxWidth by maxHeight instead of letting Glide size
        // the image from the view.
        GlideApp.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // asBitmap() decodes a still image, so an animated source shows only one frame as the
        // cover; centerCrop fills the view.
        GlideApp.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing or resuming affects every request of the manager for this context, not just the
        // picker's.
        GlideApp.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        GlideApp.with(context).resumeRequests();
    }
}
