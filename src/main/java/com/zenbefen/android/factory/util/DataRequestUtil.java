/*
 * Every call ends in send, which enqueues the request on one shared OkHttp client. send posts the
 * outcome to the main thread through a single Handler, so listeners may touch views. request and
 * postWithProgress first add the token through withUser; xxrequest and xxpost skip that step. A
 * URL OkHttp cannot accept, a network failure or a non-2xx status each reach the error listener as
 * a message string. Any listener may be null.
 */
package com.zenbefen.android.factory.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenbefen.android.factory.variable.Variable;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP for the module: GET (request) and form POST (post; multipart when a value is a File) on
 * OkHttp, answers delivered on the main thread. request and post carry the host user's access token
 * (access_token) to the configured addresses; the xx* forms are the same calls made to the live-show
 * server, which knows its user from m2o_login.
 */
public class DataRequestUtil {
	private static DataRequestUtil instance;
	/**
	 * Shared by all calls, so connections are pooled; it allows 15 s to connect and 30 s between
	 * reads.
	 */
	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface SuccessResponseListener {
		void successResponse(String response);
	}

	public interface ErrorResponseListener {
		void errorResponse(String error);
	}

	public interface ProgressResponseListener {
		void progressResponse(int progress);
	}

	/**
	 * Creates the single instance lazily, under the class lock.
	 */
	public static synchronized DataRequestUtil getInstance(Context context) {
		if (instance == null) instance = new DataRequestUtil();
		return instance;
	}

	public void request(String url, SuccessResponseListener success, ErrorResponseListener error) {
		xxrequest(withUser(url), success, error);
	}

	/** url with the host user's access token, when there is one. */
	private static String withUser(String url) {
		HttpUrl u = HttpUrl.parse(url);
		// HttpUrl.parse returns null for anything other than an http or https URL. Such text is
		// passed on unchanged and is then reported as a bad url when the request is built.
		if (u == null || TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)) return url;
		return u.newBuilder().setQueryParameter("access_token", Variable.SETTING_USER_TOKEN).build().toString();
	}

	public void xxrequest(String url, SuccessResponseListener success, ErrorResponseListener error) {
		Request request;
		try {
			request = new Request.Builder().url(url).get().build();
		} catch (IllegalArgumentException e) {
			fail(error, "bad url: " + url);
			return;
		}
		send(request, success, error, null);
	}

	public void post(String url, SuccessResponseListener success, ErrorResponseListener error, Map<String, ?> params) {
		postWithProgress(url, success, error, null, params);
	}

	public void postWithProgress(String url, SuccessResponseListener success, ErrorResponseListener error,
								 ProgressResponseListener progress, Map<String, ?> params) {
		form(withUser(url), success, error, progress, params);
	}

	private void form(String url, SuccessResponseListener success, ErrorResponseListener error,
					  ProgressResponseListener progress, Map<String, ?> params) {
		FormBody.Builder body = new FormBody.Builder();
		MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
		// Both builders are filled in one pass. The multipart body is used only when at least one
		// value is a File; otherwise the plain url-encoded form is sent. Entries with a null key
		// or value are skipped, and non-File values are sent as String.valueOf.
		boolean hasFile = false;
		if (params != null) {
			for (Map.Entry<String, ?> e : params.entrySet()) {
				if (e.getKey() == null || e.getValue() == null) continue;
				if (e.getValue() instanceof File) {
					File file = (File) e.getValue();
					parts.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
					hasFile = true;
				} else {
					body.add(e.getKey(), String.valueOf(e.getValue()));
					parts.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
				}
			}
		}
		Request request;
		try {
			request = new Request.Builder().url(url).post(hasFile ? parts.build() : body.build()).build();
		} catch (IllegalArgumentException e) {
			fail(error, "bad url: " + url);
			return;
		}
		send(request, success, error, progress);
	}

	public void xxpost(String url, SuccessResponseListener success, ErrorResponseListener error, Map<String, ?> params) {
		form(url, success, error, null, params);
	}

	private void send(Request request, final SuccessResponseListener success, final ErrorResponseListener error,
					  final ProgressResponseListener progress) {
		CLIENT.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				fail(error, e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Read here on OkHttp's worker thread before handing over, since reading can block
				// on the network and the body can be read only once.
				final String body = response.body() == null ? "" : response.body().string();
				// On a non-2xx status the body just read is dropped, and only "HTTP " plus the
				// code (for example "HTTP 404") reaches the error listener.
				if (!response.isSuccessful()) {
					fail(error, "HTTP " + response.code());
					return;
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The progress listener gets only 100, once, just before success; no
						// intermediate progress is reported.
						if (progress != null) progress.progressResponse(100);
						if (success != null) success.successResponse(body);
					}
				});
			}
		});
	}

	private void fail(final ErrorResponseListener error, final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (error != null) error.errorResponse(message);
			}
		});
	}
}
