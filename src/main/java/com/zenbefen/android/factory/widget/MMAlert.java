package com.zenbefen.android.factory.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Choice lists and custom-view dialogs. */
public class MMAlert {

	public interface OnAlertSelectId {
		void onClick(int whichButton);
	}

	/** A titled list of items; the chosen item's index is reported. exit: a cancel button's text (null: none). */
	public static Dialog showAlert(Context context, String title, String[] items, String exit, final OnAlertSelectId listener) {
		return showAlert(context, title, items, exit, listener, null, false);
	}

	/** The same list; cancel hears a dismissal without a choice; night: the dark theme. */
	public static Dialog showAlert(Context context, String title, String[] items, String exit, final OnAlertSelectId listener,
								   DialogInterface.OnCancelListener cancel, boolean night) {
		AlertDialog.Builder builder = (night ? new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Dialog_Alert)
				: new AlertDialog.Builder(context)).setOnCancelListener(cancel);
		builder.setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) listener.onClick(which);
					}
				});
		if (exit != null) builder.setNegativeButton(exit, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/** A dialog showing view, width × height px (0: wrap). */
	public static Dialog showAlert(Context context, View view, boolean cancelable, int width, int height) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.setCancelable(cancelable);
		dialog.show();
		Window window = dialog.getWindow();
		if (window != null) {
			window.setLayout(width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT,
					height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT);
		}
		return dialog;
	}
}
