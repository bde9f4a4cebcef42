/*
 * Resolves a picked Uri to a file path. File Uris return their own path, and external-storage
 * documents build the path from the document id. Media documents and other content Uris are looked
 * up in the _data column of a content query. Each call resets selectionId, so getSelectionId
 * reports only the latest call's media id.
 */
package com.zenbefen.android.factory.util.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/** The file path of a picked picture or video (document, media or file Uri). */
public class ImagePathUtil {
	private static String selectionId;

	/** The media id of the last document Uri that getPath read ("" when none). */
	public static String getSelectionId() {
		return selectionId == null ? "" : selectionId;
	}

	public static String getPath(Context context, Uri uri) {
		// Reset first so that an early return never leaves the id of an earlier call.
		selectionId = "";
		if (uri == null) return null;
		if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
		Uri query = uri;
		String selection = null;
		String[] args = null;
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			// A document id such as "image:42" splits into a type and an id. Ids of any other
			// shape fall through to a query on the document Uri itself.
			if (split.length == 2) {
				if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
					// "primary" maps to the device's external storage directory, and any other
					// volume id is reached under /storage.
					return "primary".equalsIgnoreCase(split[0]) ? Environment.getExternalStorageDirectory() + "/" + split[1]
							: "/storage/" + split[0] + "/" + split[1];
				}
				selectionId = split[1];
				// Any type other than video or audio is looked up among images.
				query = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
						: "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				selection = "_id=?";
				args = new String[]{split[1]};
			}
		}
		try (Cursor cursor = context.getContentResolver().query(query, new String[]{"_data"}, selection, args, null)) {
			if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
		} catch (RuntimeException e) {
			// A failing query returns null, the same as finding no row.
			return null;
		}
		return null;
	}
}
