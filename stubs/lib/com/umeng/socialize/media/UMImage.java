// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry here serves:
// an image to share, from a bitmap, resource, file, path/url or bytes.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends ShareMedia {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final Object source;

    private UMImage(Object source, String url) {
        super(url);
        this.source = source;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(bitmap, null);
    }

    public UMImage(Context context, int resId) {
        this(resId, null);
    }

    public UMImage(Context context, String pathOrUrl) {
        this(pathOrUrl, pathOrUrl);
    }

    public UMImage(Context context, File file) {
        this(file, file == null ? null : file.getPath());
    }

    public UMImage(Context context, byte[] bytes) {
        this(bytes, null);
    }
}
