package com.zenbefen.android.factory.util.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Image loading (Glide): into a view with an optional placeholder and size, or as a bitmap to a listener. */
public class ImageLoaderUtil {
	/** Placeholder of a 400-wide picture. */
	public static final int loading_400 = android.R.color.darker_gray;

	public interface LoadingImageListener {
		/** The loaded image, a Bitmap. */
		<T> void onResourceReady(T resource);

		void onLoadFailed();
	}

	public static void loadingImg(Context context, String url, ImageView view) {
		loadingImg(context, url, view, 0, 0, 0);
	}

	public static void loadingImg(Context context, String url, ImageView view, int placeholder) {
		loadingImg(context, url, view, placeholder, 0, 0);
	}

	public static void loadingImg(Context context, String url, ImageView view, int width, int height) {
		loadingImg(context, url, view, 0, width, height);
	}

	public static void loadingImg(Context context, String url, ImageView view, int placeholder, int width, int height) {
		if (context == null || view == null) return;
		RequestBuilder<Drawable> request = Glide.with(context).load(url);
		if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder);
		if (width > 0 && height > 0) request = request.override(width, height);
		request.into(view);
	}

	/** A picture file. */
	public static void loadingImg(Context context, java.io.File file, ImageView view, int placeholder) {
		if (context == null || view == null) return;
		Glide.with(context).load(file).placeholder(placeholder).into(view);
	}

	/** An image of a prepared URL (see setImageLoadMap); the listener, when given, hears the bitmap. */
	public static void loadingImg(Context context, ImageView view, String url, LoadingImageListener listener) {
		loadingImg(context, url, view, loading_400, 0, 0);
		if (listener != null) loadingImg(context, url, listener);
	}

	public static void loadingImg(Context context, String url, final LoadingImageListener listener) {
		if (context == null) return;
		Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				if (listener != null) listener.onResourceReady(resource);
			}

			@Override
			public void onLoadFailed(Drawable errorDrawable) {
				if (listener != null) listener.onLoadFailed();
			}

			@Override
			public void onLoadCleared(Drawable placeholder) {
			}
		});
	}

	/** A picture with rounded corners (radius in px). */
	public static void loadingCircleImage(Context context, String url, ImageView view, int width, int height, int radius, int placeholder) {
		if (context == null || view == null) return;
		RequestBuilder<Drawable> request = Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
		if (placeholder != 0) request = request.placeholder(placeholder);
		if (width > 0 && height > 0) request = request.override(width, height);
		request.into(view);
	}

	/** The URL of a picture sized for a view (the server scales by the size in the query). */
	public static String setImageLoadMap(String url, int placeholder, int width, int height, int viewWidth, int viewHeight) {
		if (url == null || width <= 0 || height <= 0) return url;
		return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
	}
}
