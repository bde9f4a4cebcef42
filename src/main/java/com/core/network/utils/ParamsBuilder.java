/*
 * Turns request parameters into OkHttp pieces: cache-policy and custom headers on a
 * Request.Builder, an encoded query string for GET urls, and JSON, form or multipart bodies. Each
 * method is independent and skips null or empty input rather than failing. Multipart file entries
 * are resolved in a fixed order (content Uri, then file url, then plain path). Content Uris are
 * streamed from the ContentResolver only when OkHttp writes the body, so the file is never read
 * into memory up front. JSON encoding goes through the parser held by ApiManager's config.
 */
package com.core.network.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.core.network.ApiManager;
import com.core.network.cache.CachePolicy;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * @Description 参数构建工具类
 *   接口请求参数支持表单、json、multipart文件参数
 */
public final class ParamsBuilder {

    /**
     * Media type for createJsonBody; the UTF-8 charset tells the server how to decode the JSON
     * string that OkHttp encodes.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * add cache strategy conditions
     *
     * @param builder     Request.Builder
     * @param cachePolicy CachePolicy
     */
    public static void applyCachePolicy(Request.Builder builder, CachePolicy cachePolicy) {
        // With no builder there is nothing to attach headers to, so the policy is silently
        // ignored.
        if (builder == null) {
            return;
        }
        if (cachePolicy != null) {
            // The cache mode header is only set when a mode is given; an empty mode leaves it out.
            if (!TextUtils.isEmpty(cachePolicy.cacheMode)) {
                builder.header(CachePolicy.getHeaderKey(), cachePolicy.cacheMode);
            }
            // A negative cacheTime means no time was given; zero still counts and is sent as "0".
            if (cachePolicy.cacheTime > -1) {
                builder.header(CachePolicy.getCacheTimeHeader(), String.valueOf(cachePolicy.cacheTime));
            }
        }
    }

    /**
     * build the url of a GET request with its query parameters
     *
     * @param params Map<String, Object>
     * @param baseUrl base url
     * @return url with the encoded query string, or baseUrl if there are no parameters
     */
    public static String appendQueryParams(Map<String, Object> params, String baseUrl) {
        // Stays null when there are no params, so the method falls through to returning the bare
        // baseUrl.
        StringBuilder sb = null;
        if (params != null && !params.isEmpty()) {
            sb = new StringBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Entries with a null or empty key are dropped, since "=value" would carry no
                // name.
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                sb.append(entry.getKey()).append('=');
                Object value = entry.getValue();
                try {
                    // Null or empty values are sent as "key=" so the key stays present; other
                    // values are URL-encoded, e.g. "a b" becomes "a+b".
                    sb.append((value == null || TextUtils.isEmpty(value.toString())) ? ""
                            : URLEncoder.encode(value.toString(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the pair is still kept as "key=" with an empty value;
                    // UTF-8 is a charset every Java platform must support.
                    e.printStackTrace();
                }
                // Every pair ends with '&'; the last one is trimmed below.
                sb.append('&');
            }
            // Example: {a=1, b="x y"} builds "a=1&b=x+y&" and is trimmed to "a=1&b=x+y". The
            // length is zero when every key was empty.
            if (sb.length() > 0) {
                sb = sb.deleteCharAt(sb.length() - 1);
            }
        }
        // '?' is only added when at least one pair survived.
        if (sb != null && sb.length() > 0) {
            return baseUrl + "?" + sb.toString();
        }
        return baseUrl;
    }

    /**
     * add headers
     *
     * @param builder Request.Builder
     * @param params   Map<String, Set<String>>
     */
    public static void addHeaders(Request.Builder builder, Map<String, Set<String>> params) {
        if (builder == null) {
            return;
        }
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Set<String>> entry : params.entrySet()) {
                String name = entry.getKey();
                Set<String> valueSet = entry.getValue();
                // addHeader rather than header, so each value becomes its own header line with the
                // same name, e.g. {"Accept": {"a","b"}} gives two Accept headers; a null set adds
                // nothing.
                if (valueSet != null) {
                    for (String value : valueSet) {
                        builder.addHeader(name, value);
                    }
                }
            }
        }
    }


    /**
     * json body
     *
     * @param params Map<String, Object>
     * @return json request body, "{}" if there are no parameters
     */
    @NonNull
    public static RequestBody createJsonBody(Map<String, Object> params) {
        // Null or empty params give the literal "{}", so the body is still a JSON object;
        // otherwise the whole map is serialized by the configured JSON parser.
        return RequestBody.create(JSON_MEDIA_TYPE, (params == null || params.isEmpty()) ? "{}" : ApiManager.getConfig().getJsonParse().toJson(params));
    }


