/*
 * putFile reads the whole content at uri into memory. It builds a multipart form with the token,
 * the key, any PutExtra fields and the file part, then posts it asynchronously. After a 2xx
 * answer, the callback hears onProcess, onBlockSuccess and onSuccess in that order, and otherwise
 * onFailure. The returned executor wraps the call so callers can cancel it.
 */
package com.zenbefen.xxqiniusdklibrary.resumableio;

import android.content.Context;
import android.net.Uri;

import com.zenbefen.xxqiniusdklibrary.auth.Authorizer;
import com.zenbefen.xxqiniusdklibrary.rs.CallBack;
import com.zenbefen.xxqiniusdklibrary.rs.CallRet;
import com.zenbefen.xxqiniusdklibrary.rs.PutExtra;
import com.zenbefen.xxqiniusdklibrary.rs.UploadCallRet;
import com.zenbefen.xxqiniusdklibrary.rs.UploadTaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the storage's upload host as one form post (token, key, file) on OkHttp. The
 * whole file is one block: a file whose block is already recorded as done is not sent again.
 */
public class ResumableIO {
	/** The storage's upload host (a setting; tests point it at this machine). */
	public static String UPLOAD_HOST = "http://upload.cdn.example";
	/**
	 * Shared by all uploads, so they reuse one connection pool and dispatcher.
	 */
	private static final OkHttpClient CLIENT = new OkHttpClient();

	public static UploadTaskExecutor putFile(Context context, Authorizer auth, final String key, Uri uri, PutExtra extra,
											 List<SliceUploadTask.Block> blocks, final CallBack callback) {
		final byte[] bytes;
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// A null stream from the resolver leaves the byte array empty.
			for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
			bytes = out.toByteArray();
		} catch (IOException | RuntimeException e) {
			// On a read failure the callback fires at once, and the returned executor wraps a call
			// that is built but never enqueued.
			callback.onFailure(new CallRet(-1, null, e));
			return new UploadTaskExecutor(CLIENT.newCall(new Request.Builder().url(UPLOAD_HOST).build()));
		}
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("token", auth.getUploadToken() == null ? "" : auth.getUploadToken())
				.addFormDataPart("key", key);
		// Without extras, no extra fields are sent and the type is application/octet-stream.
		PutExtra put = extra != null ? extra : new PutExtra();
		for (Map.Entry<String, String> e : put.params.entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
		body.addFormDataPart("file", key, RequestBody.create(bytes, MediaType.parse(put.mimeType)));
		Call call = CLIENT.newCall(new Request.Builder().url(UPLOAD_HOST).post(body.build()).build());
		// The upload is skipped when the first recorded block matches the file size. Example:
		// Block(0, ctx, 2048, host) with a 2048-byte file sends nothing.
		final boolean done = blocks != null && !blocks.isEmpty() && blocks.get(0).getLength() == bytes.length;
		if (done) {
			// In this path the callbacks run on the caller's thread, with status 200 and no
			// response body, and onBlockSuccess is not called.
			callback.onProcess(bytes.length, bytes.length);
			callback.onSuccess(new UploadCallRet(200, null, key));
			return new UploadTaskExecutor(call);
		}
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call c, IOException e) {
				callback.onFailure(new CallRet(-1, null, e));
			}

			@Override
			public void onResponse(Call c, Response response) throws IOException {
				// The body is read before the status check, so a failure carries the server's
				// text.
				String text = response.body() == null ? "" : response.body().string();
				if (!response.isSuccessful()) {
					callback.onFailure(new CallRet(response.code(), text, null));
					return;
				}
				callback.onProcess(bytes.length, bytes.length);
				// Records the whole file as block 0, with the server's answer as its context.
				// Passing this block back in blocks lets a later call skip sending the same file.
				callback.onBlockSuccess(new SliceUploadTask.Block(0, text, bytes.length, UPLOAD_HOST));
				callback.onSuccess(new UploadCallRet(response.code(), text, key));
			}
		});
		return new UploadTaskExecutor(call);
	}
}
