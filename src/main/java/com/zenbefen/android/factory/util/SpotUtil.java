/*
 * Holds two helpers for the spot screens. One builds a picture URL from an ImageData and hands it
 * to the image loader. The other creates the low-balance dialog, whose texts and buttons are
 * passed to initSpotSendGiftNoMoneyDialog only when the dialog is shown.
 */
package com.zenbefen.android.factory.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.zenbefen.android.factory.bean.ImageData;
import com.zenbefen.android.factory.dialog.SpotSendGiftNoMoneyDialog;
import com.zenbefen.android.factory.modspotbase.R;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

/** Helpers of the spot screens. */
public class SpotUtil {

	/** Loads a picture of the spot server (null-safe) at the given size. */
	public static void loadImage(Context context, ImageData image, ImageView view, int width, int height, int placeholder) {
		String url = image == null ? null : image.getUrl();
		// With no ready URL but a host, the URL is built from host, dir, filepath and filename in
		// that order, and any null part counts as empty. For example, host "h/", dir "d/" and
		// filename "f.jpg" give "h/d/f.jpg".
		if (Util.isEmpty(url) && image != null && !Util.isEmpty(image.getHost())) {
			url = image.getHost() + (image.getDir() == null ? "" : image.getDir())
					+ (image.getFilepath() == null ? "" : image.getFilepath()) + (image.getFilename() == null ? "" : image.getFilename());
		}
		// url may still be null here (no image, or neither URL nor host) and is passed on as it
		// is.
		ImageLoaderUtil.loadingImg(context, url, view, placeholder, width, height);
	}

	/** "Balance too low": submit opens recharging (its answer comes back to the caller's onActivityResult). */
	public static SpotSendGiftNoMoneyDialog getSpotSendGiftNoMoneyDialog(final Context context) {
		final SpotSendGiftNoMoneyDialog dialog = new SpotSendGiftNoMoneyDialog(context, R.style.ObjectInformationActivityDialog);
		// The texts and listener are set in onShow, so they take effect only after the caller
		// calls show(), and again on every later show.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				dialog.initSpotSendGiftNoMoneyDialog(context.getString(R.string.xx_live_sendift_nomoeny_title),
						context.getString(R.string.xx_live_sendift_nomoeny_message), new SpotSendGiftNoMoneyDialog.DialogEventClickListener() {
							@Override
							public void onSubmit() {
								XXUtil.showRechargeDialogForResult(context, "");
								// The dialog closes after the recharge screen is asked for, on
								// submit as on cancel.
								dialog.dismiss();
							}

							@Override
							public void onCancel() {
								dialog.dismiss();
							}
						});
			}
		});
		return dialog;
	}
}