    /**
     * form body
     *
     * @param params Map<String, Object>
     * @return form request body
     */
    @NonNull
    public static RequestBody createFormBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // As with the query string, empty keys are skipped, null values become "" and
                // other values use toString.
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                Object value = entry.getValue();
                builder.add(entry.getKey(), value == null ? "" : value.toString());
            }
        }
        return builder.build();
    }


    /**
     * multi-part body
     *
     * @param params   Map<String, Object>
     * @param fileParams form field name to file path, file url or content uri
     * @return multipart request body
     */
    @NonNull
    public static RequestBody createMultipartBody(Map<String, Object> params, Map<String, String> fileParams) {
        // FORM makes the body multipart/form-data, so each part carries a form-data name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                Object value = entry.getValue();
                // Plain fields are added before any file part, so they come first in the body.
                builder.addFormDataPart(entry.getKey(), value == null ? "" : value.toString());
            }
        }


        if (fileParams != null && !fileParams.isEmpty()) {
            for (Map.Entry<String, String> entry : fileParams.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                final String imgurl = entry.getValue();
                // An empty path leaves that field out of the body.
                if (!TextUtils.isEmpty(imgurl)) {
                    // 先尝试通过 FileUtils 获取 content Uri
                    android.net.Uri contentUri = FileUtils.getContentUriIfValid(
                            UIUtils.getApplication(), imgurl);

                    // First choice: a content Uri that FileUtils resolves. Its display name
                    // becomes the part's filename, and its bytes are streamed when the body is
                    // written.
                    if (contentUri != null) {
                        final android.net.Uri uri = contentUri;
                        final String fileName = FileUtils.getDisplayName(UIUtils.getApplication(), uri);
                        RequestBody requestBody = createUriRequestBody(UIUtils.getApplication(), uri, fileName);
                        builder.addFormDataPart(entry.getKey(), fileName, requestBody);
                    } else {
                        // 无法获取 Uri，尝试作为 file url 处理
                        final File file = FileUtils.fileUrlToFile(imgurl);
                        // Second choice: a file url converted to a File; OkHttp reads the file
                        // when the body is written.
                        if (file != null) {
                            RequestBody fileBody = RequestBody.create(getMediaTypeForFile(file.getName()), file);
                            builder.addFormDataPart(entry.getKey(), file.getName(), fileBody);
                        } else {
                            // 尝试作为普通文件路径
                            try {
                                File fallbackFile = new File(imgurl);
                                // Last choice: the value as a plain path. A path that does not
                                // exist adds no part and raises no error.
                                if (fallbackFile.exists()) {
                                    String fileName = fallbackFile.getName();
                                    RequestBody fileBody = RequestBody.create(getMediaTypeForFile(fileName), fallbackFile);
                                    builder.addFormDataPart(entry.getKey(), fileName, fileBody);
                                }
                            } catch (Exception e) {
                                // The exception is printed and only this field is omitted; the
                                // other parts still build.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return builder.build();
    }

    /**
     * 根据文件名获取 MediaType
     */
    private static MediaType getMediaTypeForFile(String filename) {
        // The extension is the text after the last dot, e.g. "photo.jpg" gives "jpg". Without a
        // dot, lastIndexOf returns -1, so the whole name is used.
        String extension = filename.substring(filename.lastIndexOf(".") + 1);
        String mimeType = URLConnection.getFileNameMap().getContentTypeFor(extension);
        // Returns null when no MIME type is found; the body is then created without a media type.
        return mimeType == null ? null : MediaType.parse(mimeType);
    }

    /**
     * 从 content:// Uri 创建 RequestBody，支持大文件流式读取
     * 使用 OkHttp 的 RequestBody 实现流式写入，避免一次性加载到内存
     *
     * @param context  应用上下文
     * @param uri      Content Uri
     * @param filename 文件名（用于确定 MediaType）
     * @return RequestBody
     */
    private static RequestBody createUriRequestBody(final Context context,
                                                      final android.net.Uri uri,
                                                      final String filename) {
        // contentLength is not overridden, so OkHttp sees the length of this part as unknown (-1).
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return getMediaTypeForFile(filename);
            }

            @Override
            public void writeTo(@androidx.annotation.NonNull BufferedSink sink) throws IOException {
                // 分块流式写入
                try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                    // openInputStream can return null; the part is then written with no bytes.
                    if (inputStream != null) {
                        // Copies in 8 KB chunks, so memory use is one buffer whatever the file
                        // size.
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            sink.write(buffer, 0, bytesRead);
                        }
                    }
                }
            }
        };
    }
}
