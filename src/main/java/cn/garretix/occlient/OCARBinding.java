/*
 * Record of target and content fields, filled once from a JSON object: fromJSONObject stores the
 * object and copies fifteen known keys into fields, each key optional. Missing keys are logged at
 * debug level and keys of the wrong type at error level, and either way the field keeps its
 * default. Getters expose the fields and turn the long timestamps into strings. getDatabaseId
 * returns the crsId value.
 */
package cn.garretix.occlient;

import android.util.Log;

import org.json.JSONObject;

public class OCARBinding {
    private static final String TAG = "OCARBinding";

    /**
     * Text fields stay null when their key is absent or unreadable, so their getters may return
     * null.
     */
    private String arbindingId;
    private String contentId;
    /**
     * The four long fields (contentModified, created, modified, targetModified) default to 0, and
     * their getters return them as decimal strings.
     */
    private long contentModified;
    private String contentName;
    private String contentUrl;
    private long created;
    /**
     * Filled from the crsId key and exposed only through getDatabaseId; no getter carries the
     * crsId name.
     */
    private String crsId;
    private long modified;
    private String name;
    private String target;
    private long targetModified;
    private String targetName;
    private String targetType;
    private String targetUrl;
    /**
     * Defaults to false when the key is missing or the conversion fails.
     */
    private boolean active;


    /**
     * Holds the object passed in, which toString returns as text.
     */
    private JSONObject jsonObject = null;

    /**
     * jo must be non-null: parseJSONObject calls has on it with no null check, so a null object
     * throws NullPointerException here.
     */
    private OCARBinding(JSONObject jo) {
        this.jsonObject = jo;
        parseJSONObject(jo);
    }

    public static OCARBinding fromJSONObject(JSONObject jo) {
        return new OCARBinding(jo);
    }

    /**
     * Keys are checked in a fixed order, each inside its own try, so a failure on one key is
     * logged with the whole JSON and parsing moves on to the next key.
     */
    private void parseJSONObject(JSONObject jso) {
        // The log tags here are the literal OCARBinding: for errors and OCARBinding: plus a space
        // for debug messages, not TAG.
        if (jso.has("arbindingId")) {
            try {
                this.arbindingId = jso.getString("arbindingId");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "arbindingId 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有arbindingId 字段");
        }
        // contentUrl and targetUrl are stored as given, with no check that they are well-formed
        // URLs.
        if (jso.has("contentUrl")) {
            try {
                this.contentUrl = jso.getString("contentUrl");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "contentUrl 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 contentUrl 字段");
        }
        if (jso.has("crsId")) {
            try {
                this.crsId = jso.getString("crsId");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "crsId 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 crsId 字段");
        }
        if (jso.has("name")) {
            try {
                this.name = jso.getString("name");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "name 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 name 字段");
        }
        if (jso.has("targetType")) {
            try {
                this.targetType = jso.getString("targetType");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "targetType 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 targetType 字段");
        }
        if (jso.has("contentName")) {
            try {
                this.contentName = jso.getString("contentName");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "contentName 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 contentName 字段");
        }
        if (jso.has("contentId")) {
            try {
                this.contentId = jso.getString("contentId");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "contentId 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 contentId 字段");
        }
        if (jso.has("created")) {
            try {
                this.created = jso.getLong("created");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "created 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 created 字段");
        }
        // targetModified and contentModified are parsed separately from modified, so each
        // timestamp can be absent on its own.
        if (jso.has("targetModified")) {
            try {
                this.targetModified = jso.getLong("targetModified");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "targetModified 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 targetModified 字段");
        }
        if (jso.has("modified")) {
            try {
                this.modified = jso.getLong("modified");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "modified 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 modified 字段");
        }
        if (jso.has("targetUrl")) {
            try {
                this.targetUrl = jso.getString("targetUrl");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "targetUrl 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 targetUrl 字段");
        }
        if (jso.has("active")) {
            try {
                // active comes through getString and OCUtil's string-to-boolean conversion rather
                // than through getBoolean.
                this.active = OCUtil.getInstent().convertToBooleanFromString(jso.getString("active"));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "active 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 active 字段");
        }
        if (jso.has("contentModified")) {
            try {
                this.contentModified = jso.getLong("contentModified");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "contentModified 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 contentModified 字段");
        }
        if (jso.has("targetName")) {
            try {
                this.targetName = jso.getString("targetName");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "targetName 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 targetName 字段");
        }
        if (jso.has("target")) {
            // Parsed last; the order of these blocks only affects the order of the log lines.
            try {
                this.target = jso.getString("target");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARBinding:", "target 字段解析错误-完整json:" + jso.toString());
            }
        } else {
            Log.d("OCARBinding: ", "json没有 target 字段");
        }
    }

    public String getArbindingId() {
        return arbindingId;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * Concatenation with an empty string renders the long, e.g. a missing contentModified gives 0.
     */
    public String getContentModified() {
        return contentModified + "";
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreated() {
        return created + "";
    }

    /**
     * Named for a database but backed by crsId, which is filled from the crsId key.
     */
    public String getDatabaseId() {
        return crsId;
    }

    public String getModified() {
        return modified + "";
    }

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Returns 0 as text when targetModified was absent, so callers cannot tell a missing value
     * from a real 0.
     */
    public String getTargetModified() {
        return targetModified + "";
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * False unless the active key was present and OCUtil converted it to true.
     */
    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        // Prints the stored JSON, so it shows every key received, including keys this class does
        // not parse.
        return jsonObject.toString();
    }
}
