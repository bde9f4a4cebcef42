// Stand-in for Android-Image-Cropper 2.8 (com.theartofdev.edmodo.cropper; JCenter/JitPack only, not served here).
// Crops the source image to the requested aspect ratio (centred, as large as the padding allows),
// scales it to the requested size, shows it, and on "完成" writes it to the cache folder and
// returns its Uri; "取消" returns RESULT_CANCELED.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop window comes only from the intent's options: unlike the library's activity, the user
 * cannot move or resize it, and there is no rotate or flip menu.
 */
public class CropImageActivity extends Activity {
    private static final int MAX_DECODE = 2048;
    private Bitmap cropped;
    private Uri source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        try {
            cropped = crop(decode(source), getIntent());
        } catch (IOException | RuntimeException e) {
            // Failures here and in save still end with RESULT_OK, no Uri and the exception under
            // EXTRA_ERROR, where the library answers with its error result code 204; callers must
            // check CropResult.getError.
            finishWith(RESULT_OK, null, e);
            return;
        }
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(cropped);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finishWith(RESULT_CANCELED, null, null));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> save());
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(done, new LinearLayout.LayoutParams(0, -2, 1));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / opts.inSampleSize > MAX_DECODE) {
            opts.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            return bitmap;
        }
    }

    /** The centred crop window the options describe, scaled to the requested size. */
    static Bitmap crop(Bitmap src, Intent options) {
        float padding = Math.max(0f, Math.min(0.49f, options.getFloatExtra(CropImage.EXTRA_PADDING, 0.1f)));
        int availW = Math.round(src.getWidth() * (1 - 2 * padding));
        int availH = Math.round(src.getHeight() * (1 - 2 * padding));
        int ax = options.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int ay = options.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        int w = availW;
        int h = availH;
        if (ax > 0 && ay > 0) {
            if ((long) availW * ay > (long) availH * ax) {
                w = (int) ((long) availH * ax / ay);
            } else {
                h = (int) ((long) availW * ay / ax);
            }
        }
        w = Math.max(1, w);
        h = Math.max(1, h);
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        int reqW = options.getIntExtra(CropImage.EXTRA_WIDTH, 0);
        int reqH = options.getIntExtra(CropImage.EXTRA_HEIGHT, 0);
        if (reqW > 0 && reqH > 0 && (w > reqW || h > reqH)) {
            float scale = Math.min((float) reqW / w, (float) reqH / h);
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        return out;
    }

    private void save() {
        String name = getIntent().getStringExtra(CropImage.EXTRA_FORMAT);
        Bitmap.CompressFormat format = name == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(name);
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis()
                + (format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp"));
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(format, 90, out);
        } catch (IOException e) {
            finishWith(RESULT_OK, null, e);
            return;
        }
        finishWith(RESULT_OK, Uri.fromFile(file), null);
    }

    private void finishWith(int resultCode, Uri result, Exception error) {
        Intent data = new Intent().putExtra(CropImage.EXTRA_SOURCE, source).putExtra(CropImage.EXTRA_RESULT, result);
        if (error != null) {
            data.putExtra(CropImage.EXTRA_ERROR, error);
        }
        setResult(resultCode, data);
        finish();
    }
}
