package com.zenbefen.android.factory.views.cropImage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Starts cropping a picture (on the cropper) and reads its answer; the answer comes to
 * onActivityResult with REQUEST_CROP. The cropped picture's Uri is the cropper's output file.
 */
public class UCrop {
	public static final int REQUEST_CROP = 69;
	private final Uri source;
	private int aspectX;
	private int aspectY;
	private int maxWidth;
	private int maxHeight;
	private Class<? extends Activity> target = CropImageActivity.class;

	private UCrop(Uri source) {
		this.source = source;
	}

	/** destination: where the caller expects the picture; the cropper names its own file. */
	public static UCrop of(Uri source, Uri destination) {
		return new UCrop(source);
	}

	public UCrop withAspectRatio(int x, int y) {
		aspectX = x;
		aspectY = y;
		return this;
	}

	public UCrop withMaxResultSize(int width, int height) {
		maxWidth = width;
		maxHeight = height;
		return this;
	}

	public UCrop withTargetActivity(Class<? extends Activity> activity) {
		target = activity;
		return this;
	}

	public void start(Activity activity) {
		final Intent[] intent = new Intent[1];
		Activity catcher = new Activity() {
			{ attachBaseContext(activity); }

			@Override
			public void startActivityForResult(Intent i, int requestCode) {
				intent[0] = i;
			}
		};
		CropImage.ActivityBuilder builder = CropImage.activity(source);
		if (aspectX > 0 && aspectY > 0) builder.setAspectRatio(aspectX, aspectY);
		if (maxWidth > 0 && maxHeight > 0) builder.setRequestedSize(maxWidth, maxHeight);
		builder.start(catcher);
		activity.startActivityForResult(intent[0].setClass(activity, target), REQUEST_CROP);
	}

	public static Uri getOutput(Intent result) {
		CropImageView.CropResult r = CropImage.getActivityResult(result);
		return r == null ? null : r.getUri();
	}

	public static Throwable getError(Intent result) {
		CropImageView.CropResult r = CropImage.getActivityResult(result);
		return r == null ? null : r.getError();
	}
}
