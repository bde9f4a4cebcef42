/*
 * Asset record parsed once from a JSON object: fromJSONObject keeps the object and copies each
 * known key into a field. A missing or badly typed key is logged, and its field keeps its default.
 * Getters return those fields, with the numeric ones turned into strings.
 * downloadContentToLocalPath passes resourceUrl to Downloader and relays its callbacks.
 */
package cn.garretix.occlient;

import android.util.Log;

import cn.garretix.occlient.net.AsyncCallback;
import cn.garretix.occlient.net.Downloader;

import org.json.JSONObject;

public class OCARAsset {
    private static final String TAG = "OCARAsset";
    private String contentId;
    /**
     * Numeric timestamps and size stay 0 when their key is missing or unparsable, and their
     * getters then return the string 0.
     */
    private long created;
    private long fileSize;
    private String fileType;
    private String resourceUrl;
    private long modified;
    private String key;
    private boolean active;

    /**
     * Kept so that toString and getJsonObject return the very object that was parsed, not a
     * rebuilt one.
     */
    private JSONObject jsonObject = null;

    private OCARAsset(JSONObject jo) {
        jsonObject = jo;
        parseJSONObject(jo);
    }

    public static OCARAsset fromJSONObject(JSONObject jo) {
        return new OCARAsset(jo);
    }

    private void parseJSONObject(JSONObject jso) {
        // A null object leaves every field at its default, and toString then yields the text null
        // via String.valueOf.
        if (jso == null) return;
        // Every key follows the same pattern: an absent key is logged at debug level, and a value
        // that getString or getLong rejects is logged with the full JSON at error level, so one
        // bad key never stops the rest from parsing.
        if (jso.has("resourceUrl")) {
            try {
                this.resourceUrl = jso.getString("resourceUrl");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "resourceUrl字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d(TAG, "json没有 resourceUrl 字段");
        }

        if (jso.has("created")) {
            try {
                this.created = jso.getLong("created");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "created 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d(TAG, "json没有 created 字段");
        }
        if (jso.has("modified")) {
            try {
                this.modified = jso.getLong("modified");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "modified 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d(TAG, "json没有 modified 字段");
        }
        if (jso.has("contentId")) {
            try {
                this.contentId = jso.getString("contentId");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "contentId 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d(TAG, "json没有 contentId 字段");
        }
        if (jso.has("fileType")) {
            try {
                this.fileType = jso.getString("fileType");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "fileType 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d(TAG, "json没有 fileType 字段");
        }
        if (jso.has("fileSize")) {
            try {
                this.fileSize = jso.getLong("fileSize");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "fileSize 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d(TAG, "json没有 fileSize 字段");
        }
        if (jso.has("key")) {
            try {
                this.key = jso.getString("key");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "key 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d(TAG, "json没有 key 字段");
        }
        if (jso.has("active")) {
            try {
                // active is read as a string and handed to OCUtil for conversion; any failure
                // leaves it false.
                this.active = OCUtil.getInstent().convertToBooleanFromString(jso.getString("active"));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "active 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d(TAG, "json没有 active 字段");
        }
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * Built by string concatenation, so a missing created key gives 0 rather than null.
     */
    public String getCreated() {
        return created + "";
    }

    public String getFileSize() {
        return fileSize + "";
    }

    public String getFileType() {
        return fileType;
    }

    public String getKey() {
        return key;
    }

    /**
     * Downloader derives the local path from contentId alone, so a missing contentId passes null.
     */
    public String getLocalAbsolutePath() {
        return Downloader.fullPathForAssetFile(getContentId());
    }

    public String getModified() {
        return modified + "";
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Returns true no matter which fields parsed.
     */
    public boolean isValid() {
        return true;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return String.valueOf(jsonObject);
    }

    /**
     * The resource URL, not the local path, is the source. Each callback is relayed unchanged, so
     * asyncCallback must be non-null before any event fires.
     */
    public void downloadContentToLocalPath(final String finalDst, boolean overwrite, final AsyncCallback<String> asyncCallback) {
        Downloader.download(getResourceUrl(), finalDst, overwrite, new AsyncCallback<String>() {
            @Override
            public void onFail(Throwable t) {
                asyncCallback.onFail(t);
            }

            @Override
            public void onProgress(String task, float progress) {
                asyncCallback.onProgress(task, progress);
            }

            @Override
            public void onSuccess(String res) {
                asyncCallback.onSuccess(res);
            }
        });
    }
}
